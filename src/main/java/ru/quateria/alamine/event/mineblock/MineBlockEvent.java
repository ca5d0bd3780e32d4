package ru.quateria.alamine.event.mineblock;

import java.io.File;
import java.util.HashMap;

import net.minecraft.world.World;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;

/**
 * The mine blocks: at most one per chunk, each the position of the chest placed for it, kept in a
 * JSON file under the config folder.
 */
public class MineBlockEvent implements IConfigGson {
    /**
     * Built when the class is first used, and the constructor loads the file then.
     */
    public static final MineBlockEvent instance = new MineBlockEvent();

    /** Key "dimension:chunkX:chunkZ", value the block's x, y and z. */
    @Configurable
    private HashMap<String, int[]> blocks = new HashMap<>();

    private MineBlockEvent() {
        load();
    }

    public static MineBlockEvent getInstance() {
        return instance;
    }

    public File getConfigFile() {
        return new File("config/alaplus/mineblocks.json");
    }

    public void reload() {
        blocks.clear();
        load();
    }

    /** Adds a mine block at the position; false if its chunk already has one. */
    public boolean create(World world, int x, int y, int z) {
        // The shift gives the chunk and floors negatives: x = 17 gives chunk 1, and x = -1 gives
        // chunk -1, not 0.
        String key = key(world.field_73011_w.field_76574_g, x >> 4, z >> 4);
        if (blocks.containsKey(key)) {
            return false;
        }
        blocks.put(key, new int[]{x, y, z});
        // Each change is written straight to the file.
        save();
        return true;
    }

    /** Removes the chunk's mine block; false if it has none. */
    public boolean remove(int dimension, int chunkX, int chunkZ) {
        // Takes chunk coordinates, not block ones as create does. HashMap.remove gives null for a
        // missing key, so one call both tests and deletes.
        if (blocks.remove(key(dimension, chunkX, chunkZ)) == null) {
            return false;
        }
        save();
        return true;
    }

    private static String key(int dimension, int chunkX, int chunkZ) {
        return dimension + ":" + chunkX + ":" + chunkZ;
    }
}
