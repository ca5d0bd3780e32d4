/*
 * Draws a donation screen: a titled panel showing one fake player three times in different armour
 * sets, plus one button that opens a configured web page. A static initializer fills the shared
 * number table, then the text table, then a fake world whose every block lookup returns the same
 * block. getFakePlayer builds one player in that world and caches it. drawScreen sets that
 * player's armour and held item before each of three drawPlayer calls. drawPlayer poses the entity
 * for one frame, draws it through func_147939_a, then restores its rotation fields.
 */
package ru.quateria.alamine.gui.ingame;

import com.mojang.authlib.GameProfile;

import gravisuite.item.Items;

import ic2.core.Ic2Items;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ReportedException;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.alamine.Main;
import ru.quateria.alamine.ManagerResource;
import ru.quateria.alamine.gui.GuiMainMenuV;
import ru.quateria.alamine.gui.GuiSmallScreen;
import ru.quateria.alamine.utils.FakeWorld;

public class GuiDonateScreen extends GuiSmallScreen {
    /**
     * Texts used for the button, title, player name and crash report labels; a slot is null when
     * decryptWithKey failed for it.
     */
    private static String[] strings;
    /**
     * Created once by getFakePlayer and reused for all three figures, so its equipment always
     * reflects the last set applied.
     */
    private static AbstractClientPlayer fakePlayer;
    private static FakeWorld world;
    /**
     * Shared numeric table read by index everywhere; index 28 holds 11, the length of strings.
     */
    private static int[] intConstants;

    public GuiDonateScreen(float posX, float posY, float width, float height) {
        super(posX, posY, width, height);
    }

    static {
        // Must run first: initStrings sizes its array from intConstants[28], and both decoders
        // read intConstants entries.
        initConstants();
        initStrings();

        // Every block query on this world returns the same block, whatever the coordinates.
        world = new FakeWorld() {
            @Override
            public Block func_147439_a(int x, int y, int z) {
                return Blocks.field_150346_d;
            }
        };
    }

    private static void initConstants() {
        intConstants = new int[] {
                0, 144, 243, 297, 53, 30, 16777215, 70962, 1, 20,
                15777792, 4, 3, 2, 45, 80, 50, 100,
                2929, 2903, 32826, 3553, // GL_DEPTH_TEST, GL_COLOR_MATERIAL, GL_RESCALE_NORMAL, GL_TEXTURE_2D
                5, 6, 7, 8, 9, 10, 11
        };
    }

    // Encoded UI texts and crash report labels
    private static void initStrings() {
        strings = new String[intConstants[28]];
        strings[0] = decodeXorBase64("", "");
        strings[1] = decodeXorBase64("", "");
        strings[2] = decryptWithKey("", "");
        strings[3] = decryptWithKey("", "");
        strings[4] = decodeXorBase64("", "");
        strings[5] = decryptWithKey("", "");
        strings[6] = decryptWithKey("", "");
        strings[7] = decryptWithKey("", "");
        strings[8] = decryptWithKey("", "");
        strings[9] = decryptWithKey("", "");
        strings[10] = decryptWithKey("", "");
    }

    @Override
    protected void actionPerformed(GuiButtonNew button) {
        super.actionPerformed(button);

        // Button id 0 is the one created in initGui.
        if (isZero(button.id)) {
            GuiMainMenuV.openBrowse(Main.Instance.mineMenuConfig.getPrivURL());
        }
    }

