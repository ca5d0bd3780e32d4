// Stand-in for Minecraft's world type.
package net.minecraft.world;

import net.minecraft.world.biome.WorldChunkManager;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType();

    public WorldChunkManager getChunkManager(World world) {
        // Gives a biome-less manager, unlike Minecraft's world type.
        return new WorldChunkManager();
    }
}
