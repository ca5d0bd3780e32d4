// Stand-in for Minecraft's world provider: the dimension's id and generator.
package net.minecraft.world;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * The opening Javadoc-free stub keeps the dimension's world, type, biome manager and id; the world
 * and type are set when the world is attached.
 */
public abstract class WorldProvider {
    public World field_76579_a;
    public WorldType field_76577_b;
    public WorldChunkManager field_76578_c;
    public boolean field_76575_d;
    public int field_76574_g;

    public final void func_76558_a(World world) {
        field_76579_a = world;
        field_76577_b = world.func_72912_H().func_76067_t();
        func_76572_b();
    }

    protected void func_76572_b() {
        field_76578_c = field_76577_b.getChunkManager(field_76579_a);
    }

    /**
     * Always returns null in this stub, where Minecraft's provider builds the dimension's terrain
     * generator.
     */
    public IChunkProvider func_76555_c() {
        return null;
    }

    public abstract String func_80007_l();

    public void calculateInitialWeather() {
    }

    public void setDimension(int dimension) {
        field_76574_g = dimension;
    }
}
