/*
 * Serializer for PacketSelectionClear, which carries no data. Writing adds no bytes to the buffer,
 * and reading builds a new packet without consuming any. Calls pass through a Generic step to a
 * Concretic step, as in the other serializers.
 */
package ru.quateria.alamine.packet.packets.select;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketSelectionClear.class)
public class PacketSelectionClearSerializer implements ISerializer<PacketSelectionClear> {

    void serialize_PacketSelectionClear_Generic(PacketSelectionClear p, ByteBuf buf) {
        serialize_PacketSelectionClear_Concretic(p, buf);
    }


    /**
     * The packet has no fields, so nothing is written and its body is zero bytes long.
     */
    void serialize_PacketSelectionClear_Concretic(PacketSelectionClear p, ByteBuf buf) {

    }


    PacketSelectionClear unserialize_PacketSelectionClear_Concretic(ByteBuf buf) {

        // Reads nothing from buf, so the packet's arrival is the whole message.
        return new PacketSelectionClear();
    }


    @Override
    public void serialize(PacketSelectionClear p, ByteBuf buf) {
        serialize_PacketSelectionClear_Generic(p, buf);
    }


    PacketSelectionClear unserialize_PacketSelectionClear_Generic(ByteBuf buf) {
        return unserialize_PacketSelectionClear_Concretic(buf);
    }


    @Override
    public PacketSelectionClear unserialize(ByteBuf buf) {
        return unserialize_PacketSelectionClear_Generic(buf);
    }
}
