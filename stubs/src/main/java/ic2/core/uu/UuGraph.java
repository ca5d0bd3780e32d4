// Replacement for IC2's UU-matter value graph: the UU cost of each item IC2 computed (none on this host).
package ic2.core.uu;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class UuGraph {
    private static final Map<ItemStack, Double> values = new HashMap<>();

    public static Iterator<Map.Entry<ItemStack, Double>> iterator() {
        return values.entrySet().iterator();
    }
}
