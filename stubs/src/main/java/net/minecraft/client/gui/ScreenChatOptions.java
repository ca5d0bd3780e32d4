// Stand-in for Minecraft's chat settings screen.
package net.minecraft.client.gui;

public class ScreenChatOptions extends GuiScreen {
}
