// Stand-in for Minecraft's death screen: its button delay counter.
package net.minecraft.client.gui;

public class GuiGameOver extends GuiScreen {
    public int field_146347_a;
}
