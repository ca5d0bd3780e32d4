/*
 * Draws an editable single-line input box as a bordered rounded rectangle, using the text,
 * position, font and colour fields of GuiTextFieldV. A left click activates the box when it lands
 * inside the bounds and deactivates it otherwise. writeText edits only while the box is active: it
 * appends filtered characters in STRING mode, parsed integers in any other mode, and treats
 * backspace as deleteWord. render shows backgroundText in colorText while the text equals the
 * stored constant string; otherwise it shows the text in colorTextActive.
 */
package ru.quateria.alamine.gui.shophelper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.gui.GuiTextFieldV;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiTextBox
extends GuiTextFieldV {
    /**
     * Corner radius, given to drawRoundedRect without ScaleGui scaling, unlike the inset.
     */
    private float rounted = 1.0f;
    /**
     * Colour of the outer rectangle that shows as the border; it is 0 until set.
     */
    private int colorBackRounted;
    /**
     * Gates writeText; set by mouseClicked or setActive.
     */
    private boolean active;
    /**
     * STRING keeps any character that passes the chat filter; any other value accepts integer
     * input only.
     */
    private CharsetValue charsetValue = CharsetValue.STRING;
    private static String[] stringConstants;
    private static int[] intConstants;

    public float getRounted() {
        return this.rounted;
    }

    public void setRounted(float rounted) {
        this.rounted = rounted;
    }

    public int getColorBackRounted() {
        return this.colorBackRounted;
    }

    public void setColorBackRounted(int colorBackRounted) {
        this.colorBackRounted = colorBackRounted;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public CharsetValue getCharsetValue() {
        return this.charsetValue;
    }

    public void setCharsetValue(CharsetValue charsetValue) {
        this.charsetValue = charsetValue;
    }

    public GuiTextBox(float x, float y, float boxWidth, float boxHeight) {
        super(x, y, boxWidth, boxHeight);
    }

    /**
     * Does nothing while inactive, so keys typed before a click inside the box are dropped.
     */
    public void writeText(String input, int keyCode) {
        if (GuiTextBox.isNonZero(this.active ? 1 : 0)) {
            switch (keyCode) {
                case Keyboard.KEY_BACK: {
                    // Backspace calls deleteWord with 1 (intConstants[4]), ignoring the input
                    // string.
                    this.deleteWord(intConstants[4]);
                    break;
                }
                default: {
                    // The length check happens before appending, so input is refused only once the
                    // text has reached maxStringLength.
                    if (!GuiTextBox.isLess(this.text.length(), this.maxStringLength)) break;
                    // Enum constants are single instances, so a reference comparison picks STRING
                    // mode.
                    if (GuiTextBox.isSameObject(this.charsetValue, CharsetValue.STRING)) {
                        this.text = this.text + ChatAllowedCharacters.func_71565_a(input);
                        break;
                    }
                    try {
                        // The whole input must parse as an int: "7" appends 7 and "-3" appends -3,
                        // while "a" throws and is silently ignored.
                        int number = Integer.valueOf(input);
                        this.text = this.text + number;
                    }
                    catch (NumberFormatException numberFormatException) {}
                }
            }
        }
    }

    public void render() {
        GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, this.rounted, this.colorBackRounted, 1.0);
        int inset = intConstants[0];
        int insetTwice = intConstants[1];
        // The inner rectangle is inset by a scaled 2 on each side, so width and height shrink by a
        // scaled 4.
        GuiDrawUtils.drawRoundedRect(this.xPosition + ScaleGui.get(inset), this.yPosition + ScaleGui.get(inset), this.width - ScaleGui.get(insetTwice), this.height - ScaleGui.get(insetTwice), this.rounted, this.colorBackground, 1.0);
        // Text and colour use the same test, so the placeholder is always drawn in colorText and
        // real text in colorTextActive.
        String shownText = this.text.equals(stringConstants[intConstants[2]]) ? this.backgroundText : this.text;
        int textColor = this.text.equals(stringConstants[intConstants[2]]) ? this.colorText : this.colorTextActive;
        GuiDrawUtils.drawStringNoScale(this.font, shownText, this.xPosition + ScaleGui.get(intConstants[3]), this.yPosition + this.height / 2.7f, this.scaleText, textColor);
    }

    /**
     * Only button 0 changes the state; other buttons leave it as it was.
     */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (GuiTextBox.isZero(mouseButton)) {
            // Left and top edges are inclusive and right and bottom edges exclusive: with x 10 and
            // width 50, a click at 10 activates and one at 60 deactivates. Disabled or hidden
            // boxes always deactivate.
            this.setActive(GuiTextBox.isNonZero(this.isEnabled() ? 1 : 0) && GuiTextBox.isNonZero(this.isVisible() ? 1 : 0) && GuiTextBox.isNonNegative(GuiTextBox.compareFloats(mouseX, this.xPosition)) && GuiTextBox.isNonNegative(GuiTextBox.compareFloats(mouseY, this.yPosition)) && GuiTextBox.isNegative(GuiTextBox.compareFloatsOrdered(mouseX, this.xPosition + this.width)) && GuiTextBox.isNegative(GuiTextBox.compareFloatsOrdered(mouseY, this.yPosition + this.height)) ? intConstants[4] != 0 : intConstants[2] != 0);
        }
    }

    private static boolean isSameObject(Object first, Object second) {
        return first == second;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Returns 1 when either value is NaN, so an isNegative check on it fails.
     */
    private static int compareFloatsOrdered(float first, float second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    /**
     * Returns -1 when either value is NaN, so an isNonNegative check on it fails.
     */
    private static int compareFloats(float first, float second) {
        return first > second ? 1 : (first == second ? 0 : -1);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static void initIntConstants() {
        GuiTextBox.intConstants = new int[5];
        // Slot 0 is the inset of 2 and slot 4 is 1, used both for deleteWord and as the string
        // table size.
        GuiTextBox.intConstants[0] = "  ".length();
        GuiTextBox.intConstants[1] = 4;
        GuiTextBox.intConstants[2] = 0;
        GuiTextBox.intConstants[3] = 16;
        GuiTextBox.intConstants[4] = " ".length();
    }

    private static void initStringConstants() {
        GuiTextBox.stringConstants = new String[GuiTextBox.intConstants[4]];
        // The only string slot, index 0, which render compares the text against.
        GuiTextBox.stringConstants[GuiTextBox.intConstants[2]] = GuiTextBox.decodeXorBase64("", "");
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each character with the key characters in turn,
     * cycling with the modulo.
     */
    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[2];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[2];
        while (GuiTextBox.isLess(i, length)) {
            char ch = chars[i];
            stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("  ".length() > 0) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    static {
        // The int table goes first because initStringConstants sizes and indexes its array from
        // it.
        GuiTextBox.initIntConstants();
        GuiTextBox.initStringConstants();
    }
}
