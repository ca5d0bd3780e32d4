// Stand-in for Minecraft's list of logged-in players.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager {
    public final MinecraftServer field_72400_f;
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    public ServerConfigurationManager(MinecraftServer server) {
        field_72400_f = server;
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : field_72404_b) {
            if (player.func_70005_c_().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Sends nothing, where Minecraft sends the player the world's time and weather.
     */
    public void func_72354_b(EntityPlayerMP player, WorldServer world) {
    }

    public void func_72385_f(EntityPlayerMP player) {
    }
}
