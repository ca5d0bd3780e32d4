/*
 * Creates the mod's items and keeps each one in a public static field so other code can reach it.
 * When the class is first used, its static initializer fills a private table of 103 strings using
 * three decoding helpers. registerItems then passes those entries to the item constructors, mostly
 * as consecutive pairs, so the table has to be filled before any item is built. Every index from 0
 * to 102 is filled once and read once.
 */
package ru.quateria.alamine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

import ru.quateria.alamine.items.ItemAdminWand;
import ru.quateria.alamine.items.ItemAlaMineCore;
import ru.quateria.alamine.items.ItemFish;
import ru.quateria.alamine.items.ItemFishBait;
import ru.quateria.alamine.items.ItemFishRod;
import ru.quateria.alamine.items.ItemGod;
import ru.quateria.alamine.items.ItemShopBox;
import ru.quateria.alamine.items.anim.ItemSpiderChest;
import ru.quateria.alamine.items.anim.ItemSpiderHat;
import ru.quateria.alamine.items.cases.ItemCase;
import ru.quateria.alamine.items.ic2.ItemMagnit;
import ru.quateria.alamine.items.thermal.EnumAugment;
import ru.quateria.alamine.items.thermal.ItemAugment;
import ru.quateria.alamine.utils.TimeUtils;

/**
 * Only static state, so no instance is needed. Each item field stays null until registerItems has
 * run, and code that reads these fields earlier gets null.
 */
public class ManagerItemRegistry {

	/**
	 * Declared as plain Item even though registerItems stores ItemSpiderHat and ItemSpiderChest
	 * instances in these two fields, so callers that need the subtype must cast.
	 */
	public static Item itemSpiderHat;
	public static Item itemSpiderBackpack;

	public static ItemShopBox shopBox;
	public static ItemCase itemCase;

	public static ItemMagnit itemMagnit;

	/**
	 * registerItems builds each of these as an ItemAlaMineCore with a third constructor argument
	 * of 64. Their string indexes are not one steady pattern: itemMagnit sits between item29 and
	 * item30 and uses two slots of its own.
	 */
	public static Item item1, item2, item3, item4, item5, item6, item7, item8,
		item9, item10, item11, item12, item13, item14, item15, item16, item17,
		item18, item19, item20, item21, item22, item23, item24, item25, item26,
		item27, item28, item29, item30, item31, item32, item33, item34, item35,
		item36, item37, item38;

	public static ItemAdminWand itemAdminWand;
	public static ItemFishBait itemFishBait;
	public static ItemFishRod itemFishRod;
	/**
	 * The three fish are built the same way except for their rarity, which is uncommon, rare and
	 * epic in that order.
	 */
	public static ItemFish itemFish1, itemFish2, itemFish3;

	/**
	 * Uses the same ItemAlaMineCore class and the same third argument of 64 as item1 to item38,
	 * but its name starts with a capital letter, unlike the other fields.
	 */
	public static Item ItemMiscQuantumCircuit;
	public static Item itemGod;

	static {
		// Static blocks and static field declarations run in the order they appear. This call
		// fills strings before the later declaration of that field is reached. That declaration
		// has no initializer, so the array survives. Adding "= null" or any other initializer
		// there would reset the table after it has been filled.
		ManagerItemRegistry.decryptStringsD();
	}

