/*
 * Keeps a map from string keys to integer weights, marked @Configurable, plus the path of its
 * file. Each new instance starts with one entry: its key is a string decoded once by repeating-key
 * XOR in the static block, and its weight is 0.
 */
package ru.quateria.alamine.config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;

public class ConfigTabWeight implements IConfigGson {
    private static int[] constants;
    private static String[] decodedStrings;
    /**
     * Public and mutable, so callers may add or change weights directly; as usual for HashMap, a
     * duplicate key replaces the earlier weight.
     */
    @Configurable
    public HashMap<String, Integer> weightMap;
    public final String file;

    public ConfigTabWeight(String file) {
        this.weightMap = new HashMap<String, Integer>();
        this.file = file;
        // constants[0] serves both as the slot index and as the starting weight 0.
        this.weightMap.put(ConfigTabWeight.decodedStrings[ConfigTabWeight.constants[0]], ConfigTabWeight.constants[0]);
    }

    public File getConfigFile() {
        return new File(this.file);
    }

    // Base64 text XORed char by char with the repeating key
    private static String xorDecode(String encryptedText, String key) {
        final String s = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int n = ConfigTabWeight.constants[0];
        final char[] textChars = s.toCharArray();
        // Key index n advances with j, so character j uses key[j % key length].
        for (int length = textChars.length, j = ConfigTabWeight.constants[0]; lessThan(j, length); ++j) {
            sb.append((char) (textChars[j] ^ keyChars[n % keyChars.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static void initConstants() {
        constants = new int[2];
        ConfigTabWeight.constants[0] = 0;
        ConfigTabWeight.constants[1] = 1;
    }

    private static void initDefaultKeys() {
        // constants[1] = 1 sizes the array for its single slot.
        decodedStrings = new String[ConfigTabWeight.constants[1]];
        ConfigTabWeight.decodedStrings[ConfigTabWeight.constants[0]] = xorDecode("", "");
    }

    static {
        initConstants();
        initDefaultKeys();
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }
}
