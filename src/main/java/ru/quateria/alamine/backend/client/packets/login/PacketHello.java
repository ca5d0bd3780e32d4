/*
 * Greeting from the backend with no payload, so write and read leave the stream untouched.
 * Handling it on the client only switches ClientAlaMine's connectState to CONNECT.
 */
package ru.quateria.alamine.backend.client.packets.login;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import ru.quateria.alamine.backend.ConnectState;
import ru.quateria.alamine.backend.client.ClientAlaMine;
import ru.quateria.alamine.backend.packet.IPacketClient;
import ru.quateria.alamine.backend.packet.Packet;

/**
 * The backend's greeting (id -3); it marks the link as connected, after which ClientAlaMine skips
 * further greetings.
 */
public class PacketHello extends Packet implements IPacketClient {

    @Override
    public void write(DataOutputStream buffer) throws IOException {

    }

    @Override
    public void read(DataInputStream buffer) throws IOException {

    }

    @Override
    public void handleClient(ClientAlaMine clientAlaMine) {
        clientAlaMine.connectState = ConnectState.CONNECT;
    }

    @Override
    public short getId() {
        // Id -3 identifies this packet. The keep-alive uses -1 and PacketLogin uses 3.
        return -3;
    }
}
