/*
 * Runs the multiplayer side of a custom main menu. Each call to update() pings the listed servers
 * on a shared four-thread pool, runs an in-progress login connection, keeps a joined play handler
 * alive, and rebuilds the LAN list when the background detector reports changes. connectToServer
 * opens the connection on its own thread and stores the NetworkManager that update() then runs,
 * and it reports failures through the menu's message module. initLan must run before update(),
 * which reads lanServerList without a null check. Text for thread names and messages is built once
 * into a static array before the pool exists.
 */
package ru.quateria.alamine.gui;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerAddress;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.LanServerDetector;
import net.minecraft.client.network.NetHandlerLoginClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.OldServerPinger;
import net.minecraft.client.resources.I18n;
import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.handshake.client.C00Handshake;
import net.minecraft.network.login.client.C00PacketLoginStart;
import net.minecraft.network.play.client.C00PacketKeepAlive;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;

import ru.quateria.alamine.Main;

public class ConnectSystem {

    Minecraft mc = Minecraft.func_71410_x();
    public final OldServerPinger pinger = new OldServerPinger();
    /**
     * Starts as a copy of the constructor's list, but updateServerList later stores the caller's
     * list itself rather than a copy.
     */
    public ArrayList<ServerData> serversList = new ArrayList<>();
    /**
     * Assigned by a connect thread and cleared by update() once the connection ends.
     */
    public NetworkManager networkManager;
    private NetHandlerPlayClient netHandlerPlayClient;
    /**
     * Set by callers to abandon a pending connect. Each connect thread checks it before the lookup
     * and on failure, and resets it to false when it acts on it.
     */
    public boolean canceled;
    public GuiMainMenuV guiMainMenuV;

    private LanServerDetector.LanServerList lanServerList;
    private LanServerDetector.ThreadLanServerFind threadLanServerFind;
    public ArrayList<ServerDataLan> serversLanUpdate = new ArrayList<>();
    /**
     * Counts pingTick calls. A value that is a multiple of REFRESH_PERIOD, including 0, triggers a
     * full re-ping.
     */
    private int refreshTimer;
    /**
     * Pings fire when the counter reads 0, 1200, 2400 and so on.
     */
    private static final int REFRESH_PERIOD = 1200;
    // Decoded once when the class is loaded
    private static String[] strings;
    /**
     * Shared by every instance. Its threads are daemons, so pending pings don't keep the JVM
     * running.
     */
    private static final ExecutorService THREAD_POOL;
    /**
     * Gives each connect thread a distinct numbered name.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger(0);

    /**
     * Counts update() calls while a play handler is set, to pace keep-alives.
     */
    private int tickClient = 0;

    static {
        // Must run first, because the pool's thread-name format is strings[3].
        initStrings();
        THREAD_POOL = Executors.newFixedThreadPool(4, new ThreadFactoryBuilder().setNameFormat(strings[3]).setDaemon(true).build());
    }

    public ConnectSystem(ArrayList<ServerData> servers, GuiMainMenuV guiMainMenuV) {
        this.serversList.addAll(servers);
        this.guiMainMenuV = guiMainMenuV;

    }

    /**
     * Once set, update() ticks this handler on every call and sends it a keep-alive on every 20th
     * call.
     */
    public void setTickPlayerClient(NetHandlerPlayClient netHandlerPlayClient) {
        this.netHandlerPlayClient = netHandlerPlayClient;
    }

    /**
     * Only the pinger is touched; ping tasks already queued on the pool still run.
     */
    public void pingStop() {
        pinger.func_147226_b();
    }

    public void updateServerList(ArrayList<ServerData> list) {
        this.serversList = list;
        // Resetting to 0 makes the next pingTick re-ping the new list at once, since 0 % 1200 ==
        // 0.
        this.refreshTimer = 0;
    }

