// Stand-in for FML's connection events, posted on FMLCommonHandler's bus with the connection they concern.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.network.NetworkManager;

/**
 * Only the connection manager is carried; FML's events also carry the net handler, and its connect
 * event tells whether the connection is local.
 */
public class FMLNetworkEvent extends Event {
    public final NetworkManager manager;

    public FMLNetworkEvent(NetworkManager manager) {
        this.manager = manager;
    }

    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
        public ClientConnectedToServerEvent(NetworkManager manager) {
            super(manager);
        }
    }

    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
        public ClientDisconnectionFromServerEvent(NetworkManager manager) {
            super(manager);
        }
    }
}
