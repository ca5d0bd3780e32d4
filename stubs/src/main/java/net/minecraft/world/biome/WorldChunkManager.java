// Stand-in for Minecraft's biome layout of a world: none.
package net.minecraft.world.biome;

public class WorldChunkManager {
}
