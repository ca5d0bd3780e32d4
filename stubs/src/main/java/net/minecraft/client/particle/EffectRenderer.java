// Stand-in for Minecraft's particle manager: particles are drawing, so adding one does nothing.
package net.minecraft.client.particle;

public class EffectRenderer {
    public void func_78873_a(EntityFX effect) {
    }
}
