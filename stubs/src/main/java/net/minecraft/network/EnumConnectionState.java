// Stand-in for Minecraft's connection phases.
package net.minecraft.network;

public enum EnumConnectionState {
    HANDSHAKING, PLAY, STATUS, LOGIN
}
