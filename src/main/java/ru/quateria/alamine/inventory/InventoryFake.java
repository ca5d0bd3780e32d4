/*
 * A fixed-size in-memory inventory backed by a plain ItemStack array. Non-empty slots are saved to
 * and loaded from an "Inventory" NBT list. Reads and writes at or past the array length are
 * ignored. The player check always passes, the stack limit is 64, and change notification does
 * nothing, so callers mutate the array with no side effects.
 */
package ru.quateria.alamine.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryFake implements IInventory {
    public final ItemStack[] inventory;

    public InventoryFake(int inventorySize) {
        this.inventory = new ItemStack[inventorySize];
    }

    @Override
    public int func_70302_i_() {
        return this.inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        // Slots at or past the array length return null instead of throwing.
        return this.inventory.length > slot ? this.inventory[slot] : null;
    }

    /**
     * Takes the whole stack and clears the slot when it holds no more than amount; otherwise it
     * splits amount off, e.g. 10 items with amount 4 returns 4 and leaves 6.
     */
    public ItemStack func_70298_a(int slot, int amount)
    {
        ItemStack itemStack = this.func_70301_a(slot);

        if (itemStack != null)
        {
            if (this.inventory[slot].field_77994_a <= amount)
            {
                itemStack = this.inventory[slot];
                this.inventory[slot] = null;
            }
            else
            {
                itemStack = this.inventory[slot].func_77979_a(amount);

                // Clears the slot if the split left an empty stack behind.
                if (this.inventory[slot].field_77994_a == 0)
                {
                    this.inventory[slot] = null;
                }
            }

            this.func_70296_d();
        }

        return itemStack;
    }

    /**
     * Always returns null and leaves the slot unchanged.
     */
    public ItemStack func_70304_b(int slot)
    {
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack itemStack) {
        // Writes at or past the end are dropped without error.
        if (this.inventory.length > slot) {
            this.inventory[slot] = itemStack;
            this.func_70296_d();
        }
    }

    public String func_145825_b()
    {
        return "fake";
    }

    public boolean func_145818_k_()
    {
        return true;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {

    }

    public boolean func_70300_a(EntityPlayer player)
    {
        return true;
    }

    public void func_70295_k_()
    {
    }

    public void func_70305_f()
    {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Accepts null or any stack no larger than its own maximum size, whatever the slot.
        return itemStack == null || itemStack.field_77994_a <= itemStack.func_77976_d();
    }

    /**
     * Saves each non-null stack as a compound with its index in a short "Slot" entry. Empty slots
     * are omitted, so readFromNBT leaves them as they were.
     */
    public void writeToNBT(NBTTagCompound tagCompound) {
        NBTTagList inventoryTagList = new NBTTagList();

        for (int i = 0; i < this.inventory.length; ++i) {
            ItemStack stack = this.inventory[i];

            if (stack != null) {
                NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74777_a("Slot", (short) i);
                stack.func_77955_b(slotTag);
                inventoryTagList.func_74742_a(slotTag);
            }
        }

        tagCompound.func_74782_a("Inventory", inventoryTagList);
    }

    public void readFromNBT(NBTTagCompound tagCompound) {
        if (tagCompound.func_74764_b("Inventory")) {
            // NBT type 10 selects compound entries.
            NBTTagList inventoryTagList = tagCompound.func_150295_c("Inventory", 10);

            for (int i = 0; i < inventoryTagList.func_74745_c(); i++) {
                NBTTagCompound stackTag = inventoryTagList.func_150305_b(i);
                // The saved slot index is used unchecked, so it must be below the array length.
                this.inventory[stackTag.func_74765_d("Slot")] = ItemStack.func_77949_a(stackTag);
            }
        }
    }
}
