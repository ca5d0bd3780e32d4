// Replacement for IC2's item table: set only when IC2 registers its items, which nothing on this host does.
package ic2.core;

import net.minecraft.item.ItemStack;

public class Ic2Items {
    public static ItemStack quantumHelmet;
    public static ItemStack quantumLeggings;
    public static ItemStack quantumBoots;
    public static ItemStack nanoHelmet;
    public static ItemStack nanoLeggings;
    public static ItemStack nanoBoots;
}
