// Stand-in for Minecraft's player data store type.
package net.minecraft.world.storage;

public interface IPlayerFileData {
}
