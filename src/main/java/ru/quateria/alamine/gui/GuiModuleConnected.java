/*
 * Runs the panel shown while a server connection is pending: it draws a box with a title, a
 * subtitle and one button, and any button press cancels the parent menu's connection attempt. The
 * parent must be a GuiMainMenuV for cancelling to reach its connectSystem and for connect() to
 * have a screen to pass on. connect() hands the ServerData stored by setServerData to
 * FMLClientHandler. All four display strings are built once in a static initializer, before any
 * instance exists.
 */
package ru.quateria.alamine.gui;

import cpw.mods.fml.client.FMLClientHandler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.util.ChatComponentText;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiModuleConnected extends GuiModule {

    /**
     * Stays null unless the constructor's parent is a GuiMainMenuV. When it is null, a button
     * press only deactivates the module.
     */
    public GuiMainMenuV menu;
    private ServerData serverData;

    public void setServerData(ServerData serverDataIn) {
        this.serverData = serverDataIn;
    }

    public ServerData getServerData() {
        return serverData;
    }

    /**
     * Uses the parent menu as the screen and serverData as the target, so setServerData should be
     * called before this.
     */
    public void connect() {
        FMLClientHandler.instance().connectToServer(menu, serverData);
    }

    public GuiModuleConnected(GuiScreen parent, int xPos, int yPos, int width, int height) {
        super(parent, xPos, yPos, width, height);
        if (parent instanceof GuiMainMenuV) {
            menu = (GuiMainMenuV) parent;
        }
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew buttonNew) {
        super.actionPerformedNew(buttonNew);
        setActive(false);

        if (menu != null) {
            menu.connectSystem.canceled = true;

            if (menu.connectSystem.networkManager != null) {
                // The manager's func_150718_a receives strings[3] wrapped as a chat text
                // component.
                menu.connectSystem.networkManager.func_150718_a(new ChatComponentText(strings[3]));
            }
            setActive(false);
        }

    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Cancels the pending connection
        GuiButtonAdvanced cancel = new GuiButtonAdvanced(0, ScaleGui.getCenterX(801.0F), ScaleGui.getCenterY(584.0F), ScaleGui.get(318), ScaleGui.get(50), strings[0]);
        cancel.setColorBackground(0x7AFF);
        cancel.setFont(FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, 22));
        cancel.setColorText(0xFFFFFF);
        cancel.setTextScale(ScaleGui.get(2.0F));
        this.field_146292_n.add(cancel);
    }

    @Override
    public void func_73876_c() {

    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        GuiUtils.drawRectS(ScaleGui.getCenterX(681.0F), ScaleGui.getCenterY(406.0F), ScaleGui.get(558), ScaleGui.get(268), 0x11532, 1.0);

        FontContainer font = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_Black, 35);
        GuiDrawUtils.drawCenteredStringNoXYScale(font, strings[1], field_146294_l / 2, ScaleGui.getCenterY(451.0F), 2f, 0xFFFFFF);

        font = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, 22);
        GuiDrawUtils.drawCenteredStringNoXYScale(font, strings[2], field_146294_l / 2, ScaleGui.getCenterY(523.0F), 2f, 0xFFFFFF);

        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Slot 0 is the button label, 1 the title, 2 the subtitle and 3 the text sent when cancelling.
     */
    private static String[] strings;
    /**
     * Only slots 11 and 14 are read: 11 is the cipher mode (2, Cipher.DECRYPT_MODE) and 14 is the
     * DES key length in bytes.
     */
    private static int[] constants;
    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    static {
        initIntConstants();
        initStrings();
    }

    /**
     * Hashes the key, uses the digest as the secret key and decrypts the Base64-decoded data. Any
     * exception is printed and yields null, which leaves that string slot null.
     */
    private static String decryptCipher(String data, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[11], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decryptDes(String data, String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut or padded to constants[14] bytes.
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[14]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[11], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static void initIntConstants() {
        constants = new int[15];
        constants[0] = 0;
        constants[1] = 318;
        constants[2] = 50;
        constants[3] = 31487;
        constants[4] = 22;
        constants[5] = 16777215;
        constants[6] = 558;
        constants[7] = 268;
        constants[8] = 70962;
        constants[9] = 35;
        constants[10] = 1;
        constants[11] = 2;
        constants[12] = 3;
        constants[13] = 4;
        constants[14] = 8;
    }
    private static void initStrings() {
        strings = new String[4];
        strings[0] = decryptCipher("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptXor("", "");
    }
    private static String decryptXor(String data, String key) {
        // Base64-decodes the data, then XORs each char with the key's chars in turn. With a 3-char
        // key, data index 4 uses key index 4 % 3 = 1.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] dataChars = data.toCharArray();
        int length = dataChars.length;
        int index = 0;

        while(lessThan(index, length)) {
            char current = dataChars[index];
            builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }

        return String.valueOf(builder);
    }
}
