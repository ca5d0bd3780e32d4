/*
 * Static cache that maps tile classes to their PropertyMachine settings. getPropertyToTile turns a
 * class's simple name into a lowercase key through four string replacements. It returns the cached
 * entry if one exists. Otherwise it builds a PropertyMachine whose path wraps the key in a
 * decrypted prefix and suffix, loads it and caches it. Every string it uses comes from a table
 * that the static initializer fills through three decoding routines, so the int table must be
 * built first.
 */
package ru.quateria.alamine.config.blocks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BlockConfigManager {
    private static int[] ints;

    private static String[] strings;

    /**
     * Keyed by the normalized lowercase name, not by Class, so two tile classes whose names
     * normalize to the same text share one config object.
     */
    private static HashMap<String, PropertyMachine> propertyMachineHashMap;

    static {
        initInts();
        initStrings();
        // Created in the same static block as the tables, so getPropertyToTile never sees a null
        // map.
        BlockConfigManager.propertyMachineHashMap = new HashMap<>();
    }

    private static void initStrings() {
        // ints[11] sets the table size, so each index from ints[0] to ints[10] must fall inside
        // it.
        strings = new String[ints[11]];
        strings[ints[0]] = decryptDes("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[2]] = decryptRaw("", "");
        strings[ints[3]] = decryptRaw("", "");
        strings[ints[4]] = decodeXor("", "");
        strings[ints[5]] = decodeXor("", "");
        strings[ints[6]] = decryptDes("", "");
        strings[ints[7]] = decodeXor("", "");
        strings[ints[8]] = decryptDes("", "");
        strings[ints[9]] = decryptDes("", "");
        strings[ints[10]] = decodeXor("", "");
    }

    private static String decryptRaw(String source1, String source2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(source2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(source1.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String source1, String source2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays
                    .copyOf(MessageDigest.getInstance("").digest(source2.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(source1.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failure prints a stack trace and yields null, which is then stored in the table
            // slot.
            e.printStackTrace();
            return null;
        }
    }

    private BlockConfigManager() {
        // Throws on any instantiation, using a message taken from the string table.
        throw new UnsupportedOperationException(strings[ints[10]]);
    }

    private static void initInts() {
        ints = new int[12];
        ints[0] = (0x5C ^ 0x33 ^ (0xFC ^ 0x81)) & (0x7D ^ 0x56 ^ (0xF9 ^ 0xC0) ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 0x41 ^ 0x45;
        ints[5] = 29 + 51 - 7 + 59 ^ 45 + 121 - 74 + 37;
        ints[6] = 59 + 45 - -50 + 35 ^ 54 + 115 - 117 + 135;
        ints[7] = 0x85 ^ 0x8C ^ (0x13 ^ 0x1D);
        ints[8] = 150 + 162 - 239 + 99 ^ 151 + 12 - 16 + 17;
        ints[9] = 0x6D ^ 3 ^ (0x6C ^ 0xB);
        ints[10] = 0x91 ^ 0x9A ^ " ".length();
        ints[11] = 7 ^ 0x61 ^ (0x2F ^ 0x42);
    }

    public static PropertyMachine getPropertyToTile(Class<?> tile) {
        // The four replace calls run in sequence, each on the previous result, and lowercasing
        // comes last. A later pattern can therefore match text produced by an earlier replacement,
        // and case matters for the patterns but not for the key.
        String name = tile.getSimpleName().replace(strings[ints[0]], strings[ints[1]])
                .replace(strings[ints[2]], strings[ints[3]])
                .replace(strings[ints[4]], strings[ints[5]])
                .replace(strings[ints[6]], strings[ints[7]]).toLowerCase();
        // The containsKey result becomes 1 or 0 and goes through isNonZero, which amounts to a
        // plain containsKey check.
        if (isNonZero(BlockConfigManager.propertyMachineHashMap.containsKey(name) ? 1 : 0))
            return BlockConfigManager.propertyMachineHashMap.get(name);
        // The path is the prefix in slot ints[8], then the key, then the suffix in slot ints[9].
        PropertyMachine config = new PropertyMachine(String.valueOf(new StringBuilder().append(strings[ints[8]])
                .append(name).append(strings[ints[9]])));
        // load runs before put, so if load throws nothing is cached and the next call builds a
        // fresh object.
        config.load();
        BlockConfigManager.propertyMachineHashMap.put(name, config);
        return config;
    }

    // Base64-decodes the string and XORs each char with the repeating key
    private static String decodeXor(String baseString, String keyString) {
        // The Base64 bytes are read back as UTF-8 text before XORing, so the key steps per char,
        // not per byte.
        baseString = new String(Base64.getDecoder().decode(baseString.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] key = keyString.toCharArray();
        // Both indexes start at ints[0], and the key position wraps by modulo, so a key shorter
        // than the text repeats.
        int keyIndex = ints[0];
        char[] chars = baseString.toCharArray();
        int length = chars.length;
        int i = ints[0];
        while (isLessThan(i, length)) {
            char ch = chars[i];
            sb.append((char) (ch ^ key[keyIndex % key.length]));
            keyIndex++;
            i++;
            if (((107 + 117 - 145 + 64 ^ 25 + 135 - 27 + 18) & (101 + 120 - 181 + 100 ^ 41 + 57 - -47 + 3 ^ -" ".length())) != ((110 + 108 - 193 + 192 ^ 103 + 38 - 44 + 32) & (81 + 5 - -7 + 64 ^ 88 + 39 - 25 + 95 ^ -" ".length())))
                return null;
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(int left, int right) {
        return (left < right);
    }

    private static boolean isNonZero(int value) {
        return (value != 0);
    }
}
