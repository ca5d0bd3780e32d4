/*
 * Keeps a selection made of two block points and draws it relative to a camera offset. Each point
 * draws its own marker, and when both points are valid the enclosing block range is outlined too.
 * The setters and reset change the two shared Point objects directly. A static block fills an int
 * table and then a string table, and renderOutline takes its style string from that string table.
 */
package ru.quateria.alamine.client.region;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;

import ru.quateria.alamine.render.world.CubeRender;

public class CuboidRegion {
    public final Point first;
    public final Point second;

    /**
     * True when at least one corner is valid, whereas render outlines the region only when both
     * are.
     */
    public boolean isSelected() {
        return this.first.isValid() || this.second.isValid();
    }

    private void renderOutline(double x, double y, double z) {
        double expand = 0.03D;
        // Min is taken per axis and max gets +1 so the box fully covers both corner blocks:
        // corners (5,64,10) and (2,70,12) give 2..6, 64..71 and 10..13, and the 0.03 growth then
        // makes X span 1.97..6.03 before the shift by the camera offset.
        int minX = Math.min(this.first.coord.field_71574_a, this.second.coord.field_71574_a);
        int minY = Math.min(this.first.coord.field_71572_b, this.second.coord.field_71572_b);
        int minZ = Math.min(this.first.coord.field_71573_c, this.second.coord.field_71573_c);
        int maxX = Math.max(this.first.coord.field_71574_a, this.second.coord.field_71574_a) + 1;
        int maxY = Math.max(this.first.coord.field_71572_b, this.second.coord.field_71572_b) + 1;
        int maxZ = Math.max(this.first.coord.field_71573_c, this.second.coord.field_71573_c) + 1;
        AxisAlignedBB box = AxisAlignedBB.func_72330_a(minX, minY, minZ, maxX, maxY, maxZ).func_72314_b(expand, expand, expand).func_72317_d(-x, -y, -z);
        CubeRender.drawBox(box, strings[0], 0.5F);
    }

    public void render(double x, double y, double z) {
        this.first.render(x, y, z);
        this.second.render(x, y, z);
        if (this.first.isValid() && this.second.isValid()) {
            this.renderOutline(x, y, z);
        }
    }

    public CuboidRegion() {
        this.first = new Point(true);
        this.second = new Point(false);
    }

    public void setSecondPoint(int worldID, int x, int y, int z) {
        second.coord = new ChunkCoordinates(x, y, z);
        second.worldID = worldID;
    }

    public void setFirstPoint(int worldID, int x, int y, int z) {
        first.coord = new ChunkCoordinates(x, y, z);
        first.worldID = worldID;
    }

    public void reset() {
        // Only the coordinates are cleared and worldID stays, but isValid fails on a null coord,
        // so neither marker nor outline is drawn.
        second.coord = first.coord = null;
    }

    private static String[] strings;
    private static int[] intConstants;

    static {
        // Order matters: initStrings sizes and indexes its array from intConstants, and
        // decodeString also reads its start index there.
        initIntConstants();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[intConstants[0]];
        strings[intConstants[1]] = decodeString("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = 1;
        intConstants[1] = 0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeString(String input, String key) {
        StringBuilder result = new StringBuilder();
        int keyIndex = intConstants[1];
        byte[] decodedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
        input = new String(decodedBytes, StandardCharsets.UTF_8);
        for (char c : input.toCharArray()) {
            // The key index starts at 0 and wraps by modulo, so with a three-character key the
            // fourth character reuses the first key character.
            char key1 = key.toCharArray()[keyIndex % key.length()];
            char decodedChar = (char) (c ^ key1);
            result.append(decodedChar);
            keyIndex++;
        }
        return result.toString();
    }
}
