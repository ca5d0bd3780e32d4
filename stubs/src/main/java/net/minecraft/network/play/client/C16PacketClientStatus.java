// Stand-in for Minecraft's client status packet (respawn and the like).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C16PacketClientStatus extends Packet {
    public final EnumState state;

    public C16PacketClientStatus(EnumState state) {
        this.state = state;
    }

    public enum EnumState {
        PERFORM_RESPAWN
    }
}
