// Replacement for the Quateria library's text field: its text, length limit, place, colours and font.
package ru.quateria.Utils.gui;

import ru.quateria.Utils.CustomFont.FontContainer;

public class GuiTextFieldV {
    public String text = "";
    public String backgroundText = "";
    public int maxStringLength = 32;
    public float xPosition;
    public float yPosition;
    public float width;
    public float height;
    public float scaleText = 1.0F;
    public int colorText;
    public int colorTextActive;
    public int colorBackground;
    public FontContainer font;
    public boolean enabled = true;
    public boolean visible = true;

    public GuiTextFieldV(float x, float y, float width, float height) {
        xPosition = x;
        yPosition = y;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void deleteWord(int count) {
        text = text.substring(0, Math.max(0, text.length() - count));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setMaxStringLength(int length) {
        maxStringLength = length;
    }

    public void setBackgroundText(String text) {
        backgroundText = text;
    }

    public void setScaleText(float scale) {
        scaleText = scale;
    }

    public void setColorText(int color) {
        colorText = color;
    }

    public void setColorTextActive(int color) {
        colorTextActive = color;
    }

    public void setColorBackground(int color) {
        colorBackground = color;
    }

    public void setFont(FontContainer font) {
        this.font = font;
    }
}
