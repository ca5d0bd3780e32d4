// Replacement for the Quateria library's helpers: registering an event handler on both event buses.
package ru.quateria.Utils;

import cpw.mods.fml.common.FMLCommonHandler;

import java.lang.reflect.InvocationTargetException;

import net.minecraftforge.common.MinecraftForge;

public class CommonUtils {
    /** Constructs the handler class and registers the instance on Forge's and FML's buses; what the constructor throws propagates. */
    public static void registerAllEvents(Class<?> type) {
        Object handler;
        try {
            handler = type.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);
    }
}
