package net.minecraft.network.play.client;

public class C17PacketCustomPayload {
}
