/*
 * Per-player record of the last x, y and z coordinates, tied to a UUID string given at
 * construction. The three coordinates carry the Configurable marker. The UUID does not carry it
 * and is used only to build the file name. getConfigFile formats a decrypted pattern with the UUID
 * on every call, so the result depends on the static initializer having filled that pattern.
 */
package ru.quateria.alamine.config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;

public class PlayerConfigServer implements IConfigGson {
    private static int[] ints;

    private static String[] strings;

    @Configurable
    private double zLast;

    private String uuid;

    @Configurable
    private double xLast;

    @Configurable
    private double yLast;

    // Decrypts a Base64 Blowfish string with a key derived from the digest of source2
    private static String decrypt(String source1, String source2) {
        try {
            // Unlike the DES routine in FirstRewardConfig, the whole digest becomes the Blowfish
            // key with no trimming or padding.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(source2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // ints[2] is 2, which Cipher treats as DECRYPT_MODE.
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(source1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Errors are printed and turned into null, so the pattern slot may hold null.
            e.printStackTrace();
            return null;
        }
    }

    public PlayerConfigServer(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setYLast(double yLast) {
        this.yLast = yLast;
    }

    public double getZLast() {
        return this.zLast;
    }

    public double getXLast() {
        return this.xLast;
    }

    public double getYLast() {
        return this.yLast;
    }

    public void setZLast(double zLast) {
        this.zLast = zLast;
    }

    public File getConfigFile() {
        // A new File is built on each call from the pattern in strings[ints[0]], with the UUID
        // passed as the format argument.
        return new File(String.format(strings[ints[0]], this.uuid));
    }

    public void setXLast(double xLast) {
        this.xLast = xLast;
    }

    static {
        // Order matters, because initStrings sizes its array from ints[1] and decrypt reads
        // ints[2].
        initInts();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[ints[1]];

        strings[ints[0]] = decrypt("", "");
    }

    private static void initInts() {
        ints = new int[3];
        ints[0] = (0x16 ^ 0x27) & ~(0xA6 ^ 0x97);
        ints[1] = " ".length();
        ints[2] = "  ".length();
    }
}
