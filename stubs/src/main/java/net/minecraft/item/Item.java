// Stand-in for Minecraft's item: its settings, overridable defaults and the id registry.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    public static final Map<Integer, Item> byId = new HashMap<>();
    public static final Random field_77697_d = new Random();
    public int field_77777_bU = 64;
    public int field_77699_b;
    public String field_77774_bZ;
    public String field_111218_cA;
    public CreativeTabs field_77701_a;
    public IIcon field_77791_bV;
    public boolean canRepair = true;

    public static Item register(int id, Item item) {
        byId.put(id, item);
        return item;
    }

    public static int func_150891_b(Item item) {
        for (Map.Entry<Integer, Item> e : byId.entrySet()) {
            if (e.getValue() == item) return e.getKey();
        }
        return -1;
    }

    public static Item func_150898_a(Block block) {
        for (Item i : byId.values()) {
            if (i instanceof ItemBlock && ((ItemBlock) i).field_150939_a == block) return i;
        }
        return null;
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public Item func_111206_d(String texture) {
        field_111218_cA = texture;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    public Item func_77656_e(int damage) {
        field_77699_b = damage;
        return this;
    }

    public int func_77612_l() {
        return field_77699_b;
    }

    public int getDamage(ItemStack stack) {
        return stack.field_77991_e;
    }

    /**
     * Reads the stack limit and damage fields directly; Minecraft's check also rejects items that
     * have subtypes.
     */
    public boolean func_77616_k(ItemStack stack) {
        return field_77777_bU == 1 && field_77699_b > 0;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {
        return false;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77658_a() + ".name").trim();
    }

    public IIcon getIcon(ItemStack stack, int pass, EntityPlayer player, ItemStack using, int useRemaining) {
        return field_77791_bV;
    }

    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return null;
    }
}
