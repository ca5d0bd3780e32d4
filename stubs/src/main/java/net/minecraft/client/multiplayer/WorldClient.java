// Stand-in for Minecraft's client world: leaving it tells the server nothing (no connection).
package net.minecraft.client.multiplayer;

import net.minecraft.profiler.Profiler;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.storage.ISaveHandler;

public abstract class WorldClient extends World {
    public WorldClient(ISaveHandler saveHandler, String name, WorldSettings settings, WorldProvider provider, Profiler profiler) {
        super(saveHandler, name, settings, provider, profiler);
    }

    public void func_72882_A() {
    }
}
