/*
 * Builds one static ResourceLocation at class load. Its domain comes from decodeXor and its path
 * from decryptDes, and the field carries the PreLoadableResource marker. initIntConstants has to
 * run first, because both decoders and initStrings index that table.
 */
package ru.quateria.alamine.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.resouces.PreLoadableResource;

public class TipResources {
    @PreLoadableResource
    public static final ResourceLocation spawnerResource;

    private static String[] strings;
    private static int[] intConstants;
    private static boolean isLess(int lhs, int rhs) {
        return lhs < rhs;
    }

    static {
        initIntConstants();
        initStrings();
        spawnerResource = new ResourceLocation(strings[intConstants[0]], strings[intConstants[1]]);

    }

    /**
     * Base64-decodes the input, then XORs each char with the key cycled by index; with a two-char
     * key, chars 0, 2 and 4 use key[0].
     */
    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = intConstants[0];
        for (char c : str.toCharArray()) {
            result.append((char) (c ^ keyChars[i % keyChars.length]));
            i++;
        }
        return String.valueOf(result);
    }

    private static String decryptDes(String encrypted, String passPhrase) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            // DES takes an 8-byte key, so the digest is cut to intConstants[3] bytes; a 32-byte
            // digest keeps only its first 8.
            byte[] digest = Arrays.copyOf(md.digest(passPhrase.getBytes(StandardCharsets.UTF_8)), intConstants[3]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failure prints the trace and returns null, which becomes the resource path.
            e.printStackTrace();
            return null;
        }
    }
    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = 0;
        intConstants[1] = 1;
        // Used both as the strings array length and as Cipher.DECRYPT_MODE.
        intConstants[2] = 2;
        intConstants[3] = 8;
    }

    private static void initStrings() {
        strings = new String[intConstants[2]];
        strings[intConstants[0]] = decodeXor("", "");
        strings[intConstants[1]] = decryptDes("","");
    }

}
