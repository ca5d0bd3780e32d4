// Replacement for the Quateria library's layout scale: maps a 1920x1080 layout onto the window, centred horizontally.
package ru.quateria.Utils.gui.drawmodule;

import net.minecraft.client.Minecraft;

public class ScaleGui {
    public static final float FULL_HD = 1.0F;
    private static float scale = 1.0F;
    private static float left;
    private static float screenWidth = 1920.0F;

    public static void update() {
        update(FULL_HD);
    }

    public static void update(float guiScale) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) {
            scale = mc.field_71440_d / 1080.0F / guiScale;
            screenWidth = mc.field_71443_c / guiScale;
            left = (screenWidth - 1920.0F * scale) / 2.0F;
        }
    }

    public static float get(float value) {
        return value * scale;
    }

    public static float getCenterX(float x) {
        return left + x * scale;
    }

    public static float getCenterY(float y) {
        return y * scale;
    }

    public static float getRight(float x) {
        return screenWidth - (1920.0F - x) * scale;
    }
}
