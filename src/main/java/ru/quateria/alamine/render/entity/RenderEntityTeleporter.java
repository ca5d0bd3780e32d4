/*
 * Renders an EntityAnimation as a horizontal textured square spinning about the vertical axis, and
 * on every twentieth world tick emits a burst of IC2 particles around it. func_76986_a casts the
 * entity, hands drawing to render and then runs the particle logic, keeping per-entity state in
 * the entity's renderParticle flag and rotate counter. The static block must run initConstants
 * before initStrings, because the decryption helpers read the cipher mode and key length from
 * constants. The texture location is then built from the two decrypted strings.
 */
package ru.quateria.alamine.render.entity;

import cpw.mods.fml.client.FMLClientHandler;

import ic2.core.util.EntityIC2FX;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.alamine.entity.EntityAnimation;

public class RenderEntityTeleporter extends Render {
    /**
     * Two decrypted strings; slot 0 is passed to ResourceLocation as the domain and slot 1 as the
     * path.
     */
    private static String[] strings;
    /**
     * Filled by initConstants: 0 and 1 are the burst count and particle age, 6 to 9 are GL enums,
     * 10 is the quad half-size and 11 is the DES key length.
     */
    private static int[] constants;
    private static ResourceLocation texture;

    // Decodes an encrypted string constant (DES, key derived from MD5 of the given key)
    private static String decryptDes(final String original, final String key) {
        try {
            // DES takes an 8-byte key, so the 16-byte MD5 digest is cut to constants[11] = 8
            // bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), RenderEntityTeleporter.constants[11]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // constants[5] is 2, the value of Cipher.DECRYPT_MODE; the input is Base64 text and
            // the output is read as UTF-8.
            instance.init(RenderEntityTeleporter.constants[5], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(original.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is printed and yields null rather than propagating.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The texture is bound directly inside render, not through this lookup, so no location is
     * returned here.
     */
    protected ResourceLocation func_110775_a(final Entity p_110775_1_) {
        return null;
    }

    private static int compareFloats(final float left, final float right) {
        // Returns 1, 0 or -1; a NaN on either side falls through to -1.
        return left > right ? 1 : ((left == right) ? 0 : -1);
    }

    private static int compareLongs(final long left, final long right) {
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }

    private float fraction(final float value, final float max) {
        // Scales value into 0..1 by max, capped at 1; for example 110 / 255 gives about 0.431.
        return Math.min(1.0f, value / max * 1.0f);
    }

    public void render(final EntityAnimation animation, final double x, final double y, final double z, final float size, final float f) {
        // rotate grows by the animation speed on each drawn frame, so the spin rate follows frame
        // timing rather than world ticks.
        animation.rotate += AnimationHelper.getAnimationSpeed();
         GL11.glPushMatrix();
         // Culling is turned off so the single quad shows from both sides; blending is source
         // alpha over one-minus-source-alpha.
         GL11.glDisable(RenderEntityTeleporter.constants[6]);
         GL11.glEnable(RenderEntityTeleporter.constants[7]);
         GL11.glBlendFunc(RenderEntityTeleporter.constants[8], RenderEntityTeleporter.constants[9]);
         GL11.glNormal3f(-1.0f, -1.0f, -1.0f);
         // Lifts the quad 0.15 above y; the caller already lowered y by 0.1, so the net offset is
         // 0.05.
         GL11.glTranslatef((float)x, (float)y + 0.15f, (float)z);
         // Dividing by 4 maps the 0..1440 counter onto 0..360 degrees, one full turn.
         GL11.glRotatef(animation.rotate / 4.0f, 0.0f, 1.0f, 0.0f);
         // Negative x and y scale mirrors the quad; with size 0.35 and halfSize 5 the square spans
         // 3.5 units per side.
         GL11.glScalef(-size, -size, size);
        final TextureManager textureManager = Minecraft.func_71410_x().field_71446_o;
        textureManager.func_110577_a(RenderEntityTeleporter.texture);
        final Tessellator tessellator = Tessellator.field_78398_a;
        final int halfSize = RenderEntityTeleporter.constants[10];
        tessellator.func_78382_b();
        tessellator.func_78386_a(1.0f, 1.0f, 1.0f);
        // Four corners in the y = 0 plane with UVs (0,0), (0,1), (1,1), (1,0), so the texture
        // covers the square exactly once.
        tessellator.func_78374_a((double)(-halfSize), 0.0, (double)halfSize, 0.0, 0.0);
        tessellator.func_78374_a((double)(-halfSize), 0.0, (double)(-halfSize), 0.0, 1.0);
        tessellator.func_78374_a((double)halfSize, 0.0, (double)(-halfSize), 1.0, 1.0);
        tessellator.func_78374_a((double)halfSize, 0.0, (double)halfSize, 1.0, 0.0);
        tessellator.func_78381_a();
         // Blend and culling are restored before the matrix pop so later renderers see the usual
         // GL state.
         GL11.glDisable(RenderEntityTeleporter.constants[7]);
         GL11.glEnable(RenderEntityTeleporter.constants[6]);
         GL11.glPopMatrix();
        // Once rotate passes 1440, which is 360 degrees after the division, it wraps to 0, keeping
        // the angle continuous and the float small.
        if (isPositive(compareFloats(animation.rotate, 1440.0f))) {
            animation.rotate = 0.0f;
        }
    }

    private static void initConstants() {
        (RenderEntityTeleporter.constants = new int[12])[0] = 20;
        RenderEntityTeleporter.constants[1] = 60;
        RenderEntityTeleporter.constants[2] = "   ".length();
        RenderEntityTeleporter.constants[3] = 0;
        RenderEntityTeleporter.constants[4] = " ".length();
        RenderEntityTeleporter.constants[5] = "  ".length();
        RenderEntityTeleporter.constants[6] = GL11.GL_CULL_FACE;
        RenderEntityTeleporter.constants[7] = GL11.GL_BLEND;
        RenderEntityTeleporter.constants[8] = GL11.GL_SRC_ALPHA;
        RenderEntityTeleporter.constants[9] = GL11.GL_ONE_MINUS_SRC_ALPHA;
        RenderEntityTeleporter.constants[10] = 5;
        RenderEntityTeleporter.constants[11] = 8;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float p_76986_8_, float p_76986_9_) {
        final EntityAnimation animation = (EntityAnimation) entity;
        // Draws 0.1 lower at scale 0.35; the partial-tick argument is passed along but render does
        // not read it.
        render(animation, x, y - 0.1, z, 0.35f, p_76986_9_);
        // Spawn a burst of particles once every 20 world ticks
        if (isZero(compareLongs(entity.field_70170_p.func_82737_E() % 20L, 0L))) {
            // Several frames can fall within one qualifying tick; only the first emits, since the
            // flag is cleared after the burst and set again only on a non-qualifying tick.
            if (isNonZero(animation.renderParticle ? 1 : 0)) {
                final EffectRenderer effectRenderer = FMLClientHandler.instance().getClient().field_71452_i;
                // 20 iterations of four particles give 80 particles per burst.
                int i = RenderEntityTeleporter.constants[0];
                while (isPositive(i)) {
                    // The colour is the same every iteration: about 0.431, 0.910 and 0.882.
                    final float r = this.fraction(110.0f, 255.0f);
                    final float g = this.fraction(232.0f, 255.0f);
                    final float b = this.fraction(225.0f, 255.0f);
                    // The four spawns cover the four unit quadrants around the entity, x in [x,
                    // x+1) or [x-1, x) and likewise z, each with a random height in [0, 1), upward
                    // motion 0.1 and max age 60.
                    effectRenderer.func_78873_a(new EntityIC2FX(entity.field_70170_p, entity.field_70165_t + entity.field_70170_p.field_73012_v.nextFloat(), entity.field_70163_u + entity.field_70170_p.field_73012_v.nextFloat(), entity.field_70161_v + entity.field_70170_p.field_73012_v.nextFloat(), RenderEntityTeleporter.constants[1], new double[]{0.0, 0.1, 0.0}, new float[]{r, g, b}));
                    effectRenderer.func_78873_a(new EntityIC2FX(entity.field_70170_p, entity.field_70165_t - 1.0 + entity.field_70170_p.field_73012_v.nextFloat(), entity.field_70163_u + entity.field_70170_p.field_73012_v.nextFloat(), entity.field_70161_v + entity.field_70170_p.field_73012_v.nextFloat(), RenderEntityTeleporter.constants[1], new double[]{0.0, 0.1, 0.0}, new float[]{r, g, b}));
                    effectRenderer.func_78873_a(new EntityIC2FX(entity.field_70170_p, entity.field_70165_t - 1.0 + entity.field_70170_p.field_73012_v.nextFloat(), entity.field_70163_u + entity.field_70170_p.field_73012_v.nextFloat(), entity.field_70161_v - 1.0 + entity.field_70170_p.field_73012_v.nextFloat(), RenderEntityTeleporter.constants[1], new double[]{0.0, 0.1, 0.0}, new float[]{r, g, b}));
                    effectRenderer.func_78873_a(new EntityIC2FX(entity.field_70170_p, entity.field_70165_t + entity.field_70170_p.field_73012_v.nextFloat(), entity.field_70163_u + entity.field_70170_p.field_73012_v.nextFloat(), entity.field_70161_v - 1.0 + entity.field_70170_p.field_73012_v.nextFloat(), RenderEntityTeleporter.constants[1], new double[]{0.0, 0.1, 0.0}, new float[]{r, g, b}));
                    --i;
                }
                // Cleared so later frames in this same tick skip the burst.
                animation.renderParticle = (RenderEntityTeleporter.constants[3] != 0);
            }
        }
        else {
            // Re-armed on every other tick so the next multiple of 20 fires again.
            animation.renderParticle = (RenderEntityTeleporter.constants[4] != 0);
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    // Decodes an encrypted string constant (Blowfish, key is the MD5 of the given key)
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            // Blowfish accepts the full 16-byte MD5 digest as its key, so unlike the DES path no
            // truncation is needed.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(RenderEntityTeleporter.constants[5], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        (RenderEntityTeleporter.strings = new String[RenderEntityTeleporter.constants[5]])[RenderEntityTeleporter.constants[3]] = decryptDes("PX+rTKO2x7s=", "pbSEL");
        RenderEntityTeleporter.strings[RenderEntityTeleporter.constants[4]] = decryptBlowfish("p5v02HFzoMSP4PjyBrrngg24VIY6si856l8cnjnuU07u+4cKpg5YNw==", "cRjIr");
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    static {
        initConstants();
        initStrings();
        // Must follow initStrings, since both parts of the location come from the strings array.
        texture = new ResourceLocation(RenderEntityTeleporter.strings[RenderEntityTeleporter.constants[3]], RenderEntityTeleporter.strings[RenderEntityTeleporter.constants[4]]);
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }
}
