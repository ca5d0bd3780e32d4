// Stand-in for Minecraft's server pinger: there is no network in the stand-in, so pinging leaves the entry as it is.
package net.minecraft.client.network;

import java.net.UnknownHostException;

import net.minecraft.client.multiplayer.ServerData;

public class OldServerPinger {
    public void func_147224_a(ServerData server) throws UnknownHostException {
    }

    public void func_147223_a() {
    }

    public void func_147226_b() {
    }
}
