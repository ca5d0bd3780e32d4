/*
 * Base for a rectangular panel drawn inside a larger screen, holding its bounds, its buttons and
 * the client instance. Subclasses override the empty hooks; mouseClicked filters clicks by bounds
 * and sends the first pressed button to actionPerformed. xBase and yBase keep the constructor
 * origin, while the public position fields may be moved.
 */
package ru.quateria.alamine.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.gui.GuiButtonNew;

public abstract class GuiSmallScreen {

    public Minecraft mc;
    public GuiScreen parentScreen;
    public float xPosition;
    public float yPosition;
    public float width;
    public float height;
    public List<GuiButtonNew> buttonList;
    private float xBase;
    private float yBase;

    public GuiSmallScreen(final float x, final float y, final float w, final float h) {
        this.mc = Minecraft.func_71410_x();
        this.buttonList = new ArrayList<GuiButtonNew>();
        this.xBase = x;
        this.yBase = y;
        this.xPosition = x;
        this.yPosition = y;
        this.width = w;
        this.height = h;
    }

    public float getXBase() {
        return this.xBase;
    }

    public float getYBase() {
        return this.yBase;
    }

    public float getXPosition() {
        return this.xPosition;
    }

    public float getYPosition() {
        return this.yPosition;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public List<GuiButtonNew> getButtonList() {
        return this.buttonList;
    }

    public Minecraft getMc() {
        return this.mc;
    }

    /**
     * Subclasses call this first and then add their buttons, so a re-init does not duplicate them.
     */
    public void initGui() {
        this.buttonList.clear();
    }

    public void updateScreen() {
    }

    protected void actionPerformed(final GuiButtonNew button) {
    }

    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
    }

    public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        // Only buttons inside this screen's bounds react to the click.
        if (compareFloats(mouseX, this.xPosition) >= 0 && compareFloats(mouseY, this.yPosition) >= 0 && compareFloatsInverse(mouseX, this.xPosition + this.width) < 0 && compareFloatsInverse(mouseY, this.yPosition + this.height) < 0) {
            // Left and top edges are inclusive and right and bottom edges exclusive; with x = 10
            // and width = 100, mouse x 10 to 109 passes. The loop breaks after the first pressed
            // button, so overlapping buttons fire once.
            for (final GuiButtonNew guibutton : this.buttonList) {
                if (isNonZero(guibutton.mousePressed(this.mc, mouseX, mouseY) ? 1 : 0)) {
                    guibutton.func_146113_a(this.mc.func_147118_V());
                    this.actionPerformed(guibutton);
                    break;
                }
            }
        }
    }

    /**
     * Buttons are drawn only when a caller invokes this; drawScreen here draws nothing.
     */
    public void drawButtons(final int mouseX, final int mouseY, final float partialTicks) {
        for (final GuiButtonNew guibutton : this.buttonList) {
            guibutton.drawButton(this.mc, mouseX, mouseY);
        }
    }

    /**
     * For a NaN bound this returns -1 and compareFloatsInverse returns 1, so the bounds test
     * rejects the click.
     */
    private static int compareFloats(final float lhs, final float rhs) {
        return (lhs > rhs) ? 1 : ((lhs == rhs) ? 0 : -1);
    }

    private static int compareFloatsInverse(final float lhs, final float rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    public GuiScreen getParentScreen() {
        return this.parentScreen;
    }
}
