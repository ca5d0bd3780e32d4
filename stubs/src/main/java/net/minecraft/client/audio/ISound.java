// Stand-in for Minecraft's playable sound.
package net.minecraft.client.audio;

public interface ISound {
}
