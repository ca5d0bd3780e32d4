// Replacement for BetterQuesting's quest-line screen: a plain screen that returns to its parent.
package betterquesting.client.gui2;

import net.minecraft.client.gui.GuiScreen;

public class GuiQuestLines extends GuiScreen {
    public final GuiScreen parent;

    public GuiQuestLines(GuiScreen parent) {
        this.parent = parent;
    }
}
