/*
 * Defines an item whose tooltip shows fixed text lines, owner details for personal items, the
 * maximum stack size and the time left until a long stored in the stack's NBT. The static
 * initializer fills an index table and then a text table, and the tooltip reads every line and NBT
 * key through both. The constructor stores a lifetime and always marks the item personal.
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

public class ItemGod 
extends ItemAlaMineCore
implements IPersonal
{
	// Lookup tables filled at class load; the texts are decoded from their encrypted form.
	private static String texts[];
	private static int constants[];
	static {
		// initConstants must run first, because initTexts sizes and indexes its array through the
		// constants table.
		initConstants();
		initTexts();
	}
	private static void initConstants() {
		// Indexes 0 and 1 are swapped, so constants[k] equals k only from 2 upward; for example,
		// texts[constants[1]] is texts[0].
		constants = new int[10];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 6;
		constants[7] = 7;
		constants[8] = 8;
		constants[9] = 9;
	}
	private static void initTexts() {
		// constants[9] is 9, so nine slots exist, and the calls below fill slots 0 through 8 once
		// each.
		texts = new String[constants[9]];
		texts[constants[1]] = decryptAes("", "");
		texts[constants[0]] = decodeXor("", "");
		texts[constants[2]] = decryptAes("", "");
		texts[constants[3]] = decryptAes("", "");
		texts[constants[4]] = decodeXor("", "");
		texts[constants[5]] = decryptAes("", "");
		texts[constants[6]] = decodeXor("", "");
		texts[constants[7]] = decryptDes("", "");
		texts[constants[8]] = decryptAes("", "");
	}
	/**
	 * Base64-decodes the input to UTF-8 text and XORs each character with the key, cycling the key
	 * by position. For example, with a three-character key, character 4 uses keyChars[1].
	 */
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
	/**
	 * Hashes the key, keeps the first 8 digest bytes (constants[8]) as a DES key and decrypts the
	 * Base64 input in mode 2, which is Cipher.DECRYPT_MODE. Any exception is printed and null is
	 * returned, so that text slot holds null.
	 */
	private static String decryptDes(final String input, final String key) {
		try {
			final byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			final SecretKeySpec aesKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, constants[8]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], aesKey);
			final byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Works like decryptDes but uses the whole digest as the key. It also returns null after
	 * printing the stack trace on failure.
	 */
	private static String decryptAes(final String input, final String key) {
		try {
			final byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			final SecretKeySpec aesKey = new SecretKeySpec(digestOfPassword, "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], aesKey);
			final byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
			return new String(plainTextBytes, StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	private static boolean isNull(final Object o) {
		return o == null;
	}
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}
	/**
	 * Returns -1, 0 or 1 in the manner of Long.compare, since " ".length() is 1 and "".length() is
	 * 0; for example, compareLong(5, -1) is 1.
	 */
	private static int compareLong(final long n, final long n2) {
		int n3;
		if (n < n2) {
			n3 = -" ".length();
		}
		else {
			int n4;
			if (n == n2) {
				n4 = "".length();
			}
			else {
				n4 = " ".length();
			}
			n3 = n4;
		}
		return n3;
	}
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	public ItemGod(String name, String displayTexture, int maxStack, long lifeTime) {
		super(name, displayTexture, maxStack);
		setLifeTimeItem(lifeTime);
		// constants[0] is 1 and constants[1] is 0, so this always passes true.
		setPersonalItem(!(ItemGod.constants[0] == ItemGod.constants[1]));
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List extraInformation, boolean advanced){
		super.func_77624_a(stack, playerIn, extraInformation, advanced);
		
		extraInformation.add(EnumChatFormatting.GREEN.toString() + ItemGod.texts[ItemGod.constants[1]]);
		
		if (isNonZero(isPersonalItem() ? 1 : 0)) {
			extraInformation.add(EnumChatFormatting.GREEN.toString() + ItemGod.texts[ItemGod.constants[0]]);
			final String nick = ItemUtils.getOwnerName(stack);
			// The red warning line appears only when the stack names an owner and that name
			// differs from the viewing player's; a null owner skips it.
			if (isNotNull(nick) && isZero(nick.equals(playerIn.func_70005_c_()) ? 1 : 0)) {
				extraInformation.add(EnumChatFormatting.DARK_RED.toString() + ItemGod.texts[ItemGod.constants[2]] + nick);
			}
		}
		extraInformation.add(ItemGod.texts[ItemGod.constants[3]]);
		// texts[4] serves as a format template that receives this item's max stack field.
		extraInformation.add(String.format(ItemGod.texts[ItemGod.constants[4]], this.field_77777_bU));
		extraInformation.add(ItemGod.texts[ItemGod.constants[5]]);
		long expireTime = -1L;
		NBTTagCompound tag;
		// A stack without NBT gets an empty compound, so the key check below fails and expireTime
		// stays at -1.
		if (isNull(stack.func_77978_p())) {
			tag = new NBTTagCompound();
		}
		else {
			tag = stack.func_77978_p();
		}
		if (isNonZero(tag.func_74764_b(ItemGod.texts[ItemGod.constants[6]]) ? 1 : 0)) {
			expireTime = tag.func_74763_f(ItemGod.texts[ItemGod.constants[7]]);
		}
		// -1 marks a stack with no stored time. Otherwise the remaining milliseconds are
		// formatted; for example, a value 60000 ms ahead of now passes 60000 to toStringTime.
		if (isNonZero(compareLong(expireTime, -1L))) {
			extraInformation.add(String.format(ItemGod.texts[ItemGod.constants[8]], TimeUtils.toStringTime(expireTime - System.currentTimeMillis())));
		}
	}
}
