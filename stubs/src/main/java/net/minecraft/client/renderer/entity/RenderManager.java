// Stand-in for Minecraft's render manager: renderers by entity class, and the viewer and view angles.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();
    public final Map<Class<?>, Render> field_78729_o = new HashMap<>();
    public TextureManager field_78724_e;
    public EntityLivingBase field_78734_h;
    public float field_78735_i;
    public float field_78732_j;

    public void func_147938_a(World world, TextureManager textures, FontRenderer font, EntityLivingBase viewer,
            Entity pointed, GameSettings settings, float partialTicks) {
        field_78724_e = textures;
        field_78734_h = viewer;
        // The viewer's current angles are used here; Minecraft interpolates from the previous ones
        // by partialTicks.
        field_78735_i = viewer.field_70177_z;
        field_78732_j = viewer.field_70125_A;
    }

    public Render func_78713_a(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            Render render = field_78729_o.get(c);
            if (render != null) {
                return render;
            }
        }
        return null;
    }
}
