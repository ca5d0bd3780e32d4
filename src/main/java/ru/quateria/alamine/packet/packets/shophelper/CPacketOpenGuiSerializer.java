/*
 * Writes and reads CPacketOpenGui as a single ItemStack. Each public method passes through a
 * Generic step and then a Concretic step, and the ItemStack helpers do the byte work.
 */
package ru.quateria.alamine.packet.packets.shophelper;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CPacketOpenGui.class)
public class CPacketOpenGuiSerializer implements ISerializer<CPacketOpenGui>{
	
	@Override
    public CPacketOpenGui unserialize(ByteBuf byteBuf) {
        return unserialize_CPacketOpenGui_Generic(byteBuf);
    }

    @Override
    public void serialize(CPacketOpenGui packetOpenGui, ByteBuf byteBuf) {
        serialize_CPacketOpenGui_Generic(packetOpenGui, byteBuf);
    }

    void serialize_CPacketOpenGui_Generic(CPacketOpenGui packetOpenGui, ByteBuf byteBuf) {
        serialize_CPacketOpenGui_Concretic(packetOpenGui, byteBuf);
    }

    void serialize_CPacketOpenGui_Concretic(CPacketOpenGui packetOpenGui, ByteBuf byteBuf) {
        // The stack is the only value on the wire, so the reading side must consume exactly one
        // ItemStack to stay aligned with what was written.
        serialize_ItemStack_Generic(packetOpenGui.getStack(), byteBuf);
    }

    CPacketOpenGui unserialize_CPacketOpenGui_Generic(ByteBuf byteBuf) {
        return unserialize_CPacketOpenGui_Concretic(byteBuf);
    }

    CPacketOpenGui unserialize_CPacketOpenGui_Concretic(ByteBuf byteBuf) {
        // The new packet is built directly from the decoded stack, mirroring the single getStack()
        // value written above.
        return new CPacketOpenGui(unserialize_ItemStack_Generic(byteBuf));
    }
}
