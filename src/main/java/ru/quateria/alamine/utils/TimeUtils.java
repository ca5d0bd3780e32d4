/*
 * Converts between duration strings and milliseconds. toMilliSec reads an amount and a unit word
 * and multiplies by one of the public unit constants, while toStringTime and toStringTimeEng split
 * a millisecond count greedily into days, hours, minutes and seconds. All text pieces (separators,
 * unit words, suffixes, joiners) come from the private strings table, reached through the numbers
 * index table. The static block must fill numbers before strings, since initStrings indexes
 * through numbers.
 */
package ru.quateria.alamine.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class TimeUtils {
    public static long mo;
    public static long week;
    public static long day;
    public static long hour;
    public static long minute;
    public static long sec;

    private static String[] strings;
    private static int[] numbers;

    /**
     * Fills 24 slots: slot 0 is 0, slot 1 is 1, slot 2 is -1, slot 3 is 2, slot 4 is 3, and every
     * later slot k holds k-1, so numbers[23] is 22.
     */
    private static void initNumbers() {
        numbers = new int[24];
        numbers[0] = 0;
        numbers[1] = " ".length();
        numbers[2] = -" ".length();
        numbers[3] = "  ".length();
        numbers[4] = "   ".length();
        numbers[5] = 4;
        numbers[6] = 5;
        numbers[7] = 6;
        numbers[8] = 7;
        numbers[9] = 8;
        numbers[10] = 9;
        numbers[11] = 10;
        numbers[12] = 11;
        numbers[13] = 12;
        numbers[14] = 13;
        numbers[15] = 14;
        numbers[16] = 15;
        numbers[17] = 16;
        numbers[18] = 17;
        numbers[19] = 18;
        numbers[20] = 19;
        numbers[21] = 20;
        numbers[22] = 21;
        numbers[23] = 22;
    }

    static {
        // The order matters, because initStrings sizes and indexes its table through numbers; the
        // unit constants are assigned afterwards. mo is 30 days (30 × 86,400,000) and week is 7
        // days.
        initNumbers();
        initStrings();
        mo = 2592000000L;
        week = 604800000L;
        day = 86400000L;
        hour = 3600000L;
        minute = 60000L;
        sec = 1000L;
    }

    private TimeUtils() {
        // Blocks instantiation of this static-only class; the message is strings[21].
        throw new UnsupportedOperationException(strings[numbers[22]]);
    }

    /**
     * The first split part must parse as a long and the second is the unit; a missing second part
     * throws ArrayIndexOutOfBoundsException. Example: amount 3 whose unit matches the case 104
     * branch gives unitIndex 2, so the result is 3 × 3,600,000 = 10,800,000.
     */
    public static long toMilliSec(String time) {
        String[] parts = time.toLowerCase().split(strings[numbers[0]]);
        long amount = Long.parseLong(parts[numbers[0]]);
        String unit = parts[numbers[1]];
        // -1 stays when no unit matches, which makes the second switch return 0.
        int unitIndex = numbers[2];
        // The hash code only narrows the candidates, and equals confirms the match, so a different
        // word with the same hash still falls through to -1.
        switch (unit.hashCode()) {
            case 100:
                if (isTrue(unit.equals(strings[numbers[5]]) ? 1 : 0)) {
                    unitIndex = numbers[4];
                }
                break;
            case 104:
                if (isTrue(unit.equals(strings[numbers[4]]) ? 1 : 0)) {
                    unitIndex = numbers[3];
                }
                break;
            case 109:
                if (isTrue(unit.equals(strings[numbers[3]]) ? 1 : 0)) {
                    unitIndex = numbers[1];
                }
                break;
            case 115:
                if (isTrue(unit.equals(strings[numbers[1]]) ? 1 : 0)) {
                    unitIndex = numbers[0];
                }
                break;
            case 119:
                if (isTrue(unit.equals(strings[numbers[6]]) ? 1 : 0)) {
                    unitIndex = numbers[5];
                }
                break;
            case 3490:
                if (isTrue(unit.equals(strings[numbers[7]]) ? 1 : 0)) {
                    unitIndex = numbers[6];
                }
                break;
            default:
                break;
        }

        // Indexes 0 to 5 select seconds, minutes, hours, days, weeks and 30-day months; the
        // multiplication is not range-checked, so a very large amount overflows silently.
        switch (unitIndex) {
            case 0: {
                return amount * sec;
            }

            case 1: {
                return amount * minute;
            }

            case 2: {
                return amount * hour;
            }

            case 3: {
                return amount * day;
            }
            case 4: {
                return amount * week;
            }

            case 5:
                return amount * mo;
            default:
                return 0L;
        }
    }

    /**
     * Peels off units from largest to smallest, each time taking the quotient and keeping the
     * remainder. Example: 90,061,000 gives 1 day, then 3,661,000 gives 1 hour, then 61,000 gives 1
     * minute, then 1,000 gives 1 second. Any remainder below a second is dropped, and negative
     * input adds no parts.
     */
    public static String toStringTime(long time) {
        ArrayList<String> parts = new ArrayList<>();
        if (isNonNegative(compareTime(time, day))) {
            // The quotient is narrowed to int, so counts beyond int range wrap.
            int days = (int)(time / day);
            parts.add(days + strings[numbers[8]]);
            time %= day;
        }
        if (isNonNegative(compareTime(time, hour))) {
            int hours = (int)(time / hour);
            time %= hour;
            parts.add(hours + strings[numbers[9]]);
        }
        if (isNonNegative(compareTime(time, minute))) {
            int minutes = (int)(time / minute);
            time %= minute;
            parts.add(minutes + strings[numbers[10]]);
        }
        if (isNonNegative(compareTime(time, sec))) {
            int seconds = (int)(time / sec);
            parts.add(seconds + strings[numbers[11]]);
        }
        // Inputs under one second yield no parts and return strings[11] instead.
        if (isTrue(parts.isEmpty() ? 1 : 0)) {
            return strings[numbers[12]];
        }
        // The result starts with strings[12], and strings[13] is placed only between parts, never
        // after the last one.
        String result = strings[numbers[13]];
        for (int i = numbers[0]; isLess(i, parts.size()); i++) {
            result = result + parts.get(i);
            if (isNotEqual(i + numbers[1], parts.size())) {
                result = result + strings[numbers[14]];
            }
        }
        return result;


    }


    /**
     * Follows the same algorithm as toStringTime but takes its unit suffixes, empty result, prefix
     * and joiner from strings[14] to strings[20].
     */
    public static String toStringTimeEng(long time) {
        ArrayList<String> parts = new ArrayList<>();
        if (isNonNegative(compareTimeEng(time, day))) {
            int days = (int)(time / day);
            parts.add(days + strings[numbers[15]]);
            time %= day;
        }
        if (isNonNegative(compareTimeEng(time, hour))) {
            int hours = (int)(time / hour);
            time %= hour;
            parts.add(hours + strings[numbers[16]]);
        }
        if (isNonNegative(compareTimeEng(time, minute))) {
            int minutes = (int)(time / minute);
            time %= minute;
            parts.add(minutes + strings[numbers[17]]);
        }
        if (isNonNegative(compareTimeEng(time, sec))) {
            int seconds = (int)(time / sec);
            parts.add(seconds + strings[numbers[18]]);
        }
        if (isTrue(parts.isEmpty() ? 1 : 0)) {
            return strings[numbers[19]];
        }
        String result = strings[numbers[20]];
        for (int i = numbers[0]; isLess(i, parts.size()); i++) {
            result = result + parts.get(i);
            if (isNotEqual(i + numbers[1], parts.size())) {
                result = result + strings[numbers[21]];
            }
        }
        return result;
    }

    /**
     * Returns -1, 0 or 1; callers only test for a non-negative result, meaning time is at least
     * one unit.
     */
    private static int compareTime(long time, long unit) {
        return time < unit ? -1 : time == unit ? 0 : 1;
    }

    private static boolean isTrue(int z) {
        return z != 0;
    }

    private static int compareTimeEng(long time, long unit) {
        return time < unit ? -1 : time == unit ? 0 : 1;
    }

    private static boolean isNonNegative(int z) {
        return z >= 0;
    }

    private static boolean isLess(int index, int length) {
        return index < length;
    }

    private static boolean isNotEqual(int index, int length) {
        return index != length;
    }

    /**
     * Hashes the key and truncates the digest to numbers[9], which is 8 bytes, the key length DES
     * requires. numbers[3] is 2, the value of Cipher.DECRYPT_MODE. The data is Base64-decoded
     * before decryption, and any failure prints the stack trace and returns null, leaving a null
     * table entry.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), numbers[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptDes, except the whole digest is used as the key; it shares the same
     * null-on-failure behaviour.
     */
    private static String decryptCipher(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // XORs the Base64-decoded data with the repeating key
    private static String decryptXor(String data, String key) {
        // The decoded bytes are read as UTF-8 text first, so the XOR works on chars, not raw
        // bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = numbers[0];
        char[] cs = data.toCharArray();
        int length = cs.length;
        int i = numbers[0];
        while (isLess(i, length)) {
            char c = cs[i];
            // The modulo cycles the key, so a key shorter than the data repeats from its start.
            out.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(out);
    }

    /**
     * Builds the 22-entry table once, at class load, and each slot is written exactly once.
     * numbers[2] (-1) is never used as an index here, so slot k gets the value for numbers[k+1]
     * from k = 2 onward.
     */
    private static void initStrings() {
        strings = new String[numbers[23]];
        strings[numbers[0]] = decryptDes("", "");
        strings[numbers[1]] = decryptXor("", "");
        strings[numbers[3]] = decryptDes("", "");
        strings[numbers[4]] = decryptCipher("", "");
        strings[numbers[5]] = decryptXor("", "");
        strings[numbers[6]] = decryptDes("", "");
        strings[numbers[7]] = decryptDes("", "");
        strings[numbers[8]] = decryptDes("", "");
        strings[numbers[9]] = decryptCipher("", "");
        strings[numbers[10]] = decryptCipher("", "");
        strings[numbers[11]] = decryptXor("", "");
        strings[numbers[12]] = decryptDes("", "");
        strings[numbers[13]] = decryptCipher("", "");
        strings[numbers[14]] = decryptDes("", "");
        strings[numbers[15]] = decryptDes("", "");
        strings[numbers[16]] = decryptDes("", "");
        strings[numbers[17]] = decryptDes("", "");
        strings[numbers[18]] = decryptCipher("", "");
        strings[numbers[19]] = decryptCipher("", "");
        strings[numbers[20]] = decryptCipher("", "");
        strings[numbers[21]] = decryptDes("", "");
        strings[numbers[22]] = decryptCipher("", "");
    }
}
