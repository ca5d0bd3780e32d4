/*
 * Builds the main menu's ResourceLocation constants once, during class initialisation. The static
 * block fills resourceIndexes first and resourceStrings second. Each location then takes both its
 * constructor arguments from resourceStrings, picked through two consecutive resourceIndexes
 * slots. The strings come from three helpers. One XORs Base64-decoded text with a repeating key.
 * The other two run a javax.crypto Cipher in mode resourceIndexes[2] over Base64 input, using a
 * key hashed from a string. Every helper reads resourceIndexes, so that table must be filled
 * before any string is built.
 */
package ru.quateria.alamine.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.resouces.PreLoadableResource;

public class MainMenuResources {

    /**
     * Each field carries the PreLoadableResource marker and is final, so it is assigned exactly
     * once, in the static block below.
     */
    @PreLoadableResource
    public static final ResourceLocation shield_vector;
    @PreLoadableResource
    public static final ResourceLocation exit_vector;
    @PreLoadableResource
    public static final ResourceLocation danger_vector;
    @PreLoadableResource
    public static final ResourceLocation avatar_ukraine;
    @PreLoadableResource
    public static final ResourceLocation right_vector;
    @PreLoadableResource
    public static final ResourceLocation time_vector;
    @PreLoadableResource
    public static final ResourceLocation avatar;
    @PreLoadableResource
    public static final ResourceLocation background;

    /**
     * Entries are used as array indexes, as the cipher mode and as the DES key length, so changing
     * one value can affect several call sites.
     */
    private static int[] resourceIndexes;
    /**
     * Sized by resourceIndexes[16]; a slot holds null when the helper that fills it returns null
     * after an exception.
     */
    private static String[] resourceStrings;

    static {
        // The string helpers and the array sizes both read resourceIndexes, so this call must come
        // first.
        initResourceIndexes();
        initResourceStrings();
        // Each location uses a pair of consecutive index slots, the even one for the first
        // argument and the odd one for the second; for example, background uses slots 0 and 1.
        background = new ResourceLocation(resourceStrings[resourceIndexes[0]], resourceStrings[resourceIndexes[1]]);
        danger_vector = new ResourceLocation(resourceStrings[resourceIndexes[2]], resourceStrings[resourceIndexes[3]]);
        exit_vector = new ResourceLocation(resourceStrings[resourceIndexes[4]], resourceStrings[resourceIndexes[5]]);
        shield_vector = new ResourceLocation(resourceStrings[resourceIndexes[6]], resourceStrings[resourceIndexes[7]]);
        time_vector = new ResourceLocation(resourceStrings[resourceIndexes[8]], resourceStrings[resourceIndexes[9]]);
        right_vector = new ResourceLocation(resourceStrings[resourceIndexes[10]], resourceStrings[resourceIndexes[11]]);
        avatar = new ResourceLocation(resourceStrings[resourceIndexes[12]], resourceStrings[resourceIndexes[13]]);
        avatar_ukraine = new ResourceLocation(resourceStrings[resourceIndexes[14]], resourceStrings[resourceIndexes[15]]);
    }