    /**
     * Builds the items in a fixed order and stores each one in its field. For item1 to item29,
     * item n reads strings[2n-2] and strings[2n-1], so item10 reads slots 18 and 19. After
     * itemMagnit takes slots 58 and 59, item n from 30 to 38 reads strings[2n] and strings[2n+1],
     * so item38 reads slots 76 and 77. Reordering these lines or adding one without shifting the
     * indexes would give items the wrong strings.
     */
    public static void registerItems() {
        ManagerItemRegistry.item1 = new ItemAlaMineCore(ManagerItemRegistry.strings[0], ManagerItemRegistry.strings[1], 64);
        ManagerItemRegistry.item2 = new ItemAlaMineCore(ManagerItemRegistry.strings[2], ManagerItemRegistry.strings[3], 64);
        ManagerItemRegistry.item3 = new ItemAlaMineCore(ManagerItemRegistry.strings[4], ManagerItemRegistry.strings[5], 64);
        ManagerItemRegistry.item4 = new ItemAlaMineCore(ManagerItemRegistry.strings[6], ManagerItemRegistry.strings[7], 64);
        ManagerItemRegistry.item5 = new ItemAlaMineCore(ManagerItemRegistry.strings[8], ManagerItemRegistry.strings[9], 64);
        ManagerItemRegistry.item6 = new ItemAlaMineCore(ManagerItemRegistry.strings[10], ManagerItemRegistry.strings[11], 64);
        ManagerItemRegistry.item7 = new ItemAlaMineCore(ManagerItemRegistry.strings[12], ManagerItemRegistry.strings[13], 64);
        ManagerItemRegistry.item8 = new ItemAlaMineCore(ManagerItemRegistry.strings[14], ManagerItemRegistry.strings[15], 64);
        ManagerItemRegistry.item9 = new ItemAlaMineCore(ManagerItemRegistry.strings[16], ManagerItemRegistry.strings[17], 64);
        ManagerItemRegistry.item10 = new ItemAlaMineCore(ManagerItemRegistry.strings[18], ManagerItemRegistry.strings[19], 64);
        ManagerItemRegistry.item11 = new ItemAlaMineCore(ManagerItemRegistry.strings[20], ManagerItemRegistry.strings[21], 64);
        ManagerItemRegistry.item12 = new ItemAlaMineCore(ManagerItemRegistry.strings[22], ManagerItemRegistry.strings[23], 64);
        ManagerItemRegistry.item13 = new ItemAlaMineCore(ManagerItemRegistry.strings[24], ManagerItemRegistry.strings[25], 64);
        ManagerItemRegistry.item14 = new ItemAlaMineCore(ManagerItemRegistry.strings[26], ManagerItemRegistry.strings[27], 64);
        ManagerItemRegistry.item15 = new ItemAlaMineCore(ManagerItemRegistry.strings[28], ManagerItemRegistry.strings[29], 64);
        ManagerItemRegistry.item16 = new ItemAlaMineCore(ManagerItemRegistry.strings[30], ManagerItemRegistry.strings[31], 64);
        ManagerItemRegistry.item17 = new ItemAlaMineCore(ManagerItemRegistry.strings[32], ManagerItemRegistry.strings[33], 64);
        ManagerItemRegistry.item18 = new ItemAlaMineCore(ManagerItemRegistry.strings[34], ManagerItemRegistry.strings[35], 64);
        ManagerItemRegistry.item19 = new ItemAlaMineCore(ManagerItemRegistry.strings[36], ManagerItemRegistry.strings[37], 64);
        ManagerItemRegistry.item20 = new ItemAlaMineCore(ManagerItemRegistry.strings[38], ManagerItemRegistry.strings[39], 64);
        ManagerItemRegistry.item21 = new ItemAlaMineCore(ManagerItemRegistry.strings[40], ManagerItemRegistry.strings[41], 64);
        ManagerItemRegistry.item22 = new ItemAlaMineCore(ManagerItemRegistry.strings[42], ManagerItemRegistry.strings[43], 64);
        ManagerItemRegistry.item23 = new ItemAlaMineCore(ManagerItemRegistry.strings[44], ManagerItemRegistry.strings[45], 64);
        ManagerItemRegistry.item24 = new ItemAlaMineCore(ManagerItemRegistry.strings[46], ManagerItemRegistry.strings[47], 64);
        ManagerItemRegistry.item25 = new ItemAlaMineCore(ManagerItemRegistry.strings[48], ManagerItemRegistry.strings[49], 64);
        ManagerItemRegistry.item26 = new ItemAlaMineCore(ManagerItemRegistry.strings[50], ManagerItemRegistry.strings[51], 64);
        ManagerItemRegistry.item27 = new ItemAlaMineCore(ManagerItemRegistry.strings[52], ManagerItemRegistry.strings[53], 64);
        ManagerItemRegistry.item28 = new ItemAlaMineCore(ManagerItemRegistry.strings[54], ManagerItemRegistry.strings[55], 64);
        ManagerItemRegistry.item29 = new ItemAlaMineCore(ManagerItemRegistry.strings[56], ManagerItemRegistry.strings[57], 64);
        // Takes 1 as its third argument, where the ItemAlaMineCore items around it take 64.
        ManagerItemRegistry.itemMagnit = new ItemMagnit(ManagerItemRegistry.strings[58], ManagerItemRegistry.strings[59], 1);
        ManagerItemRegistry.item30 = new ItemAlaMineCore(ManagerItemRegistry.strings[60], ManagerItemRegistry.strings[61], 64);
        ManagerItemRegistry.item31 = new ItemAlaMineCore(ManagerItemRegistry.strings[62], ManagerItemRegistry.strings[63], 64);
        ManagerItemRegistry.item32 = new ItemAlaMineCore(ManagerItemRegistry.strings[64], ManagerItemRegistry.strings[65], 64);
        ManagerItemRegistry.item33 = new ItemAlaMineCore(ManagerItemRegistry.strings[66], ManagerItemRegistry.strings[67], 64);
        ManagerItemRegistry.item34 = new ItemAlaMineCore(ManagerItemRegistry.strings[68], ManagerItemRegistry.strings[69], 64);
        ManagerItemRegistry.item35 = new ItemAlaMineCore(ManagerItemRegistry.strings[70], ManagerItemRegistry.strings[71], 64);
        ManagerItemRegistry.item36 = new ItemAlaMineCore(ManagerItemRegistry.strings[72], ManagerItemRegistry.strings[73], 64);
        ManagerItemRegistry.item37 = new ItemAlaMineCore(ManagerItemRegistry.strings[74], ManagerItemRegistry.strings[75], 64);
        ManagerItemRegistry.item38 = new ItemAlaMineCore(ManagerItemRegistry.strings[76], ManagerItemRegistry.strings[77], 64);
        ManagerItemRegistry.itemAdminWand = new ItemAdminWand(ManagerItemRegistry.strings[78], ManagerItemRegistry.strings[79], 1);
        // Two extra integers and TimeUtils.day are passed here as given. setPersonalItem(true)
        // runs on the new object right after construction, so any code that reads itemFishBait
        // after registerItems sees the flag already set.
        ManagerItemRegistry.itemFishBait = new ItemFishBait(ManagerItemRegistry.strings[80], ManagerItemRegistry.strings[81], 120, 30, TimeUtils.day);
        ManagerItemRegistry.itemFishBait.setPersonalItem(true);
        // Takes only one string, slot 82, so the pairs after it start on odd indexes: itemFish1
        // reads 83 and 84.
        ManagerItemRegistry.itemFishRod = new ItemFishRod(ManagerItemRegistry.strings[82]);
        ManagerItemRegistry.itemFish1 = new ItemFish(ManagerItemRegistry.strings[83], ManagerItemRegistry.strings[84], 64, EnumRarity.uncommon);
        ManagerItemRegistry.itemFish2 = new ItemFish(ManagerItemRegistry.strings[85], ManagerItemRegistry.strings[86], 64, EnumRarity.rare);
        ManagerItemRegistry.itemFish3 = new ItemFish(ManagerItemRegistry.strings[87], ManagerItemRegistry.strings[88], 64, EnumRarity.epic);
        ManagerItemRegistry.ItemMiscQuantumCircuit = new ItemAlaMineCore(ManagerItemRegistry.strings[89], ManagerItemRegistry.strings[90], 64);
        // Takes 1 as its third argument and TimeUtils.day as its fourth, as the bait does.
        ManagerItemRegistry.itemGod = new ItemGod(ManagerItemRegistry.strings[91], ManagerItemRegistry.strings[92], 1, TimeUtils.day);
        // The spider hat and backpack read nothing from the string table; both are given the
        // DIAMOND armor material.
        ManagerItemRegistry.itemSpiderHat = new ItemSpiderHat(ItemArmor.ArmorMaterial.DIAMOND);
        ManagerItemRegistry.itemSpiderBackpack = new ItemSpiderChest(ItemArmor.ArmorMaterial.DIAMOND);
        // ItemAugment.init() runs before the three augments are constructed, and this order is
        // kept here. The augments use slots 93 to 98, with each pair tied to one EnumAugment
        // value.
        ItemAugment.init();
        new ItemAugment(ManagerItemRegistry.strings[93], ManagerItemRegistry.strings[94], 64, EnumAugment.SECONDARY);
        new ItemAugment(ManagerItemRegistry.strings[95], ManagerItemRegistry.strings[96], 64, EnumAugment.SPEED);
        new ItemAugment(ManagerItemRegistry.strings[97], ManagerItemRegistry.strings[98], 64, EnumAugment.STORAGE);
        ManagerItemRegistry.shopBox = new ItemShopBox(ManagerItemRegistry.strings[99], ManagerItemRegistry.strings[100], 1);
        // Slots 101 and 102 are the last ones read, which is why the table holds exactly 103
        // entries.
        ManagerItemRegistry.itemCase = new ItemCase(ManagerItemRegistry.strings[101], ManagerItemRegistry.strings[102], 64);
    }

