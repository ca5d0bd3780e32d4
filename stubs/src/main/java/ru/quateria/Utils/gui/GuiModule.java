// Replacement for the Quateria library's overlay module: a screen drawn over another one while it is active.
package ru.quateria.Utils.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiModule extends GuiExtended {
    private boolean active;

    public GuiModule(GuiScreen parent, int x, int y, int width, int height) {
        field_146294_l = width;
        field_146295_m = height;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
