// Stand-in for Minecraft's world save exception.
package net.minecraft.world;

public class MinecraftException extends Exception {
    public MinecraftException(String message) {
        super(message);
    }
}
