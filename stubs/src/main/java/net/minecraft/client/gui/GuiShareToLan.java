// Stand-in for Minecraft's open-to-LAN screen: remembers the screen it returns to.
package net.minecraft.client.gui;

public class GuiShareToLan extends GuiScreen {
    public final GuiScreen parent;

    public GuiShareToLan(GuiScreen parent) {
        this.parent = parent;
    }
}