	/**
	 * Builds the key by encoding key as UTF-8, hashing it with the MessageDigest named in the
	 * call, and passing the digest through Arrays.copyOf to 8 bytes, which is the DES key length.
	 * A longer digest is cut short and a shorter one is padded with zero bytes. The input is
	 * Base64-decoded, decrypted, and read back as UTF-8. Any exception, whether a bad algorithm
	 * name, a bad key, bad Base64 or bad padding, is printed and turned into null. That null then
	 * goes into the item constructor that reads this slot.
	 */
	private static String decryptDes(String encrypted, String key) {
		try {
			// Arrays.copyOf does the length change here, so the key length does not depend on the
			// digest size.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			// With only the algorithm name given, the provider uses its default mode and padding
			// for DES.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Works like decryptDes, but the whole digest is used as the key and both the key algorithm
	 * and the cipher come from the names in the call. The digest length therefore has to be a key
	 * size that cipher accepts. On any failure it prints the stack trace and returns null.
	 */
	private static String decryptRest(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Base64-decodes input, reads the bytes as UTF-8, then XORs each char with the key's chars in
	 * turn, starting over at the end of the key. With a three-char key, the fifth input char
	 * (keyIndex 4) uses keyArray[1]. The result has the same number of chars as the decoded input.
	 */
	private static String decodeXOR(String input, String key) {
		// Unlike the two cipher helpers, this method has no try/catch. Malformed Base64 throws
		// IllegalArgumentException here, and because this runs in the static initializer, the
		// class then fails to load.
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyArray = key.toCharArray();
		int keyIndex = 0;
		for (char c : input.toCharArray()) {
			// keyIndex % keyArray.length needs a key of at least one char whenever the decoded
			// input has any chars, or the modulo throws ArithmeticException. The XOR works on
			// 16-bit chars, so the result may contain any UTF-16 code unit.
			result.append((char) (c ^ keyArray[keyIndex % keyArray.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}

	/**
	 * Allocates the table and fills slots 0 to 102 in order. Each slot gets one fixed helper, so
	 * each stored argument only decodes correctly with the helper chosen for its slot. Moving an
	 * entry to another helper would leave null there or throw. Slots filled by decryptDes or
	 * decryptRest can hold null after a failure, while decodeXOR failures end class loading
	 * instead.
	 */
	private static void decryptStringsD() {
		// 103 slots cover index 102, the highest one registerItems reads. Adding an item means
		// growing this size and filling the new slots below.
		strings = new String[103];
		strings[0] = ManagerItemRegistry.decryptDes("", "");
		strings[1] = ManagerItemRegistry.decryptRest("", "");
		strings[2] = ManagerItemRegistry.decryptRest("", "");
		strings[3] = ManagerItemRegistry.decodeXOR("", "");
		strings[4] = ManagerItemRegistry.decodeXOR("", "");
		strings[5] = ManagerItemRegistry.decryptRest("", "");
		strings[6] = ManagerItemRegistry.decryptDes("", "");
		strings[7] = ManagerItemRegistry.decryptDes("", "");
		strings[8] = ManagerItemRegistry.decodeXOR("", "");
		strings[9] = ManagerItemRegistry.decryptDes("", "");
		strings[10] = ManagerItemRegistry.decryptRest("", "");
		strings[11] = ManagerItemRegistry.decodeXOR("", "");
		strings[12] = ManagerItemRegistry.decryptRest("", "");
		strings[13] = ManagerItemRegistry.decryptDes("", "");
		strings[14] = ManagerItemRegistry.decryptDes("", "");
		strings[15] = ManagerItemRegistry.decryptRest("", "");
		strings[16] = ManagerItemRegistry.decryptDes("", "");
		strings[17] = ManagerItemRegistry.decryptDes("", "");
		strings[18] = ManagerItemRegistry.decryptRest("", "");
		strings[19] = ManagerItemRegistry.decryptDes("", "");
		strings[20] = ManagerItemRegistry.decryptDes("", "");
		strings[21] = ManagerItemRegistry.decryptRest("", "");
		strings[22] = ManagerItemRegistry.decryptRest("", "");
		strings[23] = ManagerItemRegistry.decodeXOR("", "");
		strings[24] = ManagerItemRegistry.decodeXOR("", "");
		strings[25] = ManagerItemRegistry.decodeXOR("", "");
		strings[26] = ManagerItemRegistry.decodeXOR("", "");
		strings[27] = ManagerItemRegistry.decryptRest("", "");
		strings[28] = ManagerItemRegistry.decryptRest("", "");
		strings[29] = ManagerItemRegistry.decryptDes("", "");
		strings[30] = ManagerItemRegistry.decryptRest("", "");
		strings[31] = ManagerItemRegistry.decryptRest("", "");
		strings[32] = ManagerItemRegistry.decryptRest("", "");
		strings[33] = ManagerItemRegistry.decodeXOR("", "");
		strings[34] = ManagerItemRegistry.decryptDes("", "");
		strings[35] = ManagerItemRegistry.decodeXOR("", "");
		strings[36] = ManagerItemRegistry.decryptDes("", "");
		strings[37] = ManagerItemRegistry.decodeXOR("", "");
		strings[38] = ManagerItemRegistry.decryptRest("", "");
		strings[39] = ManagerItemRegistry.decodeXOR("", "");
		strings[40] = ManagerItemRegistry.decodeXOR("", "");
		strings[41] = ManagerItemRegistry.decodeXOR("", "");
		strings[42] = ManagerItemRegistry.decryptRest("", "");
		strings[43] = ManagerItemRegistry.decodeXOR("", "");
		strings[44] = ManagerItemRegistry.decryptRest("", "");
		strings[45] = ManagerItemRegistry.decodeXOR("", "");
		strings[46] = ManagerItemRegistry.decodeXOR("", "");
		strings[47] = ManagerItemRegistry.decryptDes("", "");
		strings[48] = ManagerItemRegistry.decryptRest("", "");
		strings[49] = ManagerItemRegistry.decryptDes("", "");
		strings[50] = ManagerItemRegistry.decodeXOR("", "");
		strings[51] = ManagerItemRegistry.decodeXOR("", "");
		strings[52] = ManagerItemRegistry.decodeXOR("", "");
		strings[53] = ManagerItemRegistry.decryptDes("", "");
		strings[54] = ManagerItemRegistry.decodeXOR("", "");
		strings[55] = ManagerItemRegistry.decodeXOR("", "");
		strings[56] = ManagerItemRegistry.decryptRest("", "");
		strings[57] = ManagerItemRegistry.decryptRest("", "");
		strings[58] = ManagerItemRegistry.decryptRest("", "");
		strings[59] = ManagerItemRegistry.decryptRest("", "");
		strings[60] = ManagerItemRegistry.decryptRest("", "");
		strings[61] = ManagerItemRegistry.decryptDes("", "");
		strings[62] = ManagerItemRegistry.decryptRest("", "");
		strings[63] = ManagerItemRegistry.decodeXOR("", "");
		strings[64] = ManagerItemRegistry.decryptRest("", "");
		strings[65] = ManagerItemRegistry.decryptRest("", "");
		strings[66] = ManagerItemRegistry.decryptRest("", "");
		strings[67] = ManagerItemRegistry.decodeXOR("", "");
		strings[68] = ManagerItemRegistry.decodeXOR("", "");
		strings[69] = ManagerItemRegistry.decodeXOR("", "");
		strings[70] = ManagerItemRegistry.decryptRest("", "");
		strings[71] = ManagerItemRegistry.decodeXOR("", "");
		strings[72] = ManagerItemRegistry.decryptDes("", "");
		strings[73] = ManagerItemRegistry.decodeXOR("", "");
		strings[74] = ManagerItemRegistry.decryptDes("", "");
		strings[75] = ManagerItemRegistry.decryptDes("", "");
		strings[76] = ManagerItemRegistry.decryptDes("", "");
		strings[77] = ManagerItemRegistry.decryptDes("", "");
		strings[78] = ManagerItemRegistry.decryptRest("", "");
		strings[79] = ManagerItemRegistry.decryptDes("", "");
		strings[80] = ManagerItemRegistry.decodeXOR("", "");
		strings[81] = ManagerItemRegistry.decodeXOR("", "");
		strings[82] = ManagerItemRegistry.decryptDes("", "");
		strings[83] = ManagerItemRegistry.decryptRest("", "");
		strings[84] = ManagerItemRegistry.decryptRest("", "");
		strings[85] = ManagerItemRegistry.decryptRest("", "");
		strings[86] = ManagerItemRegistry.decodeXOR("", "");
		strings[87] = ManagerItemRegistry.decryptRest("", "");
		strings[88] = ManagerItemRegistry.decryptDes("", "");
		strings[89] = ManagerItemRegistry.decryptDes("", "");
		strings[90] = ManagerItemRegistry.decryptRest("", "");
		strings[91] = ManagerItemRegistry.decryptRest("", "");
		strings[92] = ManagerItemRegistry.decryptRest("", "");
		strings[93] = ManagerItemRegistry.decryptDes("", "");
		strings[94] = ManagerItemRegistry.decodeXOR("", "");
		strings[95] = ManagerItemRegistry.decryptDes("", "");
		strings[96] = ManagerItemRegistry.decryptRest("", "");
		strings[97] = ManagerItemRegistry.decryptRest("", "");
		strings[98] = ManagerItemRegistry.decryptRest("", "");
		strings[99] = ManagerItemRegistry.decodeXOR("", "");
		strings[100] = ManagerItemRegistry.decryptDes("", "");
		strings[101] = ManagerItemRegistry.decryptRest("", "");
		strings[102] = ManagerItemRegistry.decodeXOR("", "");

	}
	// Decoded names and textures used by registerItems
	private static String[] strings;
}
