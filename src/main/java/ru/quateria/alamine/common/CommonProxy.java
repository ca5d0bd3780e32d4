/*
 * Registers two custom dimensions during pre-initialization, each with a world provider type and a
 * dimension sharing the same id, then loads the mod configuration. The init stage registers
 * creative tabs, items and entities, in that order.
 */
package ru.quateria.alamine.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraftforge.common.DimensionManager;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.ManagerEntityRegistry;
import ru.quateria.alamine.ManagerItemRegistry;
import ru.quateria.alamine.TabAlaCore;
import ru.quateria.alamine.config.AlaMineConfig;
import ru.quateria.alamine.world.WorldChristmasProvider;
import ru.quateria.alamine.world.WorldSpawnProvider;

public class CommonProxy {
    /**
     * Holds the spawn dimension id at index 0, the keepLoaded flag at index 1 and the Christmas
     * dimension id at index 2; the static block fills it before any instance exists.
     */
    private static final int[] dimensionIds;

    static {
        dimensionIds = new int[3];
        CommonProxy.dimensionIds[0] = -54;
        // keepLoaded flag for the provider types (0 = false)
        CommonProxy.dimensionIds[1] = 0;
        CommonProxy.dimensionIds[2] = -55;
    }

    public void preInit(FMLPreInitializationEvent event) {
        DimensionManager.registerProviderType(CommonProxy.dimensionIds[0], WorldSpawnProvider.class, CommonProxy.dimensionIds[1] != 0);
        // Binds dimension -54 to provider type -54; changing one index without the other would
        // point the dimension at a type that was not registered here.
        DimensionManager.registerDimension(CommonProxy.dimensionIds[0], CommonProxy.dimensionIds[0]);
        DimensionManager.registerProviderType(CommonProxy.dimensionIds[2], WorldChristmasProvider.class, CommonProxy.dimensionIds[1] != 0);
        DimensionManager.registerDimension(CommonProxy.dimensionIds[2], CommonProxy.dimensionIds[2]);
        AlaMineConfig.registerConfig(event);
        Invoke.server(() -> {});
    }

    public void Init() {
        TabAlaCore.registerTabs();
        ManagerItemRegistry.registerItems();
        ManagerEntityRegistry.registerEntity();
    }

    public void postInit() {
    }
}
