// Replacement for the Quateria library's mod: on loading it registers every @RegistryEvent class on both event buses, on its side.
package ru.quateria.Utils;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.SideOnly;

import host.ClassPathScan;

import net.minecraft.client.Minecraft;

import ru.quateria.Utils.eventhandler.RegistryEvent;

@Mod(modid = "quateriautils")
public class LibrariesCore {
    @Mod.Instance("quateriautils")
    public static LibrariesCore instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        for (Class<?> handler : ClassPathScan.find(RegistryEvent.class)) {
            SideOnly side = handler.getAnnotation(SideOnly.class);
            if (side == null || side.value() == FMLCommonHandler.instance().getSide()) {
                CommonUtils.registerAllEvents(handler);
            }
        }
    }

    public void runUsingMainClientThread(Runnable task) {
        Minecraft.func_71410_x().func_152344_a(task);
    }
}
