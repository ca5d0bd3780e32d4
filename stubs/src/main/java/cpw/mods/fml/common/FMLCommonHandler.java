// Stand-in for FML's common handler: the side the launcher chose and FML's own event bus.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();
    public Side side = Side.SERVER;
    /** Set while the stand-in runs server-side work inside a client process; null otherwise. */
    public Side effectiveSide;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    /**
     * Comes from a field here; FML works out the effective side from the current thread.
     */
    public Side getEffectiveSide() {
        return effectiveSide != null ? effectiveSide : side;
    }

    public EventBus bus() {
        return bus;
    }

    public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim) {
        bus.post(new PlayerEvent.PlayerChangedDimensionEvent(player, fromDim, toDim));
    }
}
