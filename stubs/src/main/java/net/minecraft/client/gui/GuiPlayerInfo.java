// Stand-in for a tab-list entry: player name and ping.
package net.minecraft.client.gui;

public class GuiPlayerInfo {
    public String field_78831_a;
    public int field_78829_b;
}
