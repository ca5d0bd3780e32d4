/*
 * Replaces client world switching, join-game setup, disconnect handling and FML server connection
 * so that, when GuiMainMenuV is the current screen, the flow goes through that menu and its
 * connectSystem instead of the usual loading and connecting screens. handleJoinGame passes its new
 * WorldClient to func_71403_a and onDisconnect passes null, while loadWorld does the actual
 * teardown or swap for a given world. All four methods share stringTable, which is filled once in
 * the static initializer. It supplies reflected field names, message substrings, a translation
 * key, a payload channel and log lines.
 */
package ru.quateria.alamine.hooks;

import com.google.common.base.Charsets;

import cpw.mods.fml.client.ExtendedServerListData;
import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.GuiAccessDenied;
import cpw.mods.fml.common.network.handshake.NetworkDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.util.concurrent.GenericFutureListener;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.ClientBrandRetriever;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.network.play.client.C17PacketCustomPayload;
import net.minecraft.network.play.server.S01PacketJoinGame;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import ru.quateria.alamine.gui.GuiMainMenuV;
import ru.quateria.alamine.hooklib.asm.Hook;
import ru.quateria.alamine.hooklib.asm.ReturnCondition;

public class HooksMainMenu {

    @Hook(returnCondition = ReturnCondition.ALWAYS)
    @SideOnly(Side.CLIENT)
    public static void loadWorld(Minecraft minecraft, WorldClient world, String callback) {
        // Posted while field_71441_e still holds the old world, so listeners see the world being
        // left; this runs both when switching worlds and when clearing.
        if (minecraft.field_71441_e != null) {
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(minecraft.field_71441_e));
        }

        if (world == null) {
            NetHandlerPlayClient netHandler = minecraft.func_147114_u();

            if (netHandler != null) {
                netHandler.func_147296_c();
            }

            if (minecraft.field_71437_Z != null) {
                System.out.println(stringTable[7]);
                minecraft.field_71437_Z.func_71263_m();

                // Polls every 10 ms, printing stringTable[8] on each pass, until func_71241_aa
                // reports true. An interrupt is swallowed and the loop keeps waiting, so the
                // calling thread blocks until then.
                while (minecraft.field_71437_Z.func_71241_aa() == false) {
                    System.out.println(stringTable[8]);

                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                    }
                }
            }

