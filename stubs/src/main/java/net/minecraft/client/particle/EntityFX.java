// Stand-in for Minecraft's particle: colour, alpha, gravity, scale and age on top of an entity.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    public float field_70552_h = 1.0F;
    public float field_70553_i = 1.0F;
    public float field_70551_j = 1.0F;
    public float field_82339_as = 1.0F;
    public float field_70545_g;
    public float field_70544_f = 1.0F;
    public int field_70546_d;
    public int field_70547_e;

    protected EntityFX(World world, double x, double y, double z) {
        super(world);
        func_70107_b(x, y, z);
    }

    /**
     * Motion is taken exactly here; Minecraft adds random spread and rescales it.
     */
    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this(world, x, y, z);
        field_70159_w = motionX;
        field_70181_x = motionY;
        field_70179_y = motionZ;
    }
}
