/*
 * Draws a small in-game panel that announces the first entry of ClientEvent.updateObjects. The
 * panel shows a title, a formatted description, a date and one button, and the button opens
 * GuiUpdatesNew with the full list. The static initializer fills intConstants before stringTable,
 * because the string table's size and slots and both decoders read from intConstants. initGui adds
 * the button, drawScreen paints the panel each frame, and actionPerformed handles the button with
 * id 0.
 */
package ru.quateria.alamine.gui.ingame;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.alamine.ManagerResource;
import ru.quateria.alamine.client.ClientEvent;
import ru.quateria.alamine.client.ClientShopHelper;
import ru.quateria.alamine.client.UpdateObject;
import ru.quateria.alamine.gui.GuiMainMenuV;
import ru.quateria.alamine.gui.GuiSmallScreen;
import ru.quateria.alamine.gui.GuiUpdatesNew;

public class GuiUpdateScreen extends GuiSmallScreen {
	/**
	 * Holds three entries (size intConstants[13] = 3): slot 0 is the button label, slot 1 the
	 * title prefix, and slot 2 the format pattern used in drawScreen.
	 */
	private static String[] stringTable;
	/**
	 * Holds sizes, array indices, offsets, font sizes and colors, and every other member reads it,
	 * so it has to be filled first.
	 */
	private static int[] intConstants;

	static {
		// The order is required: initStringTable sizes and indexes its array through intConstants,
		// and the decoders read intConstants[0], [12] and [18].
		initIntConstants();
		initStringTable();
	}

