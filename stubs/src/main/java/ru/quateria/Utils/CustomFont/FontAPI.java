// Replacement for the Quateria library's font loader: a font of the given size (no glyphs are read).
package ru.quateria.Utils.CustomFont;

import net.minecraft.util.ResourceLocation;

public class FontAPI {
    public static FontContainer getFontContainer(ResourceLocation font, int size) {
        return new FontContainer(size);
    }
}
