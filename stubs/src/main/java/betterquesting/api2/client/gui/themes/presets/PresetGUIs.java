// Replacement for BetterQuesting's screen keys: each makes its screen.
package betterquesting.api2.client.gui.themes.presets;

import java.util.function.Supplier;

import betterquesting.client.gui2.GuiHome;
import net.minecraft.client.gui.GuiScreen;

public class PresetGUIs {
    public static final Supplier<GuiScreen> HOME = GuiHome::new;
}
