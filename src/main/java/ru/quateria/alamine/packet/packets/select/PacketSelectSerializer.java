/*
 * Writes and reads PacketSelect on a Netty ByteBuf. Each public method passes through a Generic
 * step to a Concretic step that does the work. Both directions keep one field order: the first
 * flag, then dim, x, y and z.
 */
package ru.quateria.alamine.packet.packets.select;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketSelect.class)
public class PacketSelectSerializer implements ISerializer<PacketSelect> {
    @Override
    public PacketSelect unserialize(ByteBuf buf) {
        return unserialize_PacketSelect_Generic(buf);
    }


    void serialize_PacketSelect_Generic(PacketSelect p, ByteBuf buf) {
        serialize_PacketSelect_Concretic(p, buf);
    }


    @Override
    public void serialize(PacketSelect p, ByteBuf buf) {
        serialize_PacketSelect_Generic(p, buf);
    }


    PacketSelect unserialize_PacketSelect_Concretic(ByteBuf buf) {

        // Java evaluates arguments from left to right, so the reads follow the write order;
        // reordering the arguments would swap the fields on the client.
        return new PacketSelect(unserialize_Boolean_Generic(buf), unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
    }


    void serialize_PacketSelect_Concretic(PacketSelect p, ByteBuf buf) {
        // Field order here must match the constructor argument order in
        // unserialize_PacketSelect_Concretic.
        serialize_Boolean_Generic(p.isFirst(), buf);
        serialize_Int_Generic(p.getDim(), buf);
        serialize_Int_Generic(p.getX(), buf);
        serialize_Int_Generic(p.getY(), buf);
        serialize_Int_Generic(p.getZ(), buf);
    }


    PacketSelect unserialize_PacketSelect_Generic(ByteBuf buf) {
        return unserialize_PacketSelect_Concretic(buf);
    }
}
