/*
 * Writes and reads a CPacketUpdateSetting as a single boolean taken from isDonkeyFix, for the
 * elegant networking library, which finds this class through its SerializerMark annotation. Each
 * public entry point delegates through a Generic method to a Concretic method that does the byte
 * work.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CPacketUpdateSetting.class)
public class CPacketUpdateSettingSerializer implements ISerializer<CPacketUpdateSetting> {
	CPacketUpdateSetting unserialize_CPacketUpdateSetting_Generic(ByteBuf buf) {
		return unserialize_CPacketUpdateSetting_Concretic(buf);
	}

	CPacketUpdateSetting unserialize_CPacketUpdateSetting_Concretic(ByteBuf buf) {
		// Reads exactly one boolean, matching the single value written by
		// serialize_CPacketUpdateSetting_Concretic, so the two sides must change together.
		return new CPacketUpdateSetting(unserialize_Boolean_Generic(buf));
	}

	void serialize_CPacketUpdateSetting_Concretic(CPacketUpdateSetting packet, ByteBuf buf) {
		serialize_Boolean_Generic(packet.isDonkeyFix(), buf);
	}

	@Override
	public void serialize(CPacketUpdateSetting packet, ByteBuf buf) {
		serialize_CPacketUpdateSetting_Generic(packet, buf);
	}

	void serialize_CPacketUpdateSetting_Generic(CPacketUpdateSetting packet, ByteBuf buf) {
		serialize_CPacketUpdateSetting_Concretic(packet, buf);
	}

	@Override
	public CPacketUpdateSetting unserialize(ByteBuf buf) {
		return unserialize_CPacketUpdateSetting_Generic(buf);
	}


}
