/*
 * Answers ownership questions about an item stack by reading string entries in its NBT tag. The
 * names of those tag keys come from a static strings table. The static initializer first fills a
 * small int table of indices and sizes, then builds the strings table by passing packed values
 * through XOR or cipher decoding. Class loading finishes both tables before any public method can
 * run. isOwner and getOwnerName only read the tag and never change the stack.
 */
package ru.quateria.alamine.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemUtils {
    /**
     * A stack with no tag gets an empty compound, so it has no entry under strings[0] and the
     * method returns true. When that entry exists, the stack counts as owned only if the string
     * stored under strings[1] exactly equals player.func_70005_c_().
     */
    public static boolean isOwner(EntityPlayer player, ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p() == null ? new NBTTagCompound() : stack.func_77978_p();
        if (tag.func_74764_b(strings[0])) {
            if (tag.func_74779_i(strings[1]).equals(player.func_70005_c_())) {
                return true;
            }
            return false;
        }
        return true;
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static String decryptAes(String value, String key) {
        try {
            // Hashes the key text with MessageDigest and uses the whole digest as the secret key
            // bytes.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, which is Cipher.DECRYPT_MODE. Any exception is printed and the
            // method returns null, which then lands in the strings table.
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)))
                    , StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String value, String key) {
        try {
            // The digest is cut to constants[6] = 8 bytes, the key length DES requires.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8))
                    , constants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)))
                    , StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the text, then XORs each character with the key's characters in turn,
     * wrapping around. With a 3-character key, text characters 0, 1, 2 and 3 use key characters 0,
     * 1, 2 and 0.
     */
    private static String decodeXor(String text, String key) {
        //Base64
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder answer = new StringBuilder();
        char[] keys = key.toCharArray();
        int countKeys = constants[0];
        for (char ch : text.toCharArray()) {
            ch ^= keys[countKeys % keys.length];
            answer.append(ch);
            countKeys++;
        }
        return String.valueOf(answer);
    }

    private static void initStrings() {
        // Five slots (constants[5]); each slot i is written through constants[i], which equals i.
        strings = new String[constants[5]];
        strings[constants[0]] = decodeXor("", "");

        strings[constants[1]] = decryptDes("", "");

        strings[constants[2]] = decodeXor("", "");

        strings[constants[3]] = decryptAes("", "");

        strings[constants[4]] = decodeXor("", "");

    }

    private static void initConstants() {
        // Entries 0 to 5 hold their own index. Entry 6 holds 8, the DES key length in bytes, and
        // entry 2 doubles as Cipher.DECRYPT_MODE.
        constants = new int[7];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 8;

    }

    /**
     * Blocks instantiation, using strings slot 4 as the exception message.
     */
    private ItemUtils() {
        throw new UnsupportedOperationException(strings[constants[4]]);
    }

    /**
     * Returns the string under strings[3] when the tag has strings[2], and null otherwise,
     * including for a stack with no tag. It reads slots 2 and 3, while isOwner reads slots 0 and
     * 1.
     */
    public static String getOwnerName(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p() == null ? new NBTTagCompound() : stack.func_77978_p();
        if (tag.func_74764_b(strings[constants[2]])) {
            return tag.func_74779_i(strings[constants[3]]);
        }
        return null;
    }
}
