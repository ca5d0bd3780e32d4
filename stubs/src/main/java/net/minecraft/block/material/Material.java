// Stand-in for Minecraft's block material: the materials of the blocks the stand-in has.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151578_c = new Material();
    public static final Material field_151575_d = new Material();
    public static final Material field_151586_h = new Material();
}