    /**
     * @param encryptedBase64 Строка, содержащая зашифрованные данные в формате Base64
     * @param key             Ключ, используемый для расшифровки данных
     * @return Расшифрованная строка в случае успешной операции, null в противном случае
     */
    private static String decryptBase64Cipher(String encryptedBase64, String key) {
        try {
            // The raw key bytes are the whole message digest of the key text's UTF-8 bytes, not
            // the key text itself.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // resourceIndexes[2] is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(resourceIndexes[2], secretKeySpec);
            // The steps run in order: Base64 text to bytes, then the cipher turns them into
            // plaintext bytes, then those bytes become a UTF-8 string.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception from digesting, cipher setup, Base64 decoding or doFinal is printed
            // and turned into a null result instead of being thrown.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param encryptedBase64 Зашифрованная строка в формате Base64
     * @param key             Строка, из хеша которой берётся ключ DES
     * @return Расшифрованная строка или null в случае возникновения исключения
     */
    private static String decryptDesBase64(String encryptedBase64, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), resourceIndexes[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(resourceIndexes[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills all 17 slots. Slot 16 sizes resourceStrings, and slots 0 to 15 address its entries.
     */
    private static void initResourceIndexes() {
        // Инициализация массива индексов ресурсов
        resourceIndexes = new int[17];
        resourceIndexes[0] = (62 + 28 - 19 + 90 ^ 143 + 34 - 25 + 37) & (35 + 81 - 31 + 55 ^ 102 + 116 - 179 + 105 ^ -" ".length());
        resourceIndexes[1] = " ".length();
        resourceIndexes[2] = "  ".length();
        resourceIndexes[3] = "   ".length();
        resourceIndexes[4] = 0x2a ^ 0x2e;
        resourceIndexes[5] = 0x4d ^ 0x57 ^ (0x35 ^ 0x2a);
        resourceIndexes[6] = 0x7c ^ 0x11 ^ (0x7f ^ 0x14);
        resourceIndexes[7] = "  ".length() ^ (0xA4 ^ 0xA1);
        // Slot 8 also serves as the DES key length in decryptDesBase64.
        resourceIndexes[8] = 0x10 ^ 0x18;
        resourceIndexes[9] = 0x46 ^ 0x4f;
        resourceIndexes[10] = 94 + 49 - 40 + 55 ^ 7 + 59 - 52 + 134;
        resourceIndexes[11] = 0x5b ^ 0x50;
        resourceIndexes[12] = 0xa0 ^ 0xac;
        resourceIndexes[13] = 114 + 23 - 121 + 190 ^ 17 + 67 - -18 + 93;
        resourceIndexes[14] = 0xf3 ^ 0x85 ^ (0xeb ^ 0x93);
        resourceIndexes[15] = 0x2a ^ 0x25;
        // This value must be larger than every value in slots 0 to 15, because it sizes the array
        // those slots index.
        resourceIndexes[16] = 0x12 ^ 2;
    }

    /**
     * A strict less-than check, used as the loop test in decodeXorBase64.
     */
    private static boolean isLess(int valueA, int valueB) {
        return valueA < valueB;
    }

    /**
     * Each slot is filled by one of the three helpers, and all of them read resourceIndexes, so
     * initResourceIndexes must already have run.
     */
    private static void initResourceStrings() {
        resourceStrings = new String[resourceIndexes[16]];
        resourceStrings[resourceIndexes[0]] = decodeXorBase64("", "");
        resourceStrings[resourceIndexes[1]] = decryptDesBase64("", "");
        resourceStrings[resourceIndexes[2]] = decryptDesBase64("", "");
        resourceStrings[resourceIndexes[3]] = decodeXorBase64("", "");
        resourceStrings[resourceIndexes[4]] = decryptBase64Cipher("", "");
        resourceStrings[resourceIndexes[5]] = decryptBase64Cipher("", "");
        resourceStrings[resourceIndexes[6]] = decryptDesBase64("", "");
        resourceStrings[resourceIndexes[7]] = decryptBase64Cipher("", "");
        resourceStrings[resourceIndexes[8]] = decodeXorBase64("", "");
        resourceStrings[resourceIndexes[9]] = decryptDesBase64("", "");
        resourceStrings[resourceIndexes[10]] = decryptDesBase64("", "");
        resourceStrings[resourceIndexes[11]] = decodeXorBase64("", "");
        resourceStrings[resourceIndexes[12]] = decryptBase64Cipher("", "");
        resourceStrings[resourceIndexes[13]] = decryptBase64Cipher("", "");
        resourceStrings[resourceIndexes[14]] = decryptBase64Cipher("", "");
        resourceStrings[resourceIndexes[15]] = decryptDesBase64("", "");
    }

    /**
     * @param encodedInput Строка, закодированная в Base64 и зашифрованная XOR-ом
     * @param key          Ключ, используемый для дешифрования (XOR)
     * @return Дешифрованная строка
     */
    private static String decodeXorBase64(String encodedInput, String key) {
        // The input is Base64-decoded and read back as UTF-8 text, so the XOR below works on
        // chars, not raw bytes.
        encodedInput = new String(Base64.getDecoder().decode(encodedInput.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position goes up by one per char and wraps by modulo the key length, so a short
        // key repeats across a longer input.
        int keyIndex = resourceIndexes[0];
        char[] encodedChars = encodedInput.toCharArray();
        int startIndex = resourceIndexes[0];
        int endIndex = encodedChars.length;
        while (isLess(startIndex, endIndex)) {
            char currentChar = encodedChars[startIndex];
            // Each char is XORed with the matching key char; for example, 0x41 XOR 0x20 gives
            // 0x61.
            stringBuilder.append((char) (currentChar ^ keyChars[keyIndex++ % keyChars.length]));
            "".length();
            startIndex++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
}
