/*
 * Client-side Forge event handlers for the mod. They replace or edit game screens (main menu,
 * credits, controls, options, chat and voice-chat options, game over), swap matching sound events
 * for two replacement sounds, draw a mute icon on the HUD and above muted players, shrink nearby
 * players in one dimension, spawn configured particles, and save two armour pieces to an NBT file
 * on disconnect. All text, resource names and paths come from stringTable, which the static block
 * fills through three decoders indexed by numberTable, so both tables must be built before
 * anything else. The handlers share static state (mutedPlayers, particleObjects, update,
 * donkeyFix) that other code may change, and onRenderLiving pushes a GL matrix that onPostLiving
 * pops.
 */
package ru.quateria.alamine.client;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.gliby.voicechat.VoiceChat;
import net.gliby.voicechat.client.gui.GuiCustomButton;
import net.gliby.voicechat.client.gui.options.GuiScreenVoiceChatOptions;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.gui.GuiWinGame;
import net.minecraft.client.gui.ScreenChatOptions;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.alamine.backend.client.packets.players.PacketUpdateUser;
import ru.quateria.alamine.config.AlaMineConfig;
import ru.quateria.alamine.config.ParticleObject;
import ru.quateria.alamine.gui.GuiMainMenuV;
import ru.quateria.alamine.gui.GuiRadioSetting;
import ru.quateria.alamine.gui.GuiUpdateScreen;
import ru.quateria.alamine.gui.minecraft.GuiControlsFixed;
import ru.quateria.alamine.packet.packets.CPacketUpdateVoice;
import ru.quateria.alamine.utils.NBTUtils;

public class ClientEvent
{
    // Integer constants referenced by index throughout the class
    private static int[] numberTable;
    /**
     * Particle emitters read by worldUpdate on every client player tick; the list is not
     * synchronized, and changing it while worldUpdate iterates throws
     * ConcurrentModificationException.
     */
    public static ArrayList<ParticleObject> particleObjects;

    /**
     * Runs once when the class loads. The two table initializers must come first and in this
     * order: initStringTable sizes its array from numberTable[54] (27) and places each entry by
     * numberTable indices, and every later line here reads both tables.
     */
    static
    {
        initNumberTable();
        initStringTable();
        // numberTable[5] is 0, so donkeyFix and update both start false; donkeyFixEvent and the
        // update-screen check in clientTick stay idle until other code sets them true.
        ClientEvent.donkeyFix = (ClientEvent.numberTable[5] != 0);
        ClientEvent.updateObjects = new ArrayList<UpdateObject>();
        ClientEvent.mutedPlayers = new HashSet<String>();
        // The domain and path of the mute icon are string entries 21 and 22.
        ClientEvent.muteImg = new ResourceLocation(ClientEvent.stringTable[ClientEvent.numberTable[49]], ClientEvent.stringTable[ClientEvent.numberTable[11]]);
        ClientEvent.particleObjects = new ArrayList<ParticleObject>();
        ClientEvent.update = (ClientEvent.numberTable[5] != 0);
        // Each replacement sound is built once from string entries 23 to 26 and then reused, which
        // lets soundEvent ask the manager whether that same instance is already playing.
        ClientEvent.soundWorld = PositionedSoundRecord.func_147673_a(new ResourceLocation(ClientEvent.stringTable[ClientEvent.numberTable[50]], ClientEvent.stringTable[ClientEvent.numberTable[51]]));
        ClientEvent.soundMenu = PositionedSoundRecord.func_147673_a(new ResourceLocation(ClientEvent.stringTable[ClientEvent.numberTable[52]], ClientEvent.stringTable[ClientEvent.numberTable[53]]));
    }

    /**
     * Minecraft singleton captured at construction; only clientTick uses it, while the other
     * handlers fetch the singleton again.
     */
    public Minecraft mc;


    public ClientEvent() {

        this.mc = Minecraft.func_71410_x();
    }

