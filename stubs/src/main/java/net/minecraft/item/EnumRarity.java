// Stand-in for Minecraft's item rarity.
package net.minecraft.item;

public enum EnumRarity {
    /**
     * Minecraft's common rarity is absent here.
     */
    uncommon, rare, epic
}
