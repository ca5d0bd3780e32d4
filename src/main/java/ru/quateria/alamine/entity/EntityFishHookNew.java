/*
 * Runs a custom per-tick update for a fishing hook entity that extends the base hook class, with
 * constants read from intTable and strings from stringTable. Each tick first eases the hook toward
 * stored target values while field_146055_aB is positive. When field_72995_K is false, it then
 * checks the owner and the owner's held item and follows any hooked entity. Otherwise it sweeps
 * for block and entity hits and, while not stuck, applies rotation smoothing, water sampling, a
 * chain of countdown fields and drag. The stringTable slots are read only inside the water branch.
 */
package ru.quateria.alamine.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.items.ItemFishRod;

public class EntityFishHookNew extends EntityFishHook {

    /**
     * Holds fixed values read by index: 0→1, 1→1200, 2→0, 3→5, 4→2, 5→10, 6→30, 7→3, 8→4, 9→20,
     * 10→40, 11→60, 12→6, 13→7, 14→8, 15→100, 16→900.
     */
    private static int[] intTable;
    /**
     * Has seven slots, and each is read somewhere in the update; a slot is null if its decryptDes
     * or decryptAes call failed.
     */
    private static String[] stringTable;

    // Both tables must be filled before any instance runs its update logic
    static {
        // Order matters: initStringTable sizes its array from intTable[13] and both decoders read
        // intTable, so the int table must exist first.
        initIntTable();
        initStringTable();
    }


    public EntityFishHookNew(World w){
        super(w);
    }


    public EntityFishHookNew(World world, EntityPlayer angler) {
        super(world, angler);
    }

    /**
     * This constructor exists only on the client side, so server code must use one of the other
     * two.
     */
    @SideOnly(Side.CLIENT)
    public EntityFishHookNew(World world, double x, double y, double z, EntityPlayer angler) {
        super(world, x, y, z, angler);
    }

