/*
 * Keeps a client TCP link to a backend, reading framed packets on a background thread and writing
 * them from any thread. A socket-backed instance connects in its constructor. On success, handle
 * starts a reader that drains the packets already available, each a short id followed by its body.
 * The reader hands each packet to the main client thread, then sends a connection check and sleeps
 * 50 ms. Each call to update counts down and reconnects once the socket is null or closed. The
 * no-argument constructor builds a local instance that holds one server entry and ignores sends
 * and updates.
 */
package ru.quateria.alamine.backend.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.LibrariesCore;
import ru.quateria.alamine.backend.ConnectState;
import ru.quateria.alamine.backend.client.packets.PacketCheckConnectionClient;
import ru.quateria.alamine.backend.packet.IPacketClient;
import ru.quateria.alamine.backend.packet.Packet;
import ru.quateria.alamine.backend.packet.PacketHandler;
import ru.quateria.alamine.client.ClientProxy;

public class ClientAlaMine
{
    private String ip;
    private int port;
    private int timeReconnect = intConstants[0];
    /**
     * True only for the no-argument constructor; sendPacketToServer and update return at once when
     * it is set.
     */
    private boolean local;

    private ArrayList<ServerDataClient> serversList = new ArrayList<>();
    private Socket clientSocket;
    private CustomPlayer customPlayer = new CustomPlayer();
    public ConnectState connectState;

    /**
     * Static init runs before any constructor, so the timeReconnect initializer can already read
     * intConstants. intConstants must be filled before the string table, which takes its size from
     * intConstants[9].
     */
    static
    {
        initIntConstants();
        initDecodedStrings();
    }

    public CustomPlayer getCustomPlayer()
    {
        return customPlayer;
    }

    public void setCustomPlayer(CustomPlayer customPlayer)
    {
        this.customPlayer = customPlayer;
    }

    public ClientAlaMine() {
        local = true;
        // A local instance opens no socket and leaves ip and port unset; this single entry is the
        // whole server list it exposes.
        serversList.add(new ServerDataClient(decodedStrings[0], decodedStrings[1]));
    }

    public ClientAlaMine(String ip, int port)
    {
        this.port = port;
        this.ip = ip;
        // The connection attempt runs inside the constructor, so for a reachable server the reader
        // thread is already started when the constructor returns.
        connectToServer(ip, port);
    }

    public void init()
    {
    }

    public static class ServerDataClient
    {
        private String name;
        private String address;

        public ServerDataClient(String name, String address)
        {
            this.name = name;
            this.address = address;
        }

        public String getAddress()
        {
            return address;
        }

        public String getName()
        {
            return name;
        }
    }

    public ArrayList<ServerDataClient> getServersList()
    {
        return serversList;
    }

    private void connectToServer(String ip, int port)
    {
        try
        {
            // Cleared before the attempt, so it stays null when the socket cannot be opened.
            connectState = null;
            clientSocket = new Socket(ip, port);
            System.out.println(decodedStrings[2]);
        }catch (UnknownHostException e)
        {
            System.out.println(decodedStrings[3]);
            return;
        }catch (ConnectException e)
        {
            e.printStackTrace();
            System.out.println(decodedStrings[4]);
            return;
        }catch (IOException e)
        {
            e.printStackTrace();
            return;
        }
        handle();
    }

    private void handle()
    {
        Thread thread = new Thread()
        {
            private static String[] threadStrings;

            static
            {
                initThreadStrings();
            }

            private static void initThreadStrings()
            {
                threadStrings = new String[3];
                threadStrings[0] = decryptDes("", "");
                threadStrings[1] = decodeXor("", "");
                threadStrings[2] = decodeXor("", "");
            }

            @Override
            public void run()
            {
                try
                {
                    while (true)
                    {
                        // A fresh DataInputStream wraps the same socket stream on every pass; it
                        // adds no buffering of its own, so no bytes are lost between passes.
                        DataInputStream dis = new DataInputStream(clientSocket.getInputStream());
                        // Checking available() means the pass does not wait for new packets, so
                        // the connection check below is still sent while the server is silent.
                        while (dis.available() > 0)
                        {
                            short id = dis.readShort();

                            // id -3 is skipped once the connection is established
                            if(id == -3 && connectState == ConnectState.CONNECT)
                                continue;

                            // The id selects the packet type; a result that is not an
                            // IPacketClient has nothing read for it.
                            Packet packet = PacketHandler.getPacketClient(id);

                            if (packet instanceof IPacketClient)
                            {
                                // The body is read here on the network thread, so the packet is
                                // complete before its handling is queued.
                                packet.read(dis);

                                if (id >= 0)
                                    System.out.println(threadStrings[1] + packet.getId() + threadStrings[2]);

                                // handleClient runs later on the main client thread and receives
                                // ClientProxy.clientAlaMine as read at that moment.
                                LibrariesCore.instance.runUsingMainClientThread(() -> ((IPacketClient) packet).handleClient(ClientProxy.clientAlaMine));
                            }
                        }
                        // A check packet goes out after every drain pass, so it is sent about once
                        // per 50 ms sleep plus the time spent reading.
                        sendPacketToServer(new PacketCheckConnectionClient());
                        try
                        {
                            Thread.sleep(50);
                        }catch (InterruptedException e)
                        {
                           // keep polling
                        }
                    }
                }catch (SocketException e)
                {
                    // Either exception ends the loop and closes the socket, which update then sees
                    // as closed and counts down to a reconnect unless connectState is ERROR.
                    e.printStackTrace();
                    System.out.println(threadStrings[2]);
                    close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                    close();
                }
            }
        };
        thread.setName(decodedStrings[5]);
        thread.start();
    }

