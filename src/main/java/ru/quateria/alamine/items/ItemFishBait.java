/*
 * Builds the information lines for a personal, damageable bait item: usage text, an owner warning,
 * remaining uses, the scaled use time, and a countdown read from the stack's NBT tag. All display
 * strings sit in the static texts array, decoded once by the static initializer through three
 * helpers. Every literal index into texts comes from the constants table, so initConstants must
 * run before initTexts, and both must run before any constructor or func_77624_a call.
 */
package ru.quateria.alamine.items;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

import ru.quateria.alamine.utils.ItemUtils;
import ru.quateria.alamine.utils.TimeUtils;

public class ItemFishBait extends ItemAlaMineCore {
    /**
     * Holds the constructor argument times 20 (constants[1]), and getTimeUse returns this scaled
     * value; for example, 30 is stored as 600.
     */
    int timeUse;

    /**
     * Lookup table of 17 ints: index 0 holds 1, index 1 holds 20, index 2 holds 0, and each index
     * k from 3 to 16 holds k-1.
     */
    private static int[] constants;

    /**
     * Fifteen strings, each decoded once at class load; a slot is null when its decrypt helper
     * caught an exception.
     */
    private static String[] texts;

    @Override
    public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean p_77624_4_) {
        super.func_77624_a(item, player, list, p_77624_4_);

        // Added on every call, before the personal-item branch.
        list.add(EnumChatFormatting.GREEN + texts[constants[2]]);

        if (isNonZero(this.isPersonalItem() ? 1 : 0)) {
            list.add(EnumChatFormatting.GREEN + texts[constants[0]]);

            String ownerName = ItemUtils.getOwnerName(item);
            // The warning appears only when an owner name is stored and differs from the viewing
            // player's func_70005_c_() value.
            if (isNonNull(ownerName) && isZero(ownerName.equals(player.func_70005_c_()) ? 1 : 0)) {
                list.add(EnumChatFormatting.DARK_RED + texts[constants[3]] + ownerName);
            }
        }

        // Passes the remaining count, then the total; for example, func_77612_l() of 10 with
        // damage 3 formats 7 and 10.
        list.add(String.format(texts[constants[4]], func_77612_l() - this.getDamage(item), func_77612_l()));
        // Divides the scaled timeUse back by 20 using integer division, so a stored 610 shows as
        // 30.
        list.add(String.format(texts[constants[5]], EnumChatFormatting.BLUE, this.timeUse / constants[1]));
        list.add(texts[constants[6]]);
        list.add(String.format(texts[constants[7]], this.field_77777_bU));
        list.add(texts[constants[8]]);
        list.add(texts[constants[9]]);

        list.add(EnumChatFormatting.GREEN + texts[constants[10]] + EnumChatFormatting.WHITE + texts[constants[11]]);

        list.add(EnumChatFormatting.WHITE + texts[constants[12]]);

        // A value of -1 means no time was stored and suppresses the countdown line at the end.
        long leftTime = -1L;
        // When the stack has no tag, an empty compound is used instead, so the key check below is
        // simply false.
        NBTTagCompound tag = item.func_77978_p() != null ? item.func_77978_p() : new NBTTagCompound();

        // Only when the tag holds the texts[12] key is the long stored under texts[13] read.
        if (isNonZero(tag.func_74764_b(texts[constants[13]]) ? 1 : 0)) {
            leftTime = tag.func_74763_f(texts[constants[14]]);
        }

        if (isNonZero(compareLong(leftTime, -1L))) {
            // leftTime is treated as an absolute millisecond timestamp; a value 90000 past the
            // current time passes 90000 to TimeUtils, and a past timestamp gives a negative
            // amount.
            list.add(String.format(texts[constants[15]], TimeUtils.toStringTime(leftTime - System.currentTimeMillis())));
        }
    }

    /**
     * Passes constants[0] (1) as the parent's third argument and always marks the item personal,
     * so the owner branch above runs for every instance.
     */
    public ItemFishBait(String name, String icon, int maxDamage, int timeUse, long lifeTimeItem) {
        super(name, icon, constants[0]);
        this.func_77656_e(maxDamage);
        this.timeUse = timeUse * constants[1];
        this.lifeTimeItem = lifeTimeItem;
        this.setPersonalItem(true);
    }

    public int getTimeUse() {
        return this.timeUse;
    }

    private static boolean isNonNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static int compareLong(long l, long l1) {
        // Returns -1, 0 or 1 by sign; at the countdown check, any non-zero result means leftTime
        // differs from -1.
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    // DES with the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String key) {
        // Mode constants[3] is 2, the Cipher decrypt mode, and the digest is truncated to
        // constants[9] (8) bytes; any exception prints its trace and yields null.
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // cipher keyed with the full digest of the key
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            // The untruncated digest bytes become the key, so the key length equals the digest
            // length.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64 text XOR-ed with the repeating key
    private static String xorDecode(String encoded, String key) {
        // After Base64 decoding, each character is XORed with the key character at its index
        // modulo the key length, starting at constants[2] (0); with a 3-character key, positions 0
        // to 4 use key characters 0, 1, 2, 0, 1.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[2];
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    static {
        // The order matters because initTexts sizes its array from constants[16] and the helpers
        // read constants.
        initConstants();
        initTexts();
    }

    private static void initConstants() {
        constants = new int[17];
        constants[0] = 1;
        constants[1] = 20;
        constants[2] = 0;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 14;
        constants[16] = 15;
    }

    private static void initTexts() {
        texts = new String[constants[16]];

        texts[constants[2]] = decryptDes("", "");
        texts[constants[0]] = decryptWithDigestKey("", "");
        texts[constants[3]] = decryptDes("", "");
        texts[constants[4]] = decryptDes("", "");
        texts[constants[5]] = decryptWithDigestKey("", "");
        texts[constants[6]] = decryptWithDigestKey("", "");
        texts[constants[7]] = decryptDes("", "");
        texts[constants[8]] = decryptDes("", "");
        texts[constants[9]] = xorDecode("", "");
        texts[constants[10]] = decryptDes("", "");
        texts[constants[11]] = xorDecode("", "");
        texts[constants[12]] = decryptDes("", "");
        texts[constants[13]] = xorDecode("", "");
        texts[constants[14]] = decryptWithDigestKey("", "");
        texts[constants[15]] = decryptDes("", "");
    }
}
