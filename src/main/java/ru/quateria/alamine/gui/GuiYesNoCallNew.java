/*
 * Defines a client-side-only callback that receives a boolean result, a list of attached data, and
 * an integer id.
 */
package ru.quateria.alamine.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

@SideOnly(Side.CLIENT)
public interface GuiYesNoCallNew {
    void confirmClicked(boolean result, ArrayList<Object> data, int id);
}
