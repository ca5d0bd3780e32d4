/*
 * Registers Forge client renderers: the teleporter and animation entities are both drawn by the
 * teleporter entity renderer, and the case item gets its own item renderer.
 */
package ru.quateria.alamine;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraftforge.client.MinecraftForgeClient;

import ru.quateria.alamine.entity.EntityAnimation;
import ru.quateria.alamine.entity.EntityTeleporter;
import ru.quateria.alamine.render.entity.RenderEntityTeleporter;
import ru.quateria.alamine.render.item.RenderCase;

public class ManagerRenderRegistry {

    /**
     * Has an empty body, so calling it registers nothing.
     */
    public static void registerRenders() {
    }


    public static void registerItemRender() {
        RenderingRegistry.registerEntityRenderingHandler(EntityTeleporter.class, new RenderEntityTeleporter());
        // Animation entities reuse the teleporter renderer, each through a separate instance.
        RenderingRegistry.registerEntityRenderingHandler(EntityAnimation.class, new RenderEntityTeleporter());

        // Reads itemCase when this runs, so the item must already exist.
        MinecraftForgeClient.registerItemRenderer(ManagerItemRegistry.itemCase,new RenderCase());
    }

}
