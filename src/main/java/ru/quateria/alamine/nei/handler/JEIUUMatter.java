/*
 * Supplies a recipe page, declared through @JEIModuleItem for IC2:blockMachine2:8 and tied to
 * GuiReplicator, that lists every UuGraph item with a finite UU cost together with an amount
 * derived from that cost. getRecipes builds one UURecipe per qualifying entry, and onDrawElements
 * and addPositionStacks then render each one as a fluid tank, a texture strip, a formatted label
 * and the output stack. All layout numbers come from the intConstants table and all text from
 * strings, both filled by the static initializer before any instance exists.
 */
package ru.quateria.alamine.nei.handler;

import codechicken.nei.PositionedStack;

import ic2.core.block.machine.gui.GuiReplicator;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import ic2.core.uu.UuGraph;

import java.awt.Color;
import java.awt.Point;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ml.luxinfine.helper.jei.JEIHandler;
import ml.luxinfine.helper.jei.JEIModuleItem;
import ml.luxinfine.helper.jei.JEIRecipeHandler;
import ml.luxinfine.helper.recipes.RecipeBase;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.Fluid;

@JEIModuleItem(item = "IC2:blockMachine2:8")
public class JEIUUMatter extends JEIRecipeHandler<JEIUUMatter.UURecipe> {

	/**
	 * This is the single table for sizes, positions and indices. Slots 11, 14, 20 and 25 hold 0 to
	 * 3 and also serve as indices into strings.
	 */
	private static int[] intConstants;
	/**
	 * Fetched on the first onDrawElements call and reused afterwards.
	 */
	private static Fluid uuMatterFluid;
	/**
	 * Index 0 is the key formatted into the label, 1 the suffix appended to the amount, 2 the GUI
	 * texture and 3 the key translated for the page name; an entry is null if its decryption
	 * failed.
	 */
	private static String[] strings;

	static {
		// This must run first, because initStrings sizes and indexes strings through intConstants,
		// and decryptString reads it too.
		initIntConstants();
		initStrings();
	}

	public static class UURecipe extends RecipeBase {
		/**
		 * Rounded-up amount from getRecipes, drawn into the tank and shown in the label.
		 */
		private final int uu;
		private final ItemStack out;

		private UURecipe(ItemStack out, int uu) {
			this.out = out;
			this.uu = uu;
		}

		@Nullable
		public ItemStack getOutputStack() {
			return out;
		}
	}


	public JEIUUMatter() {
		super(intConstants[0], intConstants[0], intConstants[1], intConstants[2]);
	}

	public String getGuiTexture()
	{
		return strings[intConstants[20]];
	}

	public JEIHandler.RecipeBottom getRecipeBottom()
	{
		// The arguments are 7, 44, 18 and 26, with an empty argument array because
		// intConstants[11] is 0.
		return createBottom(intConstants[21], intConstants[22], intConstants[23], intConstants[24], new Object[intConstants[11]]);
	}

	public void registerNEISlots(List<Point> grid, List<Point> outs)
	{
		// Registers one output slot at 91, 59, matching the first stack placed by
		// addPositionStacks.
		outs.add(new Point(intConstants[17], intConstants[18]));
	}

	public Class<? extends GuiContainer> getGuiClass()
	{
		return GuiReplicator.class;
	}

	public List<UURecipe> getRecipes()
	{
		List<UURecipe> recipes = new ArrayList<>();

		Iterator<Map.Entry<ItemStack, Double>> iterator = UuGraph.iterator();
		while (isNonZero(iterator.hasNext() ? 1 : 0))
		{
			Map.Entry<ItemStack, Double> entry = iterator.next();
			// items without a finite UU cost are skipped
			if (isZero(Double.isFinite(entry.getValue()) ? 1 : 0))
			{
				continue;
			}
			// The cost is multiplied by 1E-5 and 1000, which divides it by 100, and is then
			// rounded up: 123456 becomes ceil(1234.56) = 1235.
			recipes.add(new UURecipe(entry.getKey(), (int) Math.ceil(entry.getValue() * 1E-5D * 1000)));
		}
		return recipes;
	}

