/*
 * Server-to-client packet that carries a list of UpdateObject entries. On receipt, the client's
 * shared list is replaced with these entries.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.client.ClientEvent;
import ru.quateria.alamine.client.UpdateObject;

/**
 * Пакет обновления списка объектов на клиенте
 */
@ElegantPacket
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public final class PacketUpdateObject implements ServerToClientPacket {
    @Getter
    private final ArrayList<UpdateObject> updateObjects;

    @Override
    public void onReceive(Minecraft mc) {
        Invoke.client(() -> {
            // Clearing first and then adding means the shared list ends up equal to this packet's
            // list instead of growing with each packet. Other holders of the same list object also
            // see the change.
            ClientEvent.updateObjects.clear();
            ClientEvent.updateObjects.addAll(updateObjects);
        });
    }
}
