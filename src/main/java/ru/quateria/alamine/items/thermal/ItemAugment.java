/*
 * Defines a Thermal Expansion augment item whose tooltip lines are decoded once, when the class
 * loads, into the static array s by three helpers. With left shift held, the tooltip shows the
 * block of lines chosen by enumAugment; otherwise it shows one line. getAugmentLevel reports level
 * 4 only for the type name of the item's own enumAugment. The static init method widens the shared
 * TEAugments tables so that they have an entry at index 4, and raises their level counts to 4.
 */
package ru.quateria.alamine.items.thermal;

import cofh.api.item.IAugmentItem;
import cofh.thermalexpansion.api.item.IAugmentsNew;
import cofh.thermalexpansion.item.TEAugments;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

import ru.quateria.alamine.items.ItemAlaMineCore;

public class ItemAugment extends ItemAlaMineCore implements IAugmentItem, IAugmentsNew {

    /**
     * Selects both the tooltip block and the single augment type name this item answers to.
     */
    private EnumAugment enumAugment;

    /**
     * Indexes 0-6 are the speed block, 7-11 the secondary block, 12-16 the storage block and 17
     * the line shown without shift; an entry is null when its decryption helper caught an
     * exception.
     */
    private static String[] s;

    static {
        // Runs once before any instance exists, so s is filled before any tooltip reads it.
        loadStrings();
    }

