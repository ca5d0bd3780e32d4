/*
 * Moves an entity to given coordinates, either inside its current dimension or into another
 * dimension's WorldServer, and carries along whatever its field_70154_o link points to.
 * teleportEntity is the entry point: it compares the current dimension id with the target and
 * hands cross-dimension moves to teleportToDimensionNew. Both methods first detach and move the
 * linked entity recursively, then re-link it. Players stay the same object and are resynced
 * through their network handler and the server's player list. Other entities are rebuilt from NBT
 * in the target world, so callers must use the returned reference, which can be null. A static
 * block fills intTable with 1, 0 and 4, whose entries serve as true/false flags, indices and a
 * shift width.
 */
package ru.quateria.alamine.utils;

import cpw.mods.fml.common.FMLCommonHandler;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S07PacketRespawn;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public final class WorldUtils {
    private static String[] stringTable;
    private static int[] intTable;

    private WorldUtils() {
        // Always throws, so the class is never instantiated; the message is read from stringTable,
        // which the static block has filled before this can run.
        throw new UnsupportedOperationException(stringTable[intTable[0x42 - 0x41]]);
    }

    public static Entity teleportToDimensionNew(Entity entity, double x, double y, double z, int targetDimension) {
        // The linked entity is detached and moved first, depth first, so a chain of links is moved
        // from the far end back to this entity.
        Entity prevRiding = entity.field_70154_o;
        if (isNotNull(entity.field_70154_o)) {
            entity.func_70078_a(null);
            prevRiding = teleportToDimensionNew(prevRiding, x, y, z, targetDimension);
        }



        // Raises the arrival height by half a block, so y = 64.0 becomes 64.5.
        y += 0.5D;
        int oldDim = entity.field_70170_p.field_73011_w.field_76574_g;
        MinecraftServer server = MinecraftServer.func_71276_C();
        WorldServer oldWorld = server.func_71218_a(oldDim);
        WorldServer newWorld = server.func_71218_a(targetDimension);

        // intTable[1] is 0, so this flag and every other intTable[1] != 0 below is false, while
        // intTable[0] != 0 is true.
        oldWorld.func_72866_a(entity, intTable[0x42 - 0x41] != 0);
        if (isNonZero(entity instanceof EntityPlayerMP ? 1 : 0)) {
            EntityPlayerMP player = (EntityPlayerMP) entity;
            player.field_71093_bK = targetDimension;
            player.field_71135_a.func_147359_a(new S07PacketRespawn(player.field_71093_bK, player.field_70170_p.field_73013_u, player.field_70170_p.func_72912_H().func_76067_t(), player.field_71134_c.func_73081_b()));
            oldWorld.func_72973_f(player);
            player.field_70128_L = intTable[0x42 - 0x41] != 0;
        } else {
            entity.field_71093_bK = targetDimension;
            entity.field_70128_L = intTable[0x42 - 0x41] != 0;
        }
        entity.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
        // Shifting by intTable[2] = 4 floor-divides by 16 after truncation: x = 37.9 gives 37 >> 4
        // = 2, and x = -1.5 gives -1 >> 4 = -1.
        newWorld.field_73059_b.func_73158_c((int) x >> intTable[0x4B - 0x49], (int) z >> intTable[0x4B - 0x49]);
        newWorld.func_72838_d(entity);
        newWorld.func_72866_a(entity, intTable[0x42 - 0x41] != 0);
        entity.func_70029_a(newWorld);
        // Only non-players reach this branch; players keep their object and are resynced below.
        if (isZero(entity instanceof EntityPlayerMP ? 1 : 0)) {
            // Non-player entities are recreated from their saved NBT in the target world
            NBTTagCompound nbt = new NBTTagCompound();
            // field_70128_L is false while the NBT is written, then set to true on the old
            // instance, which the copy built from nbt replaces.
            entity.field_70128_L = intTable[0x42 - 0x41] != 0;
            entity.func_70039_c(nbt);
            entity.field_70128_L = intTable[0] != 0;
            entity = EntityList.func_75615_a(nbt, newWorld);
            // When nothing can be built from the saved NBT, the move ends here and the caller gets
            // null instead of an entity.
            if (isNull(entity)) {
                return null;
            }
            entity.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
            newWorld.func_72838_d(entity);
            entity.func_70029_a(newWorld);
            entity.field_71093_bK = targetDimension;
        }
        if (isNonZero(entity instanceof EntityPlayerMP ? 1 : 0)) {
            EntityPlayerMP player = (EntityPlayerMP) entity;
            if (isNotNull(oldWorld)) {
                oldWorld.func_73040_p().func_72695_c(player);
            }
            newWorld.func_73040_p().func_72683_a(player);
            newWorld.field_73059_b.func_73158_c((int) player.field_70165_t >> intTable[0x4B - 0x49], (int) player.field_70161_v >> intTable[0x4B - 0x49]);
            newWorld.func_72866_a(entity, intTable[0x42 - 0x41] != 0);
            player.field_71135_a.func_147364_a(x, y, z, entity.field_70177_z, entity.field_70125_A);
            player.field_71134_c.func_73080_a(newWorld);
            player.field_71133_b.func_71203_ab().func_72354_b(player, newWorld);
            player.field_71133_b.func_71203_ab().func_72385_f(player);
            FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player, oldDim, targetDimension);
            player.func_70634_a(x, y, z);
            player.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
        }
        // Position and angles are set again for both players and non-players after all the world
        // changes above.
        entity.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
        if (isNotNull(prevRiding)) {
            if (isNonZero(entity instanceof EntityPlayerMP ? 1 : 0)) {
                // Only a player takes this call with a true flag before the link is restored.
                newWorld.func_72866_a(entity, intTable[0] != 0);
            }
            entity.func_70078_a(prevRiding);
            newWorld.func_72939_s();
            // The value returned here is discarded; this method returns the entity it moved.
            teleportEntity(entity, x, y, z, targetDimension);
        }

        return entity;
    }

    public static Entity teleportEntity(Entity entity, double x, double y, double z, int targetDimension) {
        // changed becomes intTable[0] = 1 when the dimension ids differ and intTable[1] = 0 when
        // they match, so only a real dimension change takes the longer path.
        int changed = isNotEqual(entity.field_70170_p.field_73011_w.field_76574_g, targetDimension) ? intTable[0] : intTable[0x42 - 0x41];
        if (isNonZero(changed)) {
            entity = teleportToDimensionNew(entity, x, y, z, targetDimension);
        } else {
            Entity ridden = entity.field_70154_o;
            if (isNotNull(entity.field_70154_o)) {
                entity.func_70078_a(null);
                ridden = teleportEntity(ridden, x, y, z, targetDimension);
            }
            // Players go through func_70634_a and all other entities through func_70107_b, after
            // which both get the same position and angles.
            if (isNonZero(entity instanceof EntityPlayerMP ? 1 : 0)) {
                EntityPlayerMP player = (EntityPlayerMP) entity;
                player.func_70634_a(x, y, z);
            } else {
                entity.func_70107_b(x, y, z);
            }
            entity.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
            // A linked entity moved above is linked back only after this entity has its new
            // position.
            if (isNotNull(ridden)) {
                entity.func_70078_a(ridden);
            }
        }
        return entity;
    }

    private static boolean isNotEqual(int lft, int rgh) {
        return lft != rgh;
    }

    private static boolean isLess(int lft, int rgh) {
        return lft < rgh;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decryptString(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder res = new StringBuilder();
        char[] keyChars = key.toCharArray();
        {
            int k = intTable[0x42 - 0x41];
            // Both i and k start at intTable[1] = 0, so every decoded char is XORed with the key,
            // and the key repeats from its start through k % keyChars.length.
            for (int i = intTable[0x42 - 0x41], n = text.toCharArray().length; isLess(i, n); i++) {
                res.append((char) (text.toCharArray()[i] ^ keyChars[k++ % keyChars.length]));
            }
        }
        return String.valueOf(res);
    }

    private static boolean isZero(int val) {
        return val == 0;
    }

    private static boolean isNonZero(int val) {
        return val != 0;
    }

    private static boolean isNull(Object val) {
        return val == null;
    }

    private static boolean isNotNull(Object val) {
        return val != null;
    }

    private static void initIntTable() {
        // The table has 0x45 - 0x42 = 3 slots; 0x3A3D ^ 0x3A3C leaves only the lowest bit, giving
        // 1.
        WorldUtils.intTable = new int[0x45 - 0x42];
        WorldUtils.intTable[0x40 - 0x40] = 0x3A3D ^ 0x3A3C;
        WorldUtils.intTable[0x42 - 0x41] = 0;
        WorldUtils.intTable[0x4B - 0x49] = 4;
    }

    private static void initStringTable() {
        // Sized from intTable[0] = 1 and indexed by intTable[1] = 0, so initIntTable must run
        // first.
        WorldUtils.stringTable = new String[WorldUtils.intTable[0x40 - 0x40]];
        WorldUtils.stringTable[WorldUtils.intTable[0x42 - 0x41]] = decryptString("", "");
    }

    static {
        initIntTable();
        initStringTable();
    }
}
