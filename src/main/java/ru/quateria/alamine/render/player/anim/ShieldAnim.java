/*
 * Draws a shield model on any player whose name is in the static set playerRenders, after that
 * player's special render pass. It binds one texture and draws the model held in the player's
 * ExtendedPlayer data. A name leaves the set when that player's disconnect event arrives, and the
 * whole set is cleared when this client leaves a server. When the class loads it fills an int
 * constant array first, then builds two strings from it that become the texture's domain and path.
 */
package ru.quateria.alamine.render.player.anim;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashSet;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.alamine.event.ExtendedPlayer;
import ru.quateria.alamine.event.eventlist.EventClientPlayerDisconnectEvent;

@RegistryEvent
public class ShieldAnim {

    private Minecraft mc = Minecraft.func_71410_x();

    private static ResourceLocation textureLoc;

    /**
     * Only read or shrunk in this class; names must be added from outside for render to draw
     * anything.
     */
    public static HashSet<String> playerRenders;

    @SubscribeEvent
    public void render(RenderPlayerEvent.Specials.Post event) {
        // Does nothing while mc.field_71441_e is null.
        if (isNotNull(mc.field_71441_e)) {
            if (isNonZero(playerRenders.contains(event.entityPlayer.func_70005_c_()) ? 1:0)) {
                GL11.glPushMatrix();
                GL11.glEnable(intConstants[0]);

                GL11.glBlendFunc(intConstants[1], intConstants[2]);
                GL11.glTranslatef(0, 0, 0);
                Minecraft.func_71410_x().field_71446_o.func_110577_a(textureLoc);
                ExtendedPlayer extendedPlayer = ExtendedPlayer.get(event.entityPlayer);
                // Draws the shield model with 0.0625F (1/16) as the last argument, then calls
                // func_78086_a with the current speed from AnimationHelper.
                extendedPlayer.shieldAnim.shieldModel.func_78088_a(event.entityPlayer, 0, 0, 0, 0, 0, 0.0625F);
                extendedPlayer.shieldAnim.shieldModel.func_78086_a(event.entityPlayer, 0, 0, AnimationHelper.getAnimationSpeed());
                GL11.glPopMatrix();
            }
        }
    }
    @SubscribeEvent
    public void onPlayerDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        // Clearing on leaving the server keeps names from one server from showing shields on the
        // next.
        playerRenders.clear();
    }
    
    @SubscribeEvent
    public void anotherPlayerDisconnect(EventClientPlayerDisconnectEvent event) {
        playerRenders.remove(event.getName());
    }
    
    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = GL11.GL_BLEND;
        intConstants[1] = GL11.GL_SRC_ALPHA;
        intConstants[2] = GL11.GL_ONE_MINUS_SRC_ALPHA;
        intConstants[3] = 0;
        intConstants[4] = 1;
        // used both as the string count and as Cipher.DECRYPT_MODE
        intConstants[5] = 2;
    }
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    private static boolean isNotNull(Object n) {
        return n != null;
    }
    private static void initResourceStrings() {
        // Array length is intConstants[5], which is 2. Slot 0 gets the decrypted string and slot 1
        // the XOR-decoded one.
        resourceStrings = new String[intConstants[5]];
        resourceStrings[intConstants[3]] = decryptString("", "");
        resourceStrings[intConstants[4]] = decodeXorString("", "");
    }
    private static String decryptString(String content, String key) {
        try {
            // The secret key is a MessageDigest hash of the key's UTF-8 bytes. The content is
            // Base64-decoded and then decrypted with mode intConstants[5]. Any exception is
            // printed and null is returned.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(new String()).digest(key.getBytes(StandardCharsets.UTF_8)), new String());
            Cipher cipher = Cipher.getInstance(new String());
            cipher.init(intConstants[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(content.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static String decodeXorString(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder s = new StringBuilder();
        char[] chars = key.toCharArray();
        int ch = intConstants[3];
        // Each decoded char is XORed with the key char at the running index modulo key length. For
        // example, with a 3-char key and a 5-char input, key indices 0,1,2,0,1 are used.
        for (char c : string.toCharArray()) {
            s.append((char) (c ^ chars[ch++ % chars.length]));
        }
        return String.valueOf(s);
    }
    private static String[] resourceStrings;
    private static int[] intConstants;
    static {
        // Must run first, because initResourceStrings sizes and indexes its array from
        // intConstants.
        initIntConstants();
        initResourceStrings();
        // Index 3 (value 0) gives the texture domain and index 4 (value 1) gives the path bound in
        // render.
        textureLoc = new ResourceLocation(resourceStrings[intConstants[3]], resourceStrings[intConstants[4]]);
        playerRenders = new HashSet<>();
    }
}
