// Replacement for the Quateria library's font: its size; widths from text length (half the size per character).
package ru.quateria.Utils.CustomFont;

public class FontContainer {
    public final int size;

    public FontContainer(int size) {
        this.size = size;
    }

    public float width(String text) {
        return text == null ? 0 : text.length() * size / 2.0F;
    }

    public float height(String text) {
        return size;
    }
}
