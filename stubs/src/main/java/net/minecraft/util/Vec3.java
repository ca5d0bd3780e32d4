// Stand-in for Minecraft's 3D vector.
package net.minecraft.util;

public class Vec3 {
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    public Vec3(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public static Vec3 func_72443_a(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public double func_72438_d(Vec3 o) {
        double dx = o.field_72450_a - field_72450_a, dy = o.field_72448_b - field_72448_b, dz = o.field_72449_c - field_72449_c;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Turns this vector about the Y axis by the angle (radians). */
    public void func_72442_b(float angle) {
        // Exact cosine and sine here, where Minecraft reads them as floats from a lookup table.
        double c = Math.cos(angle), s = Math.sin(angle);
        double x = field_72450_a * c + field_72449_c * s;
        field_72449_c = field_72449_c * c - field_72450_a * s;
        field_72450_a = x;
    }
}
