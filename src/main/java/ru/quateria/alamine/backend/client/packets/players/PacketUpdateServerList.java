/*
 * Receives the full server list, replaces the client's stored list with it, and asks the main menu
 * to rebuild its server entries when that menu is the current screen.
 */
package ru.quateria.alamine.backend.client.packets.players;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import ru.quateria.alamine.backend.client.ClientAlaMine;
import ru.quateria.alamine.backend.packet.IPacketClient;
import ru.quateria.alamine.backend.packet.Packet;
import ru.quateria.alamine.gui.GuiMainMenuV;

public class PacketUpdateServerList extends Packet implements IPacketClient {

  public ArrayList<ClientAlaMine.ServerDataClient> servers = new ArrayList<>();

  @Override
  public void write(DataOutputStream buffer) throws IOException {

  }

    @Override
    public void read(DataInputStream buffer) throws IOException {
        // Wire format is an int count, then two UTF strings per server in constructor-argument
        // order; a count of zero or less leaves the list empty.
        int size = buffer.readInt();
        for (int i = 0; i < size; i++) {
            servers.add(new ClientAlaMine.ServerDataClient(buffer.readUTF(), buffer.readUTF()));
        }
    }

    @Override
    public void handleClient(ClientAlaMine clientAlaMine) {
        // Clearing before adding makes each packet a full replacement, not a merge, so servers
        // missing from it are dropped.
        clientAlaMine.getServersList().clear();
        clientAlaMine.getServersList().addAll(servers);
        // When any other screen is shown, only the stored list changes here.
        if (Minecraft.func_71410_x().field_71462_r instanceof GuiMainMenuV) {
            GuiMainMenuV gui = (GuiMainMenuV) Minecraft.func_71410_x().field_71462_r;
            gui.initServers();
        }
    }

    @Override
    public short getId() {
        return 4;
    }
}
