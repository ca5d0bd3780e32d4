// Stand-in for Minecraft's player renderer: its humanoid model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;

public abstract class RenderPlayer extends RendererLivingEntity {
    public ModelBiped field_77109_a = new ModelBiped();
}
