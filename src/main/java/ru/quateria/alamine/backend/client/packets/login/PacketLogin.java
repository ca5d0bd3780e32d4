package ru.quateria.alamine.backend.client.packets.login;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import ru.quateria.alamine.backend.packet.Packet;

/**
 * Login packet of the backend (id 3); no caller gives it any content.
 */
public class PacketLogin extends Packet {

    /**
     * Writes nothing, so the login carries no fields in its body.
     */
    @Override
    public void write(DataOutputStream buffer) throws IOException {

    }

    @Override
    public void read(DataInputStream buffer) throws IOException {

    }

    @Override
    public short getId() {
        // Positive 3, distinct from the greeting's -3 and the keep-alive's -1.
        return 3;
    }
}
