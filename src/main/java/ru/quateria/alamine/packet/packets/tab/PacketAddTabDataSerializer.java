/*
 * Writes and reads PacketAddTabData as its single NBT compound. Serializing writes the packet's
 * compound to the buffer, and reading decodes one compound in the same form and wraps it in a new
 * packet.
 */
package ru.quateria.alamine.packet.packets.tab;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketAddTabData.class)
public class PacketAddTabDataSerializer implements ISerializer<PacketAddTabData> {
    @Override
    public void serialize(PacketAddTabData packet, ByteBuf buf) {
        serialize_NBTTagCompound_Generic(packet.getTagCompound(), buf);
    }

    @Override
    public PacketAddTabData unserialize(ByteBuf buf) {
        // A new packet is built around the decoded compound. No other fields exist to restore.
        return new PacketAddTabData(unserialize_NBTTagCompound_Generic(buf));
    }
}
