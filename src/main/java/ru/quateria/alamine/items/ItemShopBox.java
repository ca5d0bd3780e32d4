/*
 * Packs lists of item stacks into box stacks and shows a box's contents in its tooltip. getBoxes
 * walks the input and hands each item to addItemToBox, which appends it as a serialized compound
 * to an NBT list on the current box, starting a new box after every ten items. The tooltip reads
 * the same list back and rebuilds each entry into a stack for display. Every NBT key and tooltip
 * text comes from the texts table, which the static initializer fills after the constants table.
 */
package ru.quateria.alamine.items;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import ru.quateria.alamine.ManagerItemRegistry;

public class ItemShopBox 
extends ItemAlaMineCore 
{
	// Lookup tables filled at class load; the texts are decoded from their encrypted form.
	private static String texts[];
	private static int constants[];
	static {
		initConstants();
		initTexts();
	}
	private static void initConstants() {
		// constants[3] is 10 and serves as the text-table size, the box capacity and the NBT list
		// type. From index 4 to 10, constants[k] equals k - 1.
		constants = new int[11];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 10;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = 6;
		constants[8] = 7;
		constants[9] = 8;
		constants[10] = 9;
	}
	private static void initTexts() {
		// Ten slots; the calls below fill indexes 0 to 9 once each, through the shifted constants.
		texts = new String[constants[3]];
		texts[constants[0]] = decodeXor("", "");
		texts[constants[1]] = decryptAes("", "");
		texts[constants[2]] = decryptAes("", "");
		texts[constants[4]] = decryptDes("", "");
		texts[constants[5]] = decryptAes("", "");
		texts[constants[6]] = decodeXor("", "");
		texts[constants[7]] = decodeXor("", "");
		texts[constants[8]] = decodeXor("", "");
		texts[constants[9]] = decryptAes("", "");
		texts[constants[10]] = decodeXor("", "");
	}
	private static String decodeXor(final String input, final String key) {
		final String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		for (int j = "".length() ^ "".length(), length = decoded.toCharArray().length, i = "".length(); isLess(i, length); i += " ".length()) {
			sb.append((char)(decoded.toCharArray()[i] ^ keyChars[j % keyChars.length]));
			++j;
		}
		return String.valueOf(sb);
	}
	private static String decryptDes(final String input, final String key) {
		try {
			final byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			// constants[9] is 8, the DES key length in bytes taken from the digest.
			final SecretKeySpec aesKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, ItemShopBox.constants[9]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			// constants[2] is 2, Cipher.DECRYPT_MODE; a failure leaves null in that text slot.
			cipher.init(ItemShopBox.constants[2], aesKey);
			final byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static String decryptAes(final String input, final String key) {
		try {
			final byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			final SecretKeySpec aesKey = new SecretKeySpec(digestOfPassword, "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(ItemShopBox.constants[2], aesKey);
			final byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static boolean isNonZeroInt(final int n) {
		return n != 0;
	}
	private static boolean isNull(final Object o) {
		return o == null;
	}
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}
	private static boolean isZero(final int n) {
		return n == 0;
	}
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	public ItemShopBox(final String name, final String displayTexture, final int maxStack) {
		super(name, displayTexture, maxStack);
	}
	
	/**
	 * Splits the input into boxes of at most ten items. For example, 23 items yield boxes holding
	 * 10, 10 and 3, and an empty list yields no boxes.
	 */
	public static ArrayList<ItemStack> getBoxes(final ArrayList<ItemStack> stackList) {
		int added = ItemShopBox.constants[0];
		final ArrayList<ItemStack> boxes = new ArrayList<ItemStack>();
		ItemStack box = null;
		final Iterator<ItemStack> iterator = stackList.iterator();
		while (isNonZeroInt(iterator.hasNext() ? 1 : 0)) {
			final ItemStack item = iterator.next();
			// The box is created only when an item arrives, so an input that is an exact multiple
			// of ten leaves no empty trailing box.
			if (isNull(box)) {
				box = new ItemStack(ManagerItemRegistry.shopBox);
			}
			addItemToBox(box, item.func_77946_l());
			// After the tenth item the finished box is added and the counter and box are reset for
			// the next group.
			if (isEqual(++added, ItemShopBox.constants[3])) {
				boxes.add(box.func_77946_l());
				box = null;
				added = ItemShopBox.constants[0];
			}
		}
		// Adds the partly filled last box, if there is one.
		if (isNotNull(box)) {
			boxes.add(box.func_77946_l());
		}
		return boxes;
	}
	
	/**
	 * Ensures the box has an NBT compound and a list, appends the item serialized into a new
	 * compound, and stores the list back on the tag.
	 */
	private static void addItemToBox(final ItemStack box, final ItemStack item) {
		if (isNull(box.func_77978_p())) {
			box.field_77990_d = new NBTTagCompound();
		}
		final NBTTagCompound tag = box.func_77978_p();
		if (isZero(tag.func_74764_b(ItemShopBox.texts[ItemShopBox.constants[7]]) ? 1 : 0)) {
			tag.func_74782_a(ItemShopBox.texts[ItemShopBox.constants[8]], new NBTTagList());
		}
		// Type 10 asks the NBT API for a list of compound tags, the form each item is written in
		// below.
		final NBTTagList tagList = tag.func_150295_c(ItemShopBox.texts[ItemShopBox.constants[9]], ItemShopBox.constants[3]);
		final NBTTagCompound itemTag = new NBTTagCompound();
		item.func_77955_b(itemTag);
		tagList.func_74742_a(itemTag);
		tag.func_74782_a(ItemShopBox.texts[ItemShopBox.constants[10]], tagList);
	}
	
	public boolean func_77662_d(){
		// Always true, because constants[1] is 1 and constants[0] is 0.
		return !(ItemShopBox.constants[1] == ItemShopBox.constants[0]);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List extraInformation, boolean advanced){	
		final NBTTagCompound tag = stack.func_77978_p();
		final String defaultText = ItemShopBox.texts[ItemShopBox.constants[0]];
		// Both a null tag and a missing key fall through to the default line.
		if (isNotNull(tag) && isNonZeroInt(tag.func_74764_b(ItemShopBox.texts[ItemShopBox.constants[1]]) ? 1 : 0)) {
			final NBTTagList tagList = tag.func_150295_c(ItemShopBox.texts[ItemShopBox.constants[2]], ItemShopBox.constants[3]);
			final int size = tagList.func_74745_c();
			// A present but empty list also falls through to the default line.
			if (isPositive(size)) {
				extraInformation.add(ItemShopBox.texts[ItemShopBox.constants[4]]);
				for (int i = ItemShopBox.constants[0]; isLess(i, size); ++i) {
					final ItemStack existingStack = ItemStack.func_77949_a(tagList.func_150305_b(i));
					// Each line joins the stored stack's display name, a text, its stack size
					// field and a closing text.
					extraInformation.add(existingStack.func_82833_r() + ItemShopBox.texts[ItemShopBox.constants[5]] + existingStack.field_77994_a + ItemShopBox.texts[ItemShopBox.constants[6]]);
				}
				// The early return keeps the default text off a box whose contents were listed.
				return;
			}
		}
		extraInformation.add(defaultText);
	}
}
