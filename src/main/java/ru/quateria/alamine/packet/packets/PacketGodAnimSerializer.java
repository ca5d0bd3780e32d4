/*
 * Converts PacketGodAnim to and from a Netty ByteBuf: each public method forwards to a Generic
 * helper, which forwards to a Concretic one that handles the fields. On the wire the name string
 * comes first, then the god boolean.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketGodAnim.class)
public class PacketGodAnimSerializer implements ISerializer<PacketGodAnim> {
    @Override
    public void serialize(PacketGodAnim value, ByteBuf acc) {
        serialize_PacketGodAnim_Generic(value, acc);
    }

    @Override
    public PacketGodAnim unserialize(ByteBuf buf) {
        return unserialize_PacketGodAnim_Generic(buf);
    }

    void serialize_PacketGodAnim_Generic(PacketGodAnim value, ByteBuf acc) {
        serialize_PacketGodAnim_Concretic(value, acc);
    }

    PacketGodAnim unserialize_PacketGodAnim_Generic(ByteBuf buf) {
        return unserialize_PacketGodAnim_Concretic(buf);
    }

    void serialize_PacketGodAnim_Concretic(PacketGodAnim value, ByteBuf acc) {
        serialize_String_Generic(value.getName(), acc);
        serialize_Boolean_Generic(value.isGod(), acc);
    }

    PacketGodAnim unserialize_PacketGodAnim_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the string is read before the boolean,
        // matching the write order.
        return new PacketGodAnim(unserialize_String_Generic(buf), unserialize_Boolean_Generic(buf));
    }
}
