/*
 * Client-side contract for items drawn on a player through a display-list model: renderPlayer
 * draws the stack for a given player and renderer, while getRender and getTexture supply the model
 * and its texture.
 */
package ru.quateria.alamine.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.model.ModelWrapperDisplayList;

public interface IOBJRender {

    @SideOnly(Side.CLIENT)
    void renderPlayer(EntityPlayer entityPlayer, RenderPlayer renderPlayer, ItemStack itemstack);

    @SideOnly(Side.CLIENT)
    ModelWrapperDisplayList getRender();

    @SideOnly(Side.CLIENT)
    ResourceLocation getTexture();

}
