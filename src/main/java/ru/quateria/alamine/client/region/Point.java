/*
 * Marks one corner of a block selection. It stores a coordinate and a world id, checks them
 * against the client's current world, and draws a slightly enlarged box around the block when
 * valid. The first and second corners differ only in which entry of the static string table is
 * passed to CubeRender. That table is filled at class load from values returned by decryptString.
 */
package ru.quateria.alamine.client.region;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;

import ru.quateria.alamine.render.world.CubeRender;

public class Point {
    public ChunkCoordinates coord;
    public int worldID;
    private final Minecraft mc;
    private final boolean isFirst;

    public boolean isValid() {
        // Valid only with a coordinate set, a non-null mc.field_71441_e, and its
        // field_73011_w.field_76574_g equal to worldID, so a point set in another world stays
        // stored but is not drawn.
        return this.coord != null && this.mc.field_71441_e != null && this.mc.field_71441_e.field_73011_w.field_76574_g == this.worldID;
    }

    public Point(boolean isFirst) {
        this.mc = Minecraft.func_71410_x();
        this.isFirst = isFirst;
    }

    public void render(double x, double y, double z) {
        if (this.isValid()) {
            // The unit cube at the block grows by 0.02 on each side, less than the region
            // outline's 0.03, and is then shifted by the camera offset.
            AxisAlignedBB box = AxisAlignedBB.func_72330_a(this.coord.field_71574_a, this.coord.field_71572_b, this.coord.field_71573_c, this.coord.field_71574_a + 1.0D, this.coord.field_71572_b + 1.0D, this.coord.field_71573_c + 1.0D).func_72314_b(0.02D, 0.02D, 0.02D).func_72317_d(-x, -y, -z);
            // intConstants[0] is 0 and intConstants[1] is 1, so the first point uses strings[0]
            // and the second uses strings[1].
            String colorHex = this.isFirst ? strings[intConstants[0]] : strings[intConstants[1]];
            float alpha = this.isFirst ? 0.25F : 0.25F;
            CubeRender.drawBox(box, colorHex, alpha);
        }
    }

    private static String[] strings;
    private static int[] intConstants;

    static {
        // initIntConstants must run first, because initStrings sizes its array from
        // intConstants[2] and decryptString reads the key length and cipher mode there.
        initIntConstants();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[intConstants[2]];

        strings[intConstants[0]] = decryptString("", "");
        strings[intConstants[1]] = decryptString("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 8;
    }

    // DES-decrypts a Base64 string with a key derived from the digest of the password
    private static String decryptString(String encrypted, String password) {
        {
            try {
                byte[] keyData = MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8));
                // The digest is cut or padded to 8 bytes, the key length DES takes, and mode 2
                // passed to init is Cipher.DECRYPT_MODE.
                SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(keyData, intConstants[3]), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(intConstants[2], key);
                byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
                byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
                return new String(decryptedBytes, StandardCharsets.UTF_8);
            } catch (Exception e) {
                // Any failure is printed and yields null, and that null is then stored in the
                // strings table.
                e.printStackTrace();
                return null;
            }
        }
    }

}
