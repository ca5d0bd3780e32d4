// Stand-in for Minecraft's font: widths from text length (6 per character), drawing does nothing.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    /**
     * Returns 0; Minecraft returns the x after the text.
     */
    public int func_78276_b(String text, int x, int y, int color) {
        return 0;
    }
}
