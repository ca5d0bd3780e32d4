// Stand-in for Minecraft's server address: host and port parsed from "host[:port]" (port 25565 by default).
package net.minecraft.client.multiplayer;

public class ServerAddress {
    private final String host;
    private final int port;

    private ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static ServerAddress func_78860_a(String address) {
        int colon = address.lastIndexOf(':');
        if (colon > 0 && address.indexOf(':') == colon) {
            try {
                return new ServerAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1).trim()));
            } catch (NumberFormatException e) {
                return new ServerAddress(address.substring(0, colon), 25565);
            }
        }
        // No SRV record is looked up here for an address without a port, unlike Minecraft.
        return new ServerAddress(address, 25565);
    }

    public String func_78861_a() {
        return host;
    }

    public int func_78864_b() {
        return port;
    }
}
