/*
 * A data-less server-to-client signal that, once received, opens the updates screen on the client,
 * filled from the update objects held in ClientEvent.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.Utils.GuiScreenUtils;
import ru.quateria.alamine.client.ClientEvent;
import ru.quateria.alamine.gui.GuiUpdatesNew;

@ElegantPacket
public class PacketOpenUpdateGui implements ServerToClientPacket {
    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            // The lambda reads ClientEvent.updateObjects when it runs, not when the packet was
            // made.
            GuiScreenUtils.addScreen(new GuiUpdatesNew(ClientEvent.updateObjects));
        });
    }
}
