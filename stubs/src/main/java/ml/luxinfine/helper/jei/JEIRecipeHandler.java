// Replacement for LuxinFine helper's recipe-view handler of one recipe type.
package ml.luxinfine.helper.jei;

import java.util.List;

import codechicken.nei.PositionedStack;
import ml.luxinfine.helper.recipes.RecipeBase;

public abstract class JEIRecipeHandler<T extends RecipeBase> extends JEIHandler {
    public JEIRecipeHandler(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public abstract void onDrawElements(T recipe);

    public abstract void addPositionStacks(List<PositionedStack> grid, List<PositionedStack> outs, T recipe);
}
