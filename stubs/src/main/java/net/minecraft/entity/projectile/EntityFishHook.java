// Stand-in for Minecraft's fishing hook: its angler, catch and flight state; cast from the angler's position.
package net.minecraft.entity.projectile;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityFishHook extends Entity {
    public int field_146037_g = -1, field_146048_h = -1, field_146050_i = -1;
    public Block field_146046_j;
    public boolean field_146051_au;
    public int field_146044_a, field_146049_av, field_146047_aw, field_146045_ax, field_146040_ay, field_146038_az;
    public float field_146054_aA;
    public int field_146055_aB;
    public double field_146056_aC, field_146057_aD, field_146058_aE, field_146059_aF, field_146060_aG;
    public EntityPlayer field_146042_b;
    public Entity field_146043_c;

    public EntityFishHook(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityFishHook(World world, double x, double y, double z, EntityPlayer angler) {
        this(world);
        func_70107_b(x, y, z);
        field_146042_b = angler;
        angler.field_71104_cf = this;
    }

    public EntityFishHook(World world, EntityPlayer angler) {
        this(world);
        field_146042_b = angler;
        angler.field_71104_cf = this;
        func_70012_b(angler.field_70165_t, angler.field_70163_u + 1.62 - angler.field_70129_M, angler.field_70161_v, angler.field_70177_z, angler.field_70125_A);
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        // Motion stays at 0.4 along the look direction; Minecraft then rescales the cast to speed
        // 1.5 with a random spread.
        field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * 0.4;
        field_70179_y = Math.cos(yaw) * Math.cos(pitch) * 0.4;
        field_70181_x = -Math.sin(pitch) * 0.4;
    }
}
