// Stand-in for Minecraft's play connection of the client: sends packets through its connection; the tab list and its size.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;

public class NetHandlerPlayClient implements INetHandler {
    public final NetworkManager field_147302_e;
    public List<GuiPlayerInfo> field_147303_b = new ArrayList<>();
    public int field_147304_c = 20;

    public NetHandlerPlayClient(NetworkManager connection) {
        field_147302_e = connection;
    }

    public void func_147297_a(Packet packet) {
        field_147302_e.func_150725_a(packet);
    }

    public void func_147233_a() {
    }
}
