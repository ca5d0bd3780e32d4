// Stand-in for Minecraft's server-side player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;
    public final ItemInWorldManager field_71134_c;
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, ItemInWorldManager manager) {
        super(world, profile);
        field_71133_b = server;
        field_71134_c = manager;
        manager.field_73090_b = this;
        // Every player gets a connection as soon as it is built; Minecraft sets up the connection
        // when the player logs in, not in this constructor.
        field_71135_a = new NetHandlerPlayServer(server, this);
    }

    /** The world's update of the player does nothing: the player's connection drives its tick (func_71127_g). */
    @Override
    public void func_70071_h_() {
    }

    public void func_71127_g() {
        super.func_70071_h_();
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }
}