    /**
     * Draws one entity with the render manager's renderer and returns false only when no renderer
     * is found while renderManager.field_78724_e is set. Any failure, including the inner
     * ReportedException, is caught by the outer catch and rethrown as a fuller crash report.
     */
    public static boolean func_147939_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks, RenderManager renderManager) {
        Render render = null;

        try {
            render = renderManager.func_78713_a(entity);

            if (isNotNull(render) && isNotNull(renderManager.field_78724_e)) {
                // Draws only when func_147905_a returns false, since isZero gets 1 for true and 0
                // for false.
                if (isZero(render.func_147905_a() ? 1 : 0)) {
                    try {
                        render.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
                    } catch (Throwable throwable) {
                        throw new ReportedException(CrashReport.func_85055_a(throwable, strings[3]));
                    }
                }
            } else if ((isNotNull(renderManager.field_78724_e))) {
                // Reached only when render is null and field_78724_e is set; if both are null the
                // method falls through and returns true.
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            // The crash report gets a category filled by the entity and a second one listing the
            // renderer, the position, the yaw and partialTicks.
            CrashReport crashReport = CrashReport.func_85055_a(throwable, strings[4]);
            CrashReportCategory crashReportCategory = crashReport.func_85058_a(strings[5]);
            entity.func_85029_a(crashReportCategory);
            CrashReportCategory entityRenders = crashReport.func_85058_a(strings[6]);
            entityRenders.func_71507_a(strings[7], render);
            entityRenders.func_71507_a(strings[8], CrashReportCategory.func_85074_a(x, y, z));
            entityRenders.func_71507_a(strings[9], entityYaw);
            entityRenders.func_71507_a(strings[10], partialTicks);
            throw new ReportedException(crashReport);
        }
    }

    @Override
    public void initGui() {
        super.initGui();
        // Id 0 ties this button to actionPerformed; offsets and size pass through ScaleGui.get so
        // they follow the GUI scale.
        GuiButtonAdvanced button = new GuiButtonAdvanced(0, xPosition + ScaleGui.get(144), yPosition + ScaleGui.get(243), ScaleGui.get(297), ScaleGui.get(53), strings[0]);
        button.setFont(FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, 30));
        button.setColorText(16777215);
        button.setColorTextHover(16777215);
        button.setTexture(ManagerResource.buttonInGame);
        button.setTextureHover(ManagerResource.buttonInGameHover);
        buttonList.add(button);
    }

    public static void drawPlayer(float startX, float startY, float scale, float mouseX, float mouseY, EntityLivingBase entity) {
        // Binds the global render manager to this entity before any GL state changes, so the later
        // render call has a viewer set.
        RenderManager.field_78727_a.func_147938_a(null, Minecraft.func_71410_x().func_110434_K(), Minecraft.func_71410_x().field_71466_p, entity, entity, Minecraft.func_71410_x().field_71474_y, 0.0F);
        GL11.glEnable(intConstants[18]);
        GL11.glEnable(intConstants[19]);
        GL11.glPushMatrix();
        GL11.glTranslatef(startX, startY, 100.0F);
        // The negative x scale mirrors the model, and the next 180° turn about z flips it upright
        // in screen space.
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        // Rotation fields are saved here because the mouse-driven pose below overwrites them, and
        // the entity is shared across draws.
        float savedRenderYawOffset = entity.field_70761_aq;
        float savedRotationYaw = entity.field_70177_z;
        float savedRotationPitch = entity.field_70125_A;
        float savedPrevRotationYawHead = entity.field_70758_at;
        float savedRotationYawHead = entity.field_70759_as;
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        // Tilts the scene by the mouse offset; with mouseY 0, as drawScreen passes, atan(0) gives
        // no tilt.
        GL11.glRotatef(-(float) Math.atan((double) (mouseY / 40.0F)) * 7.5F, 1.0F, 0.0F, 0.0F);
        // For mouseX 0 the body yaw becomes atan(-0.5)*20 ≈ -9.27°, while yaw, pitch and both head
        // yaws become 0, giving a slightly turned body with the head facing forward.
        entity.field_70761_aq = (float) Math.atan((double) (mouseX / 40.0F) - 0.5D) * 20.0F;
        entity.field_70177_z = (float) Math.atan((double) (mouseX / 40.0F)) * 40.0F;
        entity.field_70125_A = -((float) Math.atan((double) (mouseY / 40.0F))) * 20.0F;
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70758_at = entity.field_70177_z;
        GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
        RenderManager.field_78727_a.field_78735_i = 180.0F;
        func_147939_a(entity, 0, 0, 0, 0.0F, 1.0F, RenderManager.field_78727_a);
        // Restoring the saved fields keeps this posed state from leaking into the next draw of the
        // same entity.
        entity.field_70761_aq = savedRenderYawOffset;
        entity.field_70177_z = savedRotationYaw;
        entity.field_70125_A = savedRotationPitch;
        entity.field_70758_at = savedPrevRotationYawHead;
        entity.field_70759_as = savedRotationYawHead;
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        // Undoes the states enabled at the top and resets the two OpenGlHelper texture units, so
        // later GUI drawing starts from a known state.
        GL11.glDisable(intConstants[20]);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(intConstants[21]);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glDisable(intConstants[18]);
    }


    public static EntityLivingBase getFakePlayer() {
        if (isNull(fakePlayer)) {
            // The anonymous subclass makes func_82114_b return null and func_70003_b return false,
            // and ignores chat components. The profile name is strings[2] with a random UUID.
            fakePlayer = new AbstractClientPlayer(world, new GameProfile(UUID.randomUUID(), strings[intConstants[13]])) {
                public ChunkCoordinates func_82114_b() {
                    return null;
                }

                public boolean func_70003_b(int p_70003_1_, String p_70003_2_) {
                    return false;
                }

                public void func_145747_a(IChatComponent chatComponent) {

                }
            };
            return fakePlayer;
        } else {
            return fakePlayer;
        }
    }


    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Background rectangle filling the panel bounds, drawn with colour 70962 at alpha 1.0.
        GuiUtils.drawRectS(xPosition, yPosition, width, height, intConstants[7], 1.0D);
        FontContainer fontContainer = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_Black, 30);
        // Title strings[1], centred horizontally, 20 scaled units below the top, at scale 2, in
        // colour 15777792.
        GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, strings[intConstants[8]], (xPosition + width / 2.0F), yPosition + ScaleGui.get(20), 2.0F, intConstants[10]);

        EntityLivingBase player = getFakePlayer();
        // Slots 4, 3, 2 and 1 take helmet, chest, leggings and boots, and slot 0 the held item;
        // this centre figure is drawn unrotated.
        fakePlayer.func_70062_b(intConstants[11], new ItemStack(Items.advancedQuantumHelmet));
        fakePlayer.func_70062_b(intConstants[12], new ItemStack(Items.graviChestPlate));
        fakePlayer.func_70062_b(intConstants[13], Ic2Items.quantumLeggings);
        fakePlayer.func_70062_b(intConstants[8], Ic2Items.quantumBoots);
        fakePlayer.func_70062_b(intConstants[0], new ItemStack(Items.vajra));

        drawPlayer(xPosition + width / 2.0F, yPosition + height / 2.0F + ScaleGui.get(45), ScaleGui.get(80), 0.0F, 0.0F, player);

        // Overwrites the same player's gear for the left figure, so each set must be applied
        // immediately before its own drawPlayer call.
        fakePlayer.func_70062_b(intConstants[11], Ic2Items.nanoHelmet);
        fakePlayer.func_70062_b(intConstants[12], new ItemStack(Items.advNanoChestPlate));
        fakePlayer.func_70062_b(intConstants[13], Ic2Items.nanoLeggings);
        fakePlayer.func_70062_b(intConstants[8], Ic2Items.nanoBoots);
        fakePlayer.func_70062_b(intConstants[0], new ItemStack(Items.advDDrill));

        // The left figure is turned 10° about y and shifted left by 50 scaled units. The z push of
        // 300 keeps the side figures apart in depth from the centre one.
        GL11.glPushMatrix();
        GL11.glRotated(10, 0, 1, 0);
        GL11.glTranslated(-ScaleGui.get(50), 0, 300);
        drawPlayer(xPosition + width / 2.0F - ScaleGui.get(100), yPosition + height / 2.0F + ScaleGui.get(45), ScaleGui.get(80), 0.0F, 0.0F, player);
        GL11.glPopMatrix();

        fakePlayer.func_70062_b(intConstants[11], Ic2Items.quantumHelmet);
        fakePlayer.func_70062_b(intConstants[12], new ItemStack(Items.advNanoChestPlate));
        fakePlayer.func_70062_b(intConstants[13], Ic2Items.quantumLeggings);
        fakePlayer.func_70062_b(intConstants[8], Ic2Items.quantumBoots);
        fakePlayer.func_70062_b(intConstants[0], new ItemStack(Items.advDDrill));

        GL11.glPushMatrix();
        GL11.glRotated(-10, 0, 1, 0);
        GL11.glTranslated(ScaleGui.get(100), 0, 300);
        drawPlayer(xPosition + width / 2.0F + ScaleGui.get(100), yPosition + height / 2.0F + ScaleGui.get(45), ScaleGui.get(80), 0.0F, 0.0F, player);
        GL11.glPopMatrix();

        // Buttons are drawn last so they sit above the player models.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    private static String decodeXorBase64(String encoded, String seed) {
        // Base64-decodes the input to UTF-8 text, then XORs each character with the seed character
        // at the same index modulo the seed length. For example, with a 3-character seed the
        // fourth character uses seed index 0.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] seedChars = seed.toCharArray();
        int seedIndex = intConstants[0];

        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ seedChars[seedIndex % seedChars.length]));
            seedIndex++;
        }

        return String.valueOf(result);
    }


    private static String decryptWithKey(String encrypted, String seed) {
        try {
            // The key bytes are a digest of the seed, so any seed string yields a fixed-length
            // key.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(seed.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[13], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure, from lookup, key, padding or Base64, is printed and turned into null,
            // so callers can receive a null text.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }
}