    /**
     * Synchronized on the instance, so the reader's checks and sends from other threads cannot
     * interleave their id and body bytes on the shared stream.
     */
    public synchronized void sendPacketToServer(Packet packet)
    {
        if(local)
            return;
        try
        {
            // Each packet is framed as a two-byte id from writeShort followed by whatever
            // packet.write emits, the same id-then-body order the reader loop uses.
            DataOutputStream dos = new DataOutputStream(clientSocket.getOutputStream());
            dos.writeShort(packet.getId());
            packet.write(dos);

            dos.flush();

            if (packet.getId() >= 0)
                System.out.println(decodedStrings[6] + packet.getId() + decodedStrings[7]);
        }catch (SocketException e)
        {
            // A broken socket is closed so update can reconnect; other I/O errors are only printed
            // and leave the socket open.
            e.printStackTrace();
            close();
        }catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public void update()
    {
        if(local)
            return;
        // && binds tighter than ||, so a null socket always counts down, while a closed one counts
        // down only when connectState is not ERROR.
        if (clientSocket == null || clientSocket.isClosed() && connectState != ConnectState.ERROR)
        {
            // Starting from 100, calls 1 to 100 bring the counter to 0, and call 101 resets it to
            // 100 and reconnects, so attempts are 101 calls apart.
            if (timeReconnect <= 0)
            {
                timeReconnect = intConstants[0];
                connectState = null;
                connectToServer(ip, port);
            } else
                timeReconnect--;
        }
    }

    /**
     * Called from both the reader and sendPacketToServer, it only closes the socket. A running
     * reader then fails on its next getInputStream call and exits through its handler.
     */
    public void close()
    {
        try
        {
            clientSocket.close();
        }catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public Socket getClientSocket()
    {
        return clientSocket;
    }
    private static void initIntConstants() {
        intConstants = new int[10];
        // 92 ^ 56 = 100, used only as the reconnect countdown start.
        intConstants[0] = (92 ^ 56);
        intConstants[1] = 1;
        // (1 ^ 26) & ~(92 ^ 71) is 27 & ~27 = 0. The following slots work out to 2, 3, 4, 5, 6, 7
        // and 8, for example 123 ^ 127 = 4 and 106 ^ 34 ^ (120 ^ 53) = 72 ^ 77 = 5.
        intConstants[2] = (1 ^ 26) & ~(92 ^ 71);
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = 123 ^ 127;
        intConstants[6] = (106 ^ 34 ^ (120 ^ 53));
        intConstants[7] = (143 ^ 189 ^ (129 ^ 181));
        intConstants[8] = (96 ^ 5 ^ (229 ^ 135));
        // 122 ^ 114 = 8 serves twice, as the size of decodedStrings and as the DES key length in
        // decryptDes.
        intConstants[9] = (122 ^ 114);
    }
    private static void initDecodedStrings() {
        // Each of slots 0 to 7 is filled once. Slots 0 and 1 name the local server entry, 2 to 4
        // are the connection messages, 5 is the reader thread name, and 6 and 7 wrap the
        // sent-packet log line.
        decodedStrings = new String[intConstants[9]];
        decodedStrings[intConstants[2]] = decodeXor("", "");
        decodedStrings[intConstants[1]] = decodeXor("", "");
        decodedStrings[intConstants[3]] = decryptDesRaw("", "");
        decodedStrings[intConstants[4]] = decryptDesRaw("", "");
        decodedStrings[intConstants[5]] = decodeXor("", "");
        decodedStrings[intConstants[6]] = decodeXor("", "");
        decodedStrings[intConstants[7]] = decryptDes("", "");
        decodedStrings[intConstants[8]] = decodeXor("", "");
    }
    // Base64 decode, then XOR with the repeating key
    private static String decodeXor(String encoded, String key)
    {
        // The Base64 bytes are first turned into a UTF-8 string, so the XOR works on chars, not on
        // raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        int i = 0;
        char[] keyCharacters = key.toCharArray();
        for(char c : encoded.toCharArray())
        {
            // The key repeats: with a three-char key, input chars 0, 1, 2 and 3 use key chars 0,
            // 1, 2 and 0.
            output.append((char)(c ^ keyCharacters[i++ % keyCharacters.length]));
        }
        return String.valueOf(output);
    }
    private static String decryptDes(String base64, String pass) {
        try {
            // The digest is cut to intConstants[9] = 8 bytes to match the DES key length.
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)),
                            intConstants[9]),
                    "DES");

            Cipher desCipher = Cipher.getInstance("DES");
            desCipher.init(Cipher.DECRYPT_MODE, key);


            return new String(desCipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and the method returns null, which then sits in the string
            // table.
            e.printStackTrace();
        }
        return null;
    }
    // uses the whole digest as the key
    private static String decryptDesRaw(String base64, String pass) {
        try {
            // The whole digest becomes the key, with none of the truncation decryptDes applies.
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(pass.getBytes(StandardCharsets.UTF_8)),
                    "");

            Cipher desCipher = Cipher.getInstance("");
            desCipher.init(Cipher.DECRYPT_MODE, key);
            return new String(desCipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static int[] intConstants;
    private static String[] decodedStrings;
}
