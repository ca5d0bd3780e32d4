// Stand-in for Minecraft's login handler of the client.
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;

public class NetHandlerLoginClient implements INetHandler {
    public final NetworkManager connection;
    public final GuiScreen previousScreen;

    /**
     * The Minecraft argument is not kept in this stub.
     */
    public NetHandlerLoginClient(NetworkManager connection, Minecraft mc, GuiScreen previousScreen) {
        this.connection = connection;
        this.previousScreen = previousScreen;
    }
}
