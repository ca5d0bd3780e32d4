/*
 * Shows the current player's ban on a small panel: a background, a warning image, a heading, the
 * ban reason cut to ten characters, a second label, a divider line, and one button that hands
 * control back to the main menu. Every number and text it uses comes from two static tables. The
 * static initializer fills these tables once, when the class is first used: integers first, then
 * strings decoded through Base64 with XOR, AES or DES. After that, drawing and the button only
 * read the tables.
 */
package ru.quateria.alamine.gui;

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
import ru.quateria.alamine.client.ClientProxy;

/**
 * Гуи информации о бане персонажа
 *
 */
public class GuiBannedScreen extends GuiSmallScreen {

	// Главное меню
	GuiMainMenuV guiMainMenuV;
	// Таблицы констант и строк, заполняются в статическом блоке
	private static int[] intTable;
	private static String[] stringTable;

	/**
	 * Keeps the menu twice: as the typed field used by the button handler, and as parentScreen for
	 * the base class.
	 */
	public GuiBannedScreen(float x, float y, float w, float h, GuiMainMenuV guiMainMenu) {
		super(x, y, w, h);
		this.guiMainMenuV = guiMainMenu;
		this.parentScreen = guiMainMenu;
	}

	@Override

	public void initGui() {
		super.initGui();

		// intTable[0] is 0, so the button's id is 0 and its label is stringTable[0]. It sits at
		// the scaled offset (940, 21) with a scaled size of 188 by 36.
		this.buttonList.add(new GuiButtonAdvanced(intTable[0], xPosition + ScaleGui.get(intTable[1]),
				yPosition + ScaleGui.get(intTable[2]), ScaleGui.get(intTable[3]), ScaleGui.get(intTable[4]),
				stringTable[intTable[0]]));
	}

	@Override
	protected void actionPerformed(GuiButtonNew button) {
		super.actionPerformed(button);
		// Checks the id given in initGui. intTable[10] is 1, so this always passes true to
		// initBannedScreen.
		if (button.id == intTable[0]) {
			guiMainMenuV.initBannedScreen(intTable[10] != 0);
		}
	}

	@Override
	public void drawScreen(final int par1, final int par2, final float par3) {
		super.drawScreen(par1, par2, par3);

		GuiUtils.drawRectS(xPosition, yPosition, width, height, intTable[5], 1.0);

		// intTable[8] is passed as both width and height, so the image is drawn square at the
		// scaled size 38.
		GuiUtils.drawImageNew(MainMenuResources.danger_vector, xPosition + ScaleGui.get(intTable[6]),
				yPosition + ScaleGui.get(intTable[7]), ScaleGui.get(intTable[8]), ScaleGui.get(intTable[8]), 1.0);

		final FontContainer fontBeauSans_Black = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_Black,
				intTable[9]);
		GuiDrawUtils.drawStringNoScale(fontBeauSans_Black, stringTable[intTable[10]],
				xPosition + ScaleGui.get(intTable[11]),
				yPosition + ScaleGui.get(intTable[2]) + fontBeauSans_Black.height(stringTable[intTable[12]]) / 2.0F,
				ScaleGui.get(2.0F), intTable[13]);
		// The width of stringTable[3], times the scaled factor 2, moves the reason text to the
		// right of the heading.
		final float saveWidth = fontBeauSans_Black.width(stringTable[intTable[14]]) * ScaleGui.get(2.0F);

