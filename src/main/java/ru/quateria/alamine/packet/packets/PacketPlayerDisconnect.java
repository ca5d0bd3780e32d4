/*
 * On receipt, the client posts an EventClientPlayerDisconnectEvent carrying the leaving player's
 * name on Forge's event bus, for client listeners to handle.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.event.eventlist.EventClientPlayerDisconnectEvent;

/**
 * Tells a client that another player left, by name.
 */
@Data
@ElegantPacket
public final class PacketPlayerDisconnect implements ServerToClientPacket {
    private final String name;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> MinecraftForge.EVENT_BUS.post(new EventClientPlayerDisconnectEvent(name)));
    }
}
