/*
 * Starts one dedicated server for all tests with Steve online. The tests then push items through
 * the server's right-click path and check the printed chat, player fields and world entities. use
 * swaps System.out to capture the run, since messages to a player appear there as "[Steve] ..."
 * lines. Every test shares the one server and player, so the test that moves Steve to another
 * dimension moves him back at its end.
 */
package ru.quateria.alamine;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import cpw.mods.fml.relauncher.Side;
import host.Launcher;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.WorldServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ru.quateria.alamine.entity.EntityFishHookNew;
import ru.quateria.alamine.event.ExtendedPlayer;
import ru.quateria.alamine.items.ItemShopBox;

/** Player join, and the items used as a player uses them, on the dedicated server started by the launcher. */
class ServerJobsTest {
    static MinecraftServer server;
    static EntityPlayerMP steve;

    @BeforeAll
    static void start() {
        Launcher.load(Side.SERVER);
        server = Launcher.startServer("Steve");
        steve = server.func_71203_ab().func_152612_a("Steve");
    }

    /** Steve uses the stack in his hand, as a right click does; returns what was printed. */
    static String use(ItemStack stack) {
        // Puts the stack in the selected hotbar slot, so the held item is the very stack being
        // used.
        steve.field_71071_by.field_70462_a[steve.field_71071_by.field_70461_c] = stack;
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush and UTF-8 keep the Cyrillic text and the § colour codes comparable as printed.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            steve.field_71134_c.func_73085_a(steve, steve.field_70170_p, stack);
        } finally {
            // Restored in finally, so an item that throws cannot leave later tests writing into
            // this buffer.
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void joiningPlayerGetsExtendedPlayerFromServerEvent() {
        // ServerEvent registers it under its hidden key, which comes out null
        assertInstanceOf(ExtendedPlayer.class, steve.getExtendedProperties(null));
    }

    @Test
    void magnetTurnsOnThenOff() {
        ItemStack magnet = new ItemStack(ManagerItemRegistry.itemMagnit);
        assertEquals("[Steve] §2[Инфа] §fМагнит включен\n", use(magnet));
        // The same stack object is used twice, so the second use sees the state the first one set
        // and turns it off.
        assertTrue(ManagerItemRegistry.itemMagnit.isActive(magnet));
        assertEquals("[Steve] §2[Инфа] §fМагнит выключен\n", use(magnet));
        assertFalse(ManagerItemRegistry.itemMagnit.isActive(magnet));
    }

    @Test
    void fishingRodCastsOnlyInDimensionMinus54UnderCover() {
        // Cleared first, so a hook left from an earlier cast cannot satisfy the null check.
        steve.field_71104_cf = null;
        use(new ItemStack(ManagerItemRegistry.itemFishRod));
        assertNull(steve.field_71104_cf);

        // Casting needs dimension -54 plus a block placed at y 3 over the origin, which gives the
        // cover the test name refers to.
        WorldServer fishing = server.func_71218_a(-54);
        steve.func_70029_a(fishing);
        fishing.func_147449_b(0, 3, 0, Blocks.field_150346_d);
        use(new ItemStack(ManagerItemRegistry.itemFishRod));
        assertInstanceOf(EntityFishHookNew.class, steve.field_71104_cf);
        assertTrue(fishing.field_72996_f.contains(steve.field_71104_cf));

        // in water, the hook waits a random while for a fish, not a single tick
        EntityFishHook hook = steve.field_71104_cf;
        // Zeroing the velocity keeps the hook in its current block. That block is then replaced by
        // a water-material block, so the next update runs in water.
        hook.field_70159_w = hook.field_70181_x = hook.field_70179_y = 0;
        fishing.func_147449_b(MathHelper.func_76128_c(hook.field_70165_t), MathHelper.func_76128_c(hook.field_70163_u), MathHelper.func_76128_c(hook.field_70161_v), new Block(Material.field_151586_h));
        hook.func_70071_h_();
        assertTrue(hook.field_146040_ay > 1);
        // Moves Steve back to dimension 0 for the other tests.
        steve.func_70029_a(server.func_71218_a(0));
    }

    @Test
    void serverTickRunsWithAPlayerOnline() {
        // the client's tab list must not handle the server's player ticks
        assertDoesNotThrow(() -> server.func_71217_p());
    }

    @Test
    void shopBoxPacksTenStacksABox() {
        // Twelve identical stacks go in: ten fill the first box and the remaining two start a
        // second. The result is two boxes, the second of which is a shopBox item.
        ArrayList<ItemStack> stacks = new ArrayList<>(Collections.nCopies(12, new ItemStack(Blocks.field_150346_d, 1, 0)));
        ArrayList<ItemStack> boxes = ItemShopBox.getBoxes(stacks);
        assertEquals(2, boxes.size());
        assertEquals(ManagerItemRegistry.shopBox, boxes.get(1).func_77973_b());
    }
}
