/*
 * Records the host address when the client connects to a server. On disconnect it logs the reason
 * and, unless the reason equals one stored text, sets the static reconnect flag and keeps the
 * reason in message. All state is static and meant to be read elsewhere. The static initialiser
 * fills the index table, then the strings, then connectingTimer, and that order is required
 * because each step reads the one before.
 */
package ru.quateria.alamine.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class ReconnectEvent {

    public static boolean reconnect = false;
    private static int[] intConstants;
    private static boolean isZero(int operand) {
        return operand == 0;
    }

    public static int connectingTimer;

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static String[] strings;

    @SubscribeEvent
    public void connectEvent(FMLNetworkEvent.ClientConnectedToServerEvent e) {
        // When the condition fails, host keeps the value from the earlier connection instead of
        // being cleared.
        if (isZero(Minecraft.func_71410_x().func_71356_B() ? 1 : 0) && isNotNull(Minecraft.func_71410_x().func_147104_D())) {
            host = Minecraft.func_71410_x().func_147104_D().field_78845_b;
        }
    }

    public static String host = null;

    @SubscribeEvent
    public void disconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent e) {
        if(isNotNull(e.manager.func_150730_f())) {
            System.out.println(strings[intConstants[0]] + e.manager.func_150730_f().func_150260_c());
            // If the stored text failed to decrypt it is null, equals then returns false, and
            // every disconnect that has a reason sets reconnect. Nothing in this class ever clears
            // reconnect.
            if (isZero(e.manager.func_150730_f().func_150260_c().equals(strings[intConstants[1]]) ? 1 : 0)) {
                reconnect = true;
                message = e.manager.func_150730_f().func_150260_c();

            }
        }

    }

     public static String message;

    static {
        initIntConstants();
        initStrings();
        connectingTimer = intConstants[2];
    }

    /**
     * Blowfish decryption, keyed by the digest of the passphrase; mode intConstants[3] is 2,
     * Cipher.DECRYPT_MODE. On any exception it prints the trace and returns null.
     */
    private static String decryptString(String encrypted, String passPhrase) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(passPhrase.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], secretKeySpec);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = (0x17 ^ 0x22 ^ (0x4e ^ 0x59)) & (189 + 88 - 95 + 48 ^ 105 + 90 - 149 + 102 ^ -1);
        intConstants[1] = 1;
        intConstants[2] = -(~0xa1b & 0x6f1f) & (~0x24 & 0x677f);
        // Serves both as the strings array length and as the cipher mode.
        intConstants[3] = 2;
    }

    private static void initStrings() {
        strings = new String[intConstants[3]];
        strings[intConstants[0]] = decryptString("","");
        strings[intConstants[1]] = decryptString("","");
    }

}
