// Stand-in for Minecraft's NBT tag base: type id, copy, and the binary form of each tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    static NBTBase create(byte id) throws IOException {
        if (id == 9) return new NBTTagList();
        if (id == 10) return new NBTTagCompound();
        // Throws for id 0 and for unknown ids, unlike Minecraft, which gives an end tag for 0 and
        // null for an unknown id.
        if (id < 1 || id > 11) throw new IOException("Unknown NBT tag type " + id);
        return new Value(id, null);
    }

    /** A tag holding one number, string or array. */
    public static class Value extends NBTBase {
        final byte id;
        Object v;

        Value(byte id, Object v) {
            this.id = id;
            this.v = v;
        }

        public byte func_74732_a() {
            return id;
        }

        public NBTBase func_74737_b() {
            return new Value(id, v instanceof byte[] ? ((byte[]) v).clone() : v instanceof int[] ? ((int[]) v).clone() : v);
        }

        void write(DataOutput out) throws IOException {
            switch (id) {
                case 1: out.writeByte((Byte) v); break;
                case 2: out.writeShort((Short) v); break;
                case 3: out.writeInt((Integer) v); break;
                case 4: out.writeLong((Long) v); break;
                case 5: out.writeFloat((Float) v); break;
                case 6: out.writeDouble((Double) v); break;
                case 7: out.writeInt(((byte[]) v).length); out.write((byte[]) v); break;
                case 8: out.writeUTF((String) v); break;
                default:
                    int[] a = (int[]) v;
                    out.writeInt(a.length);
                    for (int i : a) out.writeInt(i);
            }
        }

        void read(DataInput in) throws IOException {
            switch (id) {
                case 1: v = in.readByte(); break;
                case 2: v = in.readShort(); break;
                case 3: v = in.readInt(); break;
                case 4: v = in.readLong(); break;
                case 5: v = in.readFloat(); break;
                case 6: v = in.readDouble(); break;
                case 7: byte[] b = new byte[in.readInt()]; in.readFully(b); v = b; break;
                case 8: v = in.readUTF(); break;
                default:
                    int[] a = new int[in.readInt()];
                    for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                    v = a;
            }
        }

        public boolean equals(Object o) {
            return o instanceof Value && ((Value) o).id == id && Objects.deepEquals(((Value) o).v, v);
        }

        public int hashCode() {
            return Arrays.deepHashCode(new Object[] {id, v});
        }

        public String toString() {
            // Prints the bare value; Minecraft adds a type suffix such as b, s, L, f or d, quotes
            // strings and shows a byte array as its length in bytes.
            return v instanceof byte[] ? Arrays.toString((byte[]) v) : v instanceof int[] ? Arrays.toString((int[]) v) : String.valueOf(v);
        }
    }
}
