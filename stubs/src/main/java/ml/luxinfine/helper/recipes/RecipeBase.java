// Replacement for LuxinFine helper's base of recipe-viewer recipes.
package ml.luxinfine.helper.recipes;

public class RecipeBase {
}
