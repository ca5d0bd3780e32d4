// Stand-in for Minecraft's texture made from an image: no GL texture behind it.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    public DynamicTexture(BufferedImage image) {
    }

    public int func_110552_b() {
        return 0;
    }
}
