/*
 * Draws a drop-down selector: a bordered rounded box with a caption and an arrow image, and, while
 * the down flag is set, a list of up to six item rows below it. Rows start at the scroll offset.
 * Hovering a row makes it the current string, which getResult and getCurrentString return.
 * updateScroll moves that offset one row per wheel notch, and setDown switches between the
 * collapsed and open states. Sizes, colours and resource names are read from static tables, which
 * the static initializer fills before it builds the two arrow images.
 */
package ru.quateria.alamine.gui.shophelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.Utils.resouces.PreLoadableResource;

public class GuiButtonDropMenu extends GuiButtonNew {
    @PreLoadableResource
    public static final ResourceLocation upImage;
    @PreLoadableResource
    public static final ResourceLocation downImage;
    /**
     * While true, drawButton draws the item list and swaps the arrow to upImage.
     */
    boolean down;
    /**
     * Reset to the caption on every frame in which the menu is open, then replaced by the hovered
     * row, so it keeps its last value once the menu closes.
     */
    String currentString;
    /**
     * Held by reference; drawButton and updateScroll read its size on every call, so it must not
     * be null once the menu is opened or scrolled.
     */
    ArrayList<String> items;
    float textScale;
    FontContainer fontContainer;
    /**
     * Index of the first visible row. The instance initializer runs after the static block, so
     * intConstants[0] (zero) is already set.
     */
    private int scroll = intConstants[0];
    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        // the constant tables have to be filled before the images are created
        initIntConstants();
        // The int table goes first because initStringConstants sizes and indexes its array with
        // intConstants.
        initStringConstants();
        // upImage uses string slots 0 and 1 (intConstants[0] and [15]); downImage uses slots 2 and
        // 3.
        upImage = new ResourceLocation(stringConstants[intConstants[0]], stringConstants[intConstants[15]]);
        downImage = new ResourceLocation(stringConstants[intConstants[3]], stringConstants[intConstants[17]]);
    }

    /**
     * Only the list is stored here; textScale stays 0 and fontContainer stays null until their
     * setters are called.
     */
    public GuiButtonDropMenu(int buttonId, float x, float y, float buttonWidth, float buttonHeight, String text,  ArrayList<String> items) {
        super(buttonId, x, y, buttonWidth, buttonHeight, text);
        this.items = items;
    }

    public String getResult() {
        return currentString;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setFontContainer(FontContainer fontContainer) {
        this.fontContainer = fontContainer;
    }

    @Override
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        int color = intConstants[1];
        int radius = intConstants[2];
        GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, ScaleGui.get(radius), color, 1.0);
        int inset = intConstants[3];
        int insetTwice = intConstants[4];
        int innerColor = intConstants[5];
        // The inner fill is inset by a scaled 2 on each side (width and height minus a scaled 4),
        // leaving the outer colour showing as a border.
        GuiDrawUtils.drawRoundedRect(this.xPosition + ScaleGui.get(inset), this.yPosition + ScaleGui.get(inset), this.width - ScaleGui.get(insetTwice), this.height - ScaleGui.get(insetTwice), ScaleGui.get(radius), innerColor, 1.0);
        GuiDrawUtils.drawStringNoScale(this.fontContainer, this.displayString, this.xPosition + ScaleGui.get(intConstants[6]), this.yPosition + this.height / 2.7f, this.textScale, intConstants[1]);
        ResourceLocation resourceLocation = downImage;
        if (this.isDown()) {
            resourceLocation = upImage;
            // Defaults the result to the caption, so it only changes while the pointer is over a
            // row.
            this.currentString = this.displayString;
            float bottom = this.yPosition + this.height;
            float borderOffset = ScaleGui.get(intConstants[3]);
            float listHeight = ScaleGui.get(intConstants[7]);
            // The hover test for the whole list starts 2 scaled units above the box bottom and
            // covers a fixed 303 scaled height, no matter how many rows are drawn.
            boolean hoveringList = GuiUtils.isInBox(this.xPosition, bottom - borderOffset, this.width, listHeight, mouseX, mouseY);
            float offset = 0.0f;
            float rowHeight = ScaleGui.get(intConstants[8]);
            int rowsDrawn = intConstants[0];
            int index = this.scroll;
            while (GuiButtonDropMenu.isLess(index, this.items.size())) {
                String item = this.items.get(index);
                color = intConstants[9];
                // A row counts as hovered only while the list box is hovered too; it then gets the
                // accent fill and light text, and its item becomes the result.
                if (hoveringList && GuiUtils.isInBox(this.xPosition, bottom - borderOffset + offset, this.width, rowHeight, mouseX, mouseY)) {
                    GuiUtils.drawRectS(this.xPosition, bottom - borderOffset + offset, this.width, rowHeight, intConstants[9], 1.0);
                    color = intConstants[1];
                    this.currentString = item;
                } else {
                    GuiUtils.drawRectS(this.xPosition, bottom - borderOffset + offset, this.width, rowHeight, intConstants[1], 1.0);
                }
                // The row equal to the caption is always highlighted as the selected one, even
                // when it is not hovered.
                if (item.equals(this.displayString)) {
                    color = intConstants[1];
                    GuiUtils.drawRectS(this.xPosition, bottom - borderOffset + offset, this.width, rowHeight, intConstants[9], 1.0);
                }
                GuiDrawUtils.drawStringNoScale(this.fontContainer, item, this.xPosition + ScaleGui.get(intConstants[6]), bottom - borderOffset + offset + rowHeight / 2.7f, this.textScale, color);
                offset += rowHeight;
                // The loop stops after the row where rowsDrawn is 5, so six rows at most: with
                // scroll 2 and ten items, indices 2 to 7 are drawn.
                if (GuiButtonDropMenu.intsEqual(rowsDrawn, intConstants[2])) break;
                ++rowsDrawn;
                ++index;
            }
        }
        // The arrow is drawn at a scaled offset of 492,23 from the box origin, with a size of 11
        // by 6.
        GuiUtils.drawImageNew(resourceLocation, this.xPosition + ScaleGui.get(intConstants[10]), this.yPosition + ScaleGui.get(intConstants[11]), ScaleGui.get(intConstants[12]), ScaleGui.get(intConstants[13]), 1.0);
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    public float getTextScale() {
        return this.textScale;
    }

    public FontContainer getFontContainer() {
        return this.fontContainer;
    }

    public boolean isDown() {
        return this.down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public ArrayList<String> getItems() {
        return this.items;
    }

    public String getCurrentString() {
        return this.currentString;
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean intsEqual(int first, int second) {
        return first == second;
    }

    /**
     * Only wheel values of exactly 120 (up) or -120 (down) are handled; any other value leaves
     * scroll unchanged.
     */
    public void updateScroll(int wheel) {
        System.out.println(wheel);
        if (GuiButtonDropMenu.intsEqual(wheel, intConstants[14])) {
            // Stops at zero so the first row cannot go past the top.
            if (GuiButtonDropMenu.isNonZero(this.scroll)) {
                this.scroll -= intConstants[15];
            }
        } else if (GuiButtonDropMenu.intsEqual(wheel, intConstants[16]) && GuiButtonDropMenu.isLess(this.scroll + intConstants[13], this.items.size())) {
            this.scroll += intConstants[15];
        }
    }

    private static void initIntConstants() {
        GuiButtonDropMenu.intConstants = new int[18];
        // Evaluates to 0; slot 4 below evaluates to 4, twice the slot-3 inset of 2.
        GuiButtonDropMenu.intConstants[0] = ((0x10 ^ 0x1) & ~(0x91 ^ 0x80));
        GuiButtonDropMenu.intConstants[1] = 0xFFFFFF;
        GuiButtonDropMenu.intConstants[2] = 5;
        GuiButtonDropMenu.intConstants[3] = "  ".length();
        GuiButtonDropMenu.intConstants[4] = (48 + 85 - 32 + 14 ^ (0xEA ^ 0x9D));
        GuiButtonDropMenu.intConstants[5] = 0x101E48;
        GuiButtonDropMenu.intConstants[6] = 16;
        GuiButtonDropMenu.intConstants[7] = 303;
        GuiButtonDropMenu.intConstants[8] = 45;
        GuiButtonDropMenu.intConstants[9] = 0x5A5EFB;
        GuiButtonDropMenu.intConstants[10] = 492;
        GuiButtonDropMenu.intConstants[11] = 23;
        GuiButtonDropMenu.intConstants[12] = 11;
        GuiButtonDropMenu.intConstants[13] = 6;
        GuiButtonDropMenu.intConstants[14] = 120;
        GuiButtonDropMenu.intConstants[15] = " ".length();
        GuiButtonDropMenu.intConstants[16] = -120;
        GuiButtonDropMenu.intConstants[17] = "   ".length();
    }

    private static void initStringConstants() {
        // Four slots (intConstants[4]), filled at indices 0, 1, 2 and 3.
        GuiButtonDropMenu.stringConstants = new String[GuiButtonDropMenu.intConstants[4]];
        GuiButtonDropMenu.stringConstants[GuiButtonDropMenu.intConstants[0]] = decryptAes("", "");
        GuiButtonDropMenu.stringConstants[GuiButtonDropMenu.intConstants[15]] = decryptAes("", "");
        GuiButtonDropMenu.stringConstants[GuiButtonDropMenu.intConstants[3]] = decodeXorBase64("", "");
        GuiButtonDropMenu.stringConstants[GuiButtonDropMenu.intConstants[17]] = decryptAes("", "");
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each character with the key's characters in
     * turn, cycling back to the key start via the modulo.
     */
    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[0];
        while (GuiButtonDropMenu.isLess(i, length)) {
            char ch = chars[i];
            stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ((0x47 ^ 0x43) >= (0x91 ^ 0x95)) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Hashes the key bytes with MessageDigest and uses the digest as the secret key. Mode 2
     * (intConstants[3]) is Cipher.DECRYPT_MODE. The Base64-decoded input is decrypted and read
     * back as UTF-8.
     */
    private static String decryptAes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Any failure is printed and gives null, so the matching string slot stays null.
            exception.printStackTrace();
            return null;
        }
    }
}
