// Replacement for the Quateria library's button: float place and size, its own id and label, hover and press by the mouse.
package ru.quateria.Utils.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiButtonNew extends GuiButton {
    public int id;
    public String displayString;
    public float xPosition;
    public float yPosition;
    public float width;
    public float height;
    public float xBase;
    private final float widthBase;
    public boolean enabled = true;
    public boolean visible = true;
    public boolean hovered;

    public GuiButtonNew(int id, float x, float y, float width, float height, String text) {
        super(id, (int) x, (int) y, (int) width, (int) height, text);
        this.id = id;
        this.displayString = text;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.xBase = x;
        this.widthBase = width;
    }

    public float getWidthBase() {
        return widthBase;
    }

    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }

    public boolean isHovered() {
        return hovered;
    }

    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return enabled && visible && isHovered(mouseX, mouseY);
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return mousePressed(mc, mouseX, mouseY);
    }

    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        hovered = visible && isHovered(mouseX, mouseY);
    }
}
