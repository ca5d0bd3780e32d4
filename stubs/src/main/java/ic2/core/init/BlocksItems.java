// Replacement for IC2's block and item registry: the fluids IC2 registered by name (none on this host).
package ic2.core.init;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.fluids.Fluid;

public class BlocksItems {
    private static final Map<InternalName, Fluid> fluids = new EnumMap<>(InternalName.class);

    public static Fluid getFluid(InternalName name) {
        return fluids.get(name);
    }
}
