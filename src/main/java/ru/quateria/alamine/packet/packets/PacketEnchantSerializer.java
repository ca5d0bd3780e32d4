/*
 * Serializer for PacketEnchant used by the elegant networking library: serialize writes ench and
 * value as ints, then add as a boolean, and unserialize reads them back in the same order into the
 * constructor. Public methods route through Generic to Concretic helpers.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketEnchant.class)
public class PacketEnchantSerializer implements ISerializer<PacketEnchant> {
	PacketEnchant unserialize_PacketEnchant_Generic(ByteBuf buf) {
		return unserialize_PacketEnchant_Concretic(buf);
	}

	@Override
	public PacketEnchant unserialize(ByteBuf buf) {
		return unserialize_PacketEnchant_Generic(buf);
	}

	void serialize_PacketEnchant_Generic(PacketEnchant packet, ByteBuf buf) {
		serialize_PacketEnchant_Concretic(packet, buf);
	}

	PacketEnchant unserialize_PacketEnchant_Concretic(ByteBuf buf) {
		// Java evaluates arguments left to right, so the first int read becomes ench and the
		// second becomes value, matching the write order.
		return new PacketEnchant(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_Boolean_Generic(buf));
	}

	@Override
	public void serialize(PacketEnchant packet, ByteBuf buf) {
		serialize_PacketEnchant_Generic(packet, buf);
	}

	void serialize_PacketEnchant_Concretic(PacketEnchant packet, ByteBuf buf) {
		serialize_Int_Generic(packet.getEnch(), buf);
		serialize_Int_Generic(packet.getValue(), buf);
		serialize_Boolean_Generic(packet.isAdd(), buf);
	}


}
