// Stand-in for Minecraft's compound tag: a real map of named tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    public final Map<String, NBTBase> field_74784_a = new HashMap<>();

    public byte func_74732_a() {
        return 10;
    }

    public NBTBase func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) c.field_74784_a.put(e.getKey(), e.getValue().func_74737_b());
        return c;
    }

    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    /**
     * Nested compounds are read to any depth with no size accounting, unlike Minecraft, which
     * throws once nesting grows past its limit.
     */
    void read(DataInput in) throws IOException {
        field_74784_a.clear();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase tag = create(id);
            tag.read(in);
            field_74784_a.put(key, tag);
        }
    }

    public Set<String> func_150296_c() {
        return field_74784_a.keySet();
    }

    public void func_74782_a(String key, NBTBase tag) {
        field_74784_a.put(key, tag);
    }

    public void func_74774_a(String key, byte v) {
        field_74784_a.put(key, new Value((byte) 1, v));
    }

    public void func_74777_a(String key, short v) {
        field_74784_a.put(key, new Value((byte) 2, v));
    }

    public void func_74772_a(String key, long v) {
        field_74784_a.put(key, new Value((byte) 4, v));
    }

    public void func_74780_a(String key, double v) {
        field_74784_a.put(key, new Value((byte) 6, v));
    }

    public void func_74778_a(String key, String v) {
        field_74784_a.put(key, new Value((byte) 8, v));
    }

    public void func_74757_a(String key, boolean v) {
        func_74774_a(key, (byte) (v ? 1 : 0));
    }

    public NBTBase func_74781_a(String key) {
        return field_74784_a.get(key);
    }

    public boolean func_74764_b(String key) {
        return field_74784_a.containsKey(key);
    }

    private Number number(String key) {
        NBTBase t = field_74784_a.get(key);
        return t instanceof Value && ((Value) t).v instanceof Number ? (Number) ((Value) t).v : 0;
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        NBTBase t = field_74784_a.get(key);
        return t instanceof Value && ((Value) t).id == 8 ? (String) ((Value) t).v : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase t = field_74784_a.get(key);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase t = field_74784_a.get(key);
        if (t instanceof NBTTagList) {
            NBTTagList l = (NBTTagList) t;
            if (l.field_74747_a.isEmpty() || l.field_74746_b == type) return l;
        }
        return new NBTTagList();
    }

    public boolean func_82582_d() {
        return field_74784_a.isEmpty();
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).field_74784_a.equals(field_74784_a);
    }

    public int hashCode() {
        return field_74784_a.hashCode();
    }

    public String toString() {
        return field_74784_a.toString();
    }
}
