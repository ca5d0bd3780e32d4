// Stand-in for Minecraft's server entry: name, address, and the ping results shown for it.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String field_78847_a;
    public String field_78845_b;
    public String field_78846_c;
    public String field_78843_d;
    public long field_78844_e;
    public boolean field_78841_f;
    public final boolean lanServer;

    public ServerData(String name, String address) {
        this(name, address, false);
    }

    public ServerData(String name, String address, boolean lanServer) {
        field_78847_a = name;
        field_78845_b = address;
        this.lanServer = lanServer;
    }
}
