// Stand-in for Minecraft's sound manager: sound does nothing, so nothing is ever playing.
package net.minecraft.client.audio;

public class SoundManager {
    public boolean func_148597_a(ISound sound) {
        return false;
    }

    public void func_148611_c(ISound sound) {
    }
}
