/*
 * Builds an in-game menu screen on top of GuiExtended. func_73866_w_ lays out a row of nine header
 * buttons, two buttons at fixed positions, an optional open-to-LAN button and four GuiSmallScreen
 * panels, all positioned through ScaleGui. actionPerformedNew maps button ids to actions such as
 * opening quest screens, the options screen or a reflectively loaded screen, or leaving the world.
 * func_73863_a paints header bars, currency and panels and draws the player model, then draws the
 * buttons last. Button labels, a class name and a chat text come from the static strings table,
 * which the class initializer fills by decoding before any instance exists.
 */
package ru.quateria.alamine.gui.ingame;

import betterquesting.api.storage.BQ_Settings;
import betterquesting.api2.client.gui.themes.gui_args.GArgsNone;
import betterquesting.api2.client.gui.themes.presets.PresetGUIs;
import betterquesting.client.gui2.GuiHome;
import betterquesting.client.gui2.GuiQuestLines;
import betterquesting.client.themes.ThemeRegistry;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiShareToLan;
import net.minecraft.client.multiplayer.WorldClient;

import org.lwjgl.input.Mouse;

import ru.bestfoxy.topplayers.BFoxy;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.alamine.ManagerResource;
import ru.quateria.alamine.client.ClientProxy;
import ru.quateria.alamine.gui.GuiMainMenuV;
import ru.quateria.alamine.gui.GuiSmallScreen;

public class GuiInGameScreen extends GuiExtended {
    /**
     * Panels owned by this screen. func_73866_w_ clears and refills this list on every init, so
     * re-initialising never stacks duplicate panels. The click and draw handlers forward to each
     * entry in insertion order.
     */
    public ArrayList<GuiSmallScreen> guiSmallScreenArrayList = new ArrayList<>();

