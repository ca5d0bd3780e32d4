/*
 * Draws a large ban notice inside the main menu and offers one button that closes or refreshes it.
 * Its static text comes from a fixed array that a static initializer fills once, when the class
 * loads, by passing each entry through one of three decoding helpers. updateScreen stores the
 * wall-clock time in currentTime, and both drawScreen, for the remaining-time line, and
 * actionPerformed, for the expiry check, read that value, so they see the time of the last update
 * rather than the time of the call. The ban reason, expiry and issuer are read again from the
 * client's player record on every frame.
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
import ru.quateria.alamine.utils.TimeUtils;

public class GuiBannedBigScreen extends GuiBannedScreen {

    /**
     * Shared by all instances; slots 0 to 14 are each read by initGui or drawScreen, and a slot
     * holds null if its decoding helper caught an exception.
     */
    private static String[] strings;
    /**
     * Milliseconds since the epoch as of the last updateScreen; it stays 0 until the first update,
     * so a frame drawn before that measures the remaining time from zero.
     */
    private long currentTime = 0;

    static {
        // Runs once per class load, before any constructor, so initGui and drawScreen can index
        // the array without a null check on the array itself.
        initStrings();
    }

    public GuiBannedBigScreen(float xPos, float yPosition, float width, float height, GuiMainMenuV guiMainMenuV) {
        super(xPos, yPosition, width, height, guiMainMenuV);
    }

    /**
     * Button 0 compares the cached time with the ban's expiry: while the ban is still running it
     * only rebuilds the banned screen, otherwise it first drops the menu's reference to this
     * screen so the rebuild starts from scratch.
     */
    @Override
    protected void actionPerformed(GuiButtonNew btn) {
        if (btn.id == 0) {
            if (currentTime < ClientProxy.clientAlaMine.getCustomPlayer().getBanInfo().getTime()) {
                guiMainMenuV.initBannedScreen(false);
                return;
            }
            guiMainMenuV.bannedScreen = null;
            guiMainMenuV.initBannedScreen(false);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        currentTime = System.currentTimeMillis();
    }

    @Override
    public void initGui() {
        this.buttonList.clear();
        // The button sits at the same scaled origin (517, 206) as the label drawn in drawScreen,
        // and 517 + 135 = 652 is where the underline ends, so label and line cover the button's
        // area.
        this.buttonList.add(new GuiButtonAdvanced(0, this.xPosition + ScaleGui.get(517), this.yPosition + ScaleGui.get(206), ScaleGui.get(135), ScaleGui.get(36), strings[0]));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float par3) {
        GuiUtils.drawRectS(this.xPosition, this.yPosition, this.width, this.height, 0xFFCC00, 1.0);
        GuiUtils.drawImageNew(MainMenuResources.danger_vector, this.xPosition + ScaleGui.get(20), this.yPosition + ScaleGui.get(17), ScaleGui.get(38), ScaleGui.get(38), 1.0);
        FontContainer fontBeauSans_Black = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_Black, 30);
        GuiDrawUtils.drawStringNoScale(fontBeauSans_Black, strings[1], this.xPosition + ScaleGui.get(78), this.yPosition + ScaleGui.get(21) + fontBeauSans_Black.height(strings[2]) / 2F, ScaleGui.get(2.0F), 0x2D2D2D);
        // The label's measured width times the text scale gives the horizontal offset where the
        // reason text starts, right after the label.
        float widthCurrent = fontBeauSans_Black.width(strings[3]) * ScaleGui.get(2.0F);
        FontContainer fontBeauSans_SemiBold = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, 30);
        String reason = strings[4] + ClientProxy.clientAlaMine.getCustomPlayer().getBanInfo().getReason() + strings[5];
        // The reason is wrapped to the scaled width of 830, so long reasons break onto further
        // lines instead of running past the panel.
        GuiDrawUtils.drawSplittedStringNoScale(fontBeauSans_SemiBold, reason, this.xPosition + ScaleGui.get(78) + widthCurrent, this.yPosition + ScaleGui.get(21) + fontBeauSans_SemiBold.height(reason) / 2F, 2.0F, ScaleGui.get(830), ScaleGui.get(75), 0x2D2D2D, EnumStringRenderType.DEFAULT);
        GuiUtils.drawImageNew(MainMenuResources.time_vector, this.xPosition + ScaleGui.get(78), this.yPosition + ScaleGui.get(130), ScaleGui.get(28), ScaleGui.get(28), 1.0);
        GuiDrawUtils.drawStringNoScale(fontBeauSans_SemiBold, strings[6], this.xPosition + ScaleGui.get(112), this.yPosition + ScaleGui.get(128) + fontBeauSans_SemiBold.height(strings[7]) / 2F, ScaleGui.get(2.0F), 0x2D2D2D);
        widthCurrent = fontBeauSans_SemiBold.width(strings[8]) * ScaleGui.get(2.0F);
        long time = ClientProxy.clientAlaMine.getCustomPlayer().getBanInfo().getTime();
        // a ban time of 0 means the ban never expires
        String timeLeft = time == 0 ? strings[9] : TimeUtils.toStringTimeEng(time - currentTime);
        // For example, an expiry of 1,000,000 ms and a cached time of 940,000 ms pass 60,000 ms to
        // the formatter; the value is drawn in the accent colour after the label's measured width.
        GuiDrawUtils.drawStringNoScale(fontBeauSans_SemiBold, timeLeft, this.xPosition + ScaleGui.get(112) + widthCurrent, this.yPosition + ScaleGui.get(128) + fontBeauSans_SemiBold.height(timeLeft) / 2F, ScaleGui.get(2.0F), 0x9200C6);
        GuiUtils.drawImageNew(MainMenuResources.shield_vector, this.xPosition + ScaleGui.get(78), this.yPosition + ScaleGui.get(170), ScaleGui.get(28), ScaleGui.get(28.0F), 1.0);
        GuiDrawUtils.drawStringNoScale(fontBeauSans_SemiBold, strings[10], this.xPosition + ScaleGui.get(112), this.yPosition + ScaleGui.get(168) + fontBeauSans_SemiBold.height(strings[11]) / 2F, ScaleGui.get(2.0F), 0x2D2D2D);
        widthCurrent = fontBeauSans_SemiBold.width(strings[12]) * ScaleGui.get(2.0F);
        // The issuer name is measured and drawn the same way as the remaining time, with the same
        // accent colour so the two values match.
        GuiDrawUtils.drawStringNoScale(fontBeauSans_SemiBold, ClientProxy.clientAlaMine.getCustomPlayer().getBanInfo().getAdmin(), this.xPosition + ScaleGui.get(112) + widthCurrent, this.yPosition + ScaleGui.get(168) + fontBeauSans_SemiBold.height(ClientProxy.clientAlaMine.getCustomPlayer().getBanInfo().getAdmin()) / 2F, ScaleGui.get(2.0F), 0x9200C6);
        GuiDrawUtils.drawStringNoScale(fontBeauSans_SemiBold, strings[13], this.xPosition + ScaleGui.get(517), this.yPosition + ScaleGui.get(206) + fontBeauSans_SemiBold.height(strings[14]) / 2F, ScaleGui.get(2.0F), 0x2D2D2D);
        // The line is drawn at y offset 236, 30 scaled units below the label's origin, and acts as
        // the underline of the button label.
        GuiUtils.drawLine(this.xPosition + ScaleGui.get(517), this.yPosition + ScaleGui.get(236), this.xPosition + ScaleGui.get(652), this.yPosition + ScaleGui.get(236), ScaleGui.get(2.0F), 1, 0x2D2D2D, 1.0);
    }

    // Decrypts a Base64 payload with a cipher keyed by a digest of the key string
    private static String decryptCipher(String data, String key) {
        try {
            // The digest of the UTF-8 key bytes becomes the raw key, so a key string of any length
            // gives a key as long as the digest output.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 payload with DES, keyed by the first 8 bytes of a digest of the key string
    private static String decryptDes(String data, String key) {
        try {
            // DES needs an 8-byte key, so Arrays.copyOf cuts the digest down to its first 8 bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            // With only the algorithm name given, the provider's default mode and padding apply,
            // and they must match those used when the payload was encrypted.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the payload and XORs it with the repeating key characters
    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            // XOR works on chars after UTF-8 decoding, and the key index wraps, so with a
            // three-character key the fourth data char uses keyChars[0] again; for example 'A'
            // (0x41) XOR 'B' (0x42) gives 0x03.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    /**
     * Every slot is filled in order from 0 to 14; the array size of 15 must match the highest
     * index used by initGui and drawScreen.
     */
    private static void initStrings() {
        strings = new String[15];
        strings[0] = decryptXor("", "");
        strings[1] = decryptCipher("", "");
        strings[2] = decryptXor("", "");
        strings[3] = decryptXor("", "");
        strings[4] = decryptCipher("", "");
        strings[5] = decryptXor("", "");
        strings[6] = decryptCipher("", "");
        strings[7] = decryptDes("", "");
        strings[8] = decryptXor("", "");
        strings[9] = decryptXor("", "");
        strings[10] = decryptDes("", "");
        strings[11] = decryptXor("", "");
        strings[12] = decryptDes("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decryptXor("", "");
    }
}
