/*
 * Writes a PacketUpdateVoice as its name string followed by its remove flag, and reads them back
 * in that order. serialize and unserialize pass through the Generic methods to the Concretic
 * methods, which touch the fields.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketUpdateVoice.class)
public class PacketUpdateVoiceSerializer implements ISerializer<PacketUpdateVoice> {

    @Override
    public void serialize(PacketUpdateVoice p, ByteBuf buf) {

        serialize_PacketUpdateVoice_Generic(p, buf);

    }

    @Override
    public PacketUpdateVoice unserialize(ByteBuf buf) {

        return unserialize_PacketUpdateVoice_Generic(buf);

    }

    void serialize_PacketUpdateVoice_Generic(PacketUpdateVoice p, ByteBuf buf) {

        serialize_PacketUpdateVoice_Concretic(p, buf);

    }

    PacketUpdateVoice unserialize_PacketUpdateVoice_Generic(ByteBuf buf) {

        return unserialize_PacketUpdateVoice_Concretic(buf);

    }

    void serialize_PacketUpdateVoice_Concretic(PacketUpdateVoice p, ByteBuf buf) {

        // The name goes before the flag, and this order is the entire wire format of the packet.
        serialize_String_Generic(p.getName(), buf);

        serialize_Boolean_Generic(p.isRemove(), buf);
    }

    PacketUpdateVoice unserialize_PacketUpdateVoice_Concretic(ByteBuf buf) {

        // Java evaluates constructor arguments left to right, so the name is read before the flag,
        // matching the write order.
        return new PacketUpdateVoice(

                unserialize_String_Generic(buf),

                unserialize_Boolean_Generic(buf)

        );
    }
}
