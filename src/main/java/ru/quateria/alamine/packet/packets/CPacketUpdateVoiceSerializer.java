/*
 * Serializer for CPacketUpdateVoice, which carries no fields: serialize writes nothing to the
 * buffer, and unserialize reads nothing and returns a new instance. Each public entry point goes
 * through a Generic method to a Concretic one.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CPacketUpdateVoice.class)
public class CPacketUpdateVoiceSerializer implements ISerializer<CPacketUpdateVoice> {
	void serialize_CPacketUpdateVoice_Concretic(CPacketUpdateVoice packet, ByteBuf buf) {
	}

	CPacketUpdateVoice unserialize_CPacketUpdateVoice_Generic(ByteBuf buf) {
		return unserialize_CPacketUpdateVoice_Concretic(buf);
	}

	@Override
	public CPacketUpdateVoice unserialize(ByteBuf buf) {
		return unserialize_CPacketUpdateVoice_Generic(buf);
	}

	@Override
	public void serialize(CPacketUpdateVoice packet, ByteBuf buf) {
		serialize_CPacketUpdateVoice_Generic(packet, buf);
	}

	CPacketUpdateVoice unserialize_CPacketUpdateVoice_Concretic(ByteBuf buf) {
		// No bytes are consumed, matching the empty write side.
		return new CPacketUpdateVoice();
	}

	void serialize_CPacketUpdateVoice_Generic(CPacketUpdateVoice packet, ByteBuf buf) {
		serialize_CPacketUpdateVoice_Concretic(packet, buf);
	}


}
