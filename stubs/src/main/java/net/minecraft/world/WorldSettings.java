// Stand-in for Minecraft's world settings and game modes.
package net.minecraft.world;

public final class WorldSettings {
    public enum GameType {
        NOT_SET, SURVIVAL, CREATIVE, ADVENTURE
    }
}
