/*
 * Reads and writes PacketUpdateConfig as a single string, the URL. The public methods delegate
 * through Generic and Concretic layers to the inherited string helpers.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketUpdateConfig.class)
public class PacketUpdateConfigSerializer implements ISerializer<PacketUpdateConfig> {
    @Override
    public void serialize(PacketUpdateConfig obj, ByteBuf to) {
        serialize_PacketUpdateConfig_Generic(obj, to);
    }

    void serialize_PacketUpdateConfig_Generic(PacketUpdateConfig obj, ByteBuf to) {
        serialize_PacketUpdateConfig_Concretic(obj, to);
    }

    /**
     * The URL is the only field on the wire, so the reader below must consume exactly one string.
     */
    void serialize_PacketUpdateConfig_Concretic(PacketUpdateConfig obj, ByteBuf to) {
        serialize_String_Generic(obj.getUrl(), to);
    }

    @Override
    public PacketUpdateConfig unserialize(ByteBuf from) {
        return unserialize_PacketUpdateConfig_Generic(from);
    }

    PacketUpdateConfig unserialize_PacketUpdateConfig_Generic(ByteBuf from) {
        return unserialize_PacketUpdateConfig_Concretic(from);
    }

    /**
     * Builds the packet through its all-args constructor from the one string read, mirroring the
     * write above.
     */
    PacketUpdateConfig unserialize_PacketUpdateConfig_Concretic(ByteBuf from) {
        return new PacketUpdateConfig(unserialize_String_Generic(from));
    }
}
