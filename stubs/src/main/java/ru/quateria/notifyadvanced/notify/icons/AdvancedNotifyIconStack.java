// Replacement for the notice library's item icon.
package ru.quateria.notifyadvanced.notify.icons;

import net.minecraft.item.ItemStack;

public class AdvancedNotifyIconStack {
    public final ItemStack stack;

    private AdvancedNotifyIconStack(ItemStack stack) {
        this.stack = stack;
    }

    public static AdvancedNotifyIconStack of(ItemStack stack) {
        return new AdvancedNotifyIconStack(stack);
    }
}
