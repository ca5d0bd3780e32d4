// Stand-in for Minecraft's block list: the blocks the mod names, under their game ids.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = Block.register(0, new Block(Material.field_151579_a));
    public static final Block field_150346_d = Block.register(3, new Block(Material.field_151578_c));
    public static final Block field_150486_ae = Block.register(54, new Block(Material.field_151575_d));
}
