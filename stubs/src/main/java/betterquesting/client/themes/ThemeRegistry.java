// Replacement for BetterQuesting's theme registry: makes the screen a key stands for.
package betterquesting.client.themes;

import java.util.function.Supplier;

import net.minecraft.client.gui.GuiScreen;

public class ThemeRegistry {
    public static final ThemeRegistry INSTANCE = new ThemeRegistry();

    public GuiScreen getGui(Supplier<? extends GuiScreen> key, Object args) {
        return key.get();
    }
}
