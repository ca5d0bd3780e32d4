// Replacement for the packet library's core: numbers the packets listed in the services files per channel and carries their bytes between the in-process server and client.
package hohserg.elegant.networking.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class Network {
    /** The last packet each side received and, on the server, its sender: a plain record for tests. */
    public static Object lastToServer;
    public static EntityPlayerMP lastSender;
    public static Object lastToClient;

    private static Map<Class<?>, ISerializer<Object>> serializers;
    private static Map<Class<?>, String> channelOf;
    private static Map<String, List<Class<?>>> channels;

    @SuppressWarnings("unchecked")
    private static synchronized void init() {
        if (serializers != null) {
            return;
        }
        serializers = new HashMap<>();
        channelOf = new HashMap<>();
        channels = new HashMap<>();
        for (ISerializer<?> serializer : ServiceLoader.load(ISerializer.class)) {
            serializers.put(serializer.getClass().getAnnotation(SerializerMark.class).packetClass(), (ISerializer<Object>) serializer);
        }
        List<IPacketProvider> providers = new ArrayList<>();
        ServiceLoader.load(IPacketProvider.class).forEach(providers::add);
        providers.sort(Comparator.comparing(p -> p.getPacketClass().getName()));
        for (IPacketProvider provider : providers) {
            String channel = provider.modid();
            channelOf.put(provider.getPacketClass(), channel);
            channels.computeIfAbsent(channel, c -> new ArrayList<>()).add(provider.getPacketClass());
        }
    }

    /** Client side: the bytes go to the in-process server, which hands the packet to the player of the client's name. */
    public static void sendToServer(ClientToServerPacket packet) {
        ByteBuf bytes = write(packet);
        Minecraft mc = client();
        MinecraftServer server = MinecraftServer.func_71276_C();
        // Dropped without an in-process server or player, where the real library sends it over the
        // connection.
        if (mc == null || mc.field_71439_g == null || server == null) {
            return;
        }
        EntityPlayerMP player = server.func_71203_ab().func_152612_a(mc.field_71439_g.func_70005_c_());
        if (player == null) {
            return;
        }
        ClientToServerPacket received = (ClientToServerPacket) read(channelOf.get(packet.getClass()), bytes);
        handle(Side.SERVER, () -> {
            lastToServer = received;
            lastSender = player;
            received.onReceive(player);
        });
    }

    /** Server side: the bytes go to the in-process client, if one runs and (when a name is given) its player has that name. */
    public static void sendToClient(ServerToClientPacket packet, String name) {
        ByteBuf bytes = write(packet);
        Minecraft mc = client();
        // Only the in-process client gets the bytes, where the real library sends them over each
        // target player's connection.
        if (mc == null || name != null && (mc.field_71439_g == null || !name.equals(mc.field_71439_g.func_70005_c_()))) {
            return;
        }
        ServerToClientPacket received = (ServerToClientPacket) read(channelOf.get(packet.getClass()), bytes);
        handle(Side.CLIENT, () -> {
            lastToClient = received;
            received.onReceive(mc);
        });
    }

    private static Minecraft client() {
        return FMLCommonHandler.instance().getSide().isClient() ? Minecraft.func_71410_x() : null;
    }

    private static void handle(Side side, Runnable body) {
        FMLCommonHandler fml = FMLCommonHandler.instance();
        Side before = fml.effectiveSide;
        fml.effectiveSide = side;
        try {
            body.run();
        } finally {
            fml.effectiveSide = before;
        }
    }

    /** The packet's number on its channel, then the packet through its serializer. */
    private static ByteBuf write(Object packet) {
        init();
        Class<?> type = packet.getClass();
        if (!serializers.containsKey(type) || !channelOf.containsKey(type)) {
            throw new IllegalStateException("Packet not listed in META-INF/services: " + type.getName());
        }
        ByteBuf bytes = Unpooled.buffer();
        bytes.writeInt(channels.get(channelOf.get(type)).indexOf(type));
        serializers.get(type).serialize(packet, bytes);
        return bytes;
    }

    /** The receiving side knows the channel the bytes came on; the number picks the packet class there. */
    private static Object read(String channel, ByteBuf bytes) {
        Class<?> type = channels.get(channel).get(bytes.readInt());
        return serializers.get(type).unserialize(bytes);
    }
}
