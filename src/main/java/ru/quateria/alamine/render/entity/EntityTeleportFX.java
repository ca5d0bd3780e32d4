package ru.quateria.alamine.render.entity;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * Small drifting particle with no gravity that rises a fixed step each tick and dies after a
 * caller-given age.
 */
public class EntityTeleportFX extends EntityFX {

    /**
     * Always {0, 1, 2}; used as array positions and as the values 0 and 1.
     */
    private static int[] indices;

    static {
        // Must run before any instance is built, since the constructor reads these positions.
        initIndices();
    }

    private static boolean isAtLeast(final int left, final int right) {
        return left >= right;
    }

    /**
     * motion is read as the initial (x, y, z) motion and color as (r, g, b); both arrays need at
     * least three elements.
     */
    public EntityTeleportFX(final World world, double x, double y, double z, int maxAge, double[] motion, float[] color){
        super(world, x, y, z, motion[EntityTeleportFX.indices[0]], motion[EntityTeleportFX.indices[1]], motion[EntityTeleportFX.indices[2]]);
        this.field_70552_h = color[EntityTeleportFX.indices[0]];
        this.field_70553_i = color[EntityTeleportFX.indices[1]];
        this.field_70551_j = color[EntityTeleportFX.indices[2]];
        this.field_70545_g = 0.0f;
        this.field_82339_as = 0.6f;
        this.field_70547_e = maxAge;
        // indices[1] is 1, so this is always true and the particle ignores block collision.
        this.field_70145_X = (EntityTeleportFX.indices[1] != 0);
        func_70105_a(0.02f, 0.02f);
        // Scales the particle size by a random factor in [0.5, 1.1).
        this.field_70544_f *= field_70146_Z.nextFloat() * 0.6f + 0.5f;
    }

    public void func_70071_h_() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        // Constant upward drift of about 0.02 blocks per tick, regardless of any initial motion.
        func_70091_d(0.0, 0.019999999552965164, 0.0);
        // The age is compared before it is incremented, so with maxAge = 60 the particle is
        // removed on the tick its age was already 60, which is the 61st update.
        final int age = this.field_70546_d;
        this.field_70546_d = age + EntityTeleportFX.indices[1];
        if (isAtLeast(age, this.field_70547_e)) {
            func_70106_y();
        }
    }

    private static void initIndices() {
        (EntityTeleportFX.indices = new int[3])[0] = 0;
        EntityTeleportFX.indices[1] = " ".length();
        EntityTeleportFX.indices[2] = "  ".length();
    }
}
