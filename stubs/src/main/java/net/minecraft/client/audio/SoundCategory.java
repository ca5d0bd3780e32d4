// Stand-in for Minecraft's sound categories.
package net.minecraft.client.audio;

public enum SoundCategory {
    MUSIC
}
