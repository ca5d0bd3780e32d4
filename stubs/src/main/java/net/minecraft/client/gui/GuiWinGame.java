// Stand-in for Minecraft's end credits screen.
package net.minecraft.client.gui;

public class GuiWinGame extends GuiScreen {
}
