// Replacement for the Quateria library's screen opener: opens the screen on the client now.
package ru.quateria.Utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class GuiScreenUtils {
    public static void addScreen(GuiScreen screen) {
        Minecraft.func_71410_x().func_147108_a(screen);
    }
}
