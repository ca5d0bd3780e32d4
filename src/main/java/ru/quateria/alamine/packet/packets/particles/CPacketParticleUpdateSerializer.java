/*
 * Writes and reads the particle update packet as a byte stream for the networking library. Each
 * public entry passes through a generic method and then a concrete one. The packet's only content
 * is its list, written as an int count followed by each particle's fields. Reading must mirror
 * writing exactly, in the same field order, or every later value is misread.
 */
package ru.quateria.alamine.packet.packets.particles;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.alamine.config.ParticleObject;

@SerializerMark(packetClass = CPacketParticleUpdate.class)
public class CPacketParticleUpdateSerializer implements ISerializer<CPacketParticleUpdate> {
    @Override
    public void serialize(CPacketParticleUpdate object, ByteBuf buf) {
        this.serialize_CPacketParticleUpdate_Generic(object, buf);
    }

    @Override
    public CPacketParticleUpdate unserialize(ByteBuf buf) {
        return this.unserialize_CPacketParticleUpdate_Generic(buf);
    }

    void serialize_CPacketParticleUpdate_Generic(CPacketParticleUpdate object, ByteBuf buf) {
        this.serialize_CPacketParticleUpdate_Concretic(object, buf);
    }

    CPacketParticleUpdate unserialize_CPacketParticleUpdate_Generic(ByteBuf buf) {
        return this.unserialize_CPacketParticleUpdate_Concretic(buf);
    }

    CPacketParticleUpdate unserialize_CPacketParticleUpdate_Concretic(ByteBuf buf) {
        // Builds a new packet around the freshly read list.
        return new CPacketParticleUpdate(this.unserialize_ArrayList_of_ParticleObject_Generic(buf));
    }

    void serialize_CPacketParticleUpdate_Concretic(CPacketParticleUpdate object, ByteBuf buf) {
        this.serialize_ArrayList_of_ParticleObject_Generic(object.getParticleObjectArrayList(), buf);
    }

    void serialize_ArrayList_of_ParticleObject_Generic(ArrayList<ParticleObject> object, ByteBuf buf) {
        // The count is written first so the reader knows how many entries follow; an empty list
        // writes only a zero.
        buf.writeInt(object.size());
        for (ParticleObject serializeElement : object) {
            this.serialize_ParticleObject_Generic(serializeElement, buf);
        }
    }

    ArrayList<ParticleObject> unserialize_ArrayList_of_ParticleObject_Generic(ByteBuf buf) {
        // A zero or negative count reads no elements and yields an empty list.
        int size = buf.readInt();
        ArrayList<ParticleObject> result = new ArrayList<>();
        for (int i = 0; i < size; ++i) {
            result.add(this.unserialize_ParticleObject_Generic(buf));
        }
        return result;
    }

    void serialize_ParticleObject_Generic(ParticleObject object, ByteBuf buf) {
        this.serialize_ParticleObject_Concretic(object, buf);
    }

    ParticleObject unserialize_ParticleObject_Generic(ByteBuf buf) {
        return this.unserialize_ParticleObject_Concretic(buf);
    }

    ParticleObject unserialize_ParticleObject_Concretic(ByteBuf buf) {
        // Fields are read in the order they were written: particle name, world, then x, y and z.
        ParticleObject result = new ParticleObject();
        result.setParticle(this.unserialize_String_Generic(buf));
        result.setWorld(this.unserialize_Int_Generic(buf));
        result.setX(this.unserialize_Double_Generic(buf));
        result.setY(this.unserialize_Double_Generic(buf));
        result.setZ(this.unserialize_Double_Generic(buf));
        return result;
    }

    void serialize_ParticleObject_Concretic(ParticleObject object, ByteBuf buf) {
        // Changing this field order requires the same change in
        // unserialize_ParticleObject_Concretic.
        this.serialize_String_Generic(object.getParticle(), buf);
        this.serialize_Int_Generic(object.getWorld(), buf);
        this.serialize_Double_Generic(object.getX(), buf);
        this.serialize_Double_Generic(object.getY(), buf);
        this.serialize_Double_Generic(object.getZ(), buf);
    }
}
