// Stand-in for Minecraft's keep-alive packet.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C00PacketKeepAlive extends Packet {
}