    /**
     * Fills the 55 integer constants the class reads by index. Some entries are computed: a
     * two-space string gives 2, three spaces give 3, one space gives 1, 0x8D ^ 0x89 gives 4 and
     * 0x55 ^ 0x5D gives 8. Changing an entry changes every use of that index, including
     * string-table positions.
     */
    private static void initNumberTable() {

        (ClientEvent.numberTable = new int[55])[0] = 5;
        ClientEvent.numberTable[1] = -54;
        ClientEvent.numberTable[2] = "  ".length();
        ClientEvent.numberTable[3] = "   ".length();
        ClientEvent.numberTable[4] = (0x8D ^ 0x89);
        ClientEvent.numberTable[5] = 0;
        ClientEvent.numberTable[6] = " ".length();
        ClientEvent.numberTable[7] = 6;
        ClientEvent.numberTable[8] = 7;
        ClientEvent.numberTable[9] = (0x55 ^ 0x5D);
        ClientEvent.numberTable[10] = 93;
        ClientEvent.numberTable[11] = 22;
        ClientEvent.numberTable[12] = 101;
        ClientEvent.numberTable[13] = 9;
        ClientEvent.numberTable[14] = 88;
        ClientEvent.numberTable[15] = 155;
        ClientEvent.numberTable[16] = 48;
        ClientEvent.numberTable[17] = 150;
        ClientEvent.numberTable[18] = 20;
        ClientEvent.numberTable[19] = 107;
        ClientEvent.numberTable[20] = 104;
        ClientEvent.numberTable[21] = 8675309;
        ClientEvent.numberTable[22] = 100;
        ClientEvent.numberTable[23] = 103;
        ClientEvent.numberTable[24] = 72;
        ClientEvent.numberTable[25] = 105;
        ClientEvent.numberTable[26] = 96;
        ClientEvent.numberTable[27] = 10;
        ClientEvent.numberTable[28] = 11;
        ClientEvent.numberTable[29] = 12;
        ClientEvent.numberTable[30] = 144;
        ClientEvent.numberTable[31] = 897;
        ClientEvent.numberTable[32] = -5000;
        ClientEvent.numberTable[33] = 152;
        ClientEvent.numberTable[34] = 73;
        ClientEvent.numberTable[35] = 55;
        ClientEvent.numberTable[36] = 13;
        ClientEvent.numberTable[37] = 14;
        ClientEvent.numberTable[38] = 15;
        ClientEvent.numberTable[39] = 16;
        ClientEvent.numberTable[40] = 17;
        ClientEvent.numberTable[41] = 18;
        ClientEvent.numberTable[42] = 2896;
        ClientEvent.numberTable[43] = 3042;
        ClientEvent.numberTable[44] = 770;
        ClientEvent.numberTable[45] = 771;
        ClientEvent.numberTable[46] = 3553;
        ClientEvent.numberTable[47] = 2929;
        ClientEvent.numberTable[48] = 19;
        ClientEvent.numberTable[49] = 21;
        ClientEvent.numberTable[50] = 23;
        ClientEvent.numberTable[51] = 24;
        ClientEvent.numberTable[52] = 25;
        ClientEvent.numberTable[53] = 26;
        ClientEvent.numberTable[54] = 27;
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void clientTick(final TickEvent.ClientTickEvent event) {

        // Work happens only in the START phase, so it runs once per tick.
        if (isSame(event.phase, TickEvent.Phase.START)) {
            ClientProxy.clientAlaMine.update();
            // The instanceof test keeps the update screen from being reopened on every tick while
            // it is already showing.
            if (isTrue(ClientEvent.update ? 1 : 0) && isFalse(this.mc.field_71462_r instanceof GuiUpdateScreen ? 1 : 0)) {
                this.mc.func_147108_a(new GuiUpdateScreen());
            }
        }
    }

    /**
     * For the main menu and controls screens, the vanilla screen is cancelled and a replacement is
     * opened. For the credits screen, a respawn status packet is sent through the player's net
     * handler and the screen is cancelled, so the credits never appear.
     */
    @SubscribeEvent
    public void guiOpen(final GuiOpenEvent event) {

        if (isTrue(event.gui instanceof GuiMainMenu ? 1 : 0)) {
            event.setCanceled(ClientEvent.numberTable[6] != 0);
            Minecraft.func_71410_x().func_147108_a(new GuiMainMenuV());
        }
        if (isTrue(event.gui instanceof GuiWinGame ? 1 : 0)) {
            Minecraft.func_71410_x().field_71439_g.field_71174_a.func_147297_a(new C16PacketClientStatus(C16PacketClientStatus.EnumState.PERFORM_RESPAWN));
            event.setCanceled(ClientEvent.numberTable[6] != 0);
        }
        if (isTrue(event.gui instanceof GuiControls ? 1 : 0)) {
            event.setCanceled(ClientEvent.numberTable[6] != 0);
            // The controls replacement gets the screen that is current when the event fires as its
            // parent, along with the game settings object.
            Minecraft.func_71410_x().func_147108_a(new GuiControlsFixed(Minecraft.func_71410_x().field_71462_r, Minecraft.func_71410_x().field_71474_y));
        }
    }

    /**
     * Subscribed but empty, so fog density is left as it is.
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onFogDensity(final EntityViewRenderEvent.FogDensity event) {
    }

    /**
     * Tests the sound name against two prefixes (string entries 19 and 20). On a match the result
     * is set to null, which drops the requested sound, and the matching replacement is started
     * unless the manager reports it is already playing, so repeated triggers don't stack copies. A
     * name matching both prefixes runs both branches.
     */
    @SubscribeEvent
    public void soundEvent(final PlaySoundEvent17 event) {

        if (isTrue(event.name.startsWith(ClientEvent.stringTable[ClientEvent.numberTable[48]]) ? 1 : 0)) {
            event.result = null;
            if (isFalse(event.manager.func_148597_a(ClientEvent.soundWorld) ? 1 : 0)) {
                event.manager.func_148611_c(ClientEvent.soundWorld);
            }
        }
        if (isTrue(event.name.startsWith(ClientEvent.stringTable[ClientEvent.numberTable[18]]) ? 1 : 0)) {
            event.result = null;
            if (isFalse(event.manager.func_148597_a(ClientEvent.soundMenu) ? 1 : 0)) {
                event.manager.func_148611_c(ClientEvent.soundMenu);
            }
        }
    }

    /**
     * Builds all 27 strings, each through decryptWithDigestKey, decodeXor or decryptDes. The two
     * cipher decoders return null on any exception, so a failed entry is null when it is used
     * later. decodeXor has no catch, so an exception from it escapes the static block as an
     * ExceptionInInitializerError.
     */
    private static void initStringTable() {

        ClientEvent.stringTable = new String[ClientEvent.numberTable[54]];
        ClientEvent.stringTable[ClientEvent.numberTable[5]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[6]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[2]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[3]] = decodeXor("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[4]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[0]] = decryptDes("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[7]] = decryptDes("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[8]] = decryptDes("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[9]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[13]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[27]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[28]] = decodeXor("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[29]] = decodeXor("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[36]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[37]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[38]] = decryptDes("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[39]] = decodeXor("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[40]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[41]] = decryptDes("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[48]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[18]] = decryptDes("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[49]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[11]] = decodeXor("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[50]] = decryptWithDigestKey("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[51]] = decodeXor("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[52]] = decryptDes("", "");
        ClientEvent.stringTable[ClientEvent.numberTable[53]] = decodeXor("", "");
    }

    @SubscribeEvent
    public void hud(final RenderGameOverlayEvent.Post event) {

        // Drawn after the hotbar, and only while the local player's own name is in mutedPlayers.
        if (isSame(event.type, RenderGameOverlayEvent.ElementType.HOTBAR) && isTrue(ClientEvent.mutedPlayers.contains(Minecraft.func_71410_x().field_71439_g.func_70005_c_()) ? 1 : 0)) {
            final int width = event.resolution.func_78326_a();
            final int height = event.resolution.func_78328_b();
            // x is half the scaled width plus 93, and y is 22 above the bottom; on a 480x270
            // scaled screen the 20x20 icon lands at (333, 248).
            GuiUtils.drawImage(ClientEvent.muteImg, width / ClientEvent.numberTable[2] + ClientEvent.numberTable[10], height - ClientEvent.numberTable[11], 20.0, 20.0, 1.0);
        }
    }

    @SubscribeEvent
    public void disconnect(final FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {

        final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (isNotNull(player)) {
            // The pieces read from slots 2 and 3 are stored on the main-menu fake player at
            // indices 3 and 4; a change to one pair needs the matching change to the other.
            final ItemStack chestplate = player.func_82169_q(ClientEvent.numberTable[2]);
            final ItemStack helmet = player.func_82169_q(ClientEvent.numberTable[3]);
            GuiMainMenuV.getFakePlayer().func_70062_b(ClientEvent.numberTable[3], chestplate);
            GuiMainMenuV.getFakePlayer().func_70062_b(ClientEvent.numberTable[4], helmet);
            // Only non-null pieces go in, each under its own key (string entries 0 and 1); when
            // both are null the compound stays empty and no file is touched.
            final NBTTagCompound compound = new NBTTagCompound();
            if (isNotNull(chestplate)) {
                compound.func_74782_a(ClientEvent.stringTable[ClientEvent.numberTable[5]], chestplate.func_77955_b(new NBTTagCompound()));
            }
            if (isNotNull(helmet)) {
                compound.func_74782_a(ClientEvent.stringTable[ClientEvent.numberTable[6]], helmet.func_77955_b(new NBTTagCompound()));
            }
            if (isFalse(compound.func_82582_d() ? 1 : 0)) {
                try {
                    // Folder and file names are string entries 2 and 3; a missing directory tree
                    // and file are created first, then NBTUtils writes the compound into the file.
                    final File folder = new File(ClientEvent.stringTable[ClientEvent.numberTable[2]]);
                    if (isFalse(folder.exists() ? 1 : 0)) {
                        folder.mkdirs();
                        "  ".length();
                    }
                    final File file = new File(folder, ClientEvent.stringTable[ClientEvent.numberTable[3]]);
                    if (isFalse(file.exists() ? 1 : 0)) {
                        file.createNewFile();
                        "  ".length();
                    }
                    NBTUtils.writeNBT(compound, file);
                } catch (IOException throwable) {
                    // An I/O failure is rethrown unchecked, so it leaves the handler instead of
                    // being logged here.
                    throw new RuntimeException(throwable);
                }
            }
        }
        // Sent on every disconnect, even when there was no local player.
        ClientProxy.clientAlaMine.sendPacketToServer(new PacketUpdateUser());
    }

    /**
     * On the client side in the START phase, spawns one zero-velocity particle for each
     * ParticleObject whose world id equals the dimension id of the ticking player's world. This
     * repeats each time the event fires, so emitters produce particles continuously rather than
     * once.
     */
    @SubscribeEvent
    public void worldUpdate(final TickEvent.PlayerTickEvent event) {

        if (isSame(event.phase, TickEvent.Phase.START) && isSame(event.side, Side.CLIENT)) {
            for (final ParticleObject particleObject : ClientEvent.particleObjects) {
                if (isEqual(event.player.field_70170_p.field_73011_w.field_76574_g, particleObject.getWorld())) {
                    event.player.field_70170_p.func_72869_a(particleObject.getParticle(), particleObject.getX(), particleObject.getY(), particleObject.getZ(), 0.0, 0.0, 0.0);
                }
            }
        }
    }

    /**
     * Three-way comparison giving -1, 0 or 1; with NaN both tests fail and the result is 1, so in
     * onRenderLiving a NaN distance counts as out of range.
     */
    private static int compareFloats(final float n, final float n2) {

        return n < n2 ? -1 : (n == n2 ? 0 : 1);
    }

    private static boolean isNonPositive(final int n) {

        return n <= 0;
    }

    private static boolean isLessThan(final int n, final int n2) {

        return n < n2;
    }

    /**
     * Exponential ease-in 2^(10n - 10): 1 at n = 1 and 2^-5 = 0.03125 at n = 0.5. An input of
     * exactly 0 returns 0 instead of 2^-10. NaN gets -1 from compareDoublesNanLow, falls through
     * to Math.pow and returns NaN.
     */
    public static double easeInExpo(final double n) {
        double pow;
        if (isFalse(compareDoublesNanLow(n, 0.0))) {
            pow = 0.0;
            "  ".length();
            if ("  ".length() < 0) {
                return 0.0;
            }
        } else {
            pow = Math.pow(2.0, 10.0 * n - 10.0);
        }
        return pow;
    }

    private static boolean isNegative(final int n) {

        return n < 0;
    }

    /**
     * Like compareFloats, but NaN gives -1 because both the greater-than and the equality tests
     * fail.
     */
    private static int compareDoublesNanLow(final double n, final double n2) {

        return n > n2 ? 1 : (n == n2 ? 0 : -1);
    }

    private static boolean isNotNull(final Object o) {

        return o != null;
    }

    private static boolean isNotSame(final Object o, final Object o2) {

        return o != o2;
    }

    /**
     * Edits screens after their buttons are built, matching buttons by id. Buttons to drop are
     * gathered in a side list and removed after the loop, because removing them from buttonList
     * inside the for-each would throw ConcurrentModificationException.
     */
    @SubscribeEvent
    public void initGui(final GuiScreenEvent.InitGuiEvent.Post event) {
        if (isTrue(event.gui instanceof GuiVideoSettings ? 1 : 0)) {
            for (final GuiButton button : (List<GuiButton>) event.buttonList) {
                // Button 101 on the video settings screen is disabled.
                if (isEqual(button.field_146127_k, ClientEvent.numberTable[12])) {
                    button.field_146124_l = (ClientEvent.numberTable[5] != 0);
                }
                "".length();
                if ("  ".length() < " ".length()) {
                    return;
                }
            }
        }
        if (isTrue(event.gui instanceof GuiOptions ? 1 : 0)) {
            // The radio button (id 88) is added only when a radio URL is configured. It sits at x
            // = width/2 - 155, y = height/6 + 48 - 6 and is 150x20; on a screen 240 high, y is 82.
            if (isNotNull(AlaMineConfig.radioURL) && isFalse(AlaMineConfig.radioURL.isEmpty() ? 1 : 0)) {
                final String radioButtonText = ClientEvent.stringTable[ClientEvent.numberTable[13]];
                event.buttonList.add(new GuiButton(ClientEvent.numberTable[14], event.gui.field_146294_l / ClientEvent.numberTable[2] - ClientEvent.numberTable[15], event.gui.field_146295_m / ClientEvent.numberTable[7] + ClientEvent.numberTable[16] - ClientEvent.numberTable[7], ClientEvent.numberTable[17], ClientEvent.numberTable[18], radioButtonText));
                "".length();
            }
            final List<GuiButton> buttonList = (List<GuiButton>) event.buttonList;
            final List removedButtons = new ArrayList();
            for (final GuiButton button : buttonList) {
                // Ids 107, 104 and 8675309 are dropped from the options screen.
                if (isEqual(button.field_146127_k, ClientEvent.numberTable[19])) {
                    removedButtons.add(button);
                    "".length();
                }
                if (isEqual(button.field_146127_k, ClientEvent.numberTable[20])) {
                    removedButtons.add(button);
                    "".length();
                }
                if (isEqual(button.field_146127_k, ClientEvent.numberTable[21])) {
                    removedButtons.add(button);
                    "".length();
                }
                // Ids 100, 103 and 105 move to rows height/6 + 42, + 66 and + 90, which is y 82,
                // 106 and 130 when height is 240; id 105 also moves to x = width/2 + 5.
                if (isEqual(button.field_146127_k, ClientEvent.numberTable[22])) {
                    button.field_146129_i = event.gui.field_146295_m / ClientEvent.numberTable[7] + ClientEvent.numberTable[16] - ClientEvent.numberTable[7];
                }
                if (isEqual(button.field_146127_k, ClientEvent.numberTable[23])) {
                    button.field_146129_i = event.gui.field_146295_m / ClientEvent.numberTable[7] + ClientEvent.numberTable[24] - ClientEvent.numberTable[7];
                }
                if (isEqual(button.field_146127_k, ClientEvent.numberTable[25])) {
                    button.field_146128_h = event.gui.field_146294_l / ClientEvent.numberTable[2] + ClientEvent.numberTable[0];
                    button.field_146129_i = event.gui.field_146295_m / ClientEvent.numberTable[7] + ClientEvent.numberTable[26] - ClientEvent.numberTable[7];
                }
                // Option buttons with ids below 100 are disabled when func_71356_B on the screen's
                // game instance returns false. Their text becomes the translation of string entry
                // 10, with no format arguments, followed by entry 11.
                if (isLessThan(button.field_146127_k, ClientEvent.numberTable[22]) && isTrue(button instanceof GuiOptionButton ? 1 : 0) && isFalse(event.gui.field_146297_k.func_71356_B() ? 1 : 0)) {
                    button.field_146124_l = (ClientEvent.numberTable[5] != 0);
                    button.field_146126_j = String.valueOf(new StringBuilder().append(I18n.func_135052_a(ClientEvent.stringTable[ClientEvent.numberTable[27]], new Object[ClientEvent.numberTable[5]])).append(ClientEvent.stringTable[ClientEvent.numberTable[28]]));
                }
                "".length();
                if (((0x58 ^ 0x23) & ~(0x1B ^ 0x40)) <= -" ".length()) {
                    return;
                }
            }
            buttonList.removeAll(removedButtons);
            "".length();
        }
        // The voice button reuses id 88, is placed at (width/2 + 5, height/6 + 144) and is added
        // only while a world is loaded; actionPerformedEvent tells the two id-88 buttons apart by
        // screen type.
        if (isTrue(event.gui instanceof ScreenChatOptions ? 1 : 0) && isNotNull(event.gui.field_146297_k.field_71441_e)) {
            final String voiceButtonText = ClientEvent.stringTable[ClientEvent.numberTable[29]];
            event.buttonList.add(new GuiButton(ClientEvent.numberTable[14], event.gui.field_146294_l / ClientEvent.numberTable[2] + ClientEvent.numberTable[0], event.gui.field_146295_m / ClientEvent.numberTable[7] + ClientEvent.numberTable[30], ClientEvent.numberTable[17], ClientEvent.numberTable[18], voiceButtonText));
            "".length();
        }
        // Ids 1 and 897 are removed, and a GuiCustomButton with id -5000 is added at (width/2 -
        // 152, height/2 + 73 - 55). Its label is string entry 13 followed by entry 14 when the
        // local player's name is not in mutedPlayers, and by entry 15 when it is.
        if (isTrue(event.gui instanceof GuiScreenVoiceChatOptions ? 1 : 0)) {
            final List<GuiButton> buttonList = (List<GuiButton>) event.buttonList;
            final List removedButtons = new ArrayList();
            for (final GuiButton button : buttonList) {
                if (isEqual(button.field_146127_k, ClientEvent.numberTable[6])) {
                    removedButtons.add(button);
                    "".length();
                }
                if (isEqual(button.field_146127_k, ClientEvent.numberTable[31])) {
                    removedButtons.add(button);
                    "".length();
                }
                "".length();
            }
            buttonList.removeAll(removedButtons);
            "".length();
            int unmuted = ClientEvent.numberTable[6];
            if (isTrue(ClientEvent.mutedPlayers.contains(Minecraft.func_71410_x().field_71439_g.func_70005_c_()) ? 1 : 0)) {
                unmuted = ClientEvent.numberTable[5];
            }
            final int buttonId = ClientEvent.numberTable[32];
            final int x = event.gui.field_146294_l / ClientEvent.numberTable[2] - ClientEvent.numberTable[33];
            final int y = event.gui.field_146295_m / ClientEvent.numberTable[2] + ClientEvent.numberTable[34] - ClientEvent.numberTable[35];
            final int width = ClientEvent.numberTable[17];
            final int height = ClientEvent.numberTable[18];
            final StringBuilder label = new StringBuilder().append(ClientEvent.stringTable[ClientEvent.numberTable[36]]);
            String stateText;
            if (isTrue(unmuted)) {
                stateText = ClientEvent.stringTable[ClientEvent.numberTable[37]];
                "".length();
                if (((0x9B ^ 0xB8) & ~(0x5F ^ 0x7C)) >= "  ".length()) {
                    return;
                }
            } else {
                stateText = ClientEvent.stringTable[ClientEvent.numberTable[38]];
            }
            buttonList.add(new GuiCustomButton(buttonId, x, y, width, height, String.valueOf(label.append(stateText))));
            "".length();
        }
        // Sets field_146347_a of the game-over screen to 0 right after its buttons are built.
        if (isTrue(event.gui instanceof GuiGameOver ? 1 : 0)) {
            final GuiGameOver guiGameOver = (GuiGameOver) event.gui;
            guiGameOver.field_146347_a = ClientEvent.numberTable[5];
        }
    }

    /**
     * Decrypts Base64 text s with DES. The key is the digest of s2's UTF-8 bytes cut to 8 bytes
     * (numberTable[9]), the length a DES key needs, and mode 2 is Cipher.DECRYPT_MODE. The
     * plaintext is read as UTF-8, and any exception is printed and turned into a null result.
     */
    private static String decryptDes(final String s, final String s2) {

        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ClientEvent.numberTable[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ClientEvent.numberTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @SubscribeEvent
    public void actionPerformedEvent(final GuiScreenEvent.ActionPerformedEvent.Pre event) {

        // Id 88 on the options screen opens the radio settings screen with the options screen as
        // its parent.
        if (isTrue(event.gui instanceof GuiOptions ? 1 : 0) && isEqual(event.button.field_146127_k, ClientEvent.numberTable[14]) && isFalse(AlaMineConfig.radioURL.isEmpty() ? 1 : 0)) {
            event.gui.field_146297_k.func_147108_a(new GuiRadioSetting(event.gui));
        }
        if (isTrue(event.gui instanceof ScreenChatOptions ? 1 : 0) && isEqual(event.button.field_146127_k, ClientEvent.numberTable[14]) && isNotNull(event.gui.field_146297_k.field_71441_e)) {
            event.gui.field_146297_k.func_147108_a(new GuiScreenVoiceChatOptions(VoiceChat.getProxyInstance()));
        }
        // On the voice chat options screen, id 3 is cancelled, the voice chat configuration is
        // saved, and the options screen opens over a new in-game menu.
        if (isTrue(event.gui instanceof GuiScreenVoiceChatOptions ? 1 : 0)) {
            if (isEqual(event.button.field_146127_k, ClientEvent.numberTable[3])) {
                event.setCanceled(ClientEvent.numberTable[6] != 0);
                VoiceChat.getProxyInstance().getSettings().getConfiguration().save();
                "".length();
                event.gui.field_146297_k.func_147108_a(new GuiOptions(new GuiIngameMenu(), event.gui.field_146297_k.field_71474_y));
            }
            // The -5000 label is rebuilt from mutedPlayers as it stands before the packet is sent.
            // Here the muted case picks entry 17 and the unmuted case entry 18, the reverse of the
            // order in initGui; this code does not change the set.
            if (isEqual(event.button.field_146127_k, ClientEvent.numberTable[32])) {
                int unmuted = ClientEvent.numberTable[6];
                if (isTrue(ClientEvent.mutedPlayers.contains(Minecraft.func_71410_x().field_71439_g.func_70005_c_()) ? 1 : 0)) {
                    unmuted = ClientEvent.numberTable[5];
                }
                event.button.field_146126_j = String.valueOf(new StringBuilder().append(ClientEvent.stringTable[ClientEvent.numberTable[39]]).append(unmuted == 0 ? String.valueOf(new StringBuilder().append(ClientEvent.stringTable[ClientEvent.numberTable[40]])) : String.valueOf(new StringBuilder().append(ClientEvent.stringTable[ClientEvent.numberTable[41]]))));
                new CPacketUpdateVoice().sendToServer();
            }
        }
    }

    /**
     * Same steps as decryptDes, but the whole digest becomes the key, and the key algorithm and
     * cipher transformation come from the given names instead of being fixed to DES; returns null
     * on any exception.
     */
    private static String decryptWithDigestKey(final String s, final String s2) {

        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ClientEvent.numberTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes s into a UTF-8 string, then XORs each character with the key s2, repeated as
     * needed. Character i uses key character i % keyLength, so with a 3-character key, index 4
     * uses key character 1. There is no catch, so a Base64 error reaches the caller.
     */
    private static String decodeXor(final String s, final String s2) {

        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ClientEvent.numberTable[5];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = ClientEvent.numberTable[5]; isLessThan(i, length); ++i) {
            sb.append((char) (charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if ("   ".length() < -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isTrue(final int n) {

        return n != 0;
    }

    @SideOnly(Side.CLIENT)
    public void renderNameTag(Entity player, double x, double y, double z, final double maxDistance)
    {
        final Minecraft mc = Minecraft.func_71410_x();
        if (isTrue(Minecraft.func_71382_s() ? 1 : 0))
        {
            final RenderManager renderManager = RenderManager.field_78727_a;
            // Skips the render viewer itself, entities for which func_98034_c returns true for the
            // local player, and entities whose field_70153_n is set.
            if (isNotSame(player, renderManager.field_78734_h) && isFalse(player.func_98034_c(mc.field_71439_g) ? 1 : 0) && isNull(player.field_70153_n))
            {
                // The squared distance is compared with maxDistance squared to avoid a square
                // root; with the 30 passed by hidePlayerNick the cutoff is 900.
                final double distance = player.func_70068_e(renderManager.field_78734_h);
                if (isNonPositive(compareDoubles(distance, maxDistance * maxDistance)))
                {
                    GL11.glPushMatrix();
                    final int renderX = ClientEvent.numberTable[5];

                    // The marker is anchored field_70131_O + 0.5 above the render position;
                    // renderX is 0, so there is no horizontal offset.
                    final float height = 1.0f * player.field_70131_O + 0.5f;
                    final float scale = 0.02666667f;
                    GL11.glTranslatef((float) x + renderX, (float) y + height, (float) z);
                    GL11.glNormal3f(0.0f, 1.0f, 0.0f);
                    // Rotating by the negated view yaw and then by the view pitch turns the quad
                    // toward the camera. The negative x and y scale maps downward-growing
                    // screen-style coordinates into the world, and 0.02666667 shrinks pixel units
                    // to world units.
                    GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0f, 1.0f, 0.0f);
                    GL11.glRotatef(RenderManager.field_78727_a.field_78732_j, 1.0f, 0.0f, 0.0f);
                    GL11.glScalef(-scale, -scale, scale);
                    GL11.glDisable(ClientEvent.numberTable[42]);
                    GL11.glDepthMask(ClientEvent.numberTable[5] != 0);
                    GL11.glEnable(ClientEvent.numberTable[43]);
                    GL11.glBlendFunc(ClientEvent.numberTable[44], ClientEvent.numberTable[45]);
                    final Tessellator tessellator = Tessellator.field_78398_a;
                    GL11.glDisable(ClientEvent.numberTable[46]);
                    GL11.glDisable(ClientEvent.numberTable[47]);
                    GL11.glEnable(ClientEvent.numberTable[46]);
                    GL11.glDepthMask(ClientEvent.numberTable[6] != 0);
                    // Only muted players get the icon: a 5x5 image centred at x = 0 - 5/2 = -2
                    // (integer division) and placed 9.5 units down in the flipped space.
                    if (isTrue(ClientEvent.mutedPlayers.contains(player.func_70005_c_()) ? 1 : 0))
                    {
                        final int imageWidth = ClientEvent.numberTable[0];
                        final int imageHeight = ClientEvent.numberTable[0];
                        GuiUtils.drawImage(ClientEvent.muteImg, ClientEvent.numberTable[5] - imageWidth / ClientEvent.numberTable[2], 9.5, imageWidth, imageHeight, 1.0);
                    }

                    // Capabilities, depth writes and colour are restored before the pop, so later
                    // rendering starts from the state it expects; the pop balances the push above.
                    GL11.glEnable(ClientEvent.numberTable[47]);
                    GL11.glEnable(ClientEvent.numberTable[42]);
                    GL11.glDepthMask(ClientEvent.numberTable[6] != 0);
                    GL11.glDisable(ClientEvent.numberTable[43]);
                    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                    GL11.glPopMatrix();
                }
            }
        }
    }

    private static boolean isFalse(final int n) {

        return n == 0;
    }

    private static boolean isSame(final Object o, final Object o2) {

        return o == o2;
    }

    public static String formatMessage(final String key) {

        return StatCollector.func_74838_a(key);
    }

    /**
     * Runs after other Pre handlers. Only other players within 5 blocks (entry 0) are shrunk, and
     * only while the local player is in dimension -54. The shadow size is reset to 0.5 first for
     * every player, so a player shrunk earlier gets a normal shadow again once the conditions stop
     * holding.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onRenderLiving(final RenderLivingEvent.Pre event) {
        final int maxDistance = ClientEvent.numberTable[0];

        // Always pushed; the matching pop happens in onPostLiving
        GL11.glPushMatrix();
        final Minecraft mc = Minecraft.func_71410_x();
        if (isNull(mc.field_71439_g) || isNull(mc.field_71441_e)) {
            return;
        }
        if (isTrue(event.entity instanceof EntityPlayer ? 1 : 0)) {
            final EntityLivingBase entity = event.entity;
            event.renderer.field_76989_e = 0.5f;
            if (isTrue(entity.equals(mc.field_71439_g) ? 1 : 0)) {
                return;
            }
            if (!isEqual(mc.field_71439_g.field_71093_bK, ClientEvent.numberTable[1])) {
                return;
            }
            final float distF = mc.field_71439_g.func_70032_d(entity);
            if (!isNegative(compareFloats(distF, maxDistance))) {
                return;
            }
            // Nearby players are scaled down, together with their bounding box and shadow
            final float factor = (float) Math.max(easeInExpo(distF / maxDistance), 0.30000001192092896);
            // Scaling, then translating by minus the render position and back by that position
            // divided by the factor, scales the model about its own origin. A vertex p + m ends up
            // at p + factor*m, so the player shrinks in place instead of sliding toward the
            // camera.
            GL11.glScalef(factor, factor, factor);
            GL11.glTranslated(-event.x, -event.y, -event.z);
            // compareFloatsNanLow is nonzero unless factor is exactly 0, so this guards the
            // division. With the 0.3 floor and the earlier NaN exit, it runs every time.
            if (isTrue(compareFloatsNanLow(factor, 0.0f))) {
                GL11.glTranslated(event.x / factor, event.y / factor, event.z / factor);
            }
            final double distX = 0.3;
            final double distZ = 0.3;
            final double height = 1.8;
            // The bounding box is rebuilt around the position with the same factor: half-width
            // 0.3*f and height 1.8*f. At f = 0.3 the box is 0.18 wide and 0.54 tall, and the
            // shadow below becomes 0.15.
            entity.field_70121_D.field_72340_a = entity.field_70165_t - distX * (float) Math.max(factor, 0.30000001192092896);
            entity.field_70121_D.field_72336_d = entity.field_70165_t + distX * (float) Math.max(factor, 0.30000001192092896);
            entity.field_70121_D.field_72339_c = entity.field_70161_v - distZ * (float) Math.max(factor, 0.30000001192092896);
            entity.field_70121_D.field_72334_f = entity.field_70161_v + distZ * (float) Math.max(factor, 0.30000001192092896);
            entity.field_70121_D.field_72338_b = entity.field_70163_u;
            entity.field_70121_D.field_72337_e = entity.field_70121_D.field_72338_b + height * (float) Math.max(factor, 0.30000001192092896);
            event.renderer.field_76989_e = 0.5f * (float) Math.max(factor, 0.30000001192092896);
        }
    }

    /**
     * NaN and anything below n2 give -1; a caller testing for nonzero treats both as true.
     */
    private static int compareFloatsNanLow(final float n, final float n2) {

        return n > n2 ? 1 : (n == n2 ? 0 : -1);
    }

    /**
     * NaN gives 1, so in renderNameTag a NaN distance counts as out of range.
     */
    private static int compareDoubles(final double n, final double n2) {

        return n < n2 ? -1 : (n == n2 ? 0 : 1);
    }

    private static boolean isEqual(final int n, final int n2) {

        return n == n2;
    }

    /**
     * When the special renders of a player start and the render viewer is also a player, draws the
     * mute marker with a 30-block range. The event is not cancelled, so the rest of that pass goes
     * ahead.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void hidePlayerNick(final RenderLivingEvent.Specials.Pre event) {

        if (isTrue(event.entity instanceof EntityPlayer ? 1 : 0) && !isFalse(RenderManager.field_78727_a.field_78734_h instanceof EntityPlayer ? 1 : 0)) {
            this.renderNameTag(event.entity, event.x, event.y, event.z, 30.0);
        }
    }

    /**
     * Cancels interaction with a horse whose func_110265_bP is 1 while the player holds the item
     * form of Blocks.field_150486_ae. It acts only when donkeyFix is true, which the static block
     * leaves false.
     */
    @SubscribeEvent
    public void donkeyFixEvent(final EntityInteractEvent event) {
        if (isTrue(ClientEvent.donkeyFix ? 1 : 0) && isTrue(event.target instanceof EntityHorse ? 1 : 0)) {
            final EntityHorse horse = (EntityHorse) event.target;
            if (isEqual(horse.func_110265_bP(), ClientEvent.numberTable[6])) {
                final ItemStack stack = event.entityPlayer.func_71045_bC();
                if (isNotNull(stack) && isSame(stack.func_77973_b(), Item.func_150898_a(Blocks.field_150486_ae))) {
                    event.setCanceled(ClientEvent.numberTable[6] != 0);
                }
            }
        }
    }

    /**
     * Pops the matrix pushed in onRenderLiving. HIGHEST priority makes the pop come before other
     * Post handlers, so they run with the matrix as it was before that Pre.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onPostLiving(final RenderLivingEvent.Post event) {
        GL11.glPopMatrix();
    }

    private static boolean isNull(final Object o) {

        return o == null;
    }

    /**
     * Finds each match of the pattern in string entry 4, turns it into a key through two literal
     * replacements (entry 5 to 6, then entry 7 to 8), and substitutes formatMessage of that key.
     * The matcher keeps scanning the original input, because Strings are immutable. A repeated
     * match is therefore replaced everywhere on its first find, and later finds of it change
     * nothing more. The pattern is compiled on every call.
     */
    public static String getLocalizedMessage(String str) {
        Pattern pattern = Pattern.compile(stringTable[numberTable[4]]);
        Matcher matcher = pattern.matcher(str);
        while (isTrue(matcher.find() ? 1 : 0)) {
            String match = matcher.group();
            String key = match.replace(stringTable[numberTable[0]], stringTable[numberTable[7]]).replace(stringTable[numberTable[8]], stringTable[numberTable[9]]);
            // Each derived key is printed to standard output.
            System.out.println(key);
            str = str.replace(match, formatMessage(key));
        }
        return str;
    }

    /**
     * func_151468_f on the mute key binding is checked once per key input event; each true result
     * sends one CPacketUpdateVoice. mutedPlayers is not changed here.
     */
    @SubscribeEvent
    public void keyInputEvent(InputEvent.KeyInputEvent event) {
        if (isTrue(ClientProxy.muteVoice.func_151468_f() ? 1 : 0)) new CPacketUpdateVoice().sendToServer();
    }

    /**
     * None of the static fields declared below the static block has an initializer, so the block's
     * assignments stay. An initializer added here would run after the block, in textual order, and
     * overwrite its value.
     */
    private static String[] stringTable;
    /**
     * While true, clientTick keeps GuiUpdateScreen open.
     */
    public static boolean update;
    public static ISound soundWorld;
    /**
     * Names, as returned by func_70005_c_, of players who get the mute icon; initGui and
     * actionPerformedEvent also read it to pick the voice button label.
     */
    public static HashSet<String> mutedPlayers;
    public static ISound soundMenu;
    public static ResourceLocation muteImg;
    public static boolean donkeyFix;
    public static ArrayList<UpdateObject> updateObjects;
}
