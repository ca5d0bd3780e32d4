/*
 * Client-side proxy that hooks the mod into the Forge lifecycle. preInit registers renderers,
 * event handlers and a tab-weight config; Init registers item renders, a mute key binding and a
 * client command. postInit restores a chestplate and helmet on GuiMainMenuV's fake player from an
 * NBT file, then opens the backend connection. A static string table, filled at class load,
 * supplies the file path, NBT keys, key-binding texts, config argument and default audio device.
 */
package ru.quateria.alamine.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.gliby.voicechat.VoiceChat;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.Utils.CommonUtils;
import ru.quateria.alamine.ManagerRenderRegistry;
import ru.quateria.alamine.backend.client.ClientAlaMine;
import ru.quateria.alamine.command.client.CommandMenuUpdates;
import ru.quateria.alamine.common.CommonProxy;
import ru.quateria.alamine.config.ConfigTabWeight;
import ru.quateria.alamine.gui.GuiMainMenuV;
import ru.quateria.alamine.utils.NBTUtils;

public class ClientProxy extends CommonProxy {

    /**
     * Written by initStrings through indices taken from constants. The lifecycle methods read it
     * by literal index.
     */
    private static String[] decodedStrings;
    /**
     * Small integer table that serves both as array indices and as numeric parameters: the loop
     * start, the DES key length and the cipher mode.
     */
    private static int[] constants;

    public static KeyBinding muteVoice;

    public static String currentAudioOutputDevice;

    public static ClientAlaMine clientAlaMine;

    static {
        // Order matters: initStrings sizes and indexes its array from constants, so swapping these
        // calls would throw a NullPointerException.
        initConstants();
        initStrings();
        currentAudioOutputDevice = decodedStrings[constants[9]];
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);

        ManagerRenderRegistry.registerRenders();


