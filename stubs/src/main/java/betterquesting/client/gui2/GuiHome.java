// Replacement for BetterQuesting's quest-book home: a plain screen; the last quest-book screen is its bookmark.
package betterquesting.client.gui2;

import net.minecraft.client.gui.GuiScreen;

public class GuiHome extends GuiScreen {
    public static GuiScreen bookmark;
}
