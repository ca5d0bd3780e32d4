// Replacement for the Quateria library's text and shape drawing: does nothing.
package ru.quateria.Utils.gui.drawmodule;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontContainer;

public class GuiDrawUtils {
    public static void drawStringNoScale(FontContainer font, String text, double x, double y, double scale, int color) {
    }

    public static void drawStringNoScaleGui(FontContainer font, String text, double x, double y, double scale, int color) {
    }

    public static void drawCenteredStringNoXYScale(FontContainer font, String text, double x, double y, double scale, int color) {
    }

    public static void drawRightStringNoXYScale(FontContainer font, String text, double x, double y, double scale, int color) {
    }

    public static void drawSplittedStringNoScale(FontContainer font, String text, double x, double y, double scale,
            double width, double lineHeight, int color, EnumStringRenderType type) {
    }

    public static void drawRoundedRect(double x, double y, double width, double height, double radius, int color, double alpha) {
    }

    public static void drawFilledCircle(double x, double y, double radius, int color, double alpha) {
    }
}
