/*
 * A client-to-server packet carrying an item's amount, price, categories and display name.
 * Lombok's @Value makes the fields final and generates the getters and all-args constructor that
 * the serializer calls.
 */
package ru.quateria.alamine.packet.packets.shophelper;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

@ElegantPacket
@Value
public class SPacketAddItem implements ClientToServerPacket{

	private final int amount;
	private final int price;
	private final String categories;
	private final String displayName;
    
    
    @Override
	public void onReceive(EntityPlayerMP player) {
		Invoke.server(() -> {
		});
			
	}

}
