// Stand-in for Minecraft's flat terrain generator: keeps its settings, generates nothing.
package net.minecraft.world.gen;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderFlat implements IChunkProvider {
    public final World world;
    public final String generatorOptions;

    /**
     * The seed and structures flag are ignored here. Minecraft's flat generator uses them.
     */
    public ChunkProviderFlat(World world, long seed, boolean structures, String generatorOptions) {
        this.world = world;
        this.generatorOptions = generatorOptions;
    }
}
