// Stand-in for Minecraft's item list: the items the mod names, under their game ids.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151034_e = Item.register(260, new Item());
}
