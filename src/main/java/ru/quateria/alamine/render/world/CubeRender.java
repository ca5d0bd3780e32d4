/*
 * Draws a selected cuboid region as a highlighted box in the client world and clears that
 * selection when the client disconnects. Loading the class fills a shared table of GL enums, shift
 * amounts and a mask, then creates the single instance, which registers itself on both the Forge
 * and FML event buses. After each world render, if the shared selection reports it is selected,
 * the handler works out the player's interpolated position, switches off texturing, lighting,
 * depth writes, depth testing and culling, and passes that position to the selection's own render.
 * The static drawBox helper draws translucent faces plus outlined edges of a box in a colour given
 * as a decodable string.
 */
package ru.quateria.alamine.render.world;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

import ru.quateria.alamine.client.region.CuboidRegion;

public class CubeRender {

    /**
     * Sole instance; creating it in the static block is what subscribes the two event handlers.
     */
    public static final CubeRender INSTANCE;
    /**
     * Filled once by initConstants before any method reads it; every GL call and colour extraction
     * below indexes into it.
     */
    private static int[] constants;
    /**
     * Shared selection state, drawn each frame while selected and reset on every disconnect.
     */
    public final CuboidRegion selection = new CuboidRegion();

    /**
     * Registers on both buses because the disconnect event is posted on the FML bus and the
     * world-render event on the Forge event bus.
     */
    private CubeRender() {
        MinecraftForge.EVENT_BUS.register(this);
        FMLCommonHandler.instance().bus().register(this);
    }

    // Fills the table of GL enums, shifts and masks used by the renderer
    private static void initConstants() {
        constants = new int[12];
        CubeRender.constants[0] = -(~0x2056 & 0x225f) & (~0x7002 & 0x7feb); // GL_TEXTURE_2D
        CubeRender.constants[1] = ~0x208b & 0x2bdb; // GL_LIGHTING
        // Passed to glDepthMask as a boolean (non-zero test) when drawing begins.
        CubeRender.constants[2] = (0x6A ^ 0x48) & (0xA6 ^ 0x84 ^ -" ".length());
        CubeRender.constants[3] = ~0x748a & 0x7ffb; // GL_DEPTH_TEST
        CubeRender.constants[4] = ~0x1420 & 0x1f64; // GL_CULL_FACE
        CubeRender.constants[5] = " ".length(); // GL_LINES, also used as true
        CubeRender.constants[6] = ~0x1019 & 0x1bfb; // GL_BLEND
        CubeRender.constants[7] = -(~0x1c09 & 0x3cfb) & (~0x1c0c & 0x3fff); // GL_SRC_ALPHA
        CubeRender.constants[8] = ~0x444 & 0x747; // GL_ONE_MINUS_SRC_ALPHA
        // Indices 9 and 11 are the right-shift amounts for the red and green channels, and index
        // 10 is the channel mask, as used in drawBox.
        CubeRender.constants[9] = 0xa ^ 0x1a;
        CubeRender.constants[10] = (0x54 ^ 0x3b) + (0x61 ^ 8) - -(0xac ^ 0xb1) + (0x36 ^ 0x3c);
        CubeRender.constants[11] = (0x5A ^ 0x52);
    }

    /**
     * colorHex must be accepted by Integer.decode, or it throws NumberFormatException; alpha is
     * applied unchanged to both the faces and the edges. Blending is left disabled on return
     * whatever its prior state.
     */
    public static void drawBox(AxisAlignedBB bb, String colorHex, float alpha) {
        Tessellator t  = Tessellator.field_78398_a;
        int color = Integer.decode(colorHex);
        GL11.glPushMatrix();
        GL11.glEnable(CubeRender.constants[6]);
        GL11.glBlendFunc(CubeRender.constants[7], CubeRender.constants[8]);
        // Red and green are shifted down by their own amounts, blue is not shifted, and each is
        // masked then divided by 255 to give a 0 to 1 component.
        float red = (color >> CubeRender.constants[9] & CubeRender.constants[10]) / 255.0F;
        float green = (color >> CubeRender.constants[11] & CubeRender.constants[10]) / 255.0F;
        float blue = (color & CubeRender.constants[10]) / 255.0F;
        // First batch, started with no explicit mode: 24 vertices, four per face for the six faces
        // of the box, all using the box's corner coordinates as given.
        t.func_78382_b();
        t.func_78369_a(red, green, blue, alpha);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f);
        // Flushes the face batch; it must finish before the line width changes and the edge batch
        // begins.
        t.func_78381_a();
        // Line width is set here and not restored afterwards.
        GL11.glLineWidth(3.0F);
        // GL_LINES treats each consecutive vertex pair as one segment, so the 24 vertices give 12
        // edges: four vertical, then four on one horizontal level, then four on the other.
        t.func_78371_b(CubeRender.constants[5]);
        // The colour is set again because the edge batch is separate from the face batch.
        t.func_78369_a(red, green, blue, alpha);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72338_b, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72340_a, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72339_c);
        t.func_78377_a(bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
        t.func_78381_a();
        GL11.glDisable(CubeRender.constants[6]);
        GL11.glPopMatrix();
    }

    private static boolean isNonZero(int n) {
        if (n != 0) {
            return true;
        }
        return false;
    }

    static {
        initConstants();
        INSTANCE = new CubeRender();
    }

    /**
     * Clears the shared selection on every disconnect from a server.
     */
    @SubscribeEvent
    public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent e) {
        this.selection.reset();
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent e) {
        // Nothing is drawn, and no GL state is touched, unless the selection reports itself
        // selected.
        if (isNonZero(this.selection.isSelected() ? 1 : 0)) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            // Linear interpolation between two stored positions by partialTicks; for example,
            // values 10 and 12 with partialTicks 0.25 give 10 + 2 × 0.25 = 10.5.
            double renderX = player.field_70142_S + ((player.field_70165_t - player.field_70142_S) * e.partialTicks);
            double renderY = player.field_70137_T + ((player.field_70163_u - player.field_70137_T) * e.partialTicks);
            double renderZ = player.field_70136_U + ((player.field_70161_v - player.field_70136_U) * e.partialTicks);
            GL11.glPushMatrix();
            // Texturing, lighting, depth writes, depth testing and face culling are turned off so
            // the region stays visible through terrain and from inside the box.
            GL11.glDisable(CubeRender.constants[0]);
            GL11.glDisable(CubeRender.constants[1]);
            GL11.glDepthMask(CubeRender.constants[2] != 0);
            GL11.glDisable(CubeRender.constants[3]);
            GL11.glDisable(CubeRender.constants[4]);
            // The interpolated position is handed to the selection, which does the drawing.
            this.selection.render(renderX, renderY, renderZ);
            // Re-enables culling, depth writes (index 5 used as true), depth testing and texturing
            // before popping the matrix.
            GL11.glEnable(CubeRender.constants[4]);
            GL11.glDepthMask(CubeRender.constants[5] != 0);
            GL11.glEnable(CubeRender.constants[3]);
            GL11.glEnable(CubeRender.constants[0]);
            GL11.glPopMatrix();
        }
    }
}
