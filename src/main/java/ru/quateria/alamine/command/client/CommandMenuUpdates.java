/*
 * Defines a client command whose two text values come from a table decoded at class load. Running
 * it schedules a short delayed task that opens a GuiUpdatesNew screen built from
 * ClientEvent.updateObjects, switching to the main client thread to do so.
 */
package ru.quateria.alamine.command.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import ml.luxinfine.helper.utils.SchedulerUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import ru.quateria.Utils.LibrariesCore;
import ru.quateria.alamine.client.ClientEvent;
import ru.quateria.alamine.gui.GuiUpdatesNew;

public class CommandMenuUpdates extends CommandBase {

    private static String[] strings;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[intConstants[2]];

        strings[intConstants[0]] = decryptString("", "");
        strings[intConstants[1]] = decryptString("", "");
    }

    public String func_71517_b() {
        // strings[0] and strings[1] back the two string-returning overrides, which relies on
        // initIntConstants having run before initStrings in the static block.
        return strings[intConstants[0]];
    }

    public String func_71518_a(ICommandSender sender) {
        return strings[intConstants[1]];
    }

    public int func_82362_a() {
        // Returns intConstants[0], which is 0.
        return intConstants[0];
    }

    public void func_71515_b(ICommandSender sender, String[] args) {
        // The delay is 1 in the scheduler's unit, and the screen change is then handed to
        // LibrariesCore so func_147108_a runs on the main client thread, not the scheduler's.
        SchedulerUtils.runTaskLater(() -> {
            LibrariesCore.instance.runUsingMainClientThread(() -> {
                Minecraft.func_71410_x().func_147108_a(new GuiUpdatesNew(ClientEvent.updateObjects));
            });
        }, 1L);
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decryptString(String encrypted, String password) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = password.toCharArray();
        // Decodes like CuboidRegion.decodeString: Base64 to UTF-8 text, then each character is
        // XORed with the key character at its index modulo the key length.
        int keyIndex = intConstants[0];
        for (char c : encrypted.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return result.toString();
    }
}
