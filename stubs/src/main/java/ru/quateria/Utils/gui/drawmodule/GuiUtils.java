// Replacement for the Quateria library's drawing helpers: drawing does nothing; the box test is real.
package ru.quateria.Utils.gui.drawmodule;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class GuiUtils {
    public static boolean isInBox(double x, double y, double width, double height, double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public static void drawRectS(double x, double y, double width, double height, int color, double alpha) {
    }

    public static void drawImage(ResourceLocation image, double x, double y, double width, double height, double alpha) {
    }

    public static void drawImageNew(ResourceLocation image, double x, double y, double width, double height) {
    }

    public static void drawImageNew(ResourceLocation image, double x, double y, double width, double height, double alpha) {
    }

    public static void drawLine(double x1, double y1, double x2, double y2, double width, double smooth, int color, double alpha) {
    }

    public static void drawItemStackIntoGUINew(ItemStack stack, double x, double y, double scale) {
    }

    public static void renderColor(int color, double alpha) {
    }

    public static void glScissorNew(double x, double y, double width, double height, boolean scaled) {
    }

    public static void glScissorNoScale(double x, double y, double width, double height, boolean scaled) {
    }

    public static void disableGlScissor() {
    }
}
