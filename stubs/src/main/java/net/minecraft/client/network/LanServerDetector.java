// Stand-in for Minecraft's LAN game finder: the found-server list is real; no LAN is listened to.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

public class LanServerDetector {
    public static class LanServer {
        private final String motd;
        private final String address;

        public LanServer(String motd, String address) {
            this.motd = motd;
            this.address = address;
        }

        public String func_77487_a() {
            return motd;
        }

        public String func_77488_b() {
            return address;
        }
    }

    public static class LanServerList {
        private final List<LanServer> servers = new ArrayList<>();
        /**
         * Never set true here, as nothing adds servers.
         */
        private boolean updated;

        public synchronized boolean func_77553_a() {
            return updated;
        }

        public synchronized void func_77552_b() {
            updated = false;
        }

        public synchronized List<LanServer> func_77554_c() {
            return new ArrayList<>(servers);
        }
    }

    /**
     * With no run method, this thread ends at once; Minecraft's listens for LAN broadcasts.
     */
    public static class ThreadLanServerFind extends Thread {
        public final LanServerList list;

        public ThreadLanServerFind(LanServerList list) {
            super("LanServerDetector");
            this.list = list;
            setDaemon(true);
        }
    }
}
