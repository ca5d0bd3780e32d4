/*
 * Turns PacketItemNotify to bytes and back. Writing puts the title first and the reward list
 * second, and reading must take them in that same order. Each Generic method only hands off to its
 * Concretic twin. The list is a 4-byte count followed by each stack.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

@SerializerMark(packetClass = PacketItemNotify.class)
public class PacketItemNotifySerializer implements ISerializer<PacketItemNotify> {
    @Override
    public void serialize(PacketItemNotify packet, ByteBuf buf) {
        serialize_PacketItemNotify_Generic(packet,buf);
    }

    void serialize_PacketItemNotify_Concretic(PacketItemNotify packet, ByteBuf buf){
        serialize_String_Generic(packet.getTitle(),buf);
        serialize_List_of_ItemStack_Generic(packet.getReward(),buf);
    }

    /**
     * Example: two stacks are written as the int 2 followed by the two stack encodings, so the
     * reader knows how many to read.
     */
    void serialize_List_of_ItemStack_Generic(List<ItemStack> stacks, ByteBuf buf){
        buf.writeInt(stacks.size());
        for(ItemStack stack : stacks) serialize_ItemStack_Generic(stack,buf);
    }

    void serialize_PacketItemNotify_Generic(PacketItemNotify packet, ByteBuf buf){
        serialize_PacketItemNotify_Concretic(packet,buf);
    }

    @Override
    public PacketItemNotify unserialize(ByteBuf buf) {
        return unserialize_PacketItemNotify_Generic(buf);
    }

    PacketItemNotify unserialize_PacketItemNotify_Concretic(ByteBuf buf){
        // Java evaluates arguments left to right, so the title is read before the list, matching
        // the order serialize_PacketItemNotify_Concretic writes them.
        return new PacketItemNotify(unserialize_String_Generic(buf),unserialize_List_of_ItemStack_Generic(buf));
    }

    List<ItemStack> unserialize_List_of_ItemStack_Generic(ByteBuf buf){
        // A zero or negative count skips the loop and yields an empty list.
        int size = buf.readInt();
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < size; i++) stacks.add(unserialize_ItemStack_Generic(buf));
        return stacks;
    }

    PacketItemNotify unserialize_PacketItemNotify_Generic(ByteBuf buf){
        return unserialize_PacketItemNotify_Concretic(buf);
    }
}
