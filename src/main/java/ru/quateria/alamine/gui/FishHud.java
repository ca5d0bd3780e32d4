/*
 * Draws a progress bar above the hotbar on the client, driven by timer state shared across all
 * instances. timerStart sets a target and a step. Each client tick in the START phase adds step to
 * timer while timer is below targetTime, then resets once the target is reached. A reset also
 * happens when the player is gone or stops holding an ItemFishRod, and on a client-side
 * interaction other than a left-click on a block while field_71104_cf is set. A targetTime of -1
 * means no run is active.
 */
package ru.quateria.alamine.gui;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.alamine.items.ItemFishRod;
import ru.quateria.alamine.utils.ScreenUtils;

@RegistryEvent
public class FishHud {
    private Minecraft mc = Minecraft.func_71410_x();
    /**
     * Slots 0 to 2 hold the bar's half-width divisor, x offset and y offset; slot 3 is its colour,
     * 4 the idle target -1, 5 the zero time and 6 the default step of 1.
     */
    private static int[] constants;
    private static int timer;
    private static int targetTime;
    private static int lastTime;
    private static int step;

    static {
        FishHud.initConstants();
        FishHud.step = FishHud.constants[6];
        FishHud.timer = FishHud.constants[5];
    }

    private static void timerReset() {
        // Setting the target to -1 stops playerTick from advancing the timer until timerStart is
        // called again.
        FishHud.targetTime = FishHud.constants[4];
        FishHud.lastTime = FishHud.constants[5];
        FishHud.timer = FishHud.constants[5];
    }

    @SubscribeEvent
    public void use(PlayerInteractEvent playerInteractEvent) {
        if (FishHud.isNonZero(playerInteractEvent.world.field_72995_K ? 1 : 0) && FishHud.isNotSame(playerInteractEvent.action, PlayerInteractEvent.Action.LEFT_CLICK_BLOCK) && FishHud.isNotNull(playerInteractEvent.entityPlayer.field_71104_cf)) {
            FishHud.timerReset();
        }
    }

    private static boolean isNotSame(Object a, Object b) {
        return a != b;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    @SubscribeEvent
    public void playerTick(TickEvent.ClientTickEvent clientTickEvent) {
        if (FishHud.isSame(clientTickEvent.side, Side.CLIENT) && FishHud.isSame(clientTickEvent.phase, TickEvent.Phase.START)) {
            // reset when the player is gone or no longer holds a fishing rod
            if (FishHud.isNonZero(FishHud.timer) && (!FishHud.isNotNull(this.mc.field_71439_g) || !FishHud.isNotNull(this.mc.field_71439_g.func_71045_bC()) || FishHud.isZero(this.mc.field_71439_g.func_71045_bC().func_77973_b() instanceof ItemFishRod ? 1 : 0))) {
                FishHud.timerReset();
            }
            // Example: after timerStart(40, 3) the timer runs 0, 3, …, 39, 42. On the next tick 42
            // is not below 40, so the run resets to 0 with target -1. The step can therefore
            // overshoot the target by one tick's worth.
            if (FishHud.isNotEqual(FishHud.targetTime, FishHud.constants[4]) && FishHud.isLessThan(FishHud.timer, FishHud.targetTime)) {
                FishHud.timer += FishHud.step;
            } else if (FishHud.isNonZero(FishHud.timer)) {
                FishHud.timerReset();
            }
        }
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    /**
     * Resets first, so each run starts from 0. The step stays as set after the run ends, because
     * timerReset does not restore it.
     */
    public static void timerStart(int target, int step) {
        FishHud.timerReset();
        FishHud.targetTime = target;
        FishHud.step = step;
    }

    private static void initConstants() {
        FishHud.constants = new int[7];
        FishHud.constants[0] = 2;
        FishHud.constants[1] = 91;
        FishHud.constants[2] = 24;
        FishHud.constants[3] = 0xFFFFFF;
        FishHud.constants[4] = -1;
        FishHud.constants[5] = 0;
        FishHud.constants[6] = 1;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void renderEvent(RenderGameOverlayEvent.Pre pre) {
        // The bar is drawn on every hotbar render, including while idle, when timer is 0 and
        // targetTime is -1.
        if (FishHud.isSame(pre.type, RenderGameOverlayEvent.ElementType.HOTBAR)) {
            // The bar is 181 px at full, starts at screenWidth/2 - 91 and sits 24 px above the
            // bottom. Its filled width follows timer/targetTime.
            GuiUtils.drawRectS(pre.resolution.func_78326_a() / FishHud.constants[0] - FishHud.constants[1], pre.resolution.func_78328_b() - FishHud.constants[2], ScreenUtils.calculateCurrentWorkPercent(181.0f, FishHud.timer, FishHud.targetTime), 2.0, FishHud.constants[3], 1.0);
        }
    }
}