    public void update() {
        this.pingTick();
        if (networkManager != null) {
            // While the manager is still active it is processed. Once it holds an exit message,
            // that message is shown if the menu is on screen, and the manager is dropped so it
            // isn't handled again.
            if (networkManager.func_150724_d()) {
                networkManager.func_74428_b();
            } else if (networkManager.func_150730_f() != null) {
                if (mc.field_71462_r instanceof GuiMainMenuV) {
                    GuiMainMenuV gui = (GuiMainMenuV) mc.field_71462_r;
                    gui.guiMessageModule.setMessage(networkManager.func_150730_f().func_150260_c());
                    gui.activateModule(gui.guiMessageModule);
                }
                networkManager = null;
            }
        }

        if (netHandlerPlayClient != null) {
            tickClient++;
            // With the counter at 20, 40, 60 and so on, a keep-alive is sent before the handler's
            // tick.
            if (tickClient % 20 == 0) {
                netHandlerPlayClient.func_147297_a(new C00PacketKeepAlive());
            }
            netHandlerPlayClient.func_147233_a();
        }

        // The pinger was already ticked in pingTick, so it is ticked twice per update.
        pinger.func_147223_a();


        // The detector's list is copied, its change flag is cleared, and the LAN entries are
        // rebuilt before the menu reinitialises its servers.
        if (lanServerList.func_77553_a()) {
            List<LanServerDetector.LanServer> lanServers = lanServerList.func_77554_c();
            lanServerList.func_77552_b();
            serversLanUpdate.clear();
            for (LanServerDetector.LanServer lanServer : lanServers) {
                serversLanUpdate.add(new ServerDataLan(lanServer.func_77487_a(), lanServer.func_77488_b()));
            }
            guiMainMenuV.initServers();
        }
    }

    private void pingTick() {
        this.pinger.func_147223_a();

        // The post-increment tests the old value: the first call sees 0 and pings, and the next
        // ping comes 1200 calls later.
        if (this.refreshTimer++ % REFRESH_PERIOD == 0) {
            for (ServerData server : serversList) {
                server.field_78841_f = true;
                // Each server is marked as being pinged and given placeholder texts before its
                // task is queued. The task overwrites these fields only when the ping fails.
                server.field_78844_e = -2;
                server.field_78843_d = strings[4];
                server.field_78846_c = strings[5];
                THREAD_POOL.submit(new PingTask(server, pinger));
            }
        }
    }


    /**
     * A failure while starting the finder thread is only logged. lanServerList is assigned first,
     * so update() can still poll it.
     */
    public void initLan() {
        lanServerList = new LanServerDetector.LanServerList();
        try {
            this.threadLanServerFind = new LanServerDetector.ThreadLanServerFind(lanServerList);
            this.threadLanServerFind.start();
        } catch (Exception exception) {
            Main.logger.warn(strings[6] + exception.getMessage());
        }
    }

    /**
     * Clears any earlier cancel, splits the stored address into host and port, and registers the
     * entry with the client before connecting.
     */
    public void connectToServer(ServerData serverData) {
        this.canceled = false;
        ServerAddress serveraddress = ServerAddress.func_78860_a(serverData.field_78845_b);
        this.mc.func_71351_a(serverData);
        connectToServer(serveraddress.func_78861_a(), serveraddress.func_78864_b());
    }

