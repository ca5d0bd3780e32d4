/*
 * Reads one string setting, stored in clientName, from the Forge configuration file given by the
 * pre-init event. The property name, category, default and comment come from four strings decoded
 * once in the static block, after the constants table they index with is built. Three decoders
 * turn Base64 input into text: a repeating-key XOR, and two ciphers whose keys are hashes of a key
 * string. The cipher decoders print the stack trace and return null on any failure.
 */
package ru.quateria.alamine.config;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraftforge.common.config.Configuration;

import ru.justagod.cutter.invoke.Invoke;

public class AlaMineConfig {
    /**
     * Index table read by every method: entries 0 to 4 hold the values 0 to 4, used as slot
     * indexes, as the array size (4) and as the cipher mode (2); entry 5 holds 8, the DES key
     * length in bytes.
     */
    private static int[] constants;
    private static String[] decodedStrings;
    public static String radioURL;
    public static boolean neiAddonsLog;
    public static String clientName;

    // Base64 text decrypted with DES, the key being the first bytes of the hashed key string
    private static String decryptDes(String encryptedText, String key) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("");
            final byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            // DES keys are 8 bytes, so the digest is cut, or zero-padded, to constants[5] = 8
            // bytes.
            final byte[] keyBytes = Arrays.copyOf(digest, AlaMineConfig.constants[5]);
            final SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(AlaMineConfig.constants[2], keySpec);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Base64 text XORed char by char with the repeating key
    private static String xorDecode(String encryptedText, String key) {
        final String s = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // n and j both start at 0 and rise together, so character j is XORed with key[j % key
        // length]; with a 3-char key, character 4 uses key[1].
        int n = AlaMineConfig.constants[0];
        final char[] textChars = s.toCharArray();
        for (int length = textChars.length, j = AlaMineConfig.constants[0]; lessThan(j, length); ++j) {
            sb.append((char) (textChars[j] ^ keyChars[n % keyChars.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static String decryptWithDigestKey(String encryptedText, String key) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("");
            final byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            // Unlike decryptDes, the whole digest is the key, so its length is set by the hash
            // algorithm.
            final SecretKeySpec keySpec = new SecretKeySpec(digest, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(AlaMineConfig.constants[2], keySpec);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initConfigKeys() {
        // Four slots, 0 to 3, which registerConfig reads as property name, category, default value
        // and comment.
        decodedStrings = new String[AlaMineConfig.constants[4]];
        AlaMineConfig.decodedStrings[AlaMineConfig.constants[0]] = xorDecode("", "");
        AlaMineConfig.decodedStrings[AlaMineConfig.constants[1]] = xorDecode("", "");
        AlaMineConfig.decodedStrings[AlaMineConfig.constants[2]] = decryptDes("", "");
        AlaMineConfig.decodedStrings[AlaMineConfig.constants[3]] = decryptWithDigestKey("", "");
    }

    private static void initConstants() {
        constants = new int[6];
        AlaMineConfig.constants[0] = 0;
        AlaMineConfig.constants[1] = 1;
        AlaMineConfig.constants[2] = 2;
        AlaMineConfig.constants[3] = 3;
        AlaMineConfig.constants[4] = 4;
        AlaMineConfig.constants[5] = 8;
    }

    public static void registerConfig(FMLPreInitializationEvent event) {
        final Configuration loadedConfig = new Configuration(event.getSuggestedConfigurationFile());
        loadedConfig.load();
        // Forge returns the stored value, or creates the property with the default when it is
        // absent. load must come before this call, and save follows it so that a newly created
        // entry reaches the file.
        AlaMineConfig.clientName = loadedConfig.getString(AlaMineConfig.decodedStrings[AlaMineConfig.constants[0]], AlaMineConfig.decodedStrings[AlaMineConfig.constants[1]], AlaMineConfig.decodedStrings[AlaMineConfig.constants[2]], AlaMineConfig.decodedStrings[AlaMineConfig.constants[3]]);
        loadedConfig.save();
        Invoke.server(() -> {});
    }

    static {
        initConstants();
        initConfigKeys();
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }
}
