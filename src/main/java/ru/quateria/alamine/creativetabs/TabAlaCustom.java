package ru.quateria.alamine.creativetabs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class TabAlaCustom extends CreativeTabs {

    public Item item;

    public TabAlaCustom(int index, String labelName, Item item) {
        super(index, labelName);
        this.item = item;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Item func_78016_d() {
        return item;
    }
}
