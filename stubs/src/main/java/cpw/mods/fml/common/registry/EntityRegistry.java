// Stand-in for FML's entity registry: keeps the registered entity classes by name.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityRegistry {
    public static final Map<String, Class<?>> modEntities = new LinkedHashMap<>();
    private static int nextGlobalId = 200;

    public static int findGlobalUniqueEntityId() {
        return nextGlobalId++;
    }

    /**
     * The body is empty here, while FML's version enters the class under that id in Minecraft's
     * global entity list.
     */
    public static void registerGlobalEntityID(Class<?> cls, String name, int id) {
    }

    public static void registerModEntity(Class<?> cls, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        modEntities.put(name, cls);
    }
}
