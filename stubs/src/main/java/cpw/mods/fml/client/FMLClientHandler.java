// Stand-in for FML's client handler: the Minecraft instance, and server joining (no network: it only records the server).
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public Minecraft getClient() {
        return Minecraft.func_71410_x();
    }

    public void setupServerList() {
    }

    /**
     * This only records the server, where FML goes on to connect to it.
     */
    public void connectToServer(GuiScreen guiMultiplayer, ServerData server) {
        getClient().func_71351_a(server);
    }
}