    @Override
    public void func_73866_w_() {
        // Scaling is set before the base init and before any ScaleGui call below, because every
        // position and size on this screen is computed from the current ScaleGui state.
        setDefaultScale();
        super.func_73866_w_();
        guiSmallScreenArrayList.clear();
        // One font container is shared by every button created here.
        FontContainer headerContainer = FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, 30);
        // First of nine header buttons placed left to right at the same Y. It starts at design X
        // 0, and each following button starts one pixel past the previous button's xBase plus
        // getWidthBase, so changing one width shifts every button to its right. The requested
        // widths of the nine sum to 1912, with eight one-pixel gaps between them.
        GuiButtonAdvanced buttonVoice = new GuiButtonAdvanced(0, ScaleGui.getCenterX(0), ScaleGui.getCenterY(96), ScaleGui.get(272), ScaleGui.get(67), strings[0]);
        buttonVoice.setFont(headerContainer);
        buttonVoice.setColorBackground(0x0057B7);
        buttonVoice.setColorHoverBackground(0x067DFF);
        buttonVoice.setColorDisableBackground(0x4A5167);
        buttonVoice.setColorText(0xFFFFFF);
        buttonVoice.setColorTextHover(0xFFFFFF);
        buttonVoice.setColorTextDisable(0x808594);
        field_146292_n.add(buttonVoice);
        GuiButtonAdvanced buttonSettings = new GuiButtonAdvanced(1, buttonVoice.xBase + buttonVoice.getWidthBase() + 1, ScaleGui.getCenterY(96), ScaleGui.get(249), ScaleGui.get(67), strings[1]);
        buttonSettings.setFont(headerContainer);
        buttonSettings.setColorBackground(0x0057B7);
        buttonSettings.setColorHoverBackground(0x067DFF);
        buttonSettings.setColorDisableBackground(0x4A5167);
        buttonSettings.setColorText(0xFFFFFF);
        buttonSettings.setColorTextHover(0xFFFFFF);
        buttonSettings.setColorTextDisable(0x808594);
        // Buttons 1, 4 and 5 are created disabled, and actionPerformedNew has no case for their
        // ids.
        buttonSettings.enabled = false;
        field_146292_n.add(buttonSettings);
        GuiButtonAdvanced buttonAlamine = new GuiButtonAdvanced(2, buttonSettings.xBase + buttonSettings.getWidthBase() + 1, ScaleGui.getCenterY(96), ScaleGui.get(148), ScaleGui.get(67), strings[2]);
        buttonAlamine.setFont(headerContainer);
        buttonAlamine.setColorBackground(0x0057B7);
        buttonAlamine.setColorHoverBackground(0x067DFF);
        buttonAlamine.setColorDisableBackground(0x4A5167);
        buttonAlamine.setColorText(0xFFFFFF);
        buttonAlamine.setColorTextHover(0xFFFFFF);
        buttonAlamine.setColorTextDisable(0x808594);
        field_146292_n.add(buttonAlamine);
        GuiButtonAdvanced buttonDonate = new GuiButtonAdvanced(3, buttonAlamine.xBase + buttonAlamine.getWidthBase() + 1, ScaleGui.getCenterY(96), ScaleGui.get(159), ScaleGui.get(67), strings[3]);
        buttonDonate.setFont(headerContainer);
        buttonDonate.setColorBackground(0x0057B7);
        buttonDonate.setColorHoverBackground(0x067DFF);
        buttonDonate.setColorDisableBackground(0x4A5167);
        buttonDonate.setColorText(0xFFFFFF);
        buttonDonate.setColorTextHover(0xFFFFFF);
        buttonDonate.setColorTextDisable(0x808594);
        field_146292_n.add(buttonDonate);
        GuiButtonAdvanced buttonClass = new GuiButtonAdvanced(4, buttonDonate.xBase + buttonDonate.getWidthBase() + 1, ScaleGui.getCenterY(96), ScaleGui.get(137), ScaleGui.get(67), strings[4]);
        buttonClass.setFont(headerContainer);
        buttonClass.setColorBackground(0x0057B7);
        buttonClass.setColorHoverBackground(0x067DFF);
        buttonClass.setColorDisableBackground(0x4A5167);
        buttonClass.setColorText(0xFFFFFF);
        buttonClass.setColorTextHover(0xFFFFFF);
        buttonClass.setColorTextDisable(0x808594);
        buttonClass.enabled = false;
        field_146292_n.add(buttonClass);
        GuiButtonAdvanced buttonAchiv = new GuiButtonAdvanced(5, buttonClass.xBase + buttonClass.getWidthBase() + 1, ScaleGui.getCenterY(96), ScaleGui.get(257), ScaleGui.get(67), strings[5]);
        buttonAchiv.setFont(headerContainer);
        buttonAchiv.setColorBackground(0x0057B7);
        buttonAchiv.setColorHoverBackground(0x067DFF);
        buttonAchiv.setColorDisableBackground(0x4A5167);
        buttonAchiv.setColorText(0xFFFFFF);
        buttonAchiv.setColorTextHover(0xFFFFFF);
        buttonAchiv.setColorTextDisable(0x808594);
        buttonAchiv.enabled = false;
        field_146292_n.add(buttonAchiv);
        GuiButtonAdvanced buttonOnline = new GuiButtonAdvanced(6, buttonAchiv.xBase + buttonAchiv.getWidthBase() + 1, ScaleGui.getCenterY(96), ScaleGui.get(337), ScaleGui.get(67), strings[6]);
        buttonOnline.setFont(headerContainer);
        buttonOnline.setColorBackground(0x0057B7);
        buttonOnline.setColorHoverBackground(0x067DFF);
        buttonOnline.setColorDisableBackground(0x4A5167);
        buttonOnline.setColorText(0xFFFFFF);
        buttonOnline.setColorTextHover(0xFFFFFF);
        buttonOnline.setColorTextDisable(0x808594);
        field_146292_n.add(buttonOnline);
        GuiButtonAdvanced buttonSocial = new GuiButtonAdvanced(7, buttonOnline.xBase + buttonOnline.getWidthBase() + 1, ScaleGui.getCenterY(96), ScaleGui.get(157), ScaleGui.get(67), strings[7]);
        buttonSocial.setFont(headerContainer);
        buttonSocial.setColorBackground(0x0057B7);
        buttonSocial.setColorHoverBackground(0x067DFF);
        buttonSocial.setColorDisableBackground(0x4A5167);
        buttonSocial.setColorText(0xFFFFFF);
        buttonSocial.setColorTextHover(0xFFFFFF);
        buttonSocial.setColorTextDisable(0x808594);
        field_146292_n.add(buttonSocial);
        // Kept in a field rather than a local because func_73863_a needs this button's right edge
        // to paint the dark fill after the last header button.
        buttonSetting = new GuiButtonAdvanced(8, buttonSocial.xBase + buttonSocial.getWidthBase() + 1, ScaleGui.getCenterY(96), ScaleGui.get(196), ScaleGui.get(67), strings[8]);
        buttonSetting.setFont(headerContainer);
        buttonSetting.setColorBackground(0x0057B7);
        buttonSetting.setColorHoverBackground(0x067DFF);
        buttonSetting.setColorDisableBackground(0x4A5167);
        buttonSetting.setColorText(0xFFFFFF);
        buttonSetting.setColorTextHover(0xFFFFFF);
        buttonSetting.setColorTextDisable(0x808594);
        field_146292_n.add(buttonSetting);
        // Ids 9 and 10 sit outside the header row at their own fixed design coordinates, both 71
        // units high.
        GuiButtonAdvanced buttonReturn = new GuiButtonAdvanced(9, ScaleGui.getCenterX(635), ScaleGui.getCenterY(165), ScaleGui.get(650), ScaleGui.get(71), strings[9]);
        buttonReturn.setFont(headerContainer);
        buttonReturn.setColorBackground(0x0057B7);
        buttonReturn.setColorHoverBackground(0x067DFF);
        buttonReturn.setColorDisableBackground(0x4A5167);
        buttonReturn.setColorText(0xFFFFFF);
        buttonReturn.setColorTextHover(0xFFFFFF);
        buttonReturn.setColorTextDisable(0x808594);
        field_146292_n.add(buttonReturn);
        GuiButtonAdvanced buttonQuit = new GuiButtonAdvanced(10, ScaleGui.getCenterX(783), ScaleGui.getCenterY(973), ScaleGui.get(354), ScaleGui.get(71), strings[10]);
        buttonQuit.setFont(headerContainer);
        buttonQuit.setColorBackground(0x0057B7);
        buttonQuit.setColorHoverBackground(0x067DFF);
        buttonQuit.setColorDisableBackground(0x4A5167);
        buttonQuit.setColorText(0xFFFFFF);
        buttonQuit.setColorTextHover(0xFFFFFF);
        buttonQuit.setColorTextDisable(0x808594);
        field_146292_n.add(buttonQuit);
        // The id -10 button is added only when func_71356_B is true and the integrated server's
        // func_71344_c is false. It sits 75 scaled units below the id 9 button's Y, at the same X
        // and width as id 10.
        if (field_146297_k.func_71356_B() && !field_146297_k.func_71401_C().func_71344_c()) {
            GuiButtonAdvanced buttonOpenToLan = new GuiButtonAdvanced(-10, ScaleGui.getCenterX(783), ScaleGui.getCenterY(165) + ScaleGui.get(75), ScaleGui.get(354), ScaleGui.get(71), strings[11]);
            buttonOpenToLan.setFont(headerContainer);
            buttonOpenToLan.setColorBackground(0x0057B7);
            buttonOpenToLan.setColorHoverBackground(0x067DFF);
            buttonOpenToLan.setColorDisableBackground(0x4A5167);
            buttonOpenToLan.setColorText(0xFFFFFF);
            buttonOpenToLan.setColorTextHover(0xFFFFFF);
            buttonOpenToLan.setColorTextDisable(0x808594);
            field_146292_n.add(buttonOpenToLan);
        }
        // Four panels, each 585 by 336 design units, in a two by two arrangement: X 42 on the left
        // and 1282 on the right, Y 293 and 675. Each panel is initialised before it is added.
        GuiDiscordScreen guiDiscordScreen = new GuiDiscordScreen(ScaleGui.getCenterX(42), ScaleGui.getCenterY(675), ScaleGui.get(585), ScaleGui.get(336));
        guiDiscordScreen.initGui();
        guiSmallScreenArrayList.add(guiDiscordScreen);
        GuiVoteScreen guiVoteScreen = new GuiVoteScreen(ScaleGui.getCenterX(42), ScaleGui.getCenterY(293), ScaleGui.get(585), ScaleGui.get(336));
        guiVoteScreen.initGui();
        guiSmallScreenArrayList.add(guiVoteScreen);
        GuiUpdateScreen guiUpdateScreen = new GuiUpdateScreen(ScaleGui.getCenterX(1282), ScaleGui.getCenterY(293), ScaleGui.get(585), ScaleGui.get(336));
        guiUpdateScreen.initGui();
        guiSmallScreenArrayList.add(guiUpdateScreen);
        GuiDonateScreen guiDonateScreen = new GuiDonateScreen(ScaleGui.getCenterX(1282), ScaleGui.getCenterY(675), ScaleGui.get(585), ScaleGui.get(336));
        guiDonateScreen.initGui();
        guiSmallScreenArrayList.add(guiDonateScreen);
    }

    GuiButtonAdvanced buttonSetting;


    @Override
    protected void actionPerformedNew(GuiButtonNew button) {
        super.actionPerformedNew(button);
        // Ids 1, 4 and 5 have no case and id 6 is an explicit no-op, so pressing them changes
        // nothing here.
        switch (button.id) {
            case 0: {
                // Acts only while both the world and the player exist, then passes strings[13] to
                // the player's func_71165_d.
                if (field_146297_k.field_71441_e != null && field_146297_k.field_71439_g != null) {
                    field_146297_k.field_71439_g.func_71165_d(strings[13]);
                }
            }
            break;
            case 2:
                // Prefers the saved bookmark screen when bookmarks are enabled and one exists.
                // Otherwise it asks the theme registry for the home screen and, when bookmarks and
                // skipHome are both on, opens GuiQuestLines with that home as its parent instead.
                if (BQ_Settings.useBookmark && GuiHome.bookmark != null) {
                    field_146297_k.func_147108_a(GuiHome.bookmark);
                } else {
                    GuiScreen defaultHome = ThemeRegistry.INSTANCE.getGui(PresetGUIs.HOME, GArgsNone.NONE);
                    if (BQ_Settings.useBookmark && BQ_Settings.skipHome)
                        defaultHome = new GuiQuestLines(defaultHome);
                    field_146297_k.func_147108_a(defaultHome);
                }
                break;
            case 3:
                BFoxy.instance.requestOpenPageById(1);
                break;
            case 6:
                break;
            case 7:
                try {
                    // Loads the class named by strings[12] and opens a new instance made with its
                    // public no-arg constructor. A missing class, a missing constructor or a
                    // result that is not a GuiScreen lands in the catch, which prints the trace
                    // and leaves this screen open.
                    Class<?> clazz = Class.forName(strings[12]);
                    Constructor<?> constructor = clazz.getConstructor();
                    Object instance = constructor.newInstance();
                    field_146297_k.func_147108_a((GuiScreen) instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                // Passes this screen as the parent of the options screen.
                field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
                break;
            case -10:
                field_146297_k.func_147108_a(new GuiShareToLan(this));
                break;
            case 10:
                // Disables the button, then calls the world's func_72882_A, passes null to
                // func_71403_a and shows GuiMainMenu.
                button.enabled = false;
                field_146297_k.field_71441_e.func_72882_A();
                field_146297_k.func_71403_a((WorldClient) null);
                field_146297_k.func_147108_a(new GuiMainMenu());
                // no break: continues into case 9
            case 9:
                // Reached both from id 9 and after the id 10 sequence. It clears the current
                // screen and calls func_71381_h, so with id 10 the GuiMainMenu set just before is
                // immediately followed by this null-screen call.
                field_146297_k.func_147108_a(null);
                field_146297_k.func_71381_h();
                break;
            default:
                break;
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Panels receive every click after the base class handles it, with the original
        // coordinates, whether or not a button used it.
        guiSmallScreenArrayList.forEach(guiSmallScreen -> guiSmallScreen.mouseClicked(mouseX, mouseY, mouseButton));
    }

    @Override
    public void func_73863_a(int mouseXSrc, int mouseYSrc, float partialTicks) {
        // Temporarily switches ScaleGui to a factor of 1 to turn the raw mouse position into
        // design coordinates, then restores FULL_HD before anything is drawn.
        ScaleGui.update(1f);
        int mouseX = Mouse.getEventX();
        // LWJGL counts Y from the bottom, so the value is flipped and stretched onto 1080 rows.
        // With a 720-pixel-high window and eventY 360, the expression is 1080 - 540 - 1 = 539. X
        // is taken straight from Mouse.getEventX without rescaling.
        int mouseY = (int) ScaleGui.get(1080f - Mouse.getEventY() * 1080f / field_146297_k.field_71440_d - 1);
        ScaleGui.update(ScaleGui.FULL_HD);
        // The base draw runs first, so everything after it is painted on top.
        super.func_73863_a(mouseXSrc, mouseYSrc, partialTicks);
        // Top bar 95 design units high across the full width, holding the coin icon, the money
        // value from ClientProxy and a second icon near the right edge.
        GuiUtils.drawRectS(0, 0, field_146294_l, ScaleGui.get(95), 0x101E48, 1.0);
        GuiUtils.drawImageNew(ManagerResource.alaCoinImage, ScaleGui.get(13), ScaleGui.getCenterY(22), ScaleGui.get(50), ScaleGui.get(50), 1.0);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(GuiMainMenuV.fontBeauSans_SemiBold, 30), String.valueOf(ClientProxy.clientAlaMine.getCustomPlayer().getMoney()), ScaleGui.get(70), ScaleGui.getCenterY(35), 1f, 0xffffff);
        GuiUtils.drawImageNew(ManagerResource.moneyImage, ScaleGui.getRight(1867), ScaleGui.getCenterY(30), ScaleGui.get(34), ScaleGui.get(34), 1.0);
        // Strip behind the header buttons, drawn white across the full width and then painted dark
        // left of the first button and right of the last button's edge. The white shows mainly
        // through the one-pixel gaps between buttons.
        GuiUtils.drawRectS(0, ScaleGui.getCenterY(95), field_146294_l, ScaleGui.get(68), 0xffffff, 1.0);
        GuiUtils.drawRectS(0, ScaleGui.getCenterY(95), ScaleGui.getCenterX(0) - 1, ScaleGui.get(68), 0x101E48, 1.0);
        GuiUtils.drawRectS(buttonSetting.xBase + buttonSetting.width + 1, ScaleGui.getCenterY(95), field_146294_l, ScaleGui.get(68), 0x101E48, 1.0);
        guiSmallScreenArrayList.forEach(guiSmallScreen -> guiSmallScreen.drawScreen(mouseX, mouseY, partialTicks));
        // The player model is drawn only while a player exists and its field_70128_L flag is
        // false.
        if (field_146297_k.field_71439_g != null && !field_146297_k.field_71439_g.field_70128_L) {
            GuiMainMenuV.drawPlayer(ScaleGui.getCenterX(960), ScaleGui.getCenterY(960), ScaleGui.get(350), 0, 0, field_146297_k.field_71439_g);
        }
        // Buttons are drawn last, with the recomputed mouse position, so they sit above the panels
        // and the player model.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Fourteen entries filled once by the static initializer: 0 to 11 are button labels, 12 is the
     * class name used by id 7, and 13 is the text used by id 0. An entry is null if its decryption
     * threw.
     */
    private static String[] strings;

    /**
     * Each index goes through one fixed decoder, so an entry that changes must be re-encoded for
     * the decoder named on its line.
     */
    private static void initStrings() {
        strings = new String[14];
        strings[0] = decryptDes("", "");
        strings[1] = decryptDes("", "");
        strings[2] = xorDecode("", "");
        strings[3] = xorDecode("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptDes("", "");
        strings[8] = decryptCipher("", "");
        strings[9] = decryptCipher("", "");
        strings[10] = decryptDes("", "");
        strings[11] = decryptDes("", "");
        strings[12] = decryptCipher("", "");
        strings[13] = decryptDes("", "");
    }

    static {
        // Runs once at class load, before any instance or func_73866_w_, so the labels exist by
        // the time the screen is laid out.
        initStrings();
    }

    /**
     * Hashes the key with the configured MessageDigest and keeps the first 8 digest bytes as the
     * DES key. It then Base64-decodes the input, decrypts it in mode 2, which is
     * Cipher.DECRYPT_MODE, and reads the result as UTF-8. Any failure prints the trace and returns
     * null.
     */
    private static String decryptDes(String s, String key) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("");
            byte[] digest = mDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digest, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Plain less-than comparison used as the loop condition in xorDecode.
     */
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Same flow as decryptDes, except that the whole digest becomes the key and the cipher and key
     * algorithms come from the names passed to getInstance and SecretKeySpec. Failures also print
     * the trace and return null.
     */
    private static String decryptCipher(String s, String key) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("");
            byte[] digest = mDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(digest, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with a key character chosen
     * by position modulo the key length, so the key repeats. Unlike the cipher helpers, it catches
     * nothing, so input that is not valid Base64 throws IllegalArgumentException to the caller.
     */
    private static String xorDecode(String s, String key) {
        int xored;
        final String decoded = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        final char[] chars;
        final int length = (chars = decoded.toCharArray()).length;
        int i = 0;
        while (isLessThan(i, length)) {
            final char c = chars[i];
            // keyIndex and i advance together, so with a 3-character key the character at position
            // 4 is XORed with key character 1.
            xored = c ^ keyChars[keyIndex % keyChars.length];
            builder.append((char) xored);
            "".length();
            ++keyIndex;
            ++i;
            "".length();
        }
        return String.valueOf(builder);
    }
}
