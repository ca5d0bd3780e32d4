/*
 * Static helpers for GUI code: a hit test for rectangles, a horizontal centring offset for text, a
 * textured-quad draw with blending, and a capped progress value. The drawing and centring methods
 * read their OpenGL enum values and divisor from the shared intConstants array, and the
 * constructor reads decodedStrings. The static blocks fill both arrays during class
 * initialisation, before any static method can run.
 */
package ru.quateria.alamine.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.resouces.CoreAPI;

public final class ScreenUtils {

    /**
     * Blocks instantiation: the class holds only static members, so constructing it always throws.
     */
    private ScreenUtils() {
        throw new UnsupportedOperationException(decodedStrings[0]);
    }

    private static String[] decodedStrings;
    static{
        initStrings();
    }
    private static void initStrings(){
        decodedStrings = new String[1];
        
        decodedStrings[0] = decodeString("", "");
    }
    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeString(String encodedString, String encodedKey) {
        // The input is Base64-decoded to UTF-8 text, and then each char is XORed with the key char
        // at the same index modulo the key length. With a three-char key, chars 0, 3, 6… use key
        // char 0.
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedBuilder = new StringBuilder();
        int keyIndex = 0;
        for (char c : encodedString.toCharArray()){
            decodedBuilder.append((char) (c ^ encodedKey.toCharArray()[keyIndex % encodedKey.toCharArray().length]));
            keyIndex++;
        }
        return String.valueOf(decodedBuilder);
    }

    /**
     * The box is half-open: the left and top edges count as inside, but the right and bottom do
     * not. With x=10 and width=20, mouseX 10 to 29 hits and 30 misses.
     */
    public static boolean isElementHovered(int mouseX, int mouseY, int x, int y, int width, int height) {
        return mouseX >= x &&
               mouseY >= y &&
               mouseX < x + width &&
               mouseY < y + height;
    }
    /**
     * Index 7 is the white RGB tint passed to renderColor, and index 8 is the divisor of 2 used
     * for centring. Indices 0 and 1 are not read here.
     */
    private static int[] intConstants;
    static{
        initIntConstants();
    }
    private static void initIntConstants(){
        intConstants = new int[9];
        intConstants[0] = 1;
        
        intConstants[1] = 0;
        intConstants[2] = 3042; // GL_BLEND
        intConstants[3] = 3008; // GL_ALPHA_TEST
        intConstants[4] = 2832; // GL_POINT_SMOOTH
        intConstants[5] = 3153; // GL_POINT_SMOOTH_HINT
        intConstants[6] = 4353; // GL_FASTEST
        intConstants[7] = 0xFFFFFF;
        intConstants[8] = 2;
    }
    public static int calcStringCenteredPosition(int width, FontRenderer fontRenderer, String text){
        // Both halves are divided separately with integer division. With width 101 and a value of
        // 31 from func_78256_a, the result is 50 - 15 = 35.
        return (width / intConstants[8]) - (fontRenderer.func_78256_a(text) / intConstants[8]);
    }


    public static void drawImageNew(ResourceLocation image, double x, double y, double width, double height, double alpha) {
        // With scale fixed at 1, glScaled and the divisions below leave the coordinates unchanged.
        float scale = 1;
        CoreAPI.bindTexture(image);
        GL11.glPushMatrix();
        GL11.glEnable(intConstants[2]);
        // Alpha testing is turned off while blending is on, so texels are faded by alpha instead
        // of being cut out.
        GL11.glDisable(intConstants[3]);
        GL11.glEnable(intConstants[4]);
        GL11.glHint(intConstants[5], intConstants[6]);
        GL11.glScaled(scale, scale, scale);
        // The texture is tinted white, so its colours are kept and only the given alpha fades it.
        GuiUtils.renderColor(intConstants[7], alpha);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // The corners run (x, y+height), (x+width, y+height), (x+width, y), then (x, y), with UVs
        // (0,1), (1,1), (1,0), (0,0). This maps the whole texture onto the rectangle.
        tessellator.func_78374_a((x) / scale, (y) / scale + height, 0, 0, 1);
        tessellator.func_78374_a((x) / scale + width, (y) / scale + height, 0, 1, 1);
        tessellator.func_78374_a((x) / scale + width, (y) / scale, 0, 1, 0);
        tessellator.func_78374_a((x) / scale, (y) / scale, 0, 0, 0);
        tessellator.func_78381_a();
        // This undoes the blend, point-smooth and alpha-test changes above before the matrix is
        // popped.
        GL11.glDisable(intConstants[2]);
        GL11.glDisable(intConstants[4]);
        GL11.glEnable(intConstants[3]);
        GL11.glPopMatrix();
    }

    public static float calculateCurrentWorkPercent(float workMaxSize, float timeElapsed, float workTime){
        // The value is capped at workMaxSize. With max 24 and workTime 10, elapsed 5 gives 12, and
        // elapsed 15 gives 36, which is capped to 24.
        return Math.min(workMaxSize, timeElapsed / workTime * workMaxSize);
    }

}
