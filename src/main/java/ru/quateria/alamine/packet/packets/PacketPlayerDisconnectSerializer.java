/*
 * Converts PacketPlayerDisconnect to and from a Netty ByteBuf: serialize and unserialize each pass
 * through a Generic helper to a Concretic one. The packet's only content on the wire is its name
 * string.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketPlayerDisconnect.class)
public class PacketPlayerDisconnectSerializer implements ISerializer<PacketPlayerDisconnect> {
    @Override
    public void serialize(PacketPlayerDisconnect value, ByteBuf acc) {
        serialize_PacketPlayerDisconnect_Generic(value, acc);
    }

    @Override
    public PacketPlayerDisconnect unserialize(ByteBuf buf) {
        return unserialize_PacketPlayerDisconnect_Generic(buf);
    }

    void serialize_PacketPlayerDisconnect_Generic(PacketPlayerDisconnect value, ByteBuf acc) {
        serialize_PacketPlayerDisconnect_Concretic(value, acc);
    }

    PacketPlayerDisconnect unserialize_PacketPlayerDisconnect_Generic(ByteBuf buf) {
        return unserialize_PacketPlayerDisconnect_Concretic(buf);
    }

    void serialize_PacketPlayerDisconnect_Concretic(PacketPlayerDisconnect value, ByteBuf acc) {
        serialize_String_Generic(value.getName(), acc);
    }

    PacketPlayerDisconnect unserialize_PacketPlayerDisconnect_Concretic(ByteBuf buf) {
        // A field added to the packet needs a matching write in the Concretic serialize method and
        // a read here, both in the same order.
        return new PacketPlayerDisconnect(unserialize_String_Generic(buf));
    }
}
