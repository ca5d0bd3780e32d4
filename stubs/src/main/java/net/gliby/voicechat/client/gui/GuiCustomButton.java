// Replacement for Gliby's voice chat button: a plain button.
package net.gliby.voicechat.client.gui;

import net.minecraft.client.gui.GuiButton;

public class GuiCustomButton extends GuiButton {
    public GuiCustomButton(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
    }
}
