// Stand-in for Minecraft's living-entity renderer.
package net.minecraft.client.renderer.entity;

public abstract class RendererLivingEntity extends Render {
}
