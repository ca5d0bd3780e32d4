// Replacement for NEI's stack at a place in a recipe view.
package codechicken.nei;

public class PositionedStack {
    public final Object item;
    public int relx;
    public int rely;

    public PositionedStack(Object item, int x, int y) {
        this.item = item;
        relx = x;
        rely = y;
    }
}
