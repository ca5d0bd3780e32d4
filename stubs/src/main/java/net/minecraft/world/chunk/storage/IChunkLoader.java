// Stand-in for Minecraft's chunk loader type.
package net.minecraft.world.chunk.storage;

public interface IChunkLoader {
}
