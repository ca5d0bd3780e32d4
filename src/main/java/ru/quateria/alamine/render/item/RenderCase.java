/*
 * Draws a case item with one custom 3D model whose texture depends on the case's rarity, read from
 * the stack's NBT. A static initializer fills an index table, decodes the strings, and builds the
 * texture locations before any render call. Forge asks handleRenderType which views to take over,
 * then calls renderItem. renderItem loads the model lazily and sends each view to its own
 * transform routine. Each routine binds the rarity texture from getTextureByItemStack and draws
 * the whole model.
 */
package ru.quateria.alamine.render.item;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.NBTUtils;
import ru.quateria.alamine.items.cases.CaseItemHandlerClient;
import ru.quateria.alamine.items.cases.CaseRarity;
import ru.quateria.alamine.model.ModelLoader;

public class RenderCase implements IItemRenderer {
	/**
	 * Holds every index and flag used in this class; filled once by initIntConstants, e.g. slot 0
	 * holds 1 (true) and slot 1 holds 0 (false).
	 */
	private static int[] intConstants;
	/**
	 * Slot 1 holds the NBT key for the rarity name; slots 0 and 2 to 5 hold the model and texture
	 * paths.
	 */
	private static String[] stringTable;

	static {
		// Must run first, because initStringTable and every ResourceLocation below read their
		// indices and the table size from intConstants.
		initIntConstants();
		initStringTable();

		modelTex = new ResourceLocation(stringTable[intConstants[0]]);
		textureCommon = new ResourceLocation(stringTable[intConstants[2]]);
		textureRare = new ResourceLocation(stringTable[intConstants[3]]);
		textureLegend = new ResourceLocation(stringTable[intConstants[4]]);
		textureEpic = new ResourceLocation(stringTable[intConstants[5]]);
	}

	// Encoded NBT key and resource paths, decoded at class load
	private static void initStringTable() {
		// Six slots, indices 0 to 5. A decoder that fails returns null, so its slot holds null.
		stringTable = new String[intConstants[6]];
		stringTable[intConstants[1]] = decryptDes("", "");
		stringTable[intConstants[0]] = xorDecode("", "");
		stringTable[intConstants[2]] = decryptDes("", "");
		stringTable[intConstants[3]] = decryptDes("", "");
		stringTable[intConstants[4]] = decryptDes("", "");
		stringTable[intConstants[5]] = decryptDesAlt("", "");
	}

	public static final ResourceLocation modelTex;
	public static final ResourceLocation textureCommon;
	public static final ResourceLocation textureRare;
	public static final ResourceLocation textureLegend;
	public static final ResourceLocation textureEpic;

