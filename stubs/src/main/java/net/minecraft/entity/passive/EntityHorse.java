// Stand-in for Minecraft's horse: its type (0 horse, 1 donkey, 2 mule…).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityHorse extends EntityLivingBase {
    public int horseType;

    public EntityHorse(World world) {
        super(world);
    }

    public int func_110265_bP() {
        return horseType;
    }
}
