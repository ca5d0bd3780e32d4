/*
 * Writes and reads a PacketUpdateObject on a Netty ByteBuf as a flat sequence with no field names
 * or tags. The sequence starts with an int count of UpdateObject entries. Each entry then carries
 * five strings, followed by four UpdateInfo lists, and each list is its own int count followed by
 * two strings per element. The public serialize and unserialize entry points pass through the
 * *_Generic methods to the *_Concretic methods, which handle one type's fields, while the list
 * methods loop over the element's Generic method. Reading depends on consuming every value in
 * exactly the order writing produced it.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.alamine.client.UpdateObject;

@SerializerMark(packetClass = PacketUpdateObject.class)
public class PacketUpdateObjectSerializer implements ISerializer<PacketUpdateObject> {

    void serialize_PacketUpdateObject_Concretic(PacketUpdateObject p, ByteBuf buf) {
        serialize_ArrayList_of_UpdateObject_Generic(p.getUpdateObjects(), buf);
    }

    /**
     * Field order here is the wire layout and must match unserialize_UpdateObject_Concretic step
     * for step; swapping two lines on one side would shift every later value.
     */
    void serialize_UpdateObject_Concretic(UpdateObject p, ByteBuf buf) {
        serialize_String_Generic(p.patchName, buf);
        serialize_String_Generic(p.listName, buf);
        serialize_String_Generic(p.date, buf);
        serialize_String_Generic(p.tile, buf);
        serialize_String_Generic(p.background, buf);
        // The four lists follow each other, each with its own count prefix: features with 2
        // entries and empty improvements yields int 2, four strings, then int 0 before fixed
        // begins.
        serialize_ArrayList_of_UpdateInfo_Generic(p.featuresList, buf);
        serialize_ArrayList_of_UpdateInfo_Generic(p.improvementsList, buf);
        serialize_ArrayList_of_UpdateInfo_Generic(p.fixedList, buf);
        serialize_ArrayList_of_UpdateInfo_Generic(p.removedList, buf);
    }

    void serialize_UpdateInfo_Concretic(UpdateObject.UpdateInfo p, ByteBuf buf) {
        serialize_String_Generic(p.info1, buf);
        serialize_String_Generic(p.info2, buf);
    }

    PacketUpdateObject unserialize_PacketUpdateObject_Concretic(ByteBuf buf) {

        return new PacketUpdateObject(
                unserialize_ArrayList_of_UpdateObject_Generic(buf)
        );
    }

    UpdateObject unserialize_UpdateObject_Concretic(ByteBuf buf) {

        UpdateObject result;

        // The object is built with its no-argument constructor and filled field by field in the
        // same order serialize_UpdateObject_Concretic wrote them.
        result = new UpdateObject();

        result.patchName = unserialize_String_Generic(buf);

        result.listName = unserialize_String_Generic(buf);

        result.date = unserialize_String_Generic(buf);

        result.tile = unserialize_String_Generic(buf);

        result.background = unserialize_String_Generic(buf);

        // The same list reader serves all four lists; each call consumes its own count, so their
        // order must mirror the write side.
        result.featuresList = unserialize_ArrayList_of_UpdateInfo_Generic(buf);

        result.improvementsList = unserialize_ArrayList_of_UpdateInfo_Generic(buf);

        result.fixedList = unserialize_ArrayList_of_UpdateInfo_Generic(buf);

        result.removedList = unserialize_ArrayList_of_UpdateInfo_Generic(buf);

        return result;
    }

    UpdateObject.UpdateInfo unserialize_UpdateInfo_Concretic(ByteBuf buf) {

        UpdateObject.UpdateInfo result;

        // Each UpdateInfo occupies exactly two strings, info1 then info2.
        result = new UpdateObject.UpdateInfo();

        result.info1 = unserialize_String_Generic(buf);

        result.info2 = unserialize_String_Generic(buf);

        return result;
    }

    @Override
    public void serialize(PacketUpdateObject p, ByteBuf buf) {
        serialize_PacketUpdateObject_Generic(p, buf);
    }

    @Override
    public PacketUpdateObject unserialize(ByteBuf buf) {
        return unserialize_PacketUpdateObject_Generic(buf);
    }

    void serialize_PacketUpdateObject_Generic(PacketUpdateObject p, ByteBuf buf) {

        serialize_PacketUpdateObject_Concretic(p, buf);

    }

    /**
     * The list must be non-null, since p.size() on null throws NullPointerException before
     * anything is written.
     */
    void serialize_ArrayList_of_UpdateObject_Generic(ArrayList<UpdateObject> p, ByteBuf buf) {

        // The element count goes first as a 4-byte int so the reader knows how many entries to
        // consume.
        buf.writeInt(p.size());

        for (UpdateObject e : p) {

            serialize_UpdateObject_Generic(e, buf);

        }

    }

    void serialize_UpdateObject_Generic(UpdateObject p, ByteBuf buf) {

        serialize_UpdateObject_Concretic(p, buf);

    }

    void serialize_UpdateInfo_Generic(UpdateObject.UpdateInfo p, ByteBuf buf) {

        serialize_UpdateInfo_Concretic(p, buf);

    }

    PacketUpdateObject unserialize_PacketUpdateObject_Generic(ByteBuf buf) {

        return unserialize_PacketUpdateObject_Concretic(buf);

    }

    ArrayList<UpdateObject> unserialize_ArrayList_of_UpdateObject_Generic(ByteBuf buf) {

        // A count of zero or a negative value leaves the loop unentered and returns an empty list.
        int size = buf.readInt();
        ArrayList<UpdateObject> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {

            result.add(unserialize_UpdateObject_Generic(buf));

        }

        return result;
    }

    UpdateObject unserialize_UpdateObject_Generic(ByteBuf buf) {

        return unserialize_UpdateObject_Concretic(buf);

    }

    /**
     * Same layout as the UpdateObject list writer: int count, then each element's two strings.
     */
    void serialize_ArrayList_of_UpdateInfo_Generic(ArrayList<UpdateObject.UpdateInfo> p, ByteBuf buf) {

        buf.writeInt(p.size());

        for (UpdateObject.UpdateInfo e : p) {

            serialize_UpdateInfo_Generic(e, buf);

        }

    }

    UpdateObject.UpdateInfo unserialize_UpdateInfo_Generic(ByteBuf buf) {

        return unserialize_UpdateInfo_Concretic(buf);

    }

    ArrayList<UpdateObject.UpdateInfo> unserialize_ArrayList_of_UpdateInfo_Generic(ByteBuf buf) {

        // The count read here bounds how many two-string entries are consumed before the next
        // field.
        int size = buf.readInt();
        ArrayList<UpdateObject.UpdateInfo> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {

            result.add(unserialize_UpdateInfo_Generic(buf));

        }

        return result;
    }
}
