// Stand-in for Minecraft's sound handler: sound does nothing, so nothing is ever playing.
package net.minecraft.client.audio;

public class SoundHandler {
    public void func_147682_a(ISound sound) {
    }

    public void func_147683_b(ISound sound) {
    }

    public boolean func_147692_c(ISound sound) {
        return false;
    }
}
