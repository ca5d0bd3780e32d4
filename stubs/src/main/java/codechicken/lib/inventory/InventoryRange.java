// Replacement for CodeChickenLib's slot range: slots start (inclusive) to end (exclusive) of an inventory.
package codechicken.lib.inventory;

import net.minecraft.inventory.IInventory;

public class InventoryRange {
    public final IInventory inv;
    public final int start;
    public final int end;

    public InventoryRange(IInventory inv, int start, int end) {
        this.inv = inv;
        this.start = start;
        this.end = end;
    }
}
