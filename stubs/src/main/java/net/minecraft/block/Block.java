// Stand-in for Minecraft's block: the id registry and the overridable tick.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.world.World;

public class Block {
    public static final Map<Integer, Block> byId = new HashMap<>();
    public final Material field_149764_J;

    public Block(Material material) {
        field_149764_J = material;
    }

    /** Enters the block under its id, with its item form under the same id. */
    public static Block register(int id, Block block) {
        byId.put(id, block);
        Item.register(id, new ItemBlock(block));
        return block;
    }

    public static Block func_149729_e(int id) {
        return byId.getOrDefault(id, Blocks.field_150350_a);
    }

    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : Blocks.field_150350_a;
    }

    public Material func_149688_o() {
        return field_149764_J;
    }

    public void func_149674_a(World world, int x, int y, int z, Random random) {
    }
}
