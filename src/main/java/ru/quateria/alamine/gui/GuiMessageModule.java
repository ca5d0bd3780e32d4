/*
 * Shows a modal message panel with a title, a wrapped message and an exit button. When
 * ReconnectEvent.host is set, it also shows a reconnect button with a countdown that connects on
 * its own. The tick method keeps the countdown in timer: -1 means not started, the first tick
 * loads ReconnectEvent.connectingTimer, and each later tick counts down until zero triggers the
 * connection. Rendering shows the remaining time as timer / 20. The UI strings come from the
 * static decode helpers at the bottom when the class loads.
 */
package ru.quateria.alamine.gui;

import cpw.mods.fml.client.FMLClientHandler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.alamine.client.ReconnectEvent;

public class GuiMessageModule extends GuiModule {

	// Encoded UI strings, decoded once when the class is loaded
	private static final String DEFAULT_TITLE = desDecryptAlt("", "");
	private static final String DEFAULT_MESSAGE = xorDecode("", "");
	private static final String EXIT_LABEL = desDecrypt("", "");
	private static final String RECONNECT_LABEL = desDecrypt("", "");
	private static final String RECONNECT_TEXT = desDecryptAlt("", "");
	private static final String RECONNECT_HOVER_TEXT = xorDecode("", "");
	private static final String RECONNECT_TIMER_PREFIX = xorDecode("", "");
	private static final String AUTO_RECONNECT_SERVER_NAME = desDecrypt("", "");
	private static final String RECONNECT_SERVER_NAME = desDecryptAlt("", "");

	/**
	 * Body text, wrapped and centred under the title; starts as DEFAULT_MESSAGE.
	 */
	private String message;
	private String messageGlobal = DEFAULT_TITLE;
	/**
	 * Created only in init when a host exists; rendering reads it under the same host check.
	 */
	public GuiButtonAdvanced reconnect;
	/**
	 * Countdown in ticks; -1 means not yet loaded from ReconnectEvent.connectingTimer.
	 */
	private int timer;

	public String getMessageGlobal() {
		return messageGlobal;
	}

	public void setMessageGlobal(String messageGlobal) {
		this.messageGlobal = messageGlobal;
	}

	public GuiMessageModule(GuiScreen oldScreen, int xPosition, int yPosition, int width, int height) {
		super(oldScreen, xPosition, yPosition, width, height);
		this.message = DEFAULT_MESSAGE;
		timer = -1;
	}

