// Stand-in for Forge's end-of-world-drawing event.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    /**
     * Keeps only the partial tick; Forge's event also carries the render context.
     */
    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