		final FontContainer fontBeauSans_SemiBold = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold,
				intTable[9]);
		String reason = ClientProxy.clientAlaMine.getCustomPlayer().getBanInfo().getReason();

		// Limit is intTable[15] = 10. A 14-character reason keeps characters 0 to 9 and gets the
		// stringTable[4] suffix. A reason of 10 characters or fewer stays whole and gets
		// stringTable[5].
		if (reason.length() > intTable[15]) {
			reason = reason.substring(intTable[0], intTable[15]);
			reason += stringTable[intTable[16]];
		} else {
			reason += stringTable[intTable[17]];
		}
		// The reason text wraps within a scaled width of 600. Its vertical centring uses the
		// height of a string built from table entries 8 and 9, not the drawn entries 6 and 7.
		GuiDrawUtils.drawSplittedStringNoScale(fontBeauSans_SemiBold,
				stringTable[intTable[18]] + reason + stringTable[intTable[19]],
				xPosition + ScaleGui.get(intTable[11]) + saveWidth,
				yPosition + ScaleGui.get(intTable[2])
						+ fontBeauSans_SemiBold
								.height(stringTable[intTable[20]] + reason + stringTable[intTable[21]]) / 2.0F,
				2.0f, ScaleGui.get(intTable[22]), 1.0f, intTable[13], EnumStringRenderType.DEFAULT);

		GuiDrawUtils.drawStringNoScale(fontBeauSans_SemiBold, stringTable[intTable[15]],
				xPosition + ScaleGui.get(intTable[1]),
				yPosition + ScaleGui.get(intTable[2]) + fontBeauSans_SemiBold.height(stringTable[intTable[23]]) / 2.0F,
				ScaleGui.get(2.0F), intTable[13]);

		GuiUtils.drawLine(xPosition + ScaleGui.get(intTable[1]), yPosition + ScaleGui.get(intTable[24]),
				xPosition + ScaleGui.get(intTable[25]), yPosition + ScaleGui.get(intTable[24]), ScaleGui.get(2.0f),
				intTable[10], intTable[13], 1.0);
	}

	/**
	 * Decodes the Base64 to text, then XORs each character with the password, cycling through it.
	 * pos starts at intTable[0] = 0 and grows by one per character.
	 */
	private static String decodeBase64Xor(String input, String password) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder ret = new StringBuilder();
		char[] pwdArray = password.toCharArray();
		int pos = intTable[0];
		for (char c : input.toCharArray()) {
			ret.append((char) (c ^ pwdArray[pos % pwdArray.length]));
			pos += " ".length();
		}
		return String.valueOf(ret);
	}

	/**
	 * Uses the digest of the key as the key bytes. intTable[12] is 2, the value of
	 * Cipher.DECRYPT_MODE. Any exception is printed and the method returns null.
	 */
	private static String decryptAes(String cypherText, String key) {
		try {
			SecretKeySpec skeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[12], skeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cypherText.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(String cypherText, String key) {
		try {
			// Cuts the digest to intTable[20] = 8 bytes, the key length DES needs.
			SecretKeySpec skeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
							intTable[20]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[12], skeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cypherText.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void updateScreen() {
		super.updateScreen();
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		super.mouseClicked(mouseX, mouseY, mouseButton);
	}

	private static void initStringTable() {
		// intTable[26] = 12 sizes the table. The twelve writes below use indices 0 through 11,
		// each exactly once.
		stringTable = new String[intTable[26]];
		stringTable[intTable[0]] = decryptDes("", "");
		stringTable[intTable[10]] = decodeBase64Xor("", "");
		stringTable[intTable[12]] = decryptAes("", "");
		stringTable[intTable[14]] = decryptAes("", "");
		stringTable[intTable[16]] = decryptAes("", "");
		stringTable[intTable[17]] = decryptAes("", "");
		stringTable[intTable[18]] = decodeBase64Xor("", "");
		stringTable[intTable[19]] = decryptAes("", "");
		stringTable[intTable[20]] = decryptAes("", "");
		stringTable[intTable[21]] = decodeBase64Xor("", "");
		stringTable[intTable[15]] = decodeBase64Xor("", "");
		stringTable[intTable[23]] = decryptDes("", "");
	}

	private static void initIntTable() {
		intTable = new int[27];
		// 79 & 32 is 0, so the whole expression is 0 whatever the bracket holds.
		intTable[0] = (79 & 32 & (84 & 9 ^ 5 ^ -" ".length()));
		intTable[1] = 940;
		intTable[2] = 21;
		intTable[3] = 188;
		intTable[4] = 36;
		intTable[5] = 0xFFCC00;
		intTable[6] = 20;
		intTable[7] = 17;
		// (34+86-68+176) ^ (39+9+36+110) = 228 ^ 194 = 38.
		intTable[8] = (34 + 86 - 68 + 176 ^ 39 + 9 - -36 + 110);
		intTable[9] = 30;
		// The string lengths give 1, 2 and 3 for entries 10, 12 and 14.
		intTable[10] = " ".length();
		intTable[11] = 78;
		intTable[12] = "  ".length();
		intTable[13] = 0x2D2D2D;
		intTable[14] = "   ".length();
		// 204 ^ 198 = 10. This serves both as the reason length limit and as a string index.
		intTable[15] = (80 + 50 - 47 + 121 ^ 73 + 195 - 150 + 80);
		intTable[16] = 4;
		// 192 ^ 197 = 5.
		intTable[17] = (47 + 114 - 156 + 187 ^ 146 + 93 - 224 + 182);
		// 145 ^ 151 = 6.
		intTable[18] = (123 + 86 - 129 + 65 ^ 96 + 148 - 224 + 131);
		intTable[19] = 7;
		intTable[20] = 8;
		intTable[21] = 9;
		intTable[22] = 600;
		intTable[23] = 11;
		intTable[24] = 51;
		intTable[25] = 1128;
		intTable[26] = 12;
	}

	static {
		// Must run first: initStringTable sizes and indexes its array through intTable, and
		// decodeBase64Xor reads intTable[0].
		initIntTable();
		initStringTable();
	}
}