	private static void initStringTable() {
		stringTable = new String[intConstants[13]];
		stringTable[intConstants[0]] = decryptDes("", "");
		stringTable[intConstants[9]] = decodeXorString("", "");
		stringTable[intConstants[12]] = decodeXorString("", "");
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		GuiUtils.drawRectS(this.xPosition, this.yPosition, this.width, this.height, intConstants[7], 1.0D);
		FontContainer fontContainer = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_Black, intConstants[8]);
		String updateText = stringTable[intConstants[9]];
		// The ternary yields 1 for an empty list and 0 otherwise, so isZero is true only when at
		// least one update exists; with an empty list only the background is drawn, with no text
		// and no button.
		if (isZero(ClientEvent.updateObjects.isEmpty() ? intConstants[9] : intConstants[0])) {
			// Only the first update (index 0) is displayed.
			UpdateObject updateObject = ClientEvent.updateObjects.get(intConstants[0]);

			// updateText becomes prefix plus listName, and this combined title is also the first
			// argument of the format call below.
			updateText = updateText + updateObject.listName;
			// The title is centered at font size 40, vertical offset ScaleGui.get(20), color
			// 15777792.
			GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, updateText,
					this.xPosition + this.width / 2.0F, this.yPosition + ScaleGui.get(intConstants[10]),
					2.0F, intConstants[11]);
			fontContainer = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_Black, intConstants[5]);

			// The pattern receives three arguments in order: the title,
			// ClientShopHelper.serverDisplay and patchName.
			String format = stringTable[intConstants[12]];
			// The text is wrapped to width ScaleGui.get(538) at offset ScaleGui.get(80), centered,
			// in color 16777215 (0xFFFFFF).
			GuiDrawUtils.drawSplittedStringNoScale(fontContainer,
					String.format(format, updateText, ClientShopHelper.serverDisplay, updateObject.patchName),
					this.xPosition + this.width / 2.0F,
					this.yPosition + ScaleGui.get(intConstants[14]), 2.0F, ScaleGui.get(intConstants[15]),
					100.0F, intConstants[6], EnumStringRenderType.CENTERED);
			// The date uses Sans_PRO_Regular at size 20, offset ScaleGui.get(305), color 11648720.
			fontContainer = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, intConstants[10]);
			GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, updateObject.date,
					this.xPosition + this.width / 2.0F, this.yPosition + ScaleGui.get(intConstants[16]), 2.0F,
					intConstants[17]);

			// Buttons are drawn only inside this branch, so the button is invisible while the
			// update list is empty.
			super.drawButtons(mouseX, mouseY, partialTicks);
		}
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	@Override
	protected void actionPerformed(GuiButtonNew button) {
		super.actionPerformed(button);
		// Id 0 is the button created in initGui; the whole updateObjects list is handed on, not
		// only the entry shown here.
		if (isZero(button.id)) this.mc.func_147108_a(new GuiUpdatesNew(ClientEvent.updateObjects));
	}

	public GuiUpdateScreen(float posX, float posY, float width, float height) {
		super(posX, posY, width, height);
	}

	/**
	 * Base64-decodes the input as UTF-8, then XORs each char with the key char at the same
	 * position modulo the key length; with a 3-char key, for example, the fifth char (index 4)
	 * uses key char 4 % 3 = 1.
	 */
	private static String decodeXorString(String encodedText, String key) {
		encodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();

		char[] keyArray = key.toCharArray();
		int keyIndex = intConstants[0];

		for (char character : encodedText.toCharArray()) {
			result.append((char)((int)(character) ^ keyArray[keyIndex % keyArray.length]));
			keyIndex++;
		}

		return String.valueOf(result);
	}

	private static void initIntConstants() {
		// The & 0xFFFFFFFF mask leaves an int unchanged, so each slot holds the literal shown;
		// slot 12 (2) equals Cipher.DECRYPT_MODE and slot 18 (8) is the DES key length in bytes.
		intConstants = new int[19];
		intConstants[0] = 0 & 0xFFFFFFFF;
		intConstants[1] = 144 & 0xFFFFFFFF;
		intConstants[2] = 243 & 0xFFFFFFFF;
		intConstants[3] = 297 & 0xFFFFFFFF;
		intConstants[4] = 53 & 0xFFFFFFFF;
		intConstants[5] = 30 & 0xFFFFFFFF;
		intConstants[6] = 16777215 & 0xFFFFFFFF;
		intConstants[7] = 70962 & 0xFFFFFFFF;
		intConstants[8] = 40 & 0xFFFFFFFF;
		intConstants[9] = 1 & 0xFFFFFFFF;
		intConstants[10] = 20 & 0xFFFFFFFF;
		intConstants[11] = 15777792 & 0xFFFFFFFF;
		intConstants[12] = 2 & 0xFFFFFFFF;
		intConstants[13] = 3 & 0xFFFFFFFF;
		intConstants[14] = 80 & 0xFFFFFFFF;
		intConstants[15] = 538 & 0xFFFFFFFF;
		intConstants[16] = 305 & 0xFFFFFFFF;
		intConstants[17] = 11648720 & 0xFFFFFFFF;
		intConstants[18] = 8 & 0xFFFFFFFF;
	}

	@Override
	public void initGui() {
		super.initGui();
		// The button has id 0 at scaled offset (144, 243) with scaled size 297 by 53; the label
		// comes from stringTable slot 0.
		GuiButtonAdvanced button = new GuiButtonAdvanced(intConstants[0], this.xPosition + ScaleGui.get(intConstants[1]),
				this.yPosition + ScaleGui.get(intConstants[2]), ScaleGui.get(intConstants[3]),
				ScaleGui.get(intConstants[4]), stringTable[intConstants[0]]);
		button.setFont(FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, intConstants[5]));
		// Normal and hover text are both white, so hovering changes only the texture.
		button.setColorText(intConstants[6]);
		button.setColorTextHover(intConstants[6]);

		button.setTexture(ManagerResource.buttonInGame);
		button.setTextureHover(ManagerResource.buttonInGameHover);
		this.buttonList.add(button);
	}

	/**
	 * Hashes the passphrase, keeps the first 8 digest bytes as the DES key, and decrypts the
	 * Base64-decoded input in mode intConstants[12] = 2 (decrypt).
	 */
	private static String decryptDes(String encryptedText, String passphrase) {
		try {
			byte[] hashedKey = MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(hashedKey, intConstants[18]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[12], keySpec);

			byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception is printed and null is returned, so the stringTable slot being filled
			// ends up null.
			return null;
		}
	}
}
