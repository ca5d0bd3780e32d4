/*
 * Creates a client Minecraft, runs the launcher's client load, and checks where it stops. It
 * checks the wrapper's message, which proxy was installed, and the frame that called the throwing
 * code.
 */
package ru.quateria.alamine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cpw.mods.fml.relauncher.Side;
import host.Launcher;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;
import ru.quateria.alamine.client.ClientProxy;

/** The client start: the mod's client loading runs until ConfigTabWeight's hidden file name makes new File(null) throw. */
class ClientStartTest {
    @Test
    void clientLoadingStopsInClientProxyPreInitAtConfigTabWeight() {
        new Minecraft("Steve");
        Launcher.LoaderException stop = assertThrows(Launcher.LoaderException.class, () -> Launcher.load(Side.CLIENT));
        assertEquals("Caught exception from alaplus", stop.getMessage());
        // The proxy is already in place by the time loading fails.
        assertInstanceOf(ClientProxy.class, Main.proxy);
        assertInstanceOf(NullPointerException.class, stop.getCause());
        // Index 1 skips the frame that threw, inside File's constructor, to reach the mod method
        // that called it.
        StackTraceElement where = stop.getCause().getStackTrace()[1];
        assertEquals("ru.quateria.alamine.config.ConfigTabWeight.getConfigFile", where.getClassName() + "." + where.getMethodName());
    }
}
