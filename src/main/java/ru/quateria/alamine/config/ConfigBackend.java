/*
 * Holds backend connection settings, an API key, an address and a port, as @Configurable instance
 * fields read through getters, plus the file they are tied to. The defaults come from two strings
 * decoded once in the static block and from a fixed port of 5010 in the constants table, which the
 * static block builds first.
 */
package ru.quateria.alamine.config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;

public class ConfigBackend implements IConfigGson {
    /**
     * Entry 2 is the default port 5010; entry 3 holds 2, used both as the string array size and as
     * the cipher mode; entry 4 is the DES key length of 8.
     */
    private static int[] constants;
    private static String[] decodedStrings;
    @Configurable
    private String apiKey;
    @Configurable
    private String address;
    @Configurable
    private int port;
    /**
     * Marked transient, so Java serialization and Gson's default settings skip it; getConfigFile
     * and getFile return this same File object.
     */
    public transient File file;

    public ConfigBackend(String file) {
        this.apiKey = ConfigBackend.decodedStrings[ConfigBackend.constants[0]];
        this.address = ConfigBackend.decodedStrings[ConfigBackend.constants[1]];
        this.port = ConfigBackend.constants[2];
        this.file = new File(file);
    }

    public File getConfigFile() {
        return file;
    }

    public File getFile() {
        return this.file;
    }

    public String getAddress() {
        return this.address;
    }

    public String getApiKey() {
        return this.apiKey;
    }

    public int getPort() {
        return this.port;
    }

    // Base64 text XORed char by char with the repeating key
    private static String xorDecode(String encryptedText, String key) {
        final String s = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int n = ConfigBackend.constants[0];
        final char[] textChars = s.toCharArray();
        // n and j rise together from 0, so character j is XORed with key[j % key length].
        for (int length = textChars.length, j = ConfigBackend.constants[0]; lessThan(j, length); ++j) {
            sb.append((char) (textChars[j] ^ keyChars[n % keyChars.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    // Base64 text decrypted with DES, the key being the first bytes of the hashed key string
    private static String decryptDes(String encryptedText, String key) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("");
            final byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            // Cuts or zero-pads the digest to 8 bytes, the DES key size.
            final byte[] keyBytes = Arrays.copyOf(digest, ConfigBackend.constants[4]);
            final SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Here constants[3] = 2 is Cipher.DECRYPT_MODE.
            cipher.init(ConfigBackend.constants[3], keySpec);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initDefaultValues() {
        decodedStrings = new String[ConfigBackend.constants[3]];
        // Slot 0 feeds apiKey through XOR; slot 1 feeds address through DES and is null if
        // decryption fails.
        ConfigBackend.decodedStrings[ConfigBackend.constants[0]] = xorDecode("", "");
        ConfigBackend.decodedStrings[ConfigBackend.constants[1]] = decryptDes("", "");
    }

    private static void initConstants() {
        constants = new int[5];
        ConfigBackend.constants[0] = 0;
        ConfigBackend.constants[1] = 1;
        ConfigBackend.constants[2] = 5010;
        ConfigBackend.constants[3] = 2;
        ConfigBackend.constants[4] = 8;
    }

    static {
        // Order matters: initDefaultValues and the decoders both index constants.
        initConstants();
        initDefaultValues();
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }
}
