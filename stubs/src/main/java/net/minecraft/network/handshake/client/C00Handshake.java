// Stand-in for Minecraft's handshake packet: protocol, address, port and next phase.
package net.minecraft.network.handshake.client;

import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.Packet;

/**
 * No wire read or write, unlike Minecraft's packet.
 */
public class C00Handshake extends Packet {
    public final int protocol;
    public final String address;
    public final int port;
    public final EnumConnectionState state;

    public C00Handshake(int protocol, String address, int port, EnumConnectionState state) {
        this.protocol = protocol;
        this.address = address;
        this.port = port;
        this.state = state;
    }
}
