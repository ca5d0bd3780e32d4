/*
 * A container that pairs a 243-slot fake-inventory grid of 9 rows by 27 columns with the player's
 * 36 inventory slots. It also keeps the "case" NBT string of a held ItemCase. Container slots
 * 0–242 are the grid and 243–278 belong to the player, and shift-click moves stacks between these
 * two ranges.
 */
package ru.quateria.alamine.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.Utils.NBTUtils;
import ru.quateria.alamine.inventory.InventoryFake;
import ru.quateria.alamine.items.cases.ItemCase;

public class ContainerFake extends Container {
    InventoryFake inventoryFake = new InventoryFake(3 * 9 * 9);
    private String caseName;

    static final int common = 0;
    /**
     * Each value is a multiple of one 27-slot row: 81, 135 and 189 start rows 3, 5 and 7, counting
     * from 0.
     */
    static final int rare = 3 * 9 * 3;
    static final int epic = 5 * 9 * 3;
    static final int legendary = 7 * 9 * 3;


    public ContainerFake(InventoryPlayer inventoryPlayer) {
        ItemStack heldStack = inventoryPlayer.func_70448_g();
        if (heldStack != null) {
            if (heldStack.func_77973_b() instanceof ItemCase) {
                // caseName stays null unless the held stack is an ItemCase.
                caseName = NBTUtils.getNbt(heldStack).func_74779_i("case");
            }
        }


        Invoke.server(() -> {

        });


        for (int y = 0; y < 9; ++y) {
            for (int x = 0; x < 27; ++x) {
                // Index y*27+x fills the grid row by row at 18 pixels per cell, e.g. y=1, x=2
                // gives index 29 at (44, 36).
                this.func_75146_a(new Slot(this.inventoryFake, y * 27 + x, 8 + x * 18, 18 + y * 18));
            }
        }

        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                // Player indices 9–35 become container slots 243–269.
                this.func_75146_a(new Slot(inventoryPlayer, x + y * 9 + 9, 170 + x * 18, 194 + y * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0–8 become container slots 270–278.
            this.func_75146_a(new Slot(inventoryPlayer, i, 170 + i * 18, 252));
        }

    }

    @Override
    public final boolean func_75145_c(EntityPlayer entityPlayer) {
        // InventoryFake accepts every player, so this check always passes.
        return this.inventoryFake.func_70300_a(entityPlayer);
    }

    @Override
    public final ItemStack func_82846_b(EntityPlayer entityPlayer, int slot) {
        ItemStack itemstack = null;
        Slot actualSlot = (Slot) this.field_75151_b.get(slot);

        if (actualSlot != null && actualSlot.func_75216_d()) {
            ItemStack slotStack = actualSlot.func_75211_c();
            itemstack = slotStack.func_77946_l();

            // Player slots (243 and up) merge into the grid, 0 to 243 exclusive. Grid slots merge
            // into 243–278, filling from the end first.
            if (slot > (243 - 1)) {
                if (!this.func_75135_a(slotStack, 0, 3 * 3 * 27, false)) {
                    return null;
                }
            } else if (!this.func_75135_a(slotStack, 243, 243 + 36, true)) {
                return null;
            }

            // mergeItemStack shrinks slotStack in place, so a size of zero means everything was
            // moved.
            if (slotStack.field_77994_a == 0) {
                actualSlot.func_75215_d(null);
            } else {
                actualSlot.func_75218_e();
            }
        }

        return itemstack;
    }

    public final void func_75134_a(EntityPlayer entityPlayer)
    {
        super.func_75134_a(entityPlayer);
    }

    public InventoryFake getInventoryFake() {
        return inventoryFake;
    }

    public String getCaseName() {
        return caseName;
    }
}
