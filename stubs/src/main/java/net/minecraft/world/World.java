// Stand-in for Minecraft's world: its provider, entities, players and a block map; spawning an entity posts EntityJoinWorldEvent.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World {
    public boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public Random field_73012_v = new Random();
    public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
    public List<Entity> field_72996_f = new ArrayList<>();
    public List<EntityPlayer> field_73010_i = new ArrayList<>();
    protected WorldInfo field_72986_A;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<>();
    private long totalTime;

    public World(ISaveHandler saveHandler, String name, WorldSettings settings, WorldProvider provider, Profiler profiler) {
        field_73011_w = provider;
        field_72986_A = saveHandler != null ? saveHandler.func_75757_d() : new WorldInfo();
        if (provider != null) {
            provider.func_76558_a(this);
        }
    }

    protected abstract IChunkProvider func_72970_h();

    protected abstract int func_152379_p();

    public abstract Entity func_73045_a(int id);

    protected boolean func_72916_c(int chunkX, int chunkZ) {
        return true;
    }

    public WorldInfo func_72912_H() {
        return field_72986_A;
    }

    /**
     * Always 0 here, where Minecraft returns the seed from its world info.
     */
    public long func_72905_C() {
        return 0L;
    }

    public long func_82737_E() {
        return totalTime;
    }

    public boolean func_72838_d(Entity entity) {
        // A cancelled event refuses players too, unlike Forge, which spawns a player whatever the
        // event says.
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        if (entity instanceof EntityPlayer player) {
            field_73010_i.add(player);
        }
        field_72996_f.add(entity);
        entity.func_70029_a(this);
        return true;
    }

    public void func_72973_f(EntityPlayer player) {
        field_72996_f.remove(player);
        field_73010_i.remove(player);
    }

    public void func_72866_a(Entity entity, boolean force) {
        if (!entity.field_70128_L) {
            entity.func_70071_h_();
        }
    }

    public void func_72939_s() {
        // Time advances on each entity update here; Minecraft advances it in the world's tick and
        // stores it in the world info.
        totalTime++;
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            func_72866_a(entity, false);
            if (entity.field_70128_L) {
                field_72996_f.remove(entity);
                field_73010_i.remove(entity);
            }
        }
    }

    public Block func_147439_a(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Blocks.field_150350_a);
    }

    public int func_72805_g(int x, int y, int z) {
        return metadata.getOrDefault(List.of(x, y, z), 0);
    }

    /**
     * Flags are ignored, no neighbour or light update runs and any height is stored, unlike
     * Minecraft, which refuses y outside 0 to 255.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        blocks.put(List.of(x, y, z), block);
        metadata.put(List.of(x, y, z), meta);
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        metadata.put(List.of(x, y, z), meta);
        return true;
    }

    public boolean func_72899_e(int x, int y, int z) {
        return true;
    }

    public int func_72957_l(int x, int y, int z) {
        return 15;
    }

    public boolean func_72937_j(int x, int y, int z) {
        for (int top = y + 1; top < 256; top++) {
            if (func_147439_a(x, top, z) != Blocks.field_150350_a) {
                return false;
            }
        }
        return true;
    }

    /**
     * Never hits a block here, unlike Minecraft.
     */
    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
        return null;
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (entity != except && entity.field_70121_D.func_72326_a(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    public boolean func_72830_b(AxisAlignedBB box, Material material) {
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++) {
            for (int y = (int) Math.floor(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++) {
                for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++) {
                    if (func_147439_a(x, y, z).func_149688_o() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Always null here, unlike Minecraft.
     */
    public TileEntity func_147438_o(int x, int y, int z) {
        return null;
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }

    public void func_72869_a(String particle, double x, double y, double z, double dx, double dy, double dz) {
    }
}
