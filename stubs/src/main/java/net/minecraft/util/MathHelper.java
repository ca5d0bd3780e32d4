// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

import java.util.Random;

public class MathHelper {
    /**
     * Exact sine here; Minecraft reads a lookup table, so results differ slightly.
     */
    public static float func_76126_a(float a) {
        return (float) Math.sin(a);
    }

    public static float func_76134_b(float a) {
        return (float) Math.cos(a);
    }

    public static float func_76133_a(double d) {
        return (float) Math.sqrt(d);
    }

    public static int func_76128_c(double d) {
        return (int) Math.floor(d);
    }

    public static int func_76140_b(double d) {
        return (int) Math.floor(d);
    }

    public static int func_76136_a(Random r, int min, int max) {
        return min >= max ? min : r.nextInt(max - min + 1) + min;
    }

    public static float func_151240_a(Random r, float min, float max) {
        return min >= max ? min : r.nextFloat() * (max - min) + min;
    }

    /** The angle brought into [-180, 180). */
    public static double func_76138_g(double a) {
        a %= 360.0;
        if (a >= 180.0) a -= 360.0;
        if (a < -180.0) a += 360.0;
        return a;
    }
}
