/*
 * A small in-game panel with one button that opens the Discord URL from the mod config in a
 * browser. The static block fills layoutConstants before buttonLabels, because decrypting the
 * labels reads those constants. initGui adds the button using constants for its id, position, size
 * and colours. drawScreen paints the background, title and image, then the buttons.
 * actionPerformed opens the link for a button whose id is zero. Every offset and size goes through
 * ScaleGui.get before use.
 */
package ru.quateria.alamine.gui.ingame;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.alamine.Main;
import ru.quateria.alamine.ManagerResource;
import ru.quateria.alamine.gui.GuiMainMenuV;
import ru.quateria.alamine.gui.GuiSmallScreen;

public class GuiDiscordScreen extends GuiSmallScreen {

    private static String[] buttonLabels;
    /**
     * Holds label indexes, ScaleGui inputs, colours, the font argument, the button id, the cipher
     * mode and the DES key length.
     */
    private static int[] layoutConstants;

    public GuiDiscordScreen(float xPosition, float yPosition, float width, float height) {
        super(xPosition, yPosition, width, height);
    }

    private static void initLayoutConstants() {
        layoutConstants = new int[17];
        layoutConstants[0] = (0x5E ^ 0x1A) & ~(0x5D ^ 0x11);
        layoutConstants[1] = 37 + 118 - 124 + 113;
        layoutConstants[2] = 183 + 42 - 143 + 161;
        layoutConstants[3] = ~0x6246 & 0x636f;
        layoutConstants[4] = 0x68 ^ 0x5d;
        layoutConstants[5] = 0x68 ^ 0x76;
        // ~0 & 0xffffff keeps the low 24 bits, giving 0xffffff, which is used for both the normal
        // and the hover text colour.
        layoutConstants[6] = ~0 & 0xffffff;
        layoutConstants[7] = -(~0x1D0A & 0x3F4F) & (~0x4008 & 0x1777e);
        layoutConstants[8] = " ".length();
        layoutConstants[9] = 55 + 147 - 126 + 133 ^ 156 + 61 - 207 + 187;
        layoutConstants[10] = ~0xfd2 & 0xf0cfd2;
        layoutConstants[11] = (0xdb ^ 0xb1) + (0x9b ^ 0x80) - (0x73 ^ 0x48) + (0x5c ^ 0x61);
        layoutConstants[12] = 0x16 ^ 0x70 ^ (0xD2 ^ 0x82);
        layoutConstants[13] = ~0x41 & 0x16d;
        layoutConstants[14] = (0x5E ^ 0x47) + (0x25 ^ 0x76) - -(0x92 ^ 0xAB) + (0xA3 ^ 0xA7);
        // "  ".length() is 2. That is the Cipher.DECRYPT_MODE value and also the length of
        // buttonLabels.
        layoutConstants[15] = "  ".length();
        layoutConstants[16] = 0x11 ^ 0x19;
    }

    static {
        // The labels are decrypted using layoutConstants, so the constants must be filled first.
        initLayoutConstants();
        initButtonLabels();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        GuiUtils.drawRectS(this.xPosition, this.yPosition, this.width, this.height, layoutConstants[7], 1.0);
        FontContainer fontContainer = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_Black, layoutConstants[5]);
        // The title uses label slot layoutConstants[8] and is centred at half the panel width with
        // a scale argument of 2.0.
        GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, buttonLabels[layoutConstants[8]], this.xPosition + this.width / 2f, this.yPosition + ScaleGui.get(layoutConstants[9]), 2.0F, layoutConstants[10]);
        GuiUtils.drawImageNew(ManagerResource.discordImage, this.xPosition + ScaleGui.get(layoutConstants[11]), this.yPosition + ScaleGui.get(layoutConstants[12]), ScaleGui.get(layoutConstants[13]), ScaleGui.get(layoutConstants[14]), 1.0);
        // The buttons are drawn last so they appear on top of the background and image.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }


    @Override
    public void initGui() {
        super.initGui();
        // The button id and the label index both come from layoutConstants[0], and actionPerformed
        // tests that id with isZero.
        GuiButtonAdvanced buttonConnect = new GuiButtonAdvanced(layoutConstants[0], this.xPosition + ScaleGui.get(layoutConstants[1]), this.yPosition + ScaleGui.get(layoutConstants[2]), ScaleGui.get(layoutConstants[3]), ScaleGui.get(layoutConstants[4]), buttonLabels[layoutConstants[0]]);
        buttonConnect.setFont(FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, layoutConstants[5]));
        buttonConnect.setColorText(layoutConstants[6]);
        buttonConnect.setColorTextHover(layoutConstants[6]);
        // The normal and hover textures differ while the text colour stays the same.
        buttonConnect.setTexture(ManagerResource.buttonInGame);
        buttonConnect.setTextureHover(ManagerResource.buttonInGameHover);
        this.buttonList.add(buttonConnect);
        "".length();
    }


    private static boolean isZero(int integer) {
        return integer == 0;
    }

    @Override
    protected void actionPerformed(GuiButtonNew button) {
        super.actionPerformed(button);
        //Отправляем в discord
        if (isZero(button.id)) {
            // The URL is read from the config on each click, not cached when the screen is built.
            GuiMainMenuV.openBrowse(Main.Instance.mineMenuConfig.getDiscordURL());
        }
    }

    private static String decryptDesBase64(String encryptedBase64, String key) {
        try {
            // The digest is cut or zero-padded to layoutConstants[16] bytes and used as the raw
            // DES key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), layoutConstants[16]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(layoutConstants[15], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // On failure the label slot becomes null instead of the exception reaching the static
            // initialiser.
            ex.printStackTrace();
        }
        return null;
    }

    private static void initButtonLabels() {
        // The length is layoutConstants[15], so both slots written below must be smaller than it.
        buttonLabels = new String[layoutConstants[15]];
        buttonLabels[layoutConstants[0]] = decryptDesBase64("", "");
        buttonLabels[layoutConstants[8]] = decryptDesBase64("", "");
    }
}
