// Replacement for IC2's toolbox marker: whether an item may go into a toolbox.
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface IBoxable {
    boolean canBeStoredInToolbox(ItemStack stack);
}
