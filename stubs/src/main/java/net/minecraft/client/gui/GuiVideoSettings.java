// Stand-in for Minecraft's video settings screen.
package net.minecraft.client.gui;

public class GuiVideoSettings extends GuiScreen {
}