	public String getRecipeName()
	{
		return StatCollector.func_74838_a(strings[intConstants[25]]);
	}

	@Override
	public void onDrawElements(UURecipe rec)
	{
		if (isNull(uuMatterFluid))
		{
			uuMatterFluid = BlocksItems.getFluid(InternalName.fluidUuMatter);
		}
		// Draws rec.uu of the UU fluid using the table values 31, 20, 12, 47 and 16000.
		drawFluidTank(intConstants[3], intConstants[4], intConstants[5], intConstants[6], intConstants[7], uuMatterFluid, rec.uu);
		drawTexturedModalRect(intConstants[8], intConstants[9], intConstants[10], intConstants[11], intConstants[12], intConstants[13]);
		// Formats strings[0] with the amount joined to the strings[1] suffix, so 1235 becomes
		// "1235" plus the suffix, drawn green with 50 and 41. The last argument is true because
		// intConstants[14] is 1.
		drawString(StatCollector.func_74837_a(strings[intConstants[11]], new Object[] { rec.uu + strings[intConstants[14]] }), intConstants[15], intConstants[16], Color.GREEN.getRGB(), intConstants[14] != 0);
	}

	@Override
	public void addPositionStacks(List<PositionedStack> grid, List<PositionedStack> outs, UURecipe rec)
	{
		outs.add(new PositionedStack(rec.out, intConstants[17], intConstants[18]));
		// The same output stack is added twice, both at x 91, once at y 59 and once at y 17.
		outs.add(new PositionedStack(rec.out, intConstants[17], intConstants[19]));
	}

	private static boolean isZero(int i)
	{
		return i == 0;
	}

	private static boolean isNull(Object o)
	{
		return o == null;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}


	private static void initIntConstants()
	{
		intConstants = new int[27];
		intConstants[0] = 4;
		intConstants[1] = 150;
		intConstants[2] = 80;
		intConstants[3] = 31;
		intConstants[4] = 20;
		// 0x2A ^ 0x24 is 14, and 14 ^ 2 is 12.
		intConstants[5] = (0x2A ^ 0x24 ^ 2);
		intConstants[6] = 47;
		intConstants[7] = 16000;
		intConstants[8] = 34;
		intConstants[9] = 25;
		intConstants[10] = 247;
		intConstants[11] = 0;
		intConstants[12] = 9;
		intConstants[13] = 37;
		intConstants[14] = 1;
		intConstants[15] = 50;
		intConstants[16] = 41;
		intConstants[17] = 91;
		intConstants[18] = 59;
		intConstants[19] = 17;
		intConstants[20] = 2;
		intConstants[21] = 7;
		intConstants[22] = 44;
		intConstants[23] = 18;
		intConstants[24] = 26;
		intConstants[25] = 3;
		intConstants[26] = 8;
	}

	// Base64 DES ciphertext, keyed by the first 8 bytes of the key's MD5 digest
	private static String decryptString(final String encrypted, final String key) {
		try {
			final byte[] keyArray = MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8));
			// intConstants[26] is 8, the DES key length, so the 16-byte MD5 digest is cut to fit.
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyArray, intConstants[26]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			// intConstants[20] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[20], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (final Exception e) {
			e.printStackTrace();
			// Any failure, such as bad Base64 or padding, leaves the caller with null.
			return null;
		}
	}

	private static void initStrings()
	{
		// intConstants[0] is 4, giving slots 0 to 3, which are addressed below through
		// intConstants 11, 14, 20 and 25.
		strings = new String[intConstants[0]];
		strings[intConstants[11]] = decryptString("S/FJjh20zIHqosY56uBxG+Y0gKU7LMjp", "rWoZq");
		strings[intConstants[14]] = decryptString("+Udq6bCRf6c=", "dSqZd");
		strings[intConstants[20]] = decryptString("beALBnwPdmhpy88/TG6FZyPEdfPt0gCRDHCCuXuWMA4zhRVJPlrI1Q==", "EXWkM");
		strings[intConstants[25]] = decryptString("g3kFok2uK6l3TZFAm6DM7WbBTKqPq7+1", "PwsQG");
	}
}