	IModelCustom model;

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		// Takes over the first-person, equipped, entity and inventory views (flag value 1); any
		// other view is left to default rendering (flag value 0).
		switch(type) {
			case EQUIPPED_FIRST_PERSON:
			case EQUIPPED: {
				return intConstants[0] != 0;
			}
			case ENTITY: {
				return intConstants[0] != 0;
			}
			case INVENTORY: {
				return intConstants[0] != 0;
			}
			default: return intConstants[1] != 0;
		}
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		// Only the first-person view gets a helper, as the flag in slot 0 is 1; every other view
		// gets 0, which is false.
		switch (type) {
			case EQUIPPED_FIRST_PERSON: {
				return intConstants[0] != 0;
			}
			case EQUIPPED: {
				return intConstants[1] != 0;
			}

			case ENTITY: {
				return intConstants[1] != 0;
			}

			default: {
				return intConstants[1] != 0;
			}
		}
	}

	private void renderEquippedFirstPerson(ItemStack stack) {
		GL11.glPushMatrix();
		GL11.glTranslated(0.5, 0.1, 0.5);
		GL11.glRotated(-10, 0, 1, 0);

		// Binds the texture for this stack's rarity before drawing, so each draw uses the current
		// case's texture.
		Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureByItemStack(stack));
		model.renderAll();

		GL11.glPopMatrix();
	}

	private void renderEntity(ItemStack stack) {
		GL11.glPushMatrix();
		GL11.glTranslated(0.5, 0.1, 0.5);
		GL11.glRotated(-10, 0, 1, 0);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureByItemStack(stack));
		model.renderAll();

		GL11.glPopMatrix();
	}

	private void renderEquipped(ItemStack stack) {
		GL11.glPushMatrix();
		// Rotations apply in reverse order to the model's vertices, so the final translate and
		// rotate act on the model first; swapping these steps changes the pose.
		GL11.glRotated(-30, 1, 0, 0);
		GL11.glRotated(90, 0, 1, 0);
		GL11.glRotated(-30, 0, 0, 1);

		GL11.glTranslated(0, -0.8, 0.5);

		GL11.glRotated(-15, 1, 0, 0);
		GL11.glTranslated(0, 0.1, 0.1);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureByItemStack(stack));
		model.renderAll();

		GL11.glPopMatrix();
	}

	private void renderInventory(ItemStack stack) {
		GL11.glPushMatrix();
		GL11.glRotated(180, 0, 0, 1);
		GL11.glRotated(-10, 0, 1, 0);
		// The translate after this scale is in scaled units, so (0, -1, 4.5) moves the model by
		// (0, -10, 45) before scaling.
		GL11.glScaled(10, 10, 10);
		GL11.glTranslated(0, -1, 4.5);
		GL11.glRotated(10, 0, 1, 0);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureByItemStack(stack));
		model.renderAll();

		GL11.glPopMatrix();
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack stack, Object... data) {
		// The first call only loads the model and draws nothing; later calls draw. The model is
		// not loaded again once it is set.
		if(isNull(model)) {
			model = ModelLoader.getModel(modelTex);
			return;
		}
		switch (type) {
			case EQUIPPED_FIRST_PERSON:
				renderEquippedFirstPerson(stack);
				break;
			case EQUIPPED:
				renderEquipped(stack);
				break;
			case INVENTORY:
				renderInventory(stack);
				break;
			case ENTITY:
				renderEntity(stack);
				break;
		}
	}

	public ResourceLocation getTextureByItemStack(ItemStack itemStack) {
		// Reads the rarity name from the stack's NBT under the key in slot 1, then looks it up in
		// the client case handler.
		CaseRarity rarity = CaseItemHandlerClient.getInstance().getCaseRarityByName(NBTUtils.getNbt(itemStack).func_74779_i(stringTable[intConstants[1]]));
		// Picks the texture by ordinal: 1 gives rare, 2 legend, 3 epic. Any other ordinal, 0
		// included, falls through to common.
		switch(rarity.ordinal()) {
			case 1:
				return textureRare;
			case 2:
				return textureLegend;
			case 3:
				return textureEpic;
		}
		return textureCommon;
	}

	private static String decryptDes(String string, String key) {
		try {
			// The key is the digest of the key string, cut or padded to 8 bytes (slot 7), which is
			// the DES key length.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// Slot 2 holds 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptDesAlt(String string, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String data, String key) {
		// The input is Base64-decoded and read as UTF-8 before the XOR, so the key is applied to
		// characters, not bytes.
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sbResult = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[1];
		for (char character : data.toCharArray()) {
			// The key repeats through the data: with a 3-char key, data chars 0 to 4 use key chars
			// 0, 1, 2, 0, 1.
			sbResult.append((char) (character ^ keyChars[keyIndex++ % keyChars.length]));
		}
		return String.valueOf(sbResult);
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	private static void initIntConstants() {
		// Eight slots; slots 0 to 6 hold their own index except slot 0, which holds 1, and slot 1,
		// which holds 0. Slot 7 holds the DES key length, 8.
		intConstants = new int[8];
		intConstants[0] = 1;
		intConstants[1] = 0;
		intConstants[2] = 2;
		intConstants[3] = 3;
		intConstants[4] = 4;
		intConstants[5] = 5;
		intConstants[6] = 6;
		intConstants[7] = 8;
	}
}
