// Replacement for LuxinFine helper's recipe-view handler: its area and bottom panel; drawing does nothing.
package ml.luxinfine.helper.jei;

import net.minecraftforge.fluids.Fluid;

public abstract class JEIHandler {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public JEIHandler(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class RecipeBottom {
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        public final Object[] args;

        public RecipeBottom(int x, int y, int width, int height, Object[] args) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.args = args;
        }
    }

    public RecipeBottom createBottom(int x, int y, int width, int height, Object... args) {
        return new RecipeBottom(x, y, width, height, args);
    }

    public void drawFluidTank(int x, int y, int width, int height, int capacity, Fluid fluid, int amount) {
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
    }

    public void drawString(String text, int x, int y, int color, boolean shadow) {
    }
}
