// Stand-in for the single-player server: the client stand-in never runs one.
package net.minecraft.server.integrated;

public class IntegratedServer {
    public boolean func_71344_c() {
        return false;
    }
}
