// Stand-in for Minecraft's world list screen: remembers the screen it returns to.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
    public final GuiScreen parent;

    public GuiSelectWorld(GuiScreen parent) {
        this.parent = parent;
    }
}
