// Replacement for IC2's coloured particle; particles draw nothing here.
package ic2.core.util;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

public class EntityIC2FX extends EntityFX {
    /**
     * Ignores maxAge, velocity and colour, which IC2's particle applies.
     */
    public EntityIC2FX(World world, double x, double y, double z, int maxAge, double[] velocity, float[] colour) {
        super(world, x, y, z);
    }
}
