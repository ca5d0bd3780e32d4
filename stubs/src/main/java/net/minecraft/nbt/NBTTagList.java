// Stand-in for Minecraft's list tag: a real list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    public final List<NBTBase> field_74747_a = new ArrayList<>();
    public byte field_74746_b;

    public byte func_74732_a() {
        return 9;
    }

    public NBTBase func_74737_b() {
        NBTTagList l = new NBTTagList();
        l.field_74746_b = field_74746_b;
        for (NBTBase t : field_74747_a) l.field_74747_a.add(t.func_74737_b());
        return l;
    }

    void write(DataOutput out) throws IOException {
        out.writeByte(field_74747_a.isEmpty() ? 0 : field_74746_b);
        out.writeInt(field_74747_a.size());
        for (NBTBase t : field_74747_a) t.write(out);
    }

    /**
     * Reads with no nesting-depth limit or size accounting, unlike Minecraft's list, which throws
     * on overly deep data.
     */
    void read(DataInput in) throws IOException {
        field_74747_a.clear();
        field_74746_b = in.readByte();
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            NBTBase t = create(field_74746_b);
            t.read(in);
            field_74747_a.add(t);
        }
    }

    /** Adds the tag; a tag of another type than the list's is left out. */
    public void func_74742_a(NBTBase tag) {
        if (field_74747_a.isEmpty()) field_74746_b = tag.func_74732_a();
        if (tag.func_74732_a() == field_74746_b) field_74747_a.add(tag);
    }

    public NBTTagCompound func_150305_b(int i) {
        NBTBase t = i >= 0 && i < field_74747_a.size() ? field_74747_a.get(i) : null;
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    public int func_74745_c() {
        return field_74747_a.size();
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).field_74747_a.equals(field_74747_a);
    }

    public int hashCode() {
        return field_74747_a.hashCode();
    }

    public String toString() {
        return field_74747_a.toString();
    }
}
