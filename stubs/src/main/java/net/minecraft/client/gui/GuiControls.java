// Stand-in for Minecraft's controls screen: remembers the screen it returns to.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiControls extends GuiScreen {
    public final GuiScreen parent;

    public GuiControls(GuiScreen parent, GameSettings settings) {
        this.parent = parent;
    }
}
