/*
 * Holds the list of reward item stacks, marked with the configuration library's Configurable
 * marker, and hands out one shared instance through getInstance. The instance's file path is not a
 * literal. The static initializer first fills an int table, then decrypts the path into a one-slot
 * string table, and getInstance reads that slot on its first call.
 */
package ru.quateria.alamine.config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;

public class FirstRewardConfig implements IConfigGson {
    private static String[] strings;

    private static int[] ints;

    public final File file;

    @Configurable
    public ArrayList<ItemStack> rewardItems;

    // Decrypts a Base64 DES string with a key derived from the digest of source2
    private static String decrypt(String source1, String source2) {
        try {
            // The key is the digest of source2 passed through Arrays.copyOf to ints[2] bytes, so a
            // shorter digest is zero-padded and a longer one truncated.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays
                    .copyOf(MessageDigest.getInstance("").digest(source2.getBytes(StandardCharsets.UTF_8)), ints[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // ints[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(source1.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm or bad Base64 or padding, is printed and
            // returned as null instead of thrown, so the static initializer still completes.
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    public FirstRewardConfig(File file) {
        this.rewardItems = new ArrayList<>();
        this.file = file;
    }

    public File getConfigFile() {
        return this.file;
    }

    private static FirstRewardConfig instance;

    public static FirstRewardConfig getInstance() {
        // Created on the first call; later calls return the same object.
        if (isNull(instance))
            instance = new FirstRewardConfig(new File(strings[ints[0]]));
        return instance;
    }

    static {
        // initInts must run first, because initStrings sizes its array from ints[1] and decrypt
        // reads ints[2] and ints[3].
        initInts();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[ints[1]];
        strings[ints[0]] = decrypt("", "");
    }

    private static void initInts() {
        ints = new int[4];
        ints[0] = (0xE1 ^ 0x87 ^ (0x79 ^ 0x5D)) & (0x10 ^ 0x51 ^ "   ".length() ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = (0x67 ^ 0x6F);
        ints[3] = "  ".length();
    }
}
