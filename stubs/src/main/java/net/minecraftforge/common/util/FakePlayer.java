// Stand-in for Forge's fake player: a server player that is not connected.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(WorldServer world, GameProfile profile) {
        super(MinecraftServer.func_71276_C(), world, profile, new ItemInWorldManager(world));
    }

    public void func_130011_c(EntityLivingBase target) {
    }

    public void func_71020_j(float exhaustion) {
    }

    public void func_71028_bD() {
        field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
    }
}
