// Stand-in for Minecraft's world save handler.
package net.minecraft.world.storage;

import java.io.File;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.storage.IChunkLoader;

public interface ISaveHandler {
    WorldInfo func_75757_d();

    void func_75762_c() throws MinecraftException;

    IChunkLoader func_75763_a(WorldProvider provider);

    void func_75755_a(WorldInfo info, NBTTagCompound tag);

    void func_75761_a(WorldInfo info);

    IPlayerFileData func_75756_e();

    void func_75759_a();

    File func_75758_b(String name);

    String func_75760_g();

    File func_75765_b();
}
