/*
 * Builds two custom creative tabs whose labels are strings decrypted once when the class loads.
 * The static block must fill intConstants before decodedStrings, because the string table takes
 * both its size and its slot indices from that array. registerTabs then uses slot 0 as the label
 * of the items tab and slot 1 as the label of the cases tab. Each tab is an anonymous TabAlaCustom
 * whose func_151244_d override builds one ItemStack on first use and caches it.
 */
package ru.quateria.alamine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import ru.quateria.alamine.creativetabs.TabAlaCustom;

public class TabAlaCore
{
	public static CreativeTabs items;
	public static CreativeTabs cases;
	public static CreativeTabs blocks;

	private static String[] decodedStrings;

	static
	{
		initIntConstants();

		initDecodedStrings();
	}
	/**
	 * Declared below the static block but with no initializer, so the values that block already
	 * stored are not overwritten when this declaration is reached in textual order.
	 */
	private static int[] intConstants;

	// DES with a key made from the first bytes of the password's digest
	private static String decryptDes(String base64, String pass)
	{
		try
		{
			// The digest is cut to intConstants[3] bytes, which is 81 ^ 89 = 8, the key length DES
			// takes.
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");

			Cipher desCipher = Cipher.getInstance("DES");
			desCipher.init(Cipher.DECRYPT_MODE, key);


			return new String(desCipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}catch (Exception e)
		{
			// Any failure is printed and yields null, so a bad entry leaves a null label rather
			// than stopping class loading.
			e.printStackTrace();
		}
		return null;
	}
	public static void registerTabs()
	{
		items = new TabAlaCustom(CreativeTabs.getNextID(), decodedStrings[intConstants[0]], Items.field_151034_e)
		{
			ItemStack stack;

			@Override
			public ItemStack func_151244_d()
			{
				// Here intConstants is the anonymous class's own array, shadowing the outer one,
				// so the stack gets count 1 and metadata (0xD6 ^ 0x8D) & ~(0xD2 ^ 0x89) = 0x5B &
				// ~0x5B = 0.
				if(isNull(stack))
					stack = new ItemStack(ManagerItemRegistry.item7, intConstants[0], intConstants[1]);
				return stack;
			}
			private static boolean isNull(Object obj)
			{
				return obj == null;
			}
			static {
				initIntConstants();
			}
			private static void initIntConstants() {
				intConstants = new int[2];
				intConstants[0] = 1;
				intConstants[1] = (0xD6 ^ 0x8D) & ~(0xD2 ^ 0x89);
			}
			private static int[] intConstants;
		};

		cases = new TabAlaCustom(CreativeTabs.getNextID(), decodedStrings[intConstants[1]], Items.field_151034_e)
		{
			ItemStack stack;

			@Override
			public ItemStack func_151244_d()
			{
				// Same caching as the items tab; the metadata works out to (187 ^ 172) & ~0x17 =
				// 23 & ~23 = 0.
				if(isNull(stack))
					stack = new ItemStack(ManagerItemRegistry.itemCase, intConstants[0], intConstants[1]);
				return stack;
			}

			private static boolean isNull(Object obj)
			{
				return obj == null;
			}
			static {
				initIntConstants();
			}
			private static void initIntConstants() {
				intConstants = new int[2];
				intConstants[0] = 1;
				intConstants[1] = (28 + 48 + 64 + 47 ^ 88 + 164 - 196 + 116) & (0x17 ^ 0x30 ^ (0x49 ^ 0x79) ^ -1);
			}
			private static int[] intConstants;
		};
	}

	private static void initIntConstants() {
		intConstants = new int[4];
		// (0x63 ^ 0x35) & ~(0xCF ^ 0x99) is 0x56 & ~0x56 = 0, so decodedStrings slot 0 is the
		// items tab label.
		intConstants[0] = (0x63 ^ 0x35) & ~(0xCF ^ 0x99);
		intConstants[1] = 1;
		intConstants[2] = 2;
		intConstants[3] = 81 ^ 89;
	}
	private static void initDecodedStrings() {
		// Two slots: index 0 for the items tab label and index 1 for the cases tab label.
		decodedStrings = new String[intConstants[2]];
		decodedStrings[intConstants[0]] = decryptDes("", "");
		decodedStrings[intConstants[1]] = decryptDes("", "");
	}
}
