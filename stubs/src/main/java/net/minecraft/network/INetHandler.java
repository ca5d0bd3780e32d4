// Stand-in for Minecraft's packet handler of a connection.
package net.minecraft.network;

public interface INetHandler {
}
