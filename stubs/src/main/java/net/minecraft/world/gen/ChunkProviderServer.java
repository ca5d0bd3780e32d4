// Stand-in for Minecraft's server chunk provider: there is no terrain to load.
package net.minecraft.world.gen;

import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderServer implements IChunkProvider {
    public void func_73158_c(int chunkX, int chunkZ) {
    }
}
