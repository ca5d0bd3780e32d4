// Replacement for CodeChickenLib's inventory helpers: inserting a stack into a slot range.
package codechicken.lib.inventory;

import net.minecraft.item.ItemStack;

public class InventoryUtils {
    /** Fills matching stacks first, then empty slots; returns how many items did not fit. The stack itself is not changed. */
    public static int insertItem(InventoryRange range, ItemStack stack, boolean simulate) {
        int left = stack.field_77994_a;
        int limit = Math.min(stack.func_77976_d(), range.inv.func_70297_j_());
        for (int pass = 0; pass < 2; pass++) {
            for (int slot = range.start; slot < range.end && left > 0; slot++) {
                ItemStack inSlot = range.inv.func_70301_a(slot);
                if (pass == 0 && inSlot != null && inSlot.func_77969_a(stack) && ItemStack.func_77970_a(inSlot, stack)) {
                    int moved = Math.max(0, Math.min(left, limit - inSlot.field_77994_a));
                    left -= moved;
                    if (!simulate && moved > 0) {
                        inSlot.field_77994_a += moved;
                        range.inv.func_70299_a(slot, inSlot);
                    }
                } else if (pass == 1 && inSlot == null && range.inv.func_94041_b(slot, stack)) {
                    int moved = Math.min(left, limit);
                    left -= moved;
                    if (!simulate) {
                        ItemStack put = stack.func_77946_l();
                        put.field_77994_a = moved;
                        range.inv.func_70299_a(slot, put);
                    }
                }
            }
        }
        if (!simulate && left < stack.field_77994_a) {
            range.inv.func_70296_d();
        }
        return left;
    }
}
