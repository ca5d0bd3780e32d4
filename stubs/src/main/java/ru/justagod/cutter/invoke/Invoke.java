// Replacement for the side-cutting tool's runtime: runs a block only on the side it names (FMLCommonHandler's side).
package ru.justagod.cutter.invoke;

import java.util.function.Supplier;

import cpw.mods.fml.common.FMLCommonHandler;

public class Invoke {
    public static void server(Runnable body) {
        if (FMLCommonHandler.instance().getSide().isServer()) {
            body.run();
        }
    }

    public static void server(Supplier<Runnable> body) {
        if (FMLCommonHandler.instance().getSide().isServer()) {
            body.get().run();
        }
    }

    public static void client(Runnable body) {
        if (FMLCommonHandler.instance().getSide().isClient()) {
            body.run();
        }
    }

    public static <T> T serverValue(Supplier<Supplier<T>> body) {
        return FMLCommonHandler.instance().getSide().isServer() ? body.get().get() : null;
    }

    public static <T> T clientValue(Supplier<Supplier<T>> body) {
        return FMLCommonHandler.instance().getSide().isClient() ? body.get().get() : null;
    }
}
