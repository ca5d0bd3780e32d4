// Stand-in for Minecraft's armour item: material, render index and slot type.
package net.minecraft.item;

public class ItemArmor extends Item {
    public final ArmorMaterial field_77878_bZ;
    public final int field_77880_c;
    public final int field_77881_a;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        field_77878_bZ = material;
        field_77880_c = renderIndex;
        field_77881_a = armorType;
        field_77777_bU = 1;
    }

    public enum ArmorMaterial {
        /**
         * Only DIAMOND; Minecraft also has CLOTH, CHAIN, IRON and GOLD.
         */
        DIAMOND
    }
}
