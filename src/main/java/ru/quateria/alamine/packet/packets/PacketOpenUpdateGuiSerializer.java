/*
 * Serializes PacketOpenUpdateGui as an empty payload. Writing puts no bytes in the buffer, and
 * reading takes none and returns a fresh packet, so both sides stay in step.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketOpenUpdateGui.class)
public class PacketOpenUpdateGuiSerializer implements ISerializer<PacketOpenUpdateGui>{
    @Override
    public void serialize(PacketOpenUpdateGui packet, ByteBuf buf) {
        serialize_PacketOpenUpdateGui_Generic(packet,buf);
    }

    /**
     * Writes nothing, because the packet has no fields.
     */
    void serialize_PacketOpenUpdateGui_Concretic(PacketOpenUpdateGui packet, ByteBuf buf){
    }

    void serialize_PacketOpenUpdateGui_Generic(PacketOpenUpdateGui packet, ByteBuf buf){
        serialize_PacketOpenUpdateGui_Concretic(packet,buf);
    }

    @Override
    public PacketOpenUpdateGui unserialize(ByteBuf buf) {
        return unserialize_PacketOpenUpdateGui_Generic(buf);
    }

    /**
     * Leaves the buffer untouched and builds a new packet, matching the zero bytes written on the
     * other side.
     */
    PacketOpenUpdateGui unserialize_PacketOpenUpdateGui_Concretic(ByteBuf buf){
        return new PacketOpenUpdateGui();
    }

    PacketOpenUpdateGui unserialize_PacketOpenUpdateGui_Generic(ByteBuf buf){
        return unserialize_PacketOpenUpdateGui_Concretic(buf);
    }
}
