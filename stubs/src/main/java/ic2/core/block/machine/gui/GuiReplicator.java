// Replacement for IC2's replicator screen: a plain container screen that draws nothing.
package ic2.core.block.machine.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public class GuiReplicator extends GuiContainer {
    public GuiReplicator(Container container) {
        super(container);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
