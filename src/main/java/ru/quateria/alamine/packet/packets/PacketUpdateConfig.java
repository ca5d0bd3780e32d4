/*
 * Server-to-client packet that carries one URL string, which the client stores as the radio URL in
 * its static config. The Lombok constructor and getter are used by the matching serializer.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.config.AlaMineConfig;

/**
 * Пакет обновления URL радио на клиенте
 */
@ElegantPacket
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public final class PacketUpdateConfig implements ServerToClientPacket {
    @Getter
    private final String url;

    @Override
    public void onReceive(Minecraft mc) {
        // The assignment is wrapped in Invoke.client, so the static field is written only on the
        // client side.
        Invoke.client(() -> {
            AlaMineConfig.radioURL = url;
        });
    }
}
