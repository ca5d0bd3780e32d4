/*
 * Receives the player's group, money and ban details and builds a CustomPlayer from them. It
 * stores that player on the client connection and, when GuiMainMenuV is the current screen,
 * re-runs its banned-screen setup.
 */
package ru.quateria.alamine.backend.client.packets.players;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;

import ru.quateria.alamine.backend.client.BanInfo;
import ru.quateria.alamine.backend.client.ClientAlaMine;
import ru.quateria.alamine.backend.client.CustomPlayer;
import ru.quateria.alamine.backend.packet.IPacketClient;
import ru.quateria.alamine.backend.packet.Packet;
import ru.quateria.alamine.gui.GuiMainMenuV;

public class PacketUpdateUser extends Packet implements IPacketClient {

  CustomPlayer customPlayer;

    @Override
    public void write(DataOutputStream buffer) throws IOException {

    }

    @Override
    public void read(DataInputStream buffer) throws IOException {
      // Fields are read in a fixed order: group string, money long, then ban admin string, ban
      // time long and reason string. A fresh CustomPlayer is built for each packet.
      customPlayer = new CustomPlayer();
      customPlayer.setGroup(buffer.readUTF());
      customPlayer.setMoney(buffer.readLong());
        // Ban fields are read unconditionally, so the sender must always include all three.
        BanInfo banInfo = new BanInfo();
        banInfo.setAdmin(buffer.readUTF());
        banInfo.setTime(buffer.readLong());
        banInfo.setReason(buffer.readUTF());
        customPlayer.setBanInfo(banInfo);
    }

    @Override
    public void handleClient(ClientAlaMine clientAlaMine) {
      // Replaces the stored player as a whole with the object built in read.
      clientAlaMine.setCustomPlayer(customPlayer);
        if (Minecraft.func_71410_x().field_71462_r instanceof GuiMainMenuV) {
            GuiMainMenuV gui = (GuiMainMenuV) Minecraft.func_71410_x().field_71462_r;
            gui.initBannedScreen(false);
        }
    }

    @Override
    public short getId() {
        return 5;
    }

}
