/*
 * Encodes SPacketAddItem as two ints followed by two strings and decodes it in the same order.
 * Each public method delegates through a Generic step and then a Concretic step.
 */
package ru.quateria.alamine.packet.packets.shophelper;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SPacketAddItem.class)
public class SPacketAddItemSerializer implements ISerializer<SPacketAddItem>{
	
	@Override
    public SPacketAddItem unserialize(ByteBuf byteBuf) {
        return unserialize_SPacketAddItem_Generic(byteBuf);
    }

    @Override
    public void serialize(SPacketAddItem packet, ByteBuf byteBuf) {
        serialize_SPacketAddItem_Generic(packet, byteBuf);
    }

    void serialize_SPacketAddItem_Generic(SPacketAddItem packet, ByteBuf byteBuf) {
        serialize_SPacketAddItem_Concretic(packet, byteBuf);
    }

    /**
     * The order of these writes defines the wire layout: amount, price, categories, displayName.
     * Reordering them without changing the reader would misassign values, for example reading
     * price into amount.
     */
    void serialize_SPacketAddItem_Concretic(SPacketAddItem packet, ByteBuf byteBuf) {
        serialize_Int_Generic(packet.getAmount(), byteBuf);
        serialize_Int_Generic(packet.getPrice(), byteBuf);
        serialize_String_Generic(packet.getCategories(), byteBuf);
        serialize_String_Generic(packet.getDisplayName(), byteBuf);
    }

    SPacketAddItem unserialize_SPacketAddItem_Generic(ByteBuf byteBuf) {
        return unserialize_SPacketAddItem_Concretic(byteBuf);
    }

    SPacketAddItem unserialize_SPacketAddItem_Concretic(ByteBuf byteBuf) {
        // Java evaluates constructor arguments left to right, so the first int read becomes amount
        // and the second becomes price. The two strings likewise map to categories and then
        // displayName, matching the field order of the Lombok constructor.
        return new SPacketAddItem(
        		unserialize_Int_Generic(byteBuf), 
        		unserialize_Int_Generic(byteBuf), 
        		unserialize_String_Generic(byteBuf), 
        		unserialize_String_Generic(byteBuf)
        	);
    }
}
