/*
 * Client-bound packet carrying a set of muted player names that replaces the client's
 * ClientEvent.mutedPlayers on receipt.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.HashSet;

import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.client.ClientEvent;

@Data
@ElegantPacket
public final class PacketSyncVoice implements ServerToClientPacket {
    private final HashSet<String> playersMute;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            // Clearing first replaces rather than merges, so a name missing from this set is no
            // longer muted.
            ClientEvent.mutedPlayers.clear();
            ClientEvent.mutedPlayers.addAll(playersMute);
        });
    }
}
