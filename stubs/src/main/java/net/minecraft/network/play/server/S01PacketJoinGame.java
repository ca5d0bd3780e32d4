package net.minecraft.network.play.server;

public class S01PacketJoinGame {
}
