/*
 * Reads a server command made of an action code plus, for action 1, a text message. It then acts
 * on the client in one of three ways: it clears three Minecraft fields, shows a dialog, or raises
 * the ClientEvent.update flag.
 */
package ru.quateria.alamine.backend.client.packets.players;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

import net.minecraft.client.Minecraft;

import ru.quateria.alamine.backend.client.ClientAlaMine;
import ru.quateria.alamine.backend.packet.IPacketClient;
import ru.quateria.alamine.backend.packet.Packet;
import ru.quateria.alamine.client.ClientEvent;

public class PacketMinecraft extends Packet implements IPacketClient {

    private int action;
    private String message;

    @Override
    public void write(DataOutputStream buffer) throws IOException {

    }

    @Override
    public void read(DataInputStream buffer) throws IOException {
        // Only action 1 carries a string; every other code reads just the int, so the sender must
        // write the message only for that code.
        action = buffer.readInt();
        if (action == 1) {
            message = buffer.readUTF();
        }
    }

    @Override
    public void handleClient(ClientAlaMine clientAlaMine) {
        // Codes other than 0, 1 and 3, including 2, match no case and do nothing.
        switch (action) {
            case 0:
                Minecraft.func_71410_x().field_71439_g = null;
                Minecraft.func_71410_x().field_71441_e = null;
                Minecraft.func_71410_x().field_71446_o = null;
                break;
            case 1:
                // Blocks with a confirm dialog that has no parent window; the button the user
                // picks is discarded.
                JOptionPane.showConfirmDialog(null, message);
                break;
            case 3:
                ClientEvent.update = true;
                break;
        }
    }

    @Override
    public short getId() {
        return 6;
    }
}
