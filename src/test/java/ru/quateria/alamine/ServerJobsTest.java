package ru.quateria.alamine;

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
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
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
        steve.field_71071_by.field_70462_a[steve.field_71071_by.field_70461_c] = stack;
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            steve.field_71134_c.func_73085_a(steve, steve.field_70170_p, stack);
        } finally {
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
        assertTrue(ManagerItemRegistry.itemMagnit.isActive(magnet));
        assertEquals("[Steve] §2[Инфа] §fМагнит выключен\n", use(magnet));
        assertFalse(ManagerItemRegistry.itemMagnit.isActive(magnet));
    }

    @Test
    void fishingRodCastsOnlyInDimensionMinus54UnderCover() {
        steve.field_71104_cf = null;
        use(new ItemStack(ManagerItemRegistry.itemFishRod));
        assertNull(steve.field_71104_cf);

        WorldServer fishing = server.func_71218_a(-54);
        steve.func_70029_a(fishing);
        fishing.func_147449_b(0, 3, 0, Blocks.field_150346_d);
        use(new ItemStack(ManagerItemRegistry.itemFishRod));
        assertInstanceOf(EntityFishHookNew.class, steve.field_71104_cf);
        assertTrue(fishing.field_72996_f.contains(steve.field_71104_cf));
        steve.func_70029_a(server.func_71218_a(0));
    }

    @Test
    void shopBoxPacksTenStacksABox() {
        ArrayList<ItemStack> stacks = new ArrayList<>(Collections.nCopies(12, new ItemStack(Blocks.field_150346_d, 1, 0)));
        ArrayList<ItemStack> boxes = ItemShopBox.getBoxes(stacks);
        assertEquals(2, boxes.size());
        assertEquals(ManagerItemRegistry.shopBox, boxes.get(1).func_77973_b());
    }
}
