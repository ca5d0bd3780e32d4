/*
 * Converts SPacketPermRemove to and from a byte buffer, and the packet carries no data.
 * Serializing writes nothing, and reading rebuilds a fresh packet without consuming any bytes.
 */
package ru.quateria.alamine.packet.packets.shophelper;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SPacketPermRemove.class)
public class SPacketPermRemoveSerializer implements ISerializer<SPacketPermRemove> {
    /**
     * Leaves the buffer untouched, which is why unserialize reads nothing back.
     */
    @Override
    public void serialize(SPacketPermRemove packet, ByteBuf buf) {
    }

    @Override
    public SPacketPermRemove unserialize(ByteBuf buf) {
        return new SPacketPermRemove();
    }
}
