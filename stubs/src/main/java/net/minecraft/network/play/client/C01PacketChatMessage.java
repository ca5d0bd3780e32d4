// Stand-in for Minecraft's chat packet: the line typed.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage extends Packet {
    public final String message;

    public C01PacketChatMessage(String message) {
        this.message = message;
    }
}
