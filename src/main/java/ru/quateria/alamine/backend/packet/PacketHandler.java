/*
 * Maps short packet ids to client packet classes and creates a new instance for a given id, so
 * incoming data can be read into the matching Packet subclass. Each id here must equal the id that
 * class returns from getId, for example 5 for PacketUpdateUser.
 */
package ru.quateria.alamine.backend.packet;

import java.util.HashMap;
import java.util.Map;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.backend.client.packets.PacketCheckConnectionClient;
import ru.quateria.alamine.backend.client.packets.login.PacketHello;
import ru.quateria.alamine.backend.client.packets.login.PacketLogin;
import ru.quateria.alamine.backend.client.packets.players.PacketMinecraft;
import ru.quateria.alamine.backend.client.packets.players.PacketUpdateServerList;
import ru.quateria.alamine.backend.client.packets.players.PacketUpdateUser;

public class PacketHandler {

    /**
     * Stays null unless the Invoke.client block below that creates it runs.
     */
    private static Map<Short, Class<? extends Packet>> packetsClient;


    static {
        Invoke.client(() -> packetsClient = new HashMap<>());
        Invoke.server(() -> {

        });

        // Registering the same id twice would silently replace the earlier class, because
        // HashMap.put overwrites.
        Invoke.client(() -> {
            packetsClient.put((short) -1, PacketCheckConnectionClient.class);
            packetsClient.put((short) 3, PacketLogin.class);
            packetsClient.put((short) 5, PacketUpdateUser.class);
            packetsClient.put((short) 4, PacketUpdateServerList.class);
            packetsClient.put((short) -3, PacketHello.class);
            packetsClient.put((short) 6, PacketMinecraft.class);
        });

        Invoke.server(() -> {

        });
    }

    /**
     * Creates the instance through the class's no-argument constructor. For an unregistered id,
     * get returns null and the resulting exception is swallowed. Example: getPacketClient((short)
     * 2) returns null, so callers must check for null.
     */
    public static Packet getPacketClient(short id) {
        try {
            return packetsClient.get(id).newInstance();
        } catch (Exception e) {}
        return null;
    }
}
