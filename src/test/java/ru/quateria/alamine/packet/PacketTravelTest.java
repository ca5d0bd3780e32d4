/*
 * Sets FML's side to client, starts a server with Steve, and gives the client Minecraft a player,
 * so one process can both send and receive. Tests send packets and then check Network's last-seen
 * fields. The received packet is a different object from the one sent, and client-bound packets
 * have already updated ClientEvent.mutedPlayers.
 */
package ru.quateria.alamine.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.HashSet;
import java.util.Set;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import hohserg.elegant.networking.impl.Network;
import host.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.quateria.alamine.client.ClientEvent;
import ru.quateria.alamine.packet.packets.CPacketUpdateVoice;
import ru.quateria.alamine.packet.packets.PacketSyncVoice;
import ru.quateria.alamine.packet.packets.PacketUpdateVoice;

/** Packets go through their serializers between the stand-in server and a client in one process, as in singleplayer. */
class PacketTravelTest {
    static EntityPlayerMP steve;

    @BeforeAll
    static void start() {
        FMLCommonHandler.instance().side = Side.CLIENT;
        MinecraftServer server = Launcher.startServer("Steve");
        steve = server.func_71203_ab().func_152612_a("Steve");
        Minecraft mc = new Minecraft("Steve");
        mc.field_71439_g = new EntityClientPlayerMP(null, mc.func_110432_I().func_148256_e(), null);
    }

    @Test
    void muteKeyPacketReachesServerWithSender() {
        CPacketUpdateVoice sent = new CPacketUpdateVoice();
        sent.sendToServer();
        assertEquals(CPacketUpdateVoice.class, Network.lastToServer.getClass());
        // Not the same instance, because the packet went through its serializer. The sender
        // resolves to the server's Steve.
        assertNotSame(sent, Network.lastToServer);
        assertSame(steve, Network.lastSender);
    }

    @Test
    void voicePacketsChangeClientsMutedPlayers() {
        PacketUpdateVoice mute = new PacketUpdateVoice("Alex", false);
        // With the false flag, Alex ends up in mutedPlayers, as the assertion below checks.
        mute.sendToPlayer(steve);
        assertEquals(mute, Network.lastToClient);
        assertNotSame(mute, Network.lastToClient);
        assertEquals(Set.of("Alex"), ClientEvent.mutedPlayers);
        // The sync packet replaces the whole set, so Alex is gone afterwards.
        new PacketSyncVoice(new HashSet<>(Set.of("Bob", "Eve"))).sendToClients();
        assertEquals(Set.of("Bob", "Eve"), ClientEvent.mutedPlayers);
    }
}
