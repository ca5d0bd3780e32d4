/*
 * Declares a subclass of GuiExtended that adds no fields or methods.
 */
package ru.quateria.alamine.gui;

import ru.quateria.Utils.gui.GuiExtended;

public class GuiUpdates extends GuiExtended {
}
