/*
 * Converts CPacketFishHud to and from a Netty ByteBuf for the networking library. serialize writes
 * time as an int and then ping as a long, and unserialize reads the same two values in the same
 * order and builds a new packet from them. Each public method passes through a Generic helper and
 * then a Concretic helper, which does the field work.
 */
package ru.quateria.alamine.packet.packets.fish;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CPacketFishHud.class)
public class CPacketFishHudSerializer implements ISerializer<CPacketFishHud> {

    CPacketFishHud unserialize_CPacketFishHud_Concretic(ByteBuf buf) {
        // Java evaluates arguments from left to right, so the int is read before the long, which
        // matches the write order; swapping the two reads would misread every packet.
        return new CPacketFishHud(unserialize_Int_Generic(buf), unserialize_Long_Generic(buf));
    }


    @Override
    public void serialize(CPacketFishHud packet, ByteBuf buf) {
        serialize_CPacketFishHud_Generic(packet, buf);
    }

    void serialize_CPacketFishHud_Generic(CPacketFishHud packet, ByteBuf buf) {
        serialize_CPacketFishHud_Concretic(packet, buf);
    }

    CPacketFishHud unserialize_CPacketFishHud_Generic(ByteBuf buf) {
        return unserialize_CPacketFishHud_Concretic(buf);
    }

    void serialize_CPacketFishHud_Concretic(CPacketFishHud packet, ByteBuf buf) {
        // The order of these two writes is the wire format and must stay the same as the read
        // order in unserialize_CPacketFishHud_Concretic.
        serialize_Int_Generic(packet.getTime(), buf);
        serialize_Long_Generic(packet.getPing(), buf);
    }

    @Override
    public CPacketFishHud unserialize(ByteBuf buf) {
        return unserialize_CPacketFishHud_Generic(buf);
    }
}
