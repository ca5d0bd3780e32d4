package ru.quateria.alamine.backend.client.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import ru.quateria.alamine.backend.packet.Packet;

/**
 * Keep-alive sent to the backend after every read pass; it carries no data.
 */
public class PacketCheckConnectionClient extends Packet {

    @Override
    public void write(DataOutputStream buffer) throws IOException {

    }

    @Override
    public void read(DataInputStream buffer) throws IOException {

    }

    @Override
    public short getId() {
        // Write adds no bytes, so this id is all that tells the keep-alive apart.
        return -1;
    }
}
