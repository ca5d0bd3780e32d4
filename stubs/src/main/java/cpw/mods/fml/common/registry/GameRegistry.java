// Stand-in for FML's game registry: records the items and tile entities mods register.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.Item;

public class GameRegistry {
    public static final Map<Item, String> items = new LinkedHashMap<>();
    public static final Map<Class<?>, String> tileEntities = new LinkedHashMap<>();

    /** Records the item under its name (which may be null) and gives it the first free mod item id. */
    public static void registerItem(Item item, String name) {
        items.put(item, name);
        int id = 4096;
        while (Item.byId.containsKey(id)) id++;
        Item.register(id, item);
    }

    public static void registerTileEntity(Class<?> type, String id) {
        tileEntities.put(type, id);
    }
}