    public ItemAugment(String unlocalizedName, String textureName, int maxStackSize, EnumAugment enumAugment) {
        super(unlocalizedName, textureName, maxStackSize);
        this.enumAugment = enumAugment;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Superclass lines come first; the lines below are appended after them.
        super.func_77624_a(stack, player, list, advanced);
        // Only left shift is tested, so holding right shift still gives the short line.
        boolean isShiftDown = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT);
        if (isShiftDown) {
            // The three checks are independent, but enumAugment equals at most one constant, so at
            // most one block is added; any other value adds nothing while shift is held.
            if (enumAugment == EnumAugment.SPEED) {
                list.add(s[0]);
                list.add(EnumChatFormatting.WHITE + s[1]);
                list.add(EnumChatFormatting.GREEN + s[2]);
                list.add(EnumChatFormatting.RED + s[3]);
                list.add(EnumChatFormatting.YELLOW + s[4]);
                list.add(EnumChatFormatting.GRAY + s[5]);
                list.add(EnumChatFormatting.GOLD + s[6]);
            }

            if (enumAugment == EnumAugment.SECONDARY) {
                list.add(s[7]);
                list.add(EnumChatFormatting.WHITE + s[8]);
                list.add(EnumChatFormatting.GREEN + s[9]);
                list.add(EnumChatFormatting.GRAY + s[10]);
                list.add(EnumChatFormatting.GOLD + s[11]);
            }

            if (enumAugment == EnumAugment.STORAGE) {
                list.add(s[12]);
                list.add(EnumChatFormatting.WHITE + s[13]);
                list.add(EnumChatFormatting.GREEN + s[14]);
                list.add(EnumChatFormatting.GRAY + s[15]);
                list.add(EnumChatFormatting.GOLD + s[16]);
            }
        } else {
            list.add(s[17]);
        }
    }

    @Override
    public int getAugmentLevel(ItemStack stack, String type) {
        // Throws NullPointerException if type is null; for a SPEED item asked for SPEED's name
        // this returns 4, and for any other string it returns 0.
        if (type.equals(enumAugment.getName())) {
            return 4;
        }
        return 0;
    }

    @Override
    public Set<String> getAugmentTypes(ItemStack stack) {
        return null;
    }

    /**
     * Call once: a second call copies only indices 0-3 of the already widened tables, making them
     * longer again and leaving index 4 as 0. Each table must already have at least four entries,
     * or the copies throw ArrayIndexOutOfBoundsException.
     */
    public static void init(){
        TEAugments.NUM_MACHINE_SECONDARY = (byte) 4;
        TEAugments.NUM_MACHINE_SPEED = (byte) 4;
        TEAugments.NUM_ENERGY_STORAGE = (byte) 4;

        // Each table gets a fresh array one longer, so a table of length 4 becomes length 5 with
        // the new value at index 4; newArray is reused for all four tables.
        int[] newArray = new int[TEAugments.MACHINE_SECONDARY_MOD.length+1];
        newArray[0] = TEAugments.MACHINE_SECONDARY_MOD[0];
        newArray[1] = TEAugments.MACHINE_SECONDARY_MOD[1];
        newArray[2] = TEAugments.MACHINE_SECONDARY_MOD[2];
        newArray[3] = TEAugments.MACHINE_SECONDARY_MOD[3];
        newArray[4] = 99;

        // Reassigning the static field swaps in the new table; code that reads the field
        // afterwards sees length 5.
        TEAugments.MACHINE_SECONDARY_MOD = newArray;

        newArray = new int[TEAugments.MACHINE_SPEED_PROCESS_MOD.length+1];
        newArray[0] = TEAugments.MACHINE_SPEED_PROCESS_MOD[0];
        newArray[1] = TEAugments.MACHINE_SPEED_PROCESS_MOD[1];
        newArray[2] = TEAugments.MACHINE_SPEED_PROCESS_MOD[2];
        newArray[3] = TEAugments.MACHINE_SPEED_PROCESS_MOD[3];
        newArray[4] = 16;

        TEAugments.MACHINE_SPEED_PROCESS_MOD = newArray;

        newArray = new int[TEAugments.MACHINE_SPEED_ENERGY_MOD.length+1];
        newArray[0] = TEAugments.MACHINE_SPEED_ENERGY_MOD[0];
        newArray[1] = TEAugments.MACHINE_SPEED_ENERGY_MOD[1];
        newArray[2] = TEAugments.MACHINE_SPEED_ENERGY_MOD[2];
        newArray[3] = TEAugments.MACHINE_SPEED_ENERGY_MOD[3];
        newArray[4] = 40;

        TEAugments.MACHINE_SPEED_ENERGY_MOD = newArray;

        newArray = new int[TEAugments.ENERGY_STORAGE_MOD.length+1];
        newArray[0] = TEAugments.ENERGY_STORAGE_MOD[0];
        newArray[1] = TEAugments.ENERGY_STORAGE_MOD[1];
        newArray[2] = TEAugments.ENERGY_STORAGE_MOD[2];
        newArray[3] = TEAugments.ENERGY_STORAGE_MOD[3];
        newArray[4] = 16;

        TEAugments.ENERGY_STORAGE_MOD = newArray;
    }

    public boolean checkAugmentChain() {
        return false;
    }

    public boolean checkLVL() {
        return false;
    }

    // Decodes the tooltip lines stored in encoded form
    private static void loadStrings() {
        // The size 18 matches indexes 0-17 read by the tooltip method; each entry is filled by one
        // of the three helpers below.
        s = new String[18];
        s[0] = decryptWithDigestKey("", "");
        s[1] = decryptWithDigestKey("", "");
        s[2] = decryptWithDigestKey("", "");
        s[3] = decryptDes("", "");
        s[4] = xorWithStringKey("", "");
        s[5] = decryptWithDigestKey("", "");
        s[6] = decryptWithDigestKey("", "");
        s[7] = decryptWithDigestKey("", "");
        s[8] = decryptDes("", "");
        s[9] = xorWithStringKey("", "");
        s[10] = decryptDes("", "");
        s[11] = decryptDes("", "");
        s[12] = xorWithStringKey("", "");
        s[13] = xorWithStringKey("", "");
        s[14] = decryptDes("", "");
        s[15] = xorWithStringKey("", "");
        s[16] = decryptDes("", "");
        s[17] = decryptWithDigestKey("", "");
    }

    // Base64-decodes the input, then XORs it with the key characters
    private static String xorWithStringKey(String encoded, String key) {
        // The decoded bytes are turned back into a UTF-8 string before the XOR, so the XOR works
        // on chars, not raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int index = 0;
        final char[] charArray2 = encoded.toCharArray();
        for (int length = charArray2.length, i = 0; i < length; ++i) {
            // The key repeats cyclically: with a key of length 3, characters 0,1,2,3 use key
            // characters 0,1,2,0.
            sb.append((char) (charArray2[i] ^ charArray[index % charArray.length]));
            ++index;
        }
        return String.valueOf(sb);
    }

    // DES decryption with a key taken from the first 8 bytes of the key digest
    private static String decryptDes(final String s, final String s2) {
        try {
            // DES takes an 8-byte key, so the digest is cut to its first 8 bytes; Arrays.copyOf
            // pads with zero bytes if the digest is shorter.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            // With no mode or padding given, the provider's default mode and padding for DES are
            // used.
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Decryption with the full key digest as the secret key
    private static String decryptWithDigestKey(final String s, final String s2) {
        try {
            // The whole digest is the key, so the digest length must be a key size the named
            // cipher accepts, or init throws and null is returned.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
