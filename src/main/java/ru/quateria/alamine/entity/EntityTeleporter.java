package ru.quateria.alamine.entity;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityTeleporter extends EntityAnimation {

    private boolean teleported;
    public int x;
    public int y;
    public int z;
    public long timer = 0L;
    public EntityPlayerMP toEntity;

    public EntityTeleporter(World world) {
        super(world);
        this.func_70105_a(1f, 1f);
        this.field_70131_O = 0.0F;
    }

    public EntityTeleporter(World world, int x, int y, int z, EntityPlayerMP entityPlayerMP) {
        super(world);
        this.func_70105_a(0.05f, 0.05f);
        this.setCords(x, y, z);
        this.func_70107_b(entityPlayerMP.field_70165_t, entityPlayerMP.field_70163_u, entityPlayerMP.field_70161_v);
        this.init = true;
    }

    public EntityTeleporter(World world, EntityPlayerMP entityPlayerMP, EntityPlayerMP to) {
        super(world);
        this.func_70105_a(0.05f, 0.25f);
        this.toEntity = to;
        this.teleportToPlayer = true;
        this.func_70107_b(entityPlayerMP.field_70165_t, entityPlayerMP.field_70163_u, entityPlayerMP.field_70161_v);
        this.init = true;
    }

    public boolean teleportToPlayer;
    public boolean init;

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(final NBTTagCompound tagCompound) {
    }

    @Override
    protected void func_70014_b(final NBTTagCompound tagCompound) {
    }

    public boolean isTeleported() {
        return this.teleported;
    }

    private void setCords(final int x, final int y, final int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setTeleported(final boolean teleported) {
        this.teleported = teleported;
    }
}
