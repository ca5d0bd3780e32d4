/*
 * Reads the compounds of the NBTTagList returned by an ItemStack's func_77986_q into two-slot int
 * arrays and answers queries over them: whether an id is present, its level, and whether a target
 * enchantment conflicts with any entry. Each stack query rebuilds the list through getEnchantments
 * and scans it in order, stopping at the first hit. The integer table is filled before the string
 * table, whose two entries are the strings passed to func_74765_d for each slot.
 */
package ru.quateria.alamine.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantUtils {
    /**
     * Index 0 is 0, 1 is 2, 2 is 1, 3 is -1 and 4 is 8; they serve as slots, array sizes, the
     * not-found result, cipher mode and DES key length.
     */
    private static int[] intConstants;
    private static String[] stringTable;

    static {
        initIntConstants();
        initStringTable();
    }

    private static boolean isLessThan(int number, int number1) {
        return number < number1;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initIntConstants() {
        intConstants = new int[5];
        intConstants[0] = (0xD8 ^ 0xC7) & ~(0x91 ^ 0x8E);
        intConstants[1] = "  ".length();
        intConstants[2] = " ".length();
        intConstants[3] = -" ".length();
        intConstants[4] = (0xF8 ^ 0xB3) ^ (0x48 ^ 0xB);
    }

    /**
     * Hashes the key, keeps the first 8 bytes as the DES key and decrypts the Base64 data in mode
     * 2, Cipher.DECRYPT_MODE; on any exception it prints the trace and returns null.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int number) {
        return number == 0;
    }

    /**
     * Base64-decodes the data, then XORs each character with the key, cycling through the key from
     * position 0.
     */
    private static String decryptXorString(String encryptedData, String key) {
        int keyIndex = intConstants[0];
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        for (char c : (encryptedData = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8)).toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return String.valueOf(result);
    }

    private static boolean isEqual(int number, int number1) {
        return number == number1;
    }

    /**
     * Returns a fresh list, empty for a null stack or when func_77986_q gives no tag list; each
     * entry holds the id at slot 0, which callers compare, and at slot 1 the value
     * getEnchantmentLevel returns as the level.
     */
    public static List<int[]> getEnchantments(ItemStack itemStack) {
        List<int[]> enchantments = new ArrayList<>();
        if (isNotNull(itemStack)) {
            NBTTagList enchantmentTags = itemStack.func_77986_q();
            if (isNotNull(enchantmentTags)) {
                int index = intConstants[0];
                while (isLessThan(index, enchantmentTags.func_74745_c())) {
                    NBTTagCompound enchantmentTag = enchantmentTags.func_150305_b(index);
                    int[] data = new int[intConstants[1]];
                    data[intConstants[0]] = enchantmentTag.func_74765_d(stringTable[intConstants[0]]);
                    data[intConstants[2]] = enchantmentTag.func_74765_d(stringTable[intConstants[2]]);
                    enchantments.add(data);
                    ++index;
                }
            }
        }
        return enchantments;
    }

    /**
     * Returns true at the first entry whose slot 0 equals enchantmentId, and false once the list
     * runs out, including when it is empty.
     */
    public static boolean stackHasEnchantment(ItemStack itemStack, int enchantmentId) {
        List<int[]> enchantments = getEnchantments(itemStack);
        Iterator iterator = enchantments.iterator();
        int[] enchantment;

        do {
            if (isZero(iterator.hasNext() ? 1 : 0)) {
                return intConstants[0] != 0;
            }
            
            enchantment = (int[]) iterator.next();
        } while (!isEqual(enchantment[intConstants[0]], enchantmentId));
        
        return intConstants[2] != 0;
    }

    /**
     * Looks up each entry's id in Enchantment.field_77331_b and returns true at the first one for
     * which targetEnchantment.func_77326_a returns false; an empty list or no such entry gives
     * false.
     */
    public static boolean doesEnchantmentConflict(List<int[]> enchantments, Enchantment targetEnchantment) {
        Iterator iterator = enchantments.iterator();
        int[] enchantment;

        do {
            if (isZero(iterator.hasNext() ? 1 : 0)) {
                return intConstants[0] != 0;
            }
            
            enchantment = (int[]) iterator.next();
        } while (!isZero(targetEnchantment.func_77326_a(Enchantment.field_77331_b[enchantment[intConstants[0]]]) ? 1 : 0));
        
        return intConstants[2] != 0;
    }

    /**
     * Returns slot 1 of the first entry whose id matches, or -1 if none does; for entries {16,3}
     * and {34,1}, id 34 gives 1 and id 20 gives -1.
     */
    public static int getEnchantmentLevel(ItemStack itemStack, int enchantmentId) {
        List<int[]> enchantments = getEnchantments(itemStack);
        Iterator iterator = enchantments.iterator();
        int[] enchantment;

        do {
            if (isZero(iterator.hasNext() ? 1 : 0)) {
                return intConstants[3];
            }
            
            enchantment = (int[]) iterator.next();
        } while (!isEqual(enchantment[intConstants[0]], enchantmentId));
        
        return enchantment[intConstants[2]];
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[1]];
        stringTable[intConstants[0]] = decryptXorString("", "");
        stringTable[intConstants[2]] = decryptDes("", "");
    }
}
