// Stand-in for Minecraft's world info.
package net.minecraft.world.storage;

import net.minecraft.world.WorldType;

public class WorldInfo {
    /**
     * Each getter in this stub returns a fixed value rather than data read from a saved world.
     */
    public int func_76076_i() {
        return 0;
    }

    public boolean func_76070_v() {
        return false;
    }

    public WorldType func_76067_t() {
        return WorldType.field_77137_b;
    }
}
