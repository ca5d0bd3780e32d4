// Replacement for the Quateria library's entity helpers: moving a player to a position, in another dimension if asked.
package ru.quateria.Utils;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class EntityUtils {
    public static void teleportEntity(EntityPlayerMP player, double x, double y, double z, int dimension) {
        int from = player.field_71093_bK;
        if (from != dimension) {
            WorldServer to = DimensionManager.getWorld(dimension);
            player.field_70170_p.func_72973_f(player);
            player.field_71093_bK = dimension;
            player.func_70107_b(x, y, z);
            to.func_72838_d(player);
            FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player, from, dimension);
        }
        player.func_70634_a(x, y, z);
    }
}
