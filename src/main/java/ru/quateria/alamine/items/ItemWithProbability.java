/*
 * Pairs an item stack with a double probability; the constructor sets both public, mutable fields.
 */
package ru.quateria.alamine.items;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.config.Configurable;

@Configurable
public class ItemWithProbability {
    public double probability;
    public ItemStack item;

    public ItemWithProbability(ItemStack item, double probability) {
        this.item = item;
        this.probability = probability;
    }
}