            minecraft.field_71437_Z = null;
            minecraft.field_71458_u.func_146257_b();
            minecraft.field_71460_t.func_147701_i().func_148249_a();
        }

        minecraft.field_71451_h = null;
        minecraft.field_71453_ak = null;

        // Must run before field_71441_e is overwritten below, because the old world is what
        // handleClientWorldClosing receives.
        if (world == null && minecraft.field_71441_e != null) {
            if ((minecraft.field_110448_aq.func_148530_e() != null)) {
                minecraft.func_147106_B();
            }

            minecraft.field_110448_aq.func_148529_f();
            minecraft.func_71351_a(null);
            minecraft.field_71455_al = false;

            FMLClientHandler.instance().handleClientWorldClosing(minecraft.field_71441_e);
        }

        minecraft.field_147127_av.func_147690_c();
        minecraft.field_71441_e = world;

        // With a world, field_71438_f and field_71452_i are pointed at it if they are present. A
        // player is created through field_71442_b only when field_71439_g is null, and is then
        // added to the new world with fresh movement input and made field_71451_h.
        if (world != null) {
            if (minecraft.field_71438_f != null) {
                minecraft.field_71438_f.func_72732_a(world);
            }

            if (minecraft.field_71452_i != null) {
                minecraft.field_71452_i.func_78870_a(world);
            }

            if (minecraft.field_71439_g == null) {
                minecraft.field_71439_g = minecraft.field_71442_b.func_147493_a(world, new StatFileWriter());
                minecraft.field_71442_b.func_78745_b(minecraft.field_71439_g);
            }

            minecraft.field_71439_g.func_70065_x();
            world.func_72838_d(minecraft.field_71439_g);
            minecraft.field_71439_g.field_71158_b = new MovementInputFromOptions(minecraft.field_71474_y);
            minecraft.field_71442_b.func_78748_a(minecraft.field_71439_g);
            minecraft.field_71451_h = minecraft.field_71439_g;
        } else {
            minecraft.field_71469_aa.func_75800_d();
            minecraft.field_71439_g = null;
        }

        System.gc();
        minecraft.field_71423_H = 0L;
    }

    @Hook(returnCondition = ReturnCondition.ALWAYS)
    @SideOnly(Side.CLIENT)
    public static void handleJoinGame(NetHandlerPlayClient netHandlerPlayClient, S01PacketJoinGame packet) {
        // Order matters: the controller and world are set before func_71403_a, and field_71439_g
        // is dereferenced right after that call, so the player must exist by then.
        netHandlerPlayClient.field_147299_f.field_71442_b = new PlayerControllerMP(netHandlerPlayClient.field_147299_f, netHandlerPlayClient);
        // The seed is fixed at 0, and the dimension comes from NetworkDispatcher's
        // getOverrideDimension for this connection rather than straight from the packet.
        netHandlerPlayClient.field_147300_g = new WorldClient(netHandlerPlayClient, new WorldSettings(0L, packet.func_149198_e(), false, packet.func_149195_d(), packet.func_149196_i()), NetworkDispatcher.get(netHandlerPlayClient.func_147298_b()).getOverrideDimension(packet), packet.func_149192_g(), netHandlerPlayClient.field_147299_f.field_71424_I);
        netHandlerPlayClient.field_147300_g.field_72995_K = true;
        netHandlerPlayClient.field_147299_f.func_71403_a(netHandlerPlayClient.field_147300_g);
        netHandlerPlayClient.field_147299_f.field_71439_g.field_71093_bK = packet.func_149194_f();

        // Only GuiMainMenuV suppresses GuiDownloadTerrain; any other current screen, including
        // null, gets the terrain screen.
        if (!(Minecraft.func_71410_x().field_71462_r instanceof GuiMainMenuV)) {
            netHandlerPlayClient.field_147299_f.func_147108_a(new GuiDownloadTerrain(netHandlerPlayClient));

        } else {
            GuiMainMenuV guiMainMenu = (GuiMainMenuV) Minecraft.func_71410_x().field_71462_r;
            guiMainMenu.connectSystem.setTickPlayerClient(netHandlerPlayClient);
        }

        netHandlerPlayClient.field_147299_f.field_71439_g.func_145769_d(packet.func_149197_c());
        netHandlerPlayClient.field_147304_c = packet.func_149193_h();
        netHandlerPlayClient.field_147299_f.field_71442_b.func_78746_a(packet.func_149198_e());
        netHandlerPlayClient.field_147299_f.field_71474_y.func_82879_c();
        // Sends the client mod name as UTF-8 bytes on channel stringTable[6]; the empty listener
        // array means no callback on send.
        netHandlerPlayClient.field_147302_e.func_150725_a(new C17PacketCustomPayload(stringTable[6], ClientBrandRetriever.getClientModName().getBytes(Charsets.UTF_8)), new GenericFutureListener[0]);
    }

    /**
     * Clears the world and always replaces the screen with a new GuiMainMenuV. It then shows the
     * disconnect text in that menu's message module, unless the text contains stringTable[3] or
     * stringTable[4], in which case the menu opens with no message.
     */
    @SideOnly(Side.CLIENT)
    @Hook(returnCondition = ReturnCondition.ALWAYS)
    public static void onDisconnect(NetHandlerPlayClient netHandlerPlayClient, IChatComponent message) {
        netHandlerPlayClient.field_147299_f.func_71403_a(null);
        netHandlerPlayClient.field_147299_f.func_147108_a(new GuiMainMenuV());

        if (message.func_150260_c().contains(stringTable[3])) return;
        if (message.func_150260_c().contains(stringTable[4])) return;
        // Reads the screen back through field_71462_r; if something replaced the new menu in the
        // meantime, no message is shown.
        if (netHandlerPlayClient.field_147299_f.field_71462_r instanceof GuiMainMenuV) {
            GuiMainMenuV guiMainMenuV = (GuiMainMenuV) netHandlerPlayClient.field_147299_f.field_71462_r;
            // The heading comes from the I18n key in stringTable[5], and the body is
            // message.func_150260_c() as is.
            guiMainMenuV.guiMessageModule.setMessageGlobal(I18n.func_135052_a(stringTable[5]));
            guiMainMenuV.guiMessageModule.setMessage(message.func_150260_c());
            guiMainMenuV.activateModule(guiMainMenuV.guiMessageModule);
        }
    }

    /**
     * Reads FMLClientHandler's server-data map and its Minecraft reference by reflection, using
     * the names in stringTable[0] and [1]. A server flagged isBlocked gets GuiAccessDenied.
     * Otherwise, if GuiMainMenuV is current, its connectSystem connects; if not, GuiConnecting is
     * shown. After the screen choice, a new CountDownLatch(1) is stored in the field named by
     * stringTable[2].
     */
    @Hook(returnCondition = ReturnCondition.ALWAYS)
    @SideOnly(Side.CLIENT)
    public static void connectToServer(FMLClientHandler fmlClientHandler, GuiScreen disconnectingGui, ServerData server) {
        Map<ServerData, ExtendedServerListData> serverDataTag = null;
        try {
            // getDeclaredField looks only at fields declared on the runtime class itself, not on
            // its superclasses.
            Field fieldServerDataTag = fmlClientHandler.getClass().getDeclaredField(stringTable[0]);
            fieldServerDataTag.setAccessible(true);
            serverDataTag = (Map<ServerData, ExtendedServerListData>) fieldServerDataTag.get(fmlClientHandler);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        Minecraft minecraft = null;
        try {
            Field fieldMinecraft = fmlClientHandler.getClass().getDeclaredField(stringTable[1]);
            fieldMinecraft.setAccessible(true);
            minecraft = (Minecraft) fieldMinecraft.get(fmlClientHandler);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // A server with no entry in the map gives null data and is treated as not blocked.
        final ExtendedServerListData data = serverDataTag.get(server);
        if (data != null && data.isBlocked) {
            fmlClientHandler.showGuiScreen(new GuiAccessDenied(disconnectingGui, server));
        } else {
            if (!(minecraft.field_71462_r instanceof GuiMainMenuV)) {
                fmlClientHandler.showGuiScreen(new GuiConnecting(disconnectingGui, minecraft, server));
            } else {
                GuiMainMenuV guiMainMenu = (GuiMainMenuV) minecraft.field_71462_r;
                guiMainMenu.connectSystem.connectToServer(server);
            }
        }
        // Set after the screen decision; a latch with a count of 1 stays closed until something
        // counts it down once.
        try {
            Field fieldConnecting = fmlClientHandler.getClass().getDeclaredField(stringTable[2]);
            fieldConnecting.setAccessible(true);
            fieldConnecting.set(fmlClientHandler, new CountDownLatch(1));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * Nine entries, decoded once at class load; slots filled by decryptDes or decryptWithFullKey
     * hold null if decoding threw.
     */
    private static String[] stringTable;
    private static int[] intConstants;

    static {
        // intConstants must be filled first: initStringTable sizes the table from intConstants[9]
        // and decodeXor reads intConstants[0], so swapping these calls would dereference a null
        // array.
        initIntConstants();
        initStringTable();
    }

    private static void initIntConstants() {
        intConstants = new int[10];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        // 4 ^ 2 is binary 100 XOR 010 = 110, which is 6, so every entry in this table equals its
        // own index.
        intConstants[6] = 4 ^ 2;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
    }

    private static void initStringTable() {
        // intConstants[9] gives 9 slots, indexes 0 to 8, and each is assigned once below.
        stringTable = new String[intConstants[9]];
        stringTable[intConstants[0]] = decryptDes("", "");
        stringTable[intConstants[1]] = decryptDes("", "");
        stringTable[intConstants[2]] = decryptWithFullKey("", "");
        stringTable[intConstants[3]] = decryptDes("", "");
        stringTable[intConstants[4]] = decryptWithFullKey("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
        stringTable[6] = decodeXor("", "");
        stringTable[7] = decryptDes("", "");
        stringTable[8] = decodeXor("", "");
    }

    /**
     * Hashes the UTF-8 key text and keeps the first 8 bytes of the digest, the length a DES key
     * takes. The Base64 message is decrypted (mode 2 is Cipher.DECRYPT_MODE) and read as UTF-8.
     * Any exception is printed and yields null instead of propagating.
     */
    private static String decryptDes(String message, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher encryption = Cipher.getInstance("DES");
            encryption.init(2, secretKey);
            return new String(encryption.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as decryptDes, except the whole digest becomes the key with no truncation to 8
     * bytes.
     */
    private static String decryptWithFullKey(String message, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher encryption = Cipher.getInstance("");
            encryption.init(2, secretKey);
            return new String(encryption.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the message into UTF-8 text, then XORs each char with the key's chars in
     * turn, wrapping by pk % key length. With a 2-char key, message chars 0, 1 and 2 use key chars
     * 0, 1 and 0. Unlike the two cipher helpers it catches nothing, so invalid Base64 throws an
     * IllegalArgumentException out of the static initializer.
     */
    private static String decodeXor(String message, String key) {
        message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder results = new StringBuilder();
        int pk = intConstants[0];
        final char[] keyArray = key.toCharArray();
        for (int n = 0, max = message.toCharArray().length; n < max; n++) {
            final char asciiPosition = message.toCharArray()[n];
            results.append((char) (asciiPosition ^ keyArray[pk % keyArray.length])); // XOR with the repeating key
            pk++;
        }
        return String.valueOf(results);
    }
}
