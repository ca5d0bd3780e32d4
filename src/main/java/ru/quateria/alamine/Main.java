/*
 * A Forge mod entry point whose lifecycle handlers hand work to a side-specific proxy, register a
 * GUI handler during init, and register ten server commands each time a server starts. The static
 * initializers run top to bottom, and that order matters: the index table comes first, then the
 * string table is filled by the three decoding helpers, then the constants are read out of that
 * table. A later block only works if the arrays it indexes already exist. On the client, preInit
 * also builds the menu config from a decoded string and sets the window title.
 */
package ru.quateria.alamine;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.Display;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.Utils.Logger;
import ru.quateria.alamine.command.game.CommandBlockMine;
import ru.quateria.alamine.command.game.CommandEnchant;
import ru.quateria.alamine.command.game.CommandIC2;
import ru.quateria.alamine.command.game.CommandItemCase;
import ru.quateria.alamine.command.game.CommandTest;
import ru.quateria.alamine.command.servers.CommandCustomRestart;
import ru.quateria.alamine.command.servers.CommandFeed;
import ru.quateria.alamine.command.servers.CommandHeal;
import ru.quateria.alamine.command.servers.CommandSetBlock;
import ru.quateria.alamine.command.servers.CommandWorld;
import ru.quateria.alamine.common.CommonProxy;
import ru.quateria.alamine.config.AlaMineConfig;
import ru.quateria.alamine.config.AlaMineMenuConfig;
import ru.quateria.alamine.packet.GuiHandler;

/**
 * Forge reads required-after to load this mod after gvc, ThermalExpansion and appliedenergistics2,
 * and refuses to start if any of them is absent.
 */
@Mod(modid = "alaplus", name = "AlaPlus", version = "2.0.0", dependencies = "required-after:gvc;required-after:ThermalExpansion;required-after:appliedenergistics2")
public class Main
{
    /**
     * Assigned from strings[3] in the third static block; as a static final it must be set exactly
     * once there.
     */
    public static final String MODID;
    private boolean isServer;
    /**
     * Only the client lambda in preInit creates this.
     */
    public AlaMineMenuConfig mineMenuConfig;
    public static final String VERSION;
    public static final String MODNAME;
    public static GuiHandler guiHandler;
    /**
     * Forge injects ClientProxy on the client and CommonProxy on a dedicated server before any
     * event handler runs.
     */
    @SidedProxy(clientSide= "ru.quateria.alamine.client.ClientProxy", serverSide = "ru.quateria.alamine.common.CommonProxy")
    public static CommonProxy proxy;
    /**
     * Forge fills this with the loaded instance; ManagerEntityRegistry passes it as the owning mod
     * object.
     */
    @Mod.Instance("alaplus")
    public static Main Instance;
    public static final Logger logger;
    public static final boolean DEV;
    private boolean isClient;
    /**
     * Decoded table of seven entries, filled in the second static block.
     */
    private static String[] strings;
    /**
     * Index table in which ints[i] == i for 0..8; it both sizes the string array and selects
     * entries from it.
     */
    private static int[] ints;

    /**
     * Reads the running side once, so the handlers can branch without asking FMLCommonHandler
     * again.
     */
    public Main() {
        isClient = FMLCommonHandler.instance().getSide().isClient();
        isServer = FMLCommonHandler.instance().getSide().isServer();
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The proxy runs first, so side-specific setup is done before the code below.
        Main.proxy.preInit(event);
        Invoke.server(() -> {
        });
        Invoke.client(() -> {
            // The path comes from strings[2] (ints[2] == 2), and load() must follow construction
            // before the config is read.
            this.mineMenuConfig = new AlaMineMenuConfig(strings[ints[2]]);
            this.mineMenuConfig.load();
        });
        if (isClient) {
            // The LWJGL Display exists only on the client, hence the isClient guard. The title is
            // the configured client name followed by strings[0] and strings[1].
            Display.setTitle(AlaMineConfig.clientName + Main.strings[ints[0]] + Main.strings[ints[1]]);
        }
    }

    @Mod.EventHandler
    public void Init(FMLInitializationEvent event) {
        // Stored statically before registration so other code can reach the same handler that
        // Forge routes GUI requests through.
        Main.guiHandler = new GuiHandler();
        NetworkRegistry.INSTANCE.registerGuiHandler(this, Main.guiHandler);
        Main.proxy.Init();
        if (isClient) {
        }
    }


    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        if (isClient) {
        }
        Main.proxy.postInit();
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandBlockMine());
        event.registerServerCommand(new CommandEnchant());
        event.registerServerCommand(new CommandIC2());
        event.registerServerCommand(new CommandItemCase());
        event.registerServerCommand(new CommandTest());
        event.registerServerCommand(new CommandCustomRestart());
        event.registerServerCommand(new CommandFeed());
        event.registerServerCommand(new CommandHeal());
        event.registerServerCommand(new CommandSetBlock());
        event.registerServerCommand(new CommandWorld());
    }

    static {
        // Must run before the string block, which reads ints[7] to size its array.
        ints = new int[9];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = 8;
    }

    static {
        // ints[7] is 7, giving slots 0..6; adding a string means raising that size.
        strings = new String[ints[7]];
        strings[0] = decryptDes("", "");
        strings[1] = decodeXor("", "");
        strings[2] = decryptCipher("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decodeXor("", "");
        strings[5] = decodeXor("", "");
        strings[6] = decryptDes("", "");
    }

    static {
        // Reads strings[3..6], so this block must stay after the string block. DEV works out as 0
        // != 0, which is false.
        MODID = Main.strings[ints[3]];
        DEV = ints[0] != 0;
        MODNAME = Main.strings[ints[4]];
        VERSION = Main.strings[ints[5]];
        logger = new Logger(Main.strings[ints[6]]);
    }

    // Decodes Base64 text and decrypts it with DES, keyed by the truncated digest of the key
    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf cuts the digest to ints[8] = 8 bytes, the key length DES expects; a
            // shorter digest would be zero-padded.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and decrypts it, keyed by the digest of the key
    private static String decryptCipher(String encoded, String key) {
        try {
            // The full digest is the key here, so the key length equals the digest length.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and XORs each char with the key, repeating the key as needed
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ints[0];
        for (char c : encoded.toCharArray()) {
            // The key repeats through the modulo: with a 3-char key, chars 0..4 use key chars
            // 0,1,2,0,1. The XOR works on UTF-16 chars, not on the decoded bytes.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