    /**
     * The host lookup blocks, so resolution and connection setup run on a fresh named thread
     * rather than the caller's.
     */
    private void connectToServer(final String address, final int port) {
        new Thread(strings[7] + threadCounter.incrementAndGet()) {
            public void run() {
                InetAddress inetAddress = null;
                try {
                    if (canceled) {
                        canceled = false;
                        return;
                    }

                    inetAddress = InetAddress.getByName(address);
                    networkManager = NetworkManager.func_150726_a(inetAddress, port);
                    networkManager.func_150719_a(new NetHandlerLoginClient(networkManager, mc, mc.field_71462_r));
                    // The handshake announces protocol 5 and requests the LOGIN state. It must be
                    // sent before the login-start packet, which carries the profile name from the
                    // client session.
                    networkManager.func_150725_a(new C00Handshake(5, address, port, EnumConnectionState.LOGIN), new GenericFutureListener[0]);
                    networkManager.func_150725_a(new C00PacketLoginStart(mc.func_110432_I().func_148256_e()), new GenericFutureListener[0]);
                } catch (UnknownHostException unknownHost) {
                    if (canceled) {
                        canceled = false;
                        return;
                    }
                    guiMainMenuV.guiMessageModule.setMessageGlobal(I18n.func_135052_a(strings[8]));
                    guiMainMenuV.guiMessageModule.setMessage(new ChatComponentTranslation(strings[9], strings[10]).func_150260_c());
                    guiMainMenuV.activateModule(guiMainMenuV.guiMessageModule);
                    return;
                } catch (Exception exception) {
                    if (canceled) {
                        canceled = false;
                        return;
                    }

                    String message = exception.toString();

                    // The resolved address and port are removed from the error text. replaceAll
                    // treats hostAndPort as a regular expression, so a '.' in it matches any
                    // character.
                    if (inetAddress != null) {
                        String hostAndPort = inetAddress.toString() + strings[13] + port;
                        message = message.replaceAll(hostAndPort, strings[14]);
                    }
                    guiMainMenuV.guiMessageModule.setMessageGlobal(I18n.func_135052_a(strings[11]));
                    guiMainMenuV.guiMessageModule.setMessage(new ChatComponentTranslation(strings[12], new Object[]{message}).func_150260_c());
                    guiMainMenuV.activateModule(guiMainMenuV.guiMessageModule);
                }
            }
        }.start();
    }

    @SideOnly(Side.CLIENT)
    private static final class PingTask implements Runnable {

        private final ServerData serverData;
        private final OldServerPinger pinger;

        public PingTask(ServerData serverData, OldServerPinger pinger) {
            this.serverData = serverData;
            this.pinger = pinger;
        }

        @Override
        public void run() {
            try {
                this.pinger.func_147224_a(this.serverData);
            } catch (UnknownHostException unknownHost) {
                this.serverData.field_78846_c = strings[0];
                this.serverData.field_78844_e = -1L;
                this.serverData.field_78843_d = EnumChatFormatting.DARK_RED + strings[1];
            } catch (Exception excp) {
                this.serverData.field_78844_e = -1L;
                this.serverData.field_78843_d = EnumChatFormatting.DARK_RED + strings[2];
            }
        }
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key, cycling
     * through the key. For example, with a 3-character key, character 5 uses key[2].
     */
    private static String decodeXor(final String s, final String keyStr) {
        final String decoded = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] key = keyStr.toCharArray();
        int keyIndex = 0;
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int index = 0;
        while (isLessThan(index, length)) {
            final char current = chars[index];
            result.append((char) (current ^ key[keyIndex % key.length]));
            ++keyIndex;
            index++;
        }
        return String.valueOf(result);
    }

    /**
     * Hashes the second argument and uses the whole digest as the key, then decrypts the
     * Base64-decoded first argument. Any exception is printed and null is returned, so that
     * strings entry becomes null.
     */
    private static String decryptDesFull(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(new StringBuilder().toString()).digest(new StringBuilder(s2).toString().getBytes(StandardCharsets.UTF_8)), new StringBuilder().toString());
            final Cipher instance;
            (instance = Cipher.getInstance(new StringBuilder().toString())).init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(new StringBuilder(s).toString().getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDesFull, but only the first 8 digest bytes are kept, which is the key length DES
     * takes, and the cipher is plain "DES".
     */
    private static String decryptDesPadded(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(new StringBuilder().toString()).digest(new StringBuilder(s2).toString().getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher instance;
            (instance = Cipher.getInstance("DES")).init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(new StringBuilder(s).toString().getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the 15 entries that the class reads at indexes 0 to 14.
     */
    private static void initStrings() {
        strings = new String[15];
        strings[0] = decryptDesFull("", "");
        strings[1] = decryptDesPadded("", "");
        strings[2] = decryptDesPadded("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decryptDesPadded("", "");
        strings[5] = decodeXor("", "");
        strings[6] = decryptDesPadded("", "");
        strings[7] = decryptDesPadded("", "");
        strings[8] = decryptDesPadded("", "");
        strings[9] = decryptDesPadded("", "");
        strings[10] = decryptDesFull("", "");
        strings[11] = decryptDesFull("", "");
        strings[12] = decodeXor("", "");
        strings[13] = decryptDesFull("", "");
        strings[14] = decryptDesFull("", "");
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

}
