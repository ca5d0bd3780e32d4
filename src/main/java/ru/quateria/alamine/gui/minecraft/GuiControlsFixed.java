package ru.quateria.alamine.gui.minecraft;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;

/**
 * Opened by ClientEvent in place of Minecraft's controls screen. It is not a GuiControls itself,
 * or opening it would be swapped again.
 */
public class GuiControlsFixed extends GuiScreen {

    public GuiControlsFixed(GuiScreen parent, GameSettings settings) {
    }
}
