/*
 * Draws a full-screen parallax image that drifts toward the mouse and is sized to a 16:9 aspect so
 * it covers the screen. At class load, constants is filled first, then strings through the two
 * decrypt helpers, and only then is parallax built from strings[0] and strings[1]. Each frame,
 * func_73863_a measures the milliseconds since the previous frame and derives a target offset from
 * the mouse. It then eases the stored offsets toward that target through interpolate before
 * drawing.
 */
package ru.quateria.alamine.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiTest extends GuiExtended {

    /**
     * Built in the static block from two decoded strings; a helper that fails leaves its slot
     * null.
     */
    public static final ResourceLocation parallax;
    private static int[] constants;
    /**
     * Sized by constants[3], which is 2, so only indices 0 and 1 exist.
     */
    private static String[] strings;

    static {
        // Must run before initStrings, which reads constants for the array size, the slot indices
        // and the cipher mode.
        initConstants();
        initStrings();
        parallax = new ResourceLocation(strings[constants[1]], strings[constants[2]]);
    }

    /**
     * Height-to-width factor for 16:9, that is 9/16 = 0.5625.
     */
    public static final float RATIO_H_2_W = 1f / (16f / 9f);
    /**
     * Starts at 0, so the first frame's delta is huge and interpolate moves the offset straight to
     * its target.
     */
    private long lastTime;

    @Override
    public void func_73866_w_() {
    }

    /**
     * Eased offsets carried between frames, both starting at zero.
     */
    private float currentMouseOffsetX = 0f;
    private float currentMouseOffsetY = 0f;

    // NaN and differently signed zeros do not count as greater here
    private static int compareFloatsGreat(float currentOffset, float offsetTarget) {
        return currentOffset > offsetTarget ? 1 : currentOffset == offsetTarget ? 0 : -1;
    }


    /**
     * Moves currentOffset toward offsetTarget by 0.004 * distance * delta and clamps so it never
     * overshoots; for example current 0, target 10 and delta 16 ms give maxoff 0.64, so the result
     * is 0.64. When dif is zero or NaN, neither branch runs and the offset comes back unchanged.
     */
    private float interpolate(float currentOffset, float offsetTarget, float scale, float delta) {
        float dif = offsetTarget - currentOffset;
        float maxoff = 0.004f * Math.abs(dif) * delta;
        if (isPositive(compareFloatsGreat(dif, 0))) {
            currentOffset = Math.min(offsetTarget, currentOffset + maxoff);
        } else if (isNegative(compareFloats(dif, 0))) {
            currentOffset = Math.max(offsetTarget, currentOffset - maxoff);
        }
        return currentOffset;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        long time = System.nanoTime();
        // Nanoseconds to milliseconds.
        float delta = (time - lastTime) / 1000000.0f;
        lastTime = time;
        GL11.glPushMatrix();
        // Mouse distance from the centre as a fraction of the width, then quartered; for width 800
        // and mouseX 600 this is 200/800/2/2 = 0.0625, so values stay within ±0.125 while the
        // mouse is inside the screen.
        float mouseOffsetX = ((float) mouseX - (float) field_146294_l / 2) / field_146294_l / 2 / 2;
        float mouseOffsetY = ((float) mouseY - (float) field_146295_m / 2) / field_146295_m / 2 / 2;
        // scale sets both the drift range and the extra size added to the image, so a target
        // offset within ±scale/8 never uncovers an edge.
        float scale = ScaleGui.get(constants[0]);
        float offsetTargetX = scale * mouseOffsetX;
        float offsetTargetY = scale * mouseOffsetY;
        currentMouseOffsetX = interpolate(currentMouseOffsetX, offsetTargetX, scale, delta);
        currentMouseOffsetY = interpolate(currentMouseOffsetY, offsetTargetY, scale, delta);
        float w = field_146294_l;
        float h = field_146295_m;
        float ratio = (float) field_146294_l / field_146295_m;
        // At 16:9 or wider, the width is kept and the height is enlarged; otherwise the height is
        // kept and the width is widened, so the image always covers the screen (1920x1080 keeps h
        // = 1080).
        if (isNonNegative(compareRatios(ratio, 16f / 9f))) {
            h = w * RATIO_H_2_W;
        } else {
            w = h * (16f / 9f);
        }
        // Shifts left and up by half the overflow and by half the scale margin, then adds the
        // eased offset.
        GuiUtils.drawImageNew(parallax, -(Math.max(0, w - (float) field_146294_l) / 2) - scale / 2 + currentMouseOffsetX, -(Math.max(0, h - (float) field_146295_m) / 2) - scale / 2 + currentMouseOffsetY, w + scale, h + scale);
    }

    // NaN counts as greater here
    private static int compareFloats(float f1, float f2) {
        return f1 < f2 ? -1 : f1 == f2 ? 0 : 1;
    }

    private static int compareRatios(float ratio, float targetRatio) {
        return ratio > targetRatio ? 1 : ratio == targetRatio ? 0 : -1;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    /**
     * [0] is the scale base, [1] and [2] are string slots 0 and 1, [3] is both the strings length
     * and cipher mode 2 (Cipher.DECRYPT_MODE), and [4] is the 8-byte DES key length.
     */
    private static void initConstants() {
        constants = new int[5];
        constants[0] = 250;
        constants[1] = 0;
        constants[2] = 2 - 1 + 0;
        constants[3] = 0 + (0 + 2 - 0 + 0);
        constants[4] = 8;
    }

    private static void initStrings() {
        strings = new String[constants[3]];
        strings[constants[1]] = decryptDigestKey("", "");
        strings[constants[2]] = decryptDesKey("", "");
    }

    /**
     * Hashes key, uses the whole digest as the cipher key, Base64-decodes str and decrypts it; any
     * exception is printed and null is returned.
     */
    private static String decryptDigestKey(String str, String key) {
        String decoded = null;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec cipherKey = new SecretKeySpec(digestOfPassword, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], cipherKey);
            byte[] encrypted = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
            decoded = new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decoded;
    }

    /**
     * Like decryptDigestKey, but it keeps only the first constants[4] = 8 digest bytes as the DES
     * key.
     */
    private static String decryptDesKey(String str, String key) {
        String decoded = null;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] arrayBytes = Arrays.copyOf(digestOfPassword, constants[4]);
            SecretKeySpec cipherKey = new SecretKeySpec(arrayBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], cipherKey);
            byte[] encrypted = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
            decoded = new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decoded;
    }

}
