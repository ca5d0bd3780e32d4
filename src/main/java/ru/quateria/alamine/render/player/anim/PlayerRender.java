/*
 * Draws extra models for the armor a player wears, after that player's special render pass. Each
 * non-null armor stack whose item implements IOBJRender gets its renderPlayer call, inside a
 * pushed matrix with blending on, alpha testing off and normal rescaling on. The GL enum values
 * and the starting slot index are read from a static array that is filled once when the class
 * loads.
 */
package ru.quateria.alamine.render.player.anim;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.alamine.render.IOBJRender;

@RegistryEvent
public class PlayerRender {

    @SubscribeEvent
    public void onPlayerRenderTick(RenderPlayerEvent.Specials.Post event) {
        GL11.glPushMatrix();
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glEnable(glConstants[0]);
        GL11.glDisable(glConstants[1]);
        GL11.glBlendFunc(glConstants[2], glConstants[3]);
        GL11.glEnable(glConstants[4]);
        EntityPlayer entityPlayer = event.entityPlayer;
        // Slots can hold null, which isNotNull filters out before any item lookup.
        ItemStack[] armor = entityPlayer.field_71071_by.field_70460_b;

        int i = glConstants[5];
        while (i < armor.length) {
            ItemStack stack = armor[i];
            if (isNotNull(stack)) {
                if (isNonZero((stack.func_77973_b() instanceof IOBJRender) ? 1:0)) {
                    IOBJRender render = (IOBJRender) stack.func_77973_b();
                    render.renderPlayer(entityPlayer, event.renderer, stack);
                }
            }
            ++i;
        }

        // Re-enables alpha testing and disables blending, undoing the setup above before the
        // matrix is popped.
        GL11.glEnable(glConstants[1]);
        GL11.glDisable(glConstants[0]);
        GL11.glPopMatrix();
    }
    
    private static void initGlConstants() {
        glConstants = new int[6];
        glConstants[0] = GL11.GL_BLEND;
        glConstants[1] = GL11.GL_ALPHA_TEST;
        glConstants[2] = GL11.GL_SRC_ALPHA;
        glConstants[3] = GL11.GL_ONE_MINUS_SRC_ALPHA;
        glConstants[4] = GL12.GL_RESCALE_NORMAL;
        // first armor slot index
        glConstants[5] = 0;
    }
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    private static boolean isNotNull(Object n) {
        return n != null;
    }
    static {
        initGlConstants();
    }
    /**
     * Declared after the static block but with no initializer, so the array assigned by
     * initGlConstants stays in place.
     */
    private static int[] glConstants;
}
