/*
 * Converts CPacketInfoUpdate to and from a Netty ByteBuf. The display string goes first, then an
 * int count followed by each category string. The public serialize and unserialize methods
 * delegate through the Generic and Concretic helpers. Reading must consume the fields in exactly
 * the order they were written, or every later value is misread.
 */
package ru.quateria.alamine.packet.packets.shophelper;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

@SerializerMark(packetClass = CPacketInfoUpdate.class)
public class CPacketInfoUpdateSerializer implements ISerializer<CPacketInfoUpdate> {
    @Override
    public void serialize(CPacketInfoUpdate packet, ByteBuf buf) {
        serialize_CPacketInfoUpdate_Generic(packet, buf);
    }

    @Override
    public CPacketInfoUpdate unserialize(ByteBuf buf) {
        return unserialize_CPacketInfoUpdate_Generic(buf);
    }

    void serialize_CPacketInfoUpdate_Concretic(CPacketInfoUpdate packet, ByteBuf buf) {
        serialize_String_Generic(packet.getServerDisplay(), buf);
        serialize_ArrayList_of_String_Generic(packet.getCategories(), buf);
    }

    void serialize_CPacketInfoUpdate_Generic(CPacketInfoUpdate packet, ByteBuf buf) {
        serialize_CPacketInfoUpdate_Concretic(packet, buf);
    }

    void serialize_ArrayList_of_String_Generic(ArrayList<String> array, ByteBuf buf) {
        // The count prefix tells the reader how many strings follow. An empty list writes 0 and no
        // strings, so it reads back as an empty list.
        buf.writeInt(array.size());
        for (String str : array) {
            serialize_String_Generic(str, buf);
        }
    }

    CPacketInfoUpdate unserialize_CPacketInfoUpdate_Generic(ByteBuf buf) {
        return unserialize_CPacketInfoUpdate_Concretic(buf);
    }

    ArrayList<String> unserialize_ArrayList_of_String_Generic(ByteBuf buf) {
        final int arrSize = buf.readInt();
        final ArrayList<String> arr = new ArrayList<String>();
        for(int i = 0; i< arrSize; i++){
            arr.add(unserialize_String_Generic(buf));
        }
        return arr;
    }

    CPacketInfoUpdate unserialize_CPacketInfoUpdate_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the display string is read before
        // the list, which matches the write order.
        return new CPacketInfoUpdate(
                unserialize_String_Generic(buf),
                unserialize_ArrayList_of_String_Generic(buf)
        );
    }
}
