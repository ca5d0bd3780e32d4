// Stand-in host's launcher: does FML's part in loading the @Mod classes, then runs a dedicated server (`server NAME…`) or a client (`client NAME`).
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldServer;

public class Launcher {
    /** The loaded mods by modid, in loading order. */
    public static final Map<String, Object> mods = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        try {
            if (args.length == 2 && args[0].equals("client")) {
                Minecraft mc = new Minecraft(args[1]);
                load(Side.CLIENT);
                System.exit(Client.run(mc));
            } else if (args.length > 0 && args[0].equals("server")) {
                load(Side.SERVER);
                MinecraftServer server = startServer(Arrays.copyOfRange(args, 1, args.length));
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    console(server, line);
                    tick(server);
                }
            } else {
                System.err.println("usage: server NAME… | client NAME");
                System.exit(2);
            }
        } catch (LoaderException e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    /** Loads the mods on the given side as FML does; an exception from a mod stops loading, and outside a test the process exits with status 1. */
    public static void load(Side side) {
        FMLCommonHandler.instance().side = side;
        List<Class<?>> classes = ClassPathScan.find(Mod.class);
        // Ordered by class name, ignoring dependencies(); FML orders mods by their declared
        // dependencies.
        classes.sort(Comparator.comparing(Class::getName));
        for (Class<?> cls : classes) {
            String modid = cls.getAnnotation(Mod.class).modid();
            try {
                Object mod = cls.getDeclaredConstructor().newInstance();
                // Only the mod class's own fields, while FML fills @SidedProxy fields in any class
                // of the mod.
                for (Field field : cls.getDeclaredFields()) {
                    SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                    if (proxy != null) {
                        field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
                    } else if (field.isAnnotationPresent(Mod.Instance.class)) {
                        field.set(null, mod);
                    }
                }
                mods.put(modid, mod);
            } catch (InvocationTargetException e) {
                throw new LoaderException(modid, e.getCause());
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                throw new LoaderException(modid, e);
            }
        }
        for (String modid : mods.keySet()) {
            fire(modid, new FMLPreInitializationEvent(new File("config"), modid));
        }
        fireAll(new FMLInitializationEvent());
        fireAll(new FMLPostInitializationEvent());
    }

    /** Starts the dedicated server, fires FMLServerStartingEvent and logs in each named player. */
    public static MinecraftServer startServer(String... names) {
        MinecraftServer server = new MinecraftServer();
        // The only server lifecycle event here; FML also fires the about-to-start and started
        // events.
        fireAll(new FMLServerStartingEvent(server));
        for (String name : names) {
            login(server, name);
        }
        return server;
    }

    /**
     * Logs a player in as Minecraft and Forge do: construction, joining the world, then PlayerLoggedInEvent.
     * An exception from a mod's handler is printed, as the server logs it, and the player stays logged in.
     */
    public static EntityPlayerMP login(MinecraftServer server, String name) {
        WorldServer world = server.func_71218_a(0);
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        EntityPlayerMP player = new EntityPlayerMP(server, world, profile, new ItemInWorldManager(world));
        server.func_71203_ab().field_72404_b.add(player);
        report(() -> world.func_72838_d(player));
        report(() -> FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player)));
        return player;
    }

    private static void report(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Runs one console line: `/cmd args` as the console, `NAME: /cmd args` as that player. */
    public static void console(MinecraftServer server, String line) {
        ICommandSender sender = server;
        int colon = line.indexOf(": ");
        if (colon > 0 && !line.startsWith("/")) {
            String name = line.substring(0, colon);
            sender = server.func_71203_ab().func_152612_a(name);
            line = line.substring(colon + 2);
            if (sender == null) {
                System.out.println("[Server] No player " + name + " is logged in");
                return;
            }
        }
        if (line.startsWith("/")) {
            server.func_71187_D().func_71556_a(sender, line);
        }
    }

    /** One server tick; an exception from a mod's tick handler is printed, as the server would report it. */
    public static void tick(MinecraftServer server) {
        report(server::func_71217_p);
    }

    private static void fireAll(Object event) {
        for (String modid : mods.keySet()) {
            fire(modid, event);
        }
    }

    private static void fire(String modid, Object event) {
        Object mod = mods.get(modid);
        try {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        } catch (InvocationTargetException e) {
            throw new LoaderException(modid, e.getCause());
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            throw new LoaderException(modid, e);
        }
    }

    /** What FML reports when a mod fails to load. */
    public static class LoaderException extends RuntimeException {
        public LoaderException(String modid, Throwable cause) {
            super("Caught exception from " + modid, cause);
        }
    }
}