    public void func_70071_h_() {
        this.func_70030_z();
        Invoke.server(() -> {});
        // Each component closes 1/n of the remaining gap, with n the counter: target 3 from 0 with
        // n=3 gives 1, then (3-1)/2 gives 2, then 3, landing exactly on the target as the counter
        // reaches zero. The return skips all physics for that tick.
        if (isPositive(field_146055_aB)) {
            double newX = field_70165_t + (field_146056_aC - field_70165_t) / field_146055_aB;
            double newY = field_70163_u + (field_146057_aD - field_70163_u) / field_146055_aB;
            double newZ = field_70161_v + (field_146058_aE - field_70161_v) / field_146055_aB;
            double yawDelta = MathHelper.func_76138_g(field_146059_aF - field_70177_z);
            field_70177_z = (float)(field_70177_z + yawDelta / field_146055_aB);
            field_70125_A = (float)(field_70125_A + (field_146060_aG - field_70125_A) / field_146055_aB);
            field_146055_aB -= intTable[0];
            func_70107_b(newX, newY, newZ);
            func_70101_b(field_70177_z, field_70125_A);
            return;
        }
        // This block runs only when field_72995_K is false; a hook with no owner is removed at
        // once.
        if (isZero(field_70170_p.field_72995_K ? 1 : 0)) {
            if (isNull(field_146042_b)) {
                func_70106_y();
                return;
            }
            ItemStack itemstack = field_146042_b.func_71045_bC();
            // The hook survives only while the owner is not flagged field_70128_L, func_70089_S
            // holds and the owner holds an item; otherwise it is removed and the owner's
            // back-reference cleared.
            if (isZero(field_146042_b.field_70128_L ? 1 : 0) && isNonZero(field_146042_b.func_70089_S() ? 1 : 0) && isNotNull(itemstack)) {
                // compareDoublesPair returns 1 only above the limit, so a value of exactly 1024.0
                // still passes.
                if (isNonZero(itemstack.func_77973_b() instanceof ItemFishRod ? 1 : 0) && isNonPositive(compareDoublesPair(func_70068_e(field_146042_b), 1024.0))) {
                    if (isNotNull(field_146043_c)) {
                        // A hooked entity pins the hook to its x and z, with y at its box bottom
                        // plus 0.8 of field_70131_O (bottom 64, height 1.8 gives 65.44), and
                        // movement is skipped; a flagged entity is dropped and the tick goes on.
                        if (isZero(field_146043_c.field_70128_L ? 1 : 0)) {
                            field_70165_t = field_146043_c.field_70165_t;
                            field_70163_u = field_146043_c.field_70121_D.field_72338_b + field_146043_c.field_70131_O * 0.8;
                            field_70161_v = field_146043_c.field_70161_v;
                            return;
                        }
                        field_146043_c = null;
                    }
                } else {
                    func_70106_y();
                    field_146042_b.field_71104_cf = null;
                    return;
                }
            } else {
                func_70106_y();
                field_146042_b.field_71104_cf = null;
                return;
            }
        }
        // Counts down by one per tick and stops at zero.
        if (isPositive(field_146044_a)) {
            field_146044_a -= intTable[0];
        }
        // While stuck, the tick ends here; after the counter reaches exactly 1200 the hook is
        // removed. If the block at the stored coordinates changed, the hook comes loose with each
        // velocity part scaled by a random factor below 0.2.
        if (isNonZero(field_146051_au ? 1 : 0)) {
            if (isSameRef(field_70170_p.func_147439_a(field_146037_g, field_146048_h, field_146050_i), field_146046_j)) {
                field_146049_av += intTable[0];
                if (isEqual(field_146049_av, intTable[1])) {
                    func_70106_y();
                }
                return;
            }
            field_146051_au = (intTable[2] != 0);
            field_70159_w *= (double)(field_70146_Z.nextFloat() * 0.2f);
            field_70181_x *= (double)(field_70146_Z.nextFloat() * 0.2f);
            field_70179_y *= (double)(field_70146_Z.nextFloat() * 0.2f);
            field_146049_av = intTable[2];
            field_146047_aw = intTable[2];
        }
        else {
            // Ticks spent free; the entity scan below uses this to ignore the owner for the first
            // five ticks.
            field_146047_aw += intTable[0];
        }
        // The block trace runs from the current position to position plus velocity. The vectors
        // are rebuilt afterwards, and on a block hit the end is clipped to the hit point, so
        // entities behind that block are not found.
        Vec3 start = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
        Vec3 end = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        MovingObjectPosition movingobjectposition = field_70170_p.func_72933_a(start, end);
        start = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
        end = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        if (isNotNull(movingobjectposition)) {
            end = Vec3.func_72443_a(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
        }
        Entity entity = null;
        // Candidates come from the hook's box stretched by the velocity and grown by 1.0 on every
        // side.
        List<Entity> list = field_70170_p.func_72839_b(this, field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_72314_b(1.0, 1.0, 1.0));
        double closestDistance = 0.0;
        for (int j = intTable[2]; isLessThan(j, list.size()); ++j) {
            Entity candidate = list.get(j);
            if (isNonZero(candidate.func_70067_L() ? 1 : 0) && (!isSameRef(candidate, field_146042_b) || isGreaterOrEqual(field_146047_aw, intTable[3]))) {
                // Each candidate's box is grown by 0.3 before the segment test, making thin
                // entities easier to hit.
                float margin = 0.3f;
                AxisAlignedBB box = candidate.field_70121_D.func_72314_b(margin, margin, margin);
                MovingObjectPosition entityHit = box.func_72327_a(start, end);
                if (isNotNull(entityHit)) {
                    double distance = start.func_72438_d(entityHit.field_72307_f);
                    // Keeps the nearest hit, using 0.0 as "none yet": hits at 2.0 then 1.5 keep
                    // 1.5, and a later tie at 1.5 is skipped. compareDoubles returns 1 for a NaN
                    // distance, so such a hit is skipped too.
                    if (isNonNegative(compareDoubles(distance, closestDistance)) && !isZero(compareDoublesPair(closestDistance, 0.0))) {
                        continue;
                    }
                    entity = candidate;
                    closestDistance = distance;
                }
            }
        }
        if (isNotNull(entity)) {
            // An entity hit takes the place of any block hit from the trace.
            movingobjectposition = new MovingObjectPosition(entity);
        }
        if (isNotNull(movingobjectposition)) {
            if (isNotNull(movingobjectposition.field_72308_g)) {
                // The hit entity is poked with 0.0 damage from this hook and owner, and is stored
                // as hooked only if func_70097_a returns true; a block hit instead sets the stuck
                // flag (intTable[0] is 1).
                if (isNonZero(movingobjectposition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, field_146042_b), 0.0f) ? 1 : 0)) {
                    field_146043_c = movingobjectposition.field_72308_g;
                }
            }
            else {
                field_146051_au = (intTable[0] != 0);
            }
        }
        if (isZero(field_146051_au ? 1 : 0)) {
            func_70091_d(field_70159_w, field_70181_x, field_70179_y);
            // Yaw and pitch come from the velocity in degrees; x=1, z=1 gives a yaw of 45.
            float horizontalSpeed = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
            field_70177_z = (float)(Math.atan2(field_70159_w, field_70179_y) * 180.0 / Math.PI);
            field_70125_A = (float)(Math.atan2(field_70181_x, horizontalSpeed) * 180.0 / Math.PI);
            // Shifting the previous angles by whole turns keeps each difference in [-180, 180), so
            // the 0.2 blend takes the short way. Current 170 with previous -170 moves previous to
            // 190, giving 190 + (-20)·0.2 = 186.
            while (isNegative(compareFloatPair(field_70125_A - field_70127_C, -180.0f))) {
                field_70127_C -= 360.0f;
            }
            while (isNonNegative(compareFloat(field_70125_A - field_70127_C, 180.0f))) {
                field_70127_C += 360.0f;
            }
            while (isNegative(compareFloatPair(field_70177_z - field_70126_B, -180.0f))) {
                field_70126_B -= 360.0f;
            }
            while (isNonNegative(compareFloat(field_70177_z - field_70126_B, 180.0f))) {
                field_70126_B += 360.0f;
            }
            field_70125_A = field_70127_C + (field_70125_A - field_70127_C) * 0.2f;
            field_70177_z = field_70126_B + (field_70177_z - field_70126_B) * 0.2f;
            float drag = 0.92f;
            // Drag drops to 0.5 when field_70122_E or field_70123_F is set.
            if (!isZero(field_70122_E ? 1 : 0) || isNonZero(field_70123_F ? 1 : 0)) {
                drag = 0.5f;
            }
            int steps = intTable[3];
            double waterFraction = 0.0;
            // Measure which share of the bounding box lies in water, slice by slice
            for (int step = intTable[2]; isLessThan(step, steps); ++step) {
                // The -0.125 and +0.125 cancel, so slices are exact fifths of the box height: a
                // box from 0 to 0.25 gives slice 2 as 0.1–0.15. waterFraction therefore ends as a
                // multiple of 0.2 between 0 and 1.
                final double sliceMinY = field_70121_D.field_72338_b + (field_70121_D.field_72337_e - field_70121_D.field_72338_b) * (step + intTable[2]) / steps - 0.125 + 0.125;
                final double sliceMaxY = field_70121_D.field_72338_b + (field_70121_D.field_72337_e - field_70121_D.field_72338_b) * (step + intTable[0]) / steps - 0.125 + 0.125;
                AxisAlignedBB slice = AxisAlignedBB.func_72330_a(field_70121_D.field_72340_a, sliceMinY, field_70121_D.field_72339_c, field_70121_D.field_72336_d, sliceMaxY, field_70121_D.field_72334_f);
                if (isNonZero(field_70170_p.func_72830_b(slice, Material.field_151586_h) ? 1 : 0)) {
                    waterFraction += 1.0 / steps;
                }
            }
            if (isZero(field_70170_p.field_72995_K ? 1 : 0) && isPositive(compareDoublesPair(waterFraction, 0.0))) {
                // The cast relies on the field_72995_K check just above.
                WorldServer worldserver = (WorldServer)field_70170_p;
                int tickStep = intTable[0];
                // Three countdowns run in turn. field_146045_ax runs first, and at zero it resets
                // the other two. Next field_146038_az counts down, and at zero it fires the pull
                // and restarts the first. Last, field_146040_ay runs down or is re-rolled.
                if (isPositive(field_146045_ax)) {
                    field_146045_ax -= intTable[0];
                    if (isNonPositive(field_146045_ax)) {
                        Invoke.server(() -> {});
                        field_146040_ay = intTable[2];
                        field_146038_az = intTable[2];
                    }
                }
                else if (isPositive(field_146038_az)) {
                    field_146038_az -= tickStep;
                    if (isNonPositive(field_146038_az)) {
                        field_70181_x -= 0.20000000298023224;
                        func_85030_a(stringTable[intTable[2]], 0.25f, 1.0f + (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.4f);
                        float bottomY = MathHelper.func_76128_c(field_70121_D.field_72338_b);
                        // The particle count is (int)(1 + field_70130_N·20); a width of 0.25 gives
                        // 6.
                        worldserver.func_147487_a(stringTable[intTable[0]], field_70165_t, bottomY + 1.0f, field_70161_v, (int)(1.0f + field_70130_N * 20.0f), field_70130_N, 0.0, field_70130_N, 0.20000000298023224);
                        worldserver.func_147487_a(stringTable[intTable[4]], field_70165_t, bottomY + 1.0f, field_70161_v, (int)(1.0f + field_70130_N * 20.0f), field_70130_N, 0.0, field_70130_N, 0.20000000298023224);
                        field_146045_ax = MathHelper.func_76136_a(field_70146_Z, intTable[5], intTable[6]);
                    }
                    else {
                        // The angle walks randomly by Gaussian steps of scale 4 degrees and is
                        // turned into radians. The spot sits field_146038_az·0.1 blocks out, so a
                        // counter of 20 gives 2 blocks, and it closes in as the counter falls.
                        field_146054_aA = (float)(field_146054_aA + field_70146_Z.nextGaussian() * 4.0);
                        final float angle = field_146054_aA * 0.017453292f;
                        final float sinAngle = MathHelper.func_76126_a(angle);
                        final float cosAngle = MathHelper.func_76134_b(angle);
                        final double particleX = field_70165_t + sinAngle * field_146038_az * 0.1f;
                        final double particleY = MathHelper.func_76128_c(field_70121_D.field_72338_b) + 1.0f;
                        final double particleZ = field_70161_v + cosAngle * field_146038_az * 0.1f;
                        // This particle has a 15% chance each tick.
                        if (isNegative(compareFloatPair(field_70146_Z.nextFloat(), 0.15f))) {
                            worldserver.func_147487_a(stringTable[intTable[7]], particleX, particleY - 0.10000000149011612, particleZ, intTable[0], sinAngle, 0.1, cosAngle, 0.0);
                        }
                        final float sinOffset = sinAngle * 0.04f;
                        final float cosOffset = cosAngle * 0.04f;
                        worldserver.func_147487_a(stringTable[intTable[8]], particleX, particleY, particleZ, intTable[2], cosOffset, 0.01, -sinOffset, 1.0);
                        worldserver.func_147487_a(stringTable[intTable[3]], particleX, particleY, particleZ, intTable[2], -cosOffset, 0.01, sinOffset, 1.0);
                    }
                }
                else {
                    if (isPositive(field_146040_ay)) {
                        field_146040_ay -= tickStep;
                        float biteChance = 0.15f;
                        // The chance rises as the counter nears zero. Below 20 it gains 0.05 per
                        // tick short of 20 (10 gives 0.65). From 20 to 39 it gains 0.02 per tick
                        // short of 40 (30 gives 0.35). From 40 to 59 it gains 0.01 per tick short
                        // of 60 (50 gives 0.25).
                        if (isLessThan(field_146040_ay, intTable[9])) {
                            biteChance = (float)(biteChance + (intTable[9] - field_146040_ay) * 0.05);
                        }
                        else if (isLessThan(field_146040_ay, intTable[10])) {
                            biteChance = (float)(biteChance + (intTable[10] - field_146040_ay) * 0.02);
                        }
                        else if (isLessThan(field_146040_ay, intTable[11])) {
                            biteChance = (float)(biteChance + (intTable[11] - field_146040_ay) * 0.01);
                        }
                        if (isNegative(compareFloatPair(field_70146_Z.nextFloat(), biteChance))) {
                            final float angle = MathHelper.func_151240_a(field_70146_Z, 0.0f, 360.0f) * 0.017453292f;
                            final float radius = MathHelper.func_151240_a(field_70146_Z, 25.0f, 60.0f);
                            final double particleX = field_70165_t + MathHelper.func_76126_a(angle) * radius * 0.1f;
                            final double particleY = MathHelper.func_76128_c(field_70121_D.field_72338_b) + 1.0f;
                            final double particleZ = field_70161_v + MathHelper.func_76134_b(angle) * radius * 0.1f;
                            worldserver.func_147487_a(stringTable[intTable[12]], particleX, particleY, particleZ, intTable[4] + field_70146_Z.nextInt(intTable[4]), 0.10000000149011612, 0.0, 0.10000000149011612, 0.0);
                        }
                        if (isNonPositive(field_146040_ay)) {
                            Invoke.server(() -> {});
                        }
                    }
                    else {
                        // When no countdown is running, a fresh one is rolled between 100 and 900.
                        field_146040_ay = MathHelper.func_76136_a(field_70146_Z, intTable[15], intTable[16]);
                    }
                }
                if (isPositive(field_146045_ax)) {
                    // The product of three random floats, times 0.2, gives an occasional downward
                    // tug just under 0.2 at most.
                    field_70181_x -= field_70146_Z.nextFloat() * field_70146_Z.nextFloat() * field_70146_Z.nextFloat() * 0.2;
                }
            }
            // Maps the water share to [-1, 1]: dry gives -0.04 per tick, fully under gives +0.04,
            // and 0.4 gives -0.008.
            final double buoyancy = waterFraction * 2.0 - 1.0;
            field_70181_x += 0.03999999910593033 * buoyancy;
            if (isPositive(compareDoublesPair(waterFraction, 0.0))) {
                // In water, drag shrinks by 0.9 (0.92 becomes 0.828), and vertical speed takes an
                // extra 0.8 before drag is applied.
                drag = (float)(drag * 0.9);
                field_70181_x *= 0.8;
            }
            field_70159_w *= drag;
            field_70181_x *= drag;
            field_70179_y *= drag;
            func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String data, final String keyStr) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] key = keyStr.toCharArray();
        // j runs alongside i and wraps with the modulo, so a 3-char key repeats at every third
        // char. XOR acts on UTF-8-decoded chars, not raw bytes: 0x41 with key 0x20 gives 0x61.
        int j = intTable[2];
        final char[] chars = data.toCharArray();
        for (int length = chars.length, i = intTable[2]; isLessThan(i, length); ++i) {
            final char c = chars[i];
            sb.append((char)(c ^ key[j % key.length]));
            ++j;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(final String data, final String key) {
        try {
            // The key is the digest of keyStr cut to intTable[14], 8 bytes. Cipher mode 2 is the
            // standard value for decryption. Any exception is printed and null is returned, so a
            // table slot can end up null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[14]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(final String data, final String key) {
        try {
            // Follows the same steps as decryptDes, but the whole digest is the key, with no cut
            // to 8 bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNonPositive(int n) {
        return n <= 0;
    }

    private static boolean isSameRef(Object o, Object o2) {
        return o == o2;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Differs from compareFloatPair only on NaN: this returns -1 where that returns 1, so each
     * while loop on the angles stops on NaN.
     */
    private static int compareFloat(float n, float n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static int compareFloatPair(float n, float n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * This returns 1 on NaN while compareDoublesPair returns -1; the two agree for all other
     * inputs.
     */
    private static int compareDoubles(double n, double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static int compareDoublesPair(double n, double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Fills 17 entries, so only indices 0 to 16 are valid.
     */
    private static void initIntTable() {
        (intTable = new int[17])[0] = 1;
        intTable[1] = 1200;
        intTable[2] = 0;
        intTable[3] = 5;
        intTable[4] = 2;
        intTable[5] = 10;
        intTable[6] = 30;
        intTable[7] = 3;
        intTable[8] = 4;
        intTable[9] = 20;
        intTable[10] = 40;
        intTable[11] = 60;
        intTable[12] = 6;
        intTable[13] = 7;
        intTable[14] = 8;
        intTable[15] = 100;
        intTable[16] = 900;
    }

    private static void initStringTable() {
        // intTable[13] is 7, and the slot indices used below (0, 1, 2, 3, 4, 5, 6) each appear
        // once.
        stringTable = new String[intTable[13]];
        stringTable[intTable[2]] = decodeXor("", "");
        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[4]] = decodeXor("", "");
        stringTable[intTable[7]] = decryptAes("", "");
        stringTable[intTable[8]] = decryptAes("", "");
        stringTable[intTable[3]] = decryptAes("", "");
        stringTable[intTable[12]] = decryptAes("", "");
    }
}
