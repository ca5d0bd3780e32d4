// Stand-in for Minecraft's axis-aligned box: bounds, growing, moving and ray hits.
package net.minecraft.util;

public class AxisAlignedBB {
    private static final int[] SIDES = {4, 5, 0, 1, 2, 3};
    public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = x1;
        field_72338_b = y1;
        field_72339_c = z1;
        field_72336_d = x2;
        field_72337_e = y2;
        field_72334_f = z2;
    }

    public static AxisAlignedBB func_72330_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    /** A new box grown by the amounts on every side. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** A new box stretched towards the motion's direction. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
                field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }

    /** Moves this box and returns it. */
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        field_72340_a += x;
        field_72338_b += y;
        field_72339_c += z;
        field_72336_d += x;
        field_72337_e += y;
        field_72334_f += z;
        return this;
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72337_e > field_72338_b
                && o.field_72338_b < field_72337_e && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
    }

    /** The first point where the segment a-b enters a face of the box, or null. */
    public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b) {
        double[] lo = {field_72340_a, field_72338_b, field_72339_c}, hi = {field_72336_d, field_72337_e, field_72334_f};
        double[] p = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] d = {b.field_72450_a - p[0], b.field_72448_b - p[1], b.field_72449_c - p[2]};
        double best = 2;
        int side = -1;
        for (int ax = 0; ax < 3; ax++) {
            // Only an axis with exactly zero motion is skipped, unlike Minecraft, which also skips
            // near-zero motion along an axis.
            for (int k = 0; k < 2 && d[ax] != 0; k++) {
                double t = ((k == 0 ? lo : hi)[ax] - p[ax]) / d[ax];
                boolean in = t >= 0 && t <= 1 && t < best;
                for (int o = 0; o < 3 && in; o++) {
                    double v = p[o] + d[o] * t;
                    in = o == ax || v >= lo[o] && v <= hi[o];
                }
                if (in) {
                    best = t;
                    side = SIDES[ax * 2 + k];
                }
            }
        }
        return side < 0 ? null : new MovingObjectPosition(0, 0, 0, side, Vec3.func_72443_a(p[0] + d[0] * best, p[1] + d[1] * best, p[2] + d[2] * best));
    }
}
