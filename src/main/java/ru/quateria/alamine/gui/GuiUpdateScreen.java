/*
 * Shows a full-screen background with one textured button. Clicking button id 0 calls func_71400_g
 * on field_146297_k. Typing while two specific keys are held sets ClientEvent.update to false and
 * passes null to func_147108_a. The static block fills constants, then strings, then builds the
 * three preloadable textures from pairs of strings; initStrings indexes through constants, so that
 * order must hold. func_73863_a draws the background before the buttons so they render on top.
 */
package ru.quateria.alamine.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.Utils.resouces.PreLoadableResource;
import ru.quateria.alamine.client.ClientEvent;

public class GuiUpdateScreen extends GuiExtended {

    @PreLoadableResource
    public static ResourceLocation background;
    @PreLoadableResource
    public static ResourceLocation buttonT;
    @PreLoadableResource
    public static ResourceLocation button_hoverT;

    private static int[] constants;
    private static String[] strings;

    static {
        initConstants();
        initStrings();
        background = new ResourceLocation(strings[constants[5]], strings[constants[6]]);
        buttonT = new ResourceLocation(strings[constants[7]], strings[constants[8]]);
        button_hoverT = new ResourceLocation(strings[constants[9]], strings[constants[10]]);
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew button) {
        super.actionPerformedNew(button);
        if (isZero(button.id)) {
            field_146297_k.func_71400_g();
        }
    }

    private static void initConstants() {
        // [5] to [10] hold 1 to 6 (the space-string lengths give 1, 2, 3) as string slots, [6]
        // doubles as cipher mode 2, [11] = 7 sizes strings, [12] = 8 is the DES key length, [1]
        // and [2] are the button size and [3] and [4] are key codes.
        constants = new int[13];
        constants[0] = 0;
        constants[1] = 352;
        constants[2] = 70;
        constants[3] = 42;
        constants[4] = 29;
        constants[5] = " ".length();
        constants[6] = "  ".length();
        constants[7] = "   ".length();
        constants[8] = 4;
        constants[9] = 5;
        constants[10] = 6;
        constants[11] = 7;
        constants[12] = 8;
    }

    /**
     * Base64-decodes str, then XORs each character with the key character at i mod key length,
     * starting at i = 0; with a 3-character key, characters 0, 1, 2, 3 use key characters 0, 1, 2,
     * 0.
     */
    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChar = key.toCharArray();
        int i = constants[0];
        for (char ch : str.toCharArray()) {
            sb.append((char) (ch ^ keyChar[i++ % keyChar.length]));
        }
        return String.valueOf(sb);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The id constants[0] = 0 matches the isZero check in actionPerformedNew; the label comes
        // from strings[0].
        GuiButtonAdvanced button = new GuiButtonAdvanced(constants[0], ScaleGui.getCenterX(794.0F), ScaleGui.getCenterY(428.0F), ScaleGui.get(constants[1]), ScaleGui.get(constants[2]), strings[constants[0]]);
        button.setTexture(buttonT);
        button.setTextureHover(button_hoverT);
        field_146292_n.add(button);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initStrings() {
        // Seven slots; index 4 is filled by xorDecode and the rest by the cipher helpers.
        strings = new String[constants[11]];
        strings[constants[0]] = decryptDigestKey("", "");
        strings[constants[5]] = decryptDigestKey("", "");
        strings[constants[6]] = decryptDesKey("", "");
        strings[constants[7]] = decryptDigestKey("", "");
        strings[constants[8]] = xorDecode("", "");
        strings[constants[9]] = decryptDigestKey("", "");
        strings[constants[10]] = decryptDigestKey("", "");
    }

    /**
     * Decrypts in mode constants[6] = 2; on any exception it prints the trace and returns null.
     */
    private static String decryptDigestKey(String str, String key) {
        String decoded = null;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec cipherKey = new SecretKeySpec(digestOfPassword, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[6], cipherKey);
            byte[] encrypted = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
            decoded = new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decoded;
    }

    /**
     * Truncates the digest to 8 bytes for DES; failures yield null.
     */
    private static String decryptDesKey(String str, String key) {
        String decoded = null;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] arrayBytes = Arrays.copyOf(digestOfPassword, constants[12]);
            SecretKeySpec cipherKey = new SecretKeySpec(arrayBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[6], cipherKey);
            byte[] encrypted = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
            decoded = new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decoded;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Both keys must already be down when any key is typed; other keystrokes are ignored and
        // the superclass handler is never called.
        if (isNonZero(Keyboard.isKeyDown(constants[3]) ? 1 : 0) && isNonZero(Keyboard.isKeyDown(constants[4]) ? 1 : 0)) {
            // isNonZero(0) is false, so this always assigns false.
            ClientEvent.update = isNonZero(constants[0]);
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GuiUtils.drawImageNew(background, 0.0, 0.0, field_146294_l, field_146295_m, 1.0);
        // Called after the background so the button draws over it.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
