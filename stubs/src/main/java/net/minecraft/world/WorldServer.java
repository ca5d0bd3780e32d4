// Stand-in for Minecraft's server world of one dimension.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World {
    public final MinecraftServer field_73061_a;
    public ChunkProviderServer field_73059_b = new ChunkProviderServer();
    private final PlayerManager playerManager = new PlayerManager();

    public WorldServer(MinecraftServer server, ISaveHandler saveHandler, String name, int dimension, WorldSettings settings, Profiler profiler) {
        super(saveHandler, name, settings, DimensionManager.createProviderFor(dimension), profiler);
        field_73061_a = server;
        DimensionManager.setWorld(dimension, this);
    }

    @Override
    protected IChunkProvider func_72970_h() {
        return field_73059_b;
    }

    @Override
    protected int func_152379_p() {
        return 10;
    }

    @Override
    public Entity func_73045_a(int id) {
        // Scans the loaded entity list one by one, where Minecraft's server world looks the id up
        // in a hash map; both give null for an unknown id.
        for (Entity entity : field_72996_f) {
            if (entity.field_145783_c == id) {
                return entity;
            }
        }
        return null;
    }

    public PlayerManager func_73040_p() {
        return playerManager;
    }

    public void func_147487_a(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

}
