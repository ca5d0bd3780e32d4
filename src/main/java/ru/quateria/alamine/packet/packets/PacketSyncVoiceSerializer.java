/*
 * Converts a PacketSyncVoice to and from a Netty ByteBuf for the elegant networking library. The
 * packet's one field is a set of player-name strings. The public serialize and unserialize entry
 * points each pass through a Generic and then a Concretic method, and only the set helpers touch
 * the buffer. Writing and reading must use the same order: an int count, then that many strings.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

@SerializerMark(packetClass = PacketSyncVoice.class)
public class PacketSyncVoiceSerializer implements ISerializer<PacketSyncVoice> {
    /**
     * Writes the element count, then each string in the set's iteration order; for {"a","b"} that
     * is the int 2 followed by two encoded strings.
     */
    void serialize_HashSet_of_String_Generic(HashSet<String> val, ByteBuf to) {
        to.writeInt(val.size());
        for (String name : val) {
            serialize_String_Generic(name, to);
        }
    }

    @Override
    public void serialize(PacketSyncVoice obj, ByteBuf to) {
        serialize_PacketSyncVoice_Generic(obj, to);
    }

    void serialize_PacketSyncVoice_Generic(PacketSyncVoice obj, ByteBuf to) {
        serialize_PacketSyncVoice_Concretic(obj, to);
    }

    /**
     * Reads the count written by the matching serializer and then that many strings; a count of
     * zero or below leaves the loop unrun and gives an empty set.
     */
    HashSet<String> unserialize_HashSet_of_String_Generic(ByteBuf from) {
        int size = from.readInt();
        HashSet<String> res = new HashSet<>();
        for (int i = 0; i < size; i++) {
            // Duplicate names collapse in the set, so the result can hold fewer entries than the
            // count.
            res.add(unserialize_String_Generic(from));
        }
        return res;
    }

    void serialize_PacketSyncVoice_Concretic(PacketSyncVoice obj, ByteBuf to) {
        serialize_HashSet_of_String_Generic(obj.getPlayersMute(), to);
    }

    PacketSyncVoice unserialize_PacketSyncVoice_Concretic(ByteBuf from) {
        return new PacketSyncVoice(unserialize_HashSet_of_String_Generic(from));
    }

    @Override
    public PacketSyncVoice unserialize(ByteBuf from) {
        return unserialize_PacketSyncVoice_Generic(from);
    }

    PacketSyncVoice unserialize_PacketSyncVoice_Generic(ByteBuf from) {
        return unserialize_PacketSyncVoice_Concretic(from);
    }
}
