// Stand-in for Minecraft's creative tab: index, label and icon item, kept in the tab array.
package net.minecraft.creativetab;

import java.util.Arrays;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    public final int field_78033_n;
    public final String field_78034_o;

    public CreativeTabs(int index, String label) {
        if (index >= field_78032_a.length) field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        field_78032_a[index] = this;
        field_78033_n = index;
        field_78034_o = label;
    }

    public static int getNextID() {
        return field_78032_a.length;
    }

    public abstract Item func_78016_d();

    /**
     * Builds a new damage-0 stack each call; Minecraft caches it, with tab-chosen damage.
     */
    public ItemStack func_151244_d() {
        return new ItemStack(func_78016_d(), 1, 0);
    }
}
