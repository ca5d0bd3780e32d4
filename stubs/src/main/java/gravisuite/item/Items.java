// Replacement for GraviSuite's item table: set only when GraviSuite registers its items, which nothing on this host does.
package gravisuite.item;

import net.minecraft.item.Item;

public class Items {
    public static Item advancedQuantumHelmet;
    public static Item graviChestPlate;
    public static Item advNanoChestPlate;
    public static Item vajra;
    public static Item advDDrill;
}
