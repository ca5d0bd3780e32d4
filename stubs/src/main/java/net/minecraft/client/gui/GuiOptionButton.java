// Stand-in for Minecraft's option button: a 150-wide button.
package net.minecraft.client.gui;

public class GuiOptionButton extends GuiButton {
    public GuiOptionButton(int id, int x, int y, String text) {
        super(id, x, y, 150, 20, text);
    }
}
