// Stand-in for Minecraft's chunk watcher of a world: which players it sends chunks to.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerManager {
    public final List<EntityPlayerMP> players = new ArrayList<>();

    public void func_72683_a(EntityPlayerMP player) {
        players.add(player);
    }

    public void func_72695_c(EntityPlayerMP player) {
        players.remove(player);
    }
}
