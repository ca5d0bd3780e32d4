// Stand-in for Minecraft's connection: holds its handler and open/closed state; no wire behind it, so nothing arrives.
package net.minecraft.network;

import java.net.InetAddress;

import io.netty.util.concurrent.GenericFutureListener;
import net.minecraft.util.IChatComponent;

public class NetworkManager {
    private INetHandler handler;
    private boolean open = true;
    private IChatComponent exitMessage;

    /**
     * Address and port are ignored and no channel opens, unlike Minecraft, which connects to them.
     */
    public static NetworkManager func_150726_a(InetAddress address, int port) {
        return new NetworkManager();
    }

    public void func_150719_a(INetHandler handler) {
        this.handler = handler;
    }

    public void func_150725_a(Packet packet, GenericFutureListener... listeners) {
    }

    public void func_74428_b() {
    }

    public void func_150718_a(IChatComponent reason) {
        open = false;
        exitMessage = reason;
    }

    public boolean func_150724_d() {
        return open;
    }

    public IChatComponent func_150730_f() {
        return exitMessage;
    }
}
