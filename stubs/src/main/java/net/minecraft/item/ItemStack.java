// Stand-in for Minecraft's item stack: holds item, size, damage and NBT.
package net.minecraft.item;

import java.util.Objects;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public class ItemStack {
    public Item field_151002_e;
    public int field_77994_a;
    public int field_77991_e;
    public NBTTagCompound field_77990_d;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        field_151002_e = item;
        field_77994_a = size;
        field_77991_e = damage;
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.byId.get((int) tag.func_74765_d("id"));
        if (item == null) return null;
        // A negative Damage is kept as read; Minecraft clamps it to 0 on load.
        ItemStack s = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_74764_b("tag")) s.field_77990_d = (NBTTagCompound) tag.func_74775_l("tag").func_74737_b();
        return s;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
        return tag;
    }

    public ItemStack func_77957_a(World world, EntityPlayer player) {
        return field_151002_e.func_77659_a(this, world, player);
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public int func_77976_d() {
        return field_151002_e.field_77777_bU;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    public NBTTagList func_77986_q() {
        return field_77990_d == null ? null : field_77990_d.func_150295_c("ench", 10);
    }

    public ItemStack func_77946_l() {
        ItemStack s = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) s.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return s;
    }

    public ItemStack func_77979_a(int n) {
        ItemStack s = func_77946_l();
        s.field_77994_a = n;
        field_77994_a -= n;
        return s;
    }

    public boolean func_77969_a(ItemStack o) {
        return o != null && o.field_151002_e == field_151002_e && o.field_77991_e == field_77991_e;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a == null ? b == null : b != null && Objects.equals(a.field_77990_d, b.field_77990_d);
    }

    public String func_77977_a() {
        return field_151002_e.func_77658_a();
    }

    public String func_82833_r() {
        // A custom name under the display tag's Name is ignored here; Minecraft shows it in place
        // of the item's own name.
        return field_151002_e.func_77653_i(this);
    }

    /** No item of the stand-in reacts to hitting an entity. */
    public void func_77961_a(EntityLivingBase target, EntityPlayer player) {
    }
}
