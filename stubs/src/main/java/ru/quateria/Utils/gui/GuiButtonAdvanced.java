// Replacement for the Quateria library's styled button: colours, textures, font and text scale, active state; drawing does nothing.
package ru.quateria.Utils.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import ru.quateria.Utils.CustomFont.FontContainer;

public class GuiButtonAdvanced extends GuiButtonNew {
    public boolean active;
    public float textScale = 1.0F;
    public float rounted;
    public FontContainer font;
    public int colorText = -1;
    public int colorTextHover = -1;
    public int colorTextActive = -1;
    public int colorTextDisable = -1;
    public int colorBackground = -1;
    public int colorHoverBackground = -1;
    public int colorActiveBackground = -1;
    public int colorDisableBackground = -1;
    public ResourceLocation texture;
    public ResourceLocation textureHover;
    public ResourceLocation textureActive;
    public ResourceLocation textureDisable;

    public GuiButtonAdvanced(int id, float x, float y, float width, float height, String text) {
        super(id, x, y, width, height, text);
    }

    @Override
    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        drawButton(mouseX, mouseY);
    }

    public void drawButton(int mouseX, int mouseY) {
        hovered = visible && isHovered(mouseX, mouseY);
        updateAnimation(hovered);
    }

    public void updateAnimation(boolean hovered) {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    public void setFont(FontContainer font) {
        this.font = font;
    }

    public void setColorText(int color) {
        colorText = color;
    }

    public void setColorTextHover(int color) {
        colorTextHover = color;
    }

    public void setColorTextDisable(int color) {
        colorTextDisable = color;
    }

    public void setColorBackground(int color) {
        colorBackground = color;
    }

    public void setColorHoverBackground(int color) {
        colorHoverBackground = color;
    }

    public void setColorActiveBackground(int color) {
        colorActiveBackground = color;
    }

    public void setColorDisableBackground(int color) {
        colorDisableBackground = color;
    }

    public void setTexture(ResourceLocation texture) {
        this.texture = texture;
    }

    public void setTextureHover(ResourceLocation texture) {
        textureHover = texture;
    }

    public void setTextureActive(ResourceLocation texture) {
        textureActive = texture;
    }
}
