/*
 * Converts SPacketCaseSync to and from a byte buffer. The map is written as an int count followed
 * by, for each entry, its String key and a one-byte CaseRarity ordinal. Reading mirrors that order
 * exactly, so the write and read sides must change together.
 */
package ru.quateria.alamine.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;

import ru.quateria.alamine.items.cases.CaseRarity;

@SerializerMark(
        packetClass = ru.quateria.alamine.packet.SPacketCaseSync.class
)
public class SPacketCaseSyncSerializer implements ISerializer<ru.quateria.alamine.packet.SPacketCaseSync> {


    @Override
    public void serialize(ru.quateria.alamine.packet.SPacketCaseSync packet, ByteBuf buf) {
        serialize_SPacketCaseSync_Generic( packet,  buf);
    }

    @Override
    public ru.quateria.alamine.packet.SPacketCaseSync unserialize(ByteBuf buf) {
        return unserialize_SPacketCaseSync_Generic( buf);
    }

    void serialize_SPacketCaseSync_Generic(ru.quateria.alamine.packet.SPacketCaseSync packet, ByteBuf buf){
        serialize_SPacketCaseSync_Concretic( packet,  buf);
    }

    ru.quateria.alamine.packet.SPacketCaseSync unserialize_SPacketCaseSync_Generic(ByteBuf buf){
        return unserialize_SPacketCaseSync_Concretic( buf);
    }


    void serialize_SPacketCaseSync_Concretic(ru.quateria.alamine.packet.SPacketCaseSync packet, ByteBuf buf){
        serialize_HashMap_of_String_CaseRarity_Generic( packet.getCaseRarityHashMap(),  buf);
    }


    ru.quateria.alamine.packet.SPacketCaseSync unserialize_SPacketCaseSync_Concretic(ByteBuf buf) {
        HashMap<String,CaseRarity> caseRarityHashMap = unserialize_HashMap_of_String_CaseRarity_Generic( buf);
        return new ru.quateria.alamine.packet.SPacketCaseSync(caseRarityHashMap);
    }
    void serialize_CaseRarity_Generic( CaseRarity obj, ByteBuf buf) {
        // Writes the ordinal as one signed byte, so rarity ordinals must stay in 0..127 to read
        // back: ordinal 2 is written as 2 and read as values()[2], but 200 would read as -56.
        buf.writeByte(obj.ordinal());
    }
    CaseRarity unserialize_CaseRarity_Generic( ByteBuf buf) {
        return CaseRarity.values()[buf.readByte()];
    }

    void serialize_HashMap_of_String_CaseRarity_Generic( HashMap<String,CaseRarity> obj, ByteBuf buf){
        // Calls size() on the map and, for each entry, ordinal() on the value, so the map and each
        // value must be non-null.
        buf.writeInt(obj.size());
        for (HashMap.Entry<String, CaseRarity> e : obj.entrySet()) {
            String key=e.getKey();
            CaseRarity value= e.getValue();

            serialize_String_Generic( key,  buf);
            serialize_CaseRarity_Generic( value,  buf);
        }
    }


    HashMap<String,CaseRarity> unserialize_HashMap_of_String_CaseRarity_Generic(ByteBuf buf) {
        // The count comes straight from the stream, and entries are then read in the same
        // key-then-value order in which they were written.
        int size=buf.readInt();
        HashMap<String,CaseRarity> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String key = unserialize_String_Generic(buf);
            CaseRarity value = unserialize_CaseRarity_Generic(buf);
            // Entry order on the wire follows HashMap iteration and carries no meaning, since the
            // result is rebuilt as a new HashMap.
            map.put(key,value);
        }
        return map;
    }
}
