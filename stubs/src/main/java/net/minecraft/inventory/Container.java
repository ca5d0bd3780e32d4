// Stand-in for Minecraft's container: its slots and moving stacks between them.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();

    public Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int slot) {
        return null;
    }

    /** Nothing is held on the cursor in the stand-in, so closing has nothing to give back. */
    public void func_75134_a(EntityPlayer player) {
    }

    /**
     * Moves the stack into slots start..end-1 (backwards if asked): first onto stacks of the same
     * kind, then whole into the first empty slot. Shrinks the stack; true if anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean backwards) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = field_75151_b.get(backwards ? end - 1 - n : start + n);
                ItemStack in = slot.func_75211_c();
                int limit = Math.min(stack.func_77976_d(), slot.field_75224_c.func_70297_j_());
                if (pass == 0 && in != null && in.field_77994_a < limit && stack.func_77969_a(in) && ItemStack.func_77970_a(stack, in)) {
                    int k = Math.min(stack.field_77994_a, limit - in.field_77994_a);
                    in.field_77994_a += k;
                    stack.field_77994_a -= k;
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && in == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}
