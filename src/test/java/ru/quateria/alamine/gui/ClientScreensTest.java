/*
 * Each test builds its screen and sizes it with a fresh Minecraft at 1920 by 1080. It then calls
 * the screen's button, draw and tick methods directly. openUpdates fills GuiUpdatesNew with the
 * given number of fixed-text updates, and openTitleScreen makes a new GuiMainMenuV, so screen
 * state is not shared between tests.
 */
package ru.quateria.alamine.gui;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.alamine.backend.client.BanInfo;
import ru.quateria.alamine.client.ClientProxy;
import ru.quateria.alamine.client.UpdateObject;

/** The client's screens and HUD as Minecraft drives them: opened at a size, clicked and ticked. */
class ClientScreensTest {
    static GuiUpdatesNew openUpdates(int updates) {
        ArrayList<UpdateObject> list = new ArrayList<>();
        for (int i = 0; i < updates; i++) {
            list.add(new UpdateObject("patch " + i, "list", "date", "tile", "", new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        }
        GuiUpdatesNew gui = new GuiUpdatesNew(list);
        gui.func_146280_a(new Minecraft("Steve"), 1920, 1080);
        return gui;
    }

    @Test
    void updatesDownArrowStopsAtTheLastUpdates() {
        GuiUpdatesNew gui = openUpdates(2);
        // The down arrow is found as the button with id -3.
        GuiButtonAdvanced down = (GuiButtonAdvanced) gui.field_146292_n.stream().filter(b -> b.field_146127_k == -3).findFirst().get();
        gui.actionPerformedNew(down);
        // With two updates, pressing down leaves the index at 0, and the next tick disables the
        // arrow.
        assertEquals(0, gui.buttonIndex);
        gui.func_73876_c();
        assertFalse(down.active);
    }

    @Test
    void updatesScreenWithoutUpdatesDraws() {
        GuiUpdatesNew gui = openUpdates(0);
        // With zero updates, drawing must cope with an empty list.
        assertDoesNotThrow(() -> gui.func_73863_a(0, 0, 0));
    }

    static GuiMainMenuV openTitleScreen() {
        GuiMainMenuV menu = new GuiMainMenuV();
        menu.func_146280_a(new Minecraft("Steve"), 1920, 1080);
        return menu;
    }

    @Test
    void permanentBanStripStaysOnTitleScreen() {
        GuiMainMenuV menu = openTitleScreen();
        ClientProxy.clientAlaMine.getCustomPlayer().setBanInfo(new BanInfo("admin", 0, "reason"));
        menu.initBannedScreen(false);
        assertNotNull(menu.bannedScreen);
        // The first click swaps the strip for GuiBannedBigScreen. A click on the big screen's
        // first button must still leave a banned screen set, not null.
        menu.bannedScreen.actionPerformed((GuiButtonNew) menu.bannedScreen.buttonList.get(0));
        assertInstanceOf(GuiBannedBigScreen.class, menu.bannedScreen);
        menu.bannedScreen.actionPerformed((GuiButtonNew) menu.bannedScreen.buttonList.get(0));
        assertNotNull(menu.bannedScreen);
    }

    @Test
    void connectingOverlayCancelButtonClosesIt() {
        GuiMainMenuV menu = openTitleScreen();
        menu.activateModule(menu.guiConnectModule);
        // The module's first button cancels: it deactivates the module and sets the connect
        // system's canceled flag.
        menu.guiConnectModule.actionPerformedNew((GuiButtonNew) menu.guiConnectModule.field_146292_n.get(0));
        assertFalse(menu.guiConnectModule.isActive());
        assertTrue(menu.connectSystem.canceled);
    }

    @Test
    void fishingHudTicksOnAfterThePlayerLeaves() {
        new Minecraft("Steve");
        FishHud hud = new FishHud();
        // Two START-phase ticks after timerStart(100, 2) must not throw, as in the case where the
        // player has left.
        FishHud.timerStart(100, 2);
        assertDoesNotThrow(() -> {
            hud.playerTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            hud.playerTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        });
    }
}
