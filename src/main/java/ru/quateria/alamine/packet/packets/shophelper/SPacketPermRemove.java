/*
 * A client-to-server packet with no fields, whose onReceive passes a lambda to Invoke.server when
 * the server receives it.
 */
package ru.quateria.alamine.packet.packets.shophelper;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

@ElegantPacket
public class SPacketPermRemove implements ClientToServerPacket{
	
	@Override
	public void onReceive(EntityPlayerMP player) {
		Invoke.server(() -> {
		});
	}

}
