/*
 * An ItemAlaMineCore in the default tab, with a rarity fixed per instance and returned for every
 * stack.
 */
package ru.quateria.alamine.items;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;

public class ItemFish extends ItemAlaMineCore {
    private static int[] intConstants2;
    private EnumRarity rarity;

    static {
        initIntConstants2();
    }

    public ItemFish(final String unlocalizedName, final String textureName, final int maxStackSize, final EnumRarity rarity) {
        super(unlocalizedName, textureName, maxStackSize);
        this.rarity = rarity;
    }

    public boolean func_77636_d(final ItemStack itemStack) {
        // intConstants2[0] is 1, so this returns true for every stack.
        return ItemFish.intConstants2[0] != 0;
    }

    public EnumRarity func_77613_e(final ItemStack itemStack) {
        return this.rarity;
    }

    private static void initIntConstants2() {
        (intConstants2 = new int[1])[0] = " ".length();
    }
}
