/*
 * Converts CPacketCaseSave to and from a byte buffer. Each public method forwards through a
 * Generic helper to a Concretic one, and because the packet has no fields, nothing is written or
 * read.
 */
package ru.quateria.alamine.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = ru.quateria.alamine.packet.CPacketCaseSave.class
)
public class CPacketCaseSaveSerializer implements ISerializer<ru.quateria.alamine.packet.CPacketCaseSave> {


    @Override
    public void serialize(ru.quateria.alamine.packet.CPacketCaseSave packet, ByteBuf buf) {
        serialize_CPacketCaseSave_Generic( packet,  buf);
    }

    @Override
    public ru.quateria.alamine.packet.CPacketCaseSave unserialize(ByteBuf buf) {
        return unserialize_CPacketCaseSave_Generic( buf);
    }

    void serialize_CPacketCaseSave_Generic(ru.quateria.alamine.packet.CPacketCaseSave packet, ByteBuf buf){
        serialize_CPacketCaseSave_Concretic( packet,  buf);
    }

    ru.quateria.alamine.packet.CPacketCaseSave unserialize_CPacketCaseSave_Generic(ByteBuf buf){
        return unserialize_CPacketCaseSave_Concretic( buf);
    }


    /**
     * Writes no bytes, so the packet's wire form is empty.
     */
    void serialize_CPacketCaseSave_Concretic(ru.quateria.alamine.packet.CPacketCaseSave packet, ByteBuf buf){

    }


    /**
     * Reads nothing from buf and returns a fresh instance, matching the empty write above.
     */
    ru.quateria.alamine.packet.CPacketCaseSave unserialize_CPacketCaseSave_Concretic(ByteBuf buf) {

        return new ru.quateria.alamine.packet.CPacketCaseSave();
    }
}
