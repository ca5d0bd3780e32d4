// Stand-in for Minecraft's dedicated server: one world per registered dimension, the players and the command manager; it is the console sender "Server".
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class MinecraftServer implements ICommandSender {
    private static MinecraftServer instance;
    public final Map<Integer, WorldServer> worlds = new LinkedHashMap<>();
    private final ServerConfigurationManager configManager = new ServerConfigurationManager(this);
    private final ServerCommandManager commandManager = new ServerCommandManager();

    public MinecraftServer() {
        instance = this;
        for (int dim : DimensionManager.getStaticDimensionIDs()) {
            worlds.put(dim, new WorldServer(this, null, "world", dim, null, null));
        }
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }

    public ServerCommandManager func_71187_D() {
        return commandManager;
    }

    /** One server tick: every world updates its entities, then each logged-in player's connection ticks its player. */
    public void func_71217_p() {
        for (WorldServer world : worlds.values()) {
            world.func_72939_s();
        }
        for (EntityPlayerMP player : new ArrayList<>(configManager.field_72404_b)) {
            player.func_71127_g();
        }
    }

    /**
     * An unregistered dimension gives null here, unlike Forge, which first loads that world.
     */
    public WorldServer func_71218_a(int dimension) {
        return worlds.get(dimension);
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        // Printed to standard output with a prefix, where Minecraft logs the text through its
        // logger.
        System.out.println("[Server] " + component.func_150260_c());
    }

    @Override
    public boolean func_70003_b(int level, String command) {
        return true;
    }

    @Override
    public World func_130014_f_() {
        return worlds.get(0);
    }
}
