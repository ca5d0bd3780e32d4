/*
 * Deletes the mod config, starts a dedicated server with Steve and Alex, and checks what startup
 * registered. It then checks how testheal, testfeed and customrestart answer. console runs one
 * line through the launcher and returns the captured output. A "Name: " prefix makes that player
 * the sender, and a bare line comes from the server console. Each printed line begins with its
 * recipient in brackets.
 */
package ru.quateria.alamine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;
import host.Launcher;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.DimensionManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The dedicated server start through the launcher, and the named server commands typed at its console. */
class ServerStartTest {
    static MinecraftServer server;
    static EntityPlayerMP steve;
    static EntityPlayerMP alex;

    @BeforeAll
    static void start() {
        // Removed first, so the start has to write a fresh config; the first test checks it for a
        // saved default entry.
        new File("config/alaplus.cfg").delete();
        Launcher.load(Side.SERVER);
        server = Launcher.startServer("Steve", "Alex");
        steve = server.func_71203_ab().func_152612_a("Steve");
        alex = server.func_71203_ab().func_152612_a("Alex");
    }

    /** Runs a console line and returns what it printed. */
    static String console(String line) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Launcher.console(server, line);
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void startRegistersDimensionsConfigItemsTabsEntitiesAndCommands() throws Exception {
        // The -54 world exists and reports that id, while -55 only has to be registered.
        assertEquals(-54, server.func_71218_a(-54).field_73011_w.field_76574_g);
        assertTrue(DimensionManager.isDimensionRegistered(-55));
        assertTrue(new File("config/alaplus.cfg").isFile());
        assertTrue(Files.readString(Path.of("config/alaplus.cfg")).contains("S:"), "the config's default entry is saved");
        assertTrue(ManagerItemRegistry.itemMagnit != null && ManagerItemRegistry.itemCase != null);
        assertTrue(TabAlaCore.items != null);
        // Exactly two mod entities are expected, so registering another means updating this count.
        assertEquals(2, EntityRegistry.modEntities.size());
        assertTrue(server.func_71187_D().commands.keySet().containsAll(java.util.List.of("testheal", "testfeed", "customrestart")));
    }

    @Test
    void testhealRestoresHealthOfSenderAndOfNamedPlayer() {
        steve.func_70606_j(4);
        alex.func_70606_j(7);
        // A sender giving no argument heals himself, from 4 health to 20.
        assertEquals("[Steve] Ваше здоровье успешно восстановлено\n", console("Steve: /testheal"));
        assertEquals(20.0F, steve.func_110143_aJ());
        // From the console with a name, both the target and the console get a message.
        assertEquals("[Alex] Ваше здоровья восстановили\n[Server] Вы успешно восстановили Alex\n", console("/testheal Alex"));
        assertEquals(20.0F, alex.func_110143_aJ());
    }

    @Test
    void testfeedFillsNamedPlayersHunger() {
        steve.func_71024_bL().func_75114_a(3);
        assertEquals("[Steve] Вас покормили\n[Alex] Вы успешно покормили Steve\n", console("Alex: /testfeed Steve"));
        assertEquals(20, steve.func_71024_bL().func_75116_a());
    }

    @Test
    void customrestartNotifiesEveryPlayer() {
        String printed = console("/customrestart");
        assertEquals("[Steve] §2Рестарт сервера Через одну минуту\n[Alex] §2Рестарт сервера Через одну минуту\n", printed);
    }

    @Test
    void healAndFeedAnswerConsoleSelfAndWrongArgumentCounts() {
        // These cover the other branches. The console with no name is refused. A player naming
        // himself gets only the target's message. Two names make the command reply with just its
        // own name.
        assertEquals("[Server] Команда доступна только на сервере\n", console("/testheal"));
        assertEquals("[Steve] Вас покормили\n", console("Steve: /testfeed Steve"));
        assertEquals("[Alex] testheal\n", console("Alex: /testheal Steve Alex"));
    }

    @Test
    void testhealOfUnknownPlayerPrintsErrorAndChangesNothing() {
        steve.func_70606_j(5);
        // An unknown name prints the untranslated notFound key and leaves Steve at 5 health.
        assertEquals("[Server] commands.generic.player.notFound\n", console("/testheal Nobody"));
        assertEquals(5.0F, steve.func_110143_aJ());
    }
}
