/*
 * Shows one server as a clickable tile in the main menu and, on click, passes that server to the
 * menu's connect module. The static block fills an int table and then a string table. The first
 * constructor call builds two textures, shared by all instances, from those strings plus the
 * configured client name. drawScreen recomputes hover each frame and picks texture and text from
 * it and serverData.field_78844_e. setServerData and setGuiMainMenuV must be called before drawing
 * or clicking, since both fields are dereferenced without checks.
 */
package ru.quateria.alamine.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.alamine.config.AlaMineConfig;

public class GuiServerScreen extends GuiSmallScreen {

    // Index and layout values shared by the drawing code and the string table.
    private static int[] constants;
    /**
     * Filled by initStrings with eight slots, indexed through constants, never by literal
     * positions.
     */
    private static String[] decodedStrings;
    /**
     * Static, so the hover and normal textures are shared by every tile and built only once.
     */
    private static ResourceLocation textureHover;
    private static ResourceLocation texture;
    ServerData serverData;
    private boolean isHover;
    private GuiMainMenuV guiMainMenuV;

    public GuiServerScreen(float xPos, float yPos, float w, float h) {
        super(xPos, yPos, w, h);
        // constants[0] is 0, so the tile starts not hovered.
        this.isHover = GuiServerScreen.constants[0] != 0;
        // The null check makes only the first constructed tile build the textures, so
        // AlaMineConfig.clientName is read at that moment and later changes to it are not picked
        // up.
        if (isNull(GuiServerScreen.texture)) {
            GuiServerScreen.texture = new ResourceLocation(GuiServerScreen.decodedStrings[GuiServerScreen.constants[0]], String.valueOf(new StringBuilder().append(GuiServerScreen.decodedStrings[GuiServerScreen.constants[1]]).append(AlaMineConfig.clientName).append(GuiServerScreen.decodedStrings[GuiServerScreen.constants[2]])));
            GuiServerScreen.textureHover = new ResourceLocation(GuiServerScreen.decodedStrings[GuiServerScreen.constants[3]], String.valueOf(new StringBuilder().append(GuiServerScreen.decodedStrings[GuiServerScreen.constants[4]]).append(AlaMineConfig.clientName).append(GuiServerScreen.decodedStrings[GuiServerScreen.constants[5]])));
        }
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float par3) {
        super.drawScreen(mouseX, mouseY, par3);
        // The hover test reruns on every frame, so the flag always matches the current mouse
        // position.
        this.isHover = GuiUtils.isInBox(super.xPosition, super.yPosition, super.width, super.height, mouseX, mouseY);
        ResourceLocation drawTexture = GuiServerScreen.texture;
        // The hover texture needs both hover and serverData.field_78844_e greater than zero; with
        // a value of 0 or less, the normal texture stays even under the mouse.
        if (isNonZero(this.isHover ? 1 : 0) && isPositive(compareValues(this.serverData.field_78844_e, 0L))) {
            drawTexture = GuiServerScreen.textureHover;
        }
        GuiUtils.drawImageNew(drawTexture, super.xPosition, super.yPosition, super.width, super.height, 1.0);
        // The default font size is constants[7] = 22.
        FontContainer fontContainer = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, constants[7]);
        // Hovered with a value of 0 or more takes this branch, but text is drawn only when the
        // value is above 0, so a hovered tile with exactly 0 shows no text; not hovered, or a
        // negative value, falls to the else branch.
        if (isNonZero(this.isHover ? 1 : 0) && !isNegative(compareValues(this.serverData.field_78844_e, 0L))) {
            if (isPositive(compareValues(this.serverData.field_78844_e, 0L))) {
                // The centered label uses a larger size, constants[12] = 55, placed
                // ScaleGui.get(101) below the top edge.
                fontContainer = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, constants[12]);
                GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, GuiServerScreen.decodedStrings[constants[13]], super.xPosition + super.width / 2.0f, super.yPosition + ScaleGui.get(constants[14]), 2.0f, constants[10]);
            }
        } else {
            // The left text starts ScaleGui.get(15) from the left edge and ScaleGui.get(220) from
            // the top.
            GuiDrawUtils.drawStringNoScale(fontContainer, this.serverData.field_78847_a, super.xPosition + ScaleGui.get(constants[8]), super.yPosition + ScaleGui.get(constants[9]), ScaleGui.get(2.0f), constants[10]);
            // Right-aligned at the same height, ending ScaleGui.get(16) short of the right edge.
            GuiDrawUtils.drawRightStringNoXYScale(fontContainer, this.serverData.field_78846_c, super.xPosition + super.width - ScaleGui.get(constants[11]), super.yPosition + ScaleGui.get(constants[9]), 2.0f, constants[10]);
        }
    }

    @Override
    protected void actionPerformed(final GuiButtonNew button) {
        super.actionPerformed(button);
        // A connect starts only when serverData.field_78844_e is positive and the connect module
        // isn't already active, so extra clicks during a connect do nothing. The server data is
        // set before connect() runs, and the module is activated last.
        if (isPositive(compareTimes(this.serverData.field_78844_e, 0L)) && isZero(this.guiMainMenuV.guiConnectModule.isActive() ? 1 : 0)) {
            this.guiMainMenuV.guiConnectModule.setServerData(this.serverData);
            this.guiMainMenuV.guiConnectModule.connect();
            this.guiMainMenuV.activateModule(this.guiMainMenuV.guiConnectModule);
        }
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
    }

    @Override
    public void initGui() {
        super.initGui();
        // super.initGui clears the list first, so repeated initGui calls leave exactly one button.
        // That button has id 0, covers the whole tile, and takes its label from slot 6.
        super.buttonList.add(new GuiButtonAdvanced(constants[0], super.xPosition, super.yPosition, super.width, super.height, GuiServerScreen.decodedStrings[constants[6]]));
    }

    @Override
    public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    public ServerData getServerData() {
        return this.serverData;
    }

    public void setServerData(final ServerData serverData) {
        this.serverData = serverData;
    }

    public void setGuiMainMenuV(final GuiMainMenuV guiMainMenuV) {
        this.guiMainMenuV = guiMainMenuV;
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static int compareValues(final long lhs, final long rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static int compareTimes(final long lhs, final long rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Entries 0 to 6 and 13 (value 7) are indexes into decodedStrings, and entry 15 (8) sizes that
     * table and the DES key. Entry 2 (value 2) is also passed as the Cipher mode, which in
     * javax.crypto is DECRYPT_MODE. The rest are font sizes, offsets and a color for drawing.
     */
    private static void initIntConstants() {
        constants = new int[16];
        GuiServerScreen.constants[0] = 0;
        GuiServerScreen.constants[1] = 1;
        GuiServerScreen.constants[2] = 2;
        GuiServerScreen.constants[3] = 3;
        GuiServerScreen.constants[4] = 4;
        GuiServerScreen.constants[5] = 5;
        GuiServerScreen.constants[6] = 6;
        GuiServerScreen.constants[7] = 22;
        GuiServerScreen.constants[8] = 15;
        GuiServerScreen.constants[9] = 220;
        GuiServerScreen.constants[10] = 0xFFFFFF;
        GuiServerScreen.constants[11] = 16;
        GuiServerScreen.constants[12] = 55;
        GuiServerScreen.constants[13] = 7;
        GuiServerScreen.constants[14] = 101;
        GuiServerScreen.constants[15] = 8;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Hashes the password and cuts the digest to constants[15] = 8 bytes to form the DES key. It
     * then Base64-decodes the data, decrypts it and reads the result as UTF-8. Any exception
     * prints its stack trace and returns null, which leaves a null in the string table.
     */
    private static String decryptDes(String data, final String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            key = Arrays.copyOf(key, GuiServerScreen.constants[15]);
            SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(GuiServerScreen.constants[2], secretKey);
            data = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the data and XORs each char with the key, cycling through it; with a 3-char
     * key, data char 4 is XORed with keys[1].
     */
    private static String decodeXor(String data, final String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keys = key.toCharArray();
        int j = GuiServerScreen.constants[0];
        final char[] dataChars = data.toCharArray();
        for (int length = dataChars.length, i = GuiServerScreen.constants[0]; isLessThan(i, length); ++i) {
            final char dataChar = dataChars[i];
            result.append((char) (dataChar ^ keys[j % keys.length]));
            ++j;
        }
        return String.valueOf(result);
    }

    /**
     * Same flow as decryptDes, except the full digest is used as the key with no truncation.
     */
    private static String decryptDesAlt(String data, final String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(GuiServerScreen.constants[2], secretKey);
            data = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Must run after initIntConstants because every slot index comes from constants. Slot 7 is
     * reached through constants[13], and no slot is left empty.
     */
    private static void initStrings() {
        decodedStrings = new String[GuiServerScreen.constants[15]];
        GuiServerScreen.decodedStrings[GuiServerScreen.constants[0]] = decodeXor("", "");
        GuiServerScreen.decodedStrings[GuiServerScreen.constants[1]] = decryptDes("", "");
        GuiServerScreen.decodedStrings[GuiServerScreen.constants[2]] = decodeXor("", "");
        GuiServerScreen.decodedStrings[GuiServerScreen.constants[3]] = decryptDes("", "");
        GuiServerScreen.decodedStrings[GuiServerScreen.constants[4]] = decryptDes("", "");
        GuiServerScreen.decodedStrings[GuiServerScreen.constants[5]] = decodeXor("", "");
        GuiServerScreen.decodedStrings[GuiServerScreen.constants[6]] = decryptDesAlt("", "");
        GuiServerScreen.decodedStrings[GuiServerScreen.constants[13]] = decryptDesAlt("", "");
    }

    static {
        // The order matters: the string table is sized and indexed from the int table.
        initIntConstants();
        initStrings();
    }
}
