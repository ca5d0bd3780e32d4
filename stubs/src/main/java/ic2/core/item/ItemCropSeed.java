// Replacement for IC2's crop seed bag item.
package ic2.core.item;

import net.minecraft.item.Item;

public class ItemCropSeed extends Item {
}
