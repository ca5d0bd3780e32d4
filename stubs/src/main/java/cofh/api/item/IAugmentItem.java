// Replacement for CoFH's augment item interface: the augment types and levels an item gives.
package cofh.api.item;

import java.util.Set;

import net.minecraft.item.ItemStack;

public interface IAugmentItem {
    int getAugmentLevel(ItemStack stack, String type);

    Set<String> getAugmentTypes(ItemStack stack);
}
