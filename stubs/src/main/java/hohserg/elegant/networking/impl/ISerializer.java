// Replacement for the packet library's serializer: the generated ones write and read packets with these helpers.
package hohserg.elegant.networking.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public interface ISerializer<T> {
    void serialize(T value, ByteBuf buf);

    T unserialize(ByteBuf buf);

    default void serialize_Int_Generic(int value, ByteBuf buf) {
        buf.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Long_Generic(long value, ByteBuf buf) {
        buf.writeLong(value);
    }

    default long unserialize_Long_Generic(ByteBuf buf) {
        return buf.readLong();
    }

    default void serialize_Double_Generic(double value, ByteBuf buf) {
        buf.writeDouble(value);
    }

    default double unserialize_Double_Generic(ByteBuf buf) {
        return buf.readDouble();
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf buf) {
        buf.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    /** UTF-8 bytes after their count; a null string is the count -1. */
    default void serialize_String_Generic(String value, ByteBuf buf) {
        writeBytes(value == null ? null : value.getBytes(StandardCharsets.UTF_8), buf);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = readBytes(buf);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The tag in NBT's gzip stream form after its byte count; null is the count -1. */
    default void serialize_NBTTagCompound_Generic(NBTTagCompound value, ByteBuf buf) {
        if (value == null) {
            writeBytes(null, buf);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            CompressedStreamTools.func_74799_a(value, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        writeBytes(out.toByteArray(), buf);
    }

    default NBTTagCompound unserialize_NBTTagCompound_Generic(ByteBuf buf) {
        byte[] bytes = readBytes(buf);
        try {
            return bytes == null ? null : CompressedStreamTools.func_74796_a(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    default void serialize_ItemStack_Generic(ItemStack value, ByteBuf buf) {
        serialize_NBTTagCompound_Generic(value == null ? null : value.func_77955_b(new NBTTagCompound()), buf);
    }

    default ItemStack unserialize_ItemStack_Generic(ByteBuf buf) {
        NBTTagCompound tag = unserialize_NBTTagCompound_Generic(buf);
        return tag == null ? null : ItemStack.func_77949_a(tag);
    }

    private static void writeBytes(byte[] bytes, ByteBuf buf) {
        buf.writeInt(bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            buf.writeBytes(bytes);
        }
    }

    private static byte[] readBytes(ByteBuf buf) {
        int length = buf.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        return bytes;
    }
}