        // Two separate ClientEvent instances go onto the two buses, while one RadioEventHandler
        // object is shared by both.
        Invoke.client(() -> {
            MinecraftForge.EVENT_BUS.register(new ClientEvent());
            FMLCommonHandler.instance().bus().register(new ClientEvent());
            radioEventHandler = new RadioEventHandler();
            MinecraftForge.EVENT_BUS.register(radioEventHandler);
            FMLCommonHandler.instance().bus().register(radioEventHandler);
            CommonUtils.registerAllEvents(ReconnectEvent.class);
            VoiceChat.getProxyInstance().getSettings().setSetupNeeded(false);
            configTabWeight = new ConfigTabWeight(decodedStrings[7]);
            configTabWeight.load();
        });




    }

    /**
     * Creates a new ClientAlaMine when there is none, when it has no socket, or when its socket is
     * closed; otherwise the existing client is kept. Example: once the old socket has been closed,
     * the next call replaces the client.
     */
    public static void initSocketClient() {
        if (!isNotNull(clientAlaMine) || !isNotNull(clientAlaMine.getClientSocket()) || clientAlaMine.getClientSocket().isClosed())
            clientAlaMine = new ClientAlaMine();
    }

    @Override
    public void postInit() {
        super.postInit();
        try {
           // Any IOException from reading is rethrown unchecked, so initSocketClient at the end is
           // then not reached.
           NBTTagCompound nbt = NBTUtils.readNBT(new File(decodedStrings[2]));
           if (isNotNull(nbt)) {
               // Each piece is restored only when its key is present, so a file holding only one
               // piece still applies that piece.
               if (nbt.func_74764_b(decodedStrings[3])) {
                   ItemStack chestplate = ItemStack.func_77949_a(nbt.func_74775_l(decodedStrings[4]));
                   // Slot 3 receives the chestplate and slot 4 the helmet.
                   GuiMainMenuV.getFakePlayer().func_70062_b(3, chestplate);
               }
               if (nbt.func_74764_b(decodedStrings[5])) {
                   ItemStack helmet = ItemStack.func_77949_a(nbt.func_74775_l(decodedStrings[6]));
                   GuiMainMenuV.getFakePlayer().func_70062_b(4, helmet);
               }
           }
        } catch (IOException e) {
           throw new RuntimeException(e);
        }
        initSocketClient();
    }

    @Override
    public void Init() {
        super.Init();

        ManagerRenderRegistry.registerItemRender();


        // Default key is K; the binding's two text arguments come from slots 0 and 1 of the string
        // table.
        muteVoice = new KeyBinding(decodedStrings[0], Keyboard.KEY_K, decodedStrings[1]);
        ClientRegistry.registerKeyBinding(muteVoice);

        ClientCommandHandler.instance.func_71560_a(new CommandMenuUpdates());

    }

    // Fills the string table from its encoded entries
    private static void initStrings() {
        // Array length comes from constants[10]; any slot that no assignment below writes stays
        // null.
        decodedStrings = new String[constants[10]];
        decodedStrings[constants[0]] = xorDecode("", "");
        decodedStrings[constants[2]] = decryptCipher("", "");
        decodedStrings[constants[3]] = xorDecode("", "");
        decodedStrings[constants[4]] = xorDecode("", "");
        decodedStrings[constants[5]] = decryptDes("", "");
        decodedStrings[constants[6]] = xorDecode("", "");
        decodedStrings[constants[7]] = decryptDes("", "");
        decodedStrings[constants[8]] = decryptDes("", "");
        decodedStrings[constants[9]] = decryptCipher("", "");
    }

    /**
     * Hashes the UTF-8 key with MessageDigest and keeps the first constants[9] bytes as a DES key.
     * It then Base64-decodes the input and runs the cipher in mode constants[3], which is 2,
     * Cipher.DECRYPT_MODE. On any exception it prints the trace and returns null, and that null is
     * stored in the string table.
     */
    private static String decryptDes(String input, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key1 = key.getBytes(StandardCharsets.UTF_8);
            key1 = sha.digest(key1);
            key1 = Arrays.copyOf(key1, constants[9]);
            SecretKeySpec k = new SecretKeySpec(key1, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], k);
            input = new String(cipher.doFinal(Base64.getDecoder().decode(input
                    .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return input;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to text, then XORs each char with a char of the key. j always
     * equals i, so the key index is i modulo the key length. Example: with a three-char key, chars
     * 3 and 6 both reuse key char 0.
     */
    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        for (int i = constants[0], j = constants[0]; isLess(i, input.toCharArray().length); i++, j++) {
            output.append((char) (input.charAt(i) ^ key.toCharArray()[j % key.toCharArray().length]));
        }
        return String.valueOf(output);
    }

    /**
     * Follows the same steps as decryptDes but uses the whole digest as the key, without
     * truncating it.
     */
    private static String decryptCipher(String input, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key1 = key.getBytes(StandardCharsets.UTF_8);
            key1 = sha.digest(key1);
            SecretKeySpec k = new SecretKeySpec(key1, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], k);
            input = new String(cipher.doFinal(Base64.getDecoder().decode(input
                    .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return input;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each entry is computed at class load from literal arithmetic; entries 2, 3 and 4 are the
     * string lengths 1, 2 and 3.
     */
    private static void initConstants() {
        constants = new int[11];
        constants[0] = (0xad ^ 0x91) & ~(0x71 ^ 0x4d);
        constants[1] = 0xbf ^ 0xa8 ^ (0x31 ^ 3);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 2 ^ 0x6d ^ (0x1b ^ 0x70);
        // Precedence matters: the additions and subtractions bind tighter than XOR, so this is (1
        // + 139 - 50 + 67) XOR (17 + 78 - 22 + 79).
        constants[6] = 1 + 139 - 50 + 67 ^ 17 + 78 - 22 + 79;
        constants[7] = 0x92 ^ 0x9a ^ (0x19 ^ 0x17);
        constants[8] = 0x9c ^ 0x9b;
        constants[9] = 0xc8 ^ 0xc0;
        constants[10] = 0xb4 ^ 0x9f ^ (0x52 ^ 0x70);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Assigned in preInit, so it is null until that has run.
     */
    public static ConfigTabWeight configTabWeight;
    public static RadioEventHandler radioEventHandler;
}
