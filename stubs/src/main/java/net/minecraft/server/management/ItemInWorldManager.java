// Stand-in for Minecraft's per-player world interaction manager.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;

public class ItemInWorldManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public ItemInWorldManager(World world) {
        field_73092_a = world;
    }

    public WorldSettings.GameType func_73081_b() {
        return WorldSettings.GameType.SURVIVAL;
    }

    public void func_73080_a(World world) {
        field_73092_a = world;
    }
}
