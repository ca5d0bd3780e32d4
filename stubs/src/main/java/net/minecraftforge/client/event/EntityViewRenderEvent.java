// Stand-in for Forge's view drawing events: fog density.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

public class EntityViewRenderEvent extends Event {
    /**
     * Holds no fields here, unlike Forge's, which carries a settable density.
     */
    @Cancelable
    public static class FogDensity extends EntityViewRenderEvent {
    }
}
