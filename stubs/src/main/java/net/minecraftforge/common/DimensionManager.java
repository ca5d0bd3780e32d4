// Stand-in for Forge's dimension registry: provider types, dimensions and their loaded worlds.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final Map<Integer, Class<? extends WorldProvider>> providers = new HashMap<>(Map.of(0, WorldProviderSurface.class));
    private static final Map<Integer, Integer> dimensions = new TreeMap<>(Map.of(0, 0));
    private static final Map<Integer, WorldServer> worlds = new HashMap<>();

    /**
     * The keepLoaded flag is ignored here; Forge records it for the provider type.
     */
    public static boolean registerProviderType(int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        if (providers.containsKey(id)) {
            return false;
        }
        providers.put(id, provider);
        return true;
    }

    public static void registerDimension(int id, int providerType) {
        if (!providers.containsKey(providerType)) {
            throw new IllegalArgumentException("Failed to register dimension for id " + id + ", provider type " + providerType + " does not exist");
        }
        if (dimensions.containsKey(id)) {
            throw new IllegalArgumentException("Failed to register dimension for id " + id + ", One is already registered");
        }
        dimensions.put(id, providerType);
    }

    public static boolean isDimensionRegistered(int dim) {
        return dimensions.containsKey(dim);
    }

    public static Integer[] getStaticDimensionIDs() {
        return dimensions.keySet().toArray(new Integer[0]);
    }

    public static WorldProvider createProviderFor(int dim) {
        try {
            // An unregistered dimension gives a NullPointerException here, where Forge throws an
            // IllegalArgumentException.
            WorldProvider provider = providers.get(dimensions.get(dim)).getDeclaredConstructor().newInstance();
            provider.setDimension(dim);
            return provider;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No WorldProvider bound for dimension " + dim, e);
        }
    }

    public static void setWorld(int id, WorldServer world) {
        worlds.put(id, world);
    }

    public static WorldServer getWorld(int id) {
        return worlds.get(id);
    }
}