	public int getTimer() {
		return timer;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		timer = -1;
		GuiButtonAdvanced exitButton = new GuiButtonAdvanced(0, ScaleGui.getCenterX(636.0F),
				ScaleGui.getCenterY(650.0F), ScaleGui.get(650), ScaleGui.get(50),
				EXIT_LABEL);
		exitButton.setColorBackground(0x7AFF);
		exitButton.setColorText(0xFFFFFF);
		exitButton.setFont(FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, 22));
		exitButton.setTextScale(ScaleGui.get(2.0f));
		this.field_146292_n.add(exitButton);
		if (isNotNull(ReconnectEvent.host)) {
			// The reconnect button sits 65 scaled units above the exit button (Y 585 vs 650) with
			// the same size.
			reconnect = new GuiButtonAdvanced(1, ScaleGui.getCenterX(636.0F),
					ScaleGui.getCenterY(585.0F), ScaleGui.get(650), ScaleGui.get(50),
					RECONNECT_LABEL);
			reconnect.setColorBackground(0x7AFF);
			field_146292_n.add(reconnect);
		}
	}

	@Override
	protected void actionPerformedNew(GuiButtonNew guiButton) {
		super.actionPerformedNew(guiButton);
		if (GuiMessageModule.isZero(guiButton.id)) {
			setActive(false);
		}
		if (GuiMessageModule.isEqual(guiButton.id, 1) && isNotNull(ReconnectEvent.host)) {
			// With timer back at -1, any later tick reloads the countdown instead of reaching the
			// zero branch and connecting a second time.
			timer = -1;
			setActive(false);
			FMLClientHandler.instance().connectToServer(this,
					new ServerData(RECONNECT_SERVER_NAME, ReconnectEvent.host));
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		GuiUtils.drawRectS(ScaleGui.getCenterX(596.0F),
				ScaleGui.getCenterY(335.0F), ScaleGui.get(730), ScaleGui.get(405),
				0x11532, 1.0);
		FontContainer font = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_Black, 35);
		GuiDrawUtils.drawCenteredStringNoXYScale(font, messageGlobal, field_146294_l / 2,
				ScaleGui.getCenterY(380.0F), 2.0F, 0xFFFFFF);
		font = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, 22);
		GuiDrawUtils.drawSplittedStringNoScale(font, message, field_146294_l / 2,
				ScaleGui.getCenterY(454.0F), 2.0F, ScaleGui.get(629), ScaleGui.get(60),
				0xFFFFFF, EnumStringRenderType.CENTERED);
		// This label is drawn before super.drawButtons. The hover and timer line below is drawn
		// after the buttons, 8 units above the button centre.
		if (isNotNull(ReconnectEvent.host)) {
			GuiDrawUtils.drawCenteredStringNoXYScale(font, RECONNECT_TEXT, reconnect.xPosition + reconnect.width / 2f,
					reconnect.yPosition + reconnect.height / 2f, 2.0F, 0xFFFFFF);
		}
		super.drawButtons(mouseX, mouseY, partialTicks);
		final float offset = 8;
		if (isNotNull(ReconnectEvent.host)) {
			// Hover swaps the countdown for the hover text. Otherwise integer division turns ticks
			// into whole seconds: timer 100 shows 5, 19 shows 0, and -1 also shows 0.
			if (GuiMessageModule.isNonZero(GuiUtils.isInBox(reconnect.xPosition, reconnect.yPosition, reconnect.width,
					reconnect.height, mouseX, mouseY) ? 1 : 0))
				GuiDrawUtils.drawCenteredStringNoXYScale(font, RECONNECT_HOVER_TEXT,
						reconnect.xPosition + reconnect.width / 2f, reconnect.yPosition + reconnect.height / 2f - offset,
						2.0F, 0xFFFFFF);
			else
				GuiDrawUtils.drawCenteredStringNoXYScale(font,
						RECONNECT_TIMER_PREFIX + (timer / 20),
						reconnect.xPosition + reconnect.width / 2f, reconnect.yPosition + reconnect.height / 2f - offset,
						2.0F, 0xFFFFFF);
		}
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		if (isNotNull(ReconnectEvent.host))
			if (isEqual(timer, -1)) {
				timer = ReconnectEvent.connectingTimer;
			} else if (GuiMessageModule.isZero(timer)) {
				timer = -1;
				setActive(false);
				FMLClientHandler.instance().connectToServer(this,
						new ServerData(AUTO_RECONNECT_SERVER_NAME, ReconnectEvent.host));
			} else
				timer -= 1;
	}

	private static boolean isNotNull(Object actual) {
		return actual != null;
	}

	private static boolean isEqual(int actual, int expected) {
		return actual == expected;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	/**
	 * Base64-decodes the input, hashes the key with MessageDigest and keeps the first 8 bytes as a
	 * DES key, then decrypts (mode 2 is Cipher.DECRYPT_MODE) and reads the result as UTF-8. Any
	 * exception prints its stack trace and returns null.
	 */
	private static String desDecrypt(String in, String key) {
		try {
			SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					8),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, k);
			return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same steps as desDecrypt, except that the whole digest is used as key bytes instead of the
	 * first 8. It also returns null after printing the stack trace on any exception.
	 */
	private static String desDecryptAlt(String in, String key) {
		try {
			SecretKeySpec k = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(2, k);
			return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Base64-decodes the input to UTF-8 text, then XORs each char with the password char at index
	 * curK % key.length, so the password repeats. With a 3-char password, char 4 uses key[1].
	 * There is no catch here, so decoding errors reach the caller, which is the static
	 * initialiser.
	 */
	private static String xorDecode(String in, String password) {
		in = new String(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder out = new StringBuilder();
		char[] key = password.toCharArray();
		int curK = 0;
		for (char c : in.toCharArray()) {
			out.append((char) (c ^ key[curK % key.length]));
			curK += 1;
		}
		return String.valueOf(out);
	}

}
