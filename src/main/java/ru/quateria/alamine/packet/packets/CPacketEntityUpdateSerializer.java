/*
 * Turns CPacketEntityUpdate into bytes and back by writing the id as an int followed by the tag as
 * an NBT compound. The public serialize and unserialize pass through the Generic methods to the
 * Concretic ones, which fix the field order.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CPacketEntityUpdate.class)
public class CPacketEntityUpdateSerializer implements ISerializer<CPacketEntityUpdate> {
    @Override
    public void serialize(final CPacketEntityUpdate obj, final ByteBuf buf) {
        this.serialize_CPacketEntityUpdate_Generic(obj, buf);
    }

    @Override
    public CPacketEntityUpdate unserialize(final ByteBuf buf) {
        return this.unserialize_CPacketEntityUpdate_Generic(buf);
    }

    void serialize_CPacketEntityUpdate_Concretic(final CPacketEntityUpdate packet, final ByteBuf buf) {
        // The write order, id then tag, must match the read order in
        // unserialize_CPacketEntityUpdate_Concretic, or the int would be read from compound bytes.
        this.serialize_Int_Generic(packet.getId(), buf);
        this.serialize_NBTTagCompound_Generic(packet.getTag(), buf);
    }

    CPacketEntityUpdate unserialize_CPacketEntityUpdate_Concretic(final ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the id is read before the tag,
        // matching the write order.
        return new CPacketEntityUpdate(this.unserialize_Int_Generic(buf), this.unserialize_NBTTagCompound_Generic(buf));
    }

    void serialize_CPacketEntityUpdate_Generic(final CPacketEntityUpdate packet, final ByteBuf buf) {
        this.serialize_CPacketEntityUpdate_Concretic(packet, buf);
    }

    CPacketEntityUpdate unserialize_CPacketEntityUpdate_Generic(final ByteBuf buf) {
        return this.unserialize_CPacketEntityUpdate_Concretic(buf);
    }
}
