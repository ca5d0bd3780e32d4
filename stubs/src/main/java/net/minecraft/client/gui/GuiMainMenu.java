// Stand-in for Minecraft's title screen (no buttons of its own here).
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
