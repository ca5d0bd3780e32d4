// Stand-in for Minecraft's player inventory: 36 main slots (0-8 the hotbar) and 4 armour slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    /** Tops up stacks of the same kind, then fills empty slots; true when all of it was stored. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) return false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
                ItemStack in = field_70462_a[i];
                int limit = Math.min(stack.func_77976_d(), func_70297_j_());
                // Damaged stacks merge here like any other; Minecraft puts a damaged stack whole
                // into the first empty slot.
                if (pass == 0 && in != null && stack.func_77969_a(in) && ItemStack.func_77970_a(stack, in) && in.field_77994_a < limit) {
                    int k = Math.min(stack.field_77994_a, limit - in.field_77994_a);
                    in.field_77994_a += k;
                    stack.field_77994_a -= k;
                } else if (pass == 1 && in == null) {
                    field_70462_a[i] = stack.func_77979_a(Math.min(stack.field_77994_a, limit));
                }
            }
        }
        return stack.field_77994_a == 0;
    }

    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slot < field_70462_a.length ? field_70462_a[slot] : field_70460_b[slot - field_70462_a.length];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot < field_70462_a.length) field_70462_a[slot] = stack;
        else field_70460_b[slot - field_70462_a.length] = stack;
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * Does nothing here; Minecraft's player inventory marks itself as changed.
     */
    public void func_70296_d() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
