// Stand-in for Minecraft's entity: position, motion, size, world and the Forge extended properties; construction posts EntityConstructing.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    private static int nextEntityId;
    public int field_145783_c = nextEntityId++;
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E, field_70123_F, field_70128_L, field_70145_X;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F, field_70129_M;
    public Entity field_70153_n, field_70154_o;
    public Random field_70146_Z = new Random();
    public int field_70173_aa;
    public int field_71093_bK;
    public UUID entityUniqueID = UUID.randomUUID();
    private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<>();

    public Entity(World world) {
        field_70170_p = world;
        if (world != null) {
            field_71093_bK = world.field_73011_w.field_76574_g;
        }
        func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    protected void func_70088_a() {
    }

    protected void func_70037_a(NBTTagCompound tag) {
    }

    protected void func_70014_b(NBTTagCompound tag) {
    }

    /**
     * Gives the simple class name here; Minecraft gives the translated registered entity name.
     */
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    public void func_70029_a(World world) {
        field_70170_p = world;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double w = field_70130_N / 2.0;
        field_70121_D = AxisAlignedBB.func_72330_a(x - w, y - field_70129_M, z - w, x + w, y - field_70129_M + field_70131_O, z + w);
    }

    public void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        func_70101_b(yaw, pitch);
        func_70107_b(x, y, z);
    }

    /**
     * Moves straight by the offsets here, with no block collision or stepping as in Minecraft.
     */
    public void func_70091_d(double dx, double dy, double dz) {
        func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
    }

    public void func_70071_h_() {
        func_70030_z();
    }

    public void func_70030_z() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
    }

    public double func_70068_e(Entity other) {
        double dx = field_70165_t - other.field_70165_t, dy = field_70163_u - other.field_70163_u, dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public boolean func_98034_c(EntityPlayer player) {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70078_a(Entity mount) {
        if (field_70154_o != null) {
            field_70154_o.field_70153_n = null;
        }
        field_70154_o = mount;
        if (mount != null) {
            mount.field_70153_n = this;
        }
    }

    public void func_70015_d(int seconds) {
    }

    public void func_85030_a(String sound, float volume, float pitch) {
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public UUID getPersistentID() {
        return entityUniqueID;
    }

    public void func_85029_a(CrashReportCategory category) {
    }

    /**
     * Unlike Minecraft, the id is the Java class name, not the registered name, a ridden entity is
     * still saved, and only subclass data is written, without position or motion.
     */
    public boolean func_70039_c(NBTTagCompound tag) {
        if (field_70128_L) {
            return false;
        }
        tag.func_74778_a("id", getClass().getName());
        func_70014_b(tag);
        return true;
    }

    /**
     * A duplicate name replaces the earlier properties here; Forge keeps both by appending a
     * number to the new name and returns that.
     */
    public String registerExtendedProperties(String name, IExtendedEntityProperties properties) {
        extendedProperties.put(name, properties);
        properties.init(this, field_70170_p);
        return name;
    }

    public IExtendedEntityProperties getExtendedProperties(String name) {
        return extendedProperties.get(name);
    }
}
