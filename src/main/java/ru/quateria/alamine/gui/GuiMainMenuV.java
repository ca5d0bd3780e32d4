/*
 * Builds and runs a custom main menu screen: a profile card with a live player model, a grid of
 * server panels, a column of link and action buttons, an optional ban notice and an avatar overlay
 * tied to a sound. Init resets per-session state, adds the buttons and calls initBannedScreen,
 * which sets yPosStart before calling initServers, so the banner and server grid sit below any ban
 * notice. The tick method advances the fake player, the sub-screens, the connect system and the
 * sound-driven overlay state. The draw method paints the background, profile, ban notice, banner
 * and server panels, then the buttons and modules on top. Static state (string table, fonts,
 * banner, sound, fake world, fake player) is shared by every instance.
 */
package ru.quateria.alamine.gui;

import cpw.mods.fml.client.FMLClientHandler;

import java.awt.Desktop;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.alamine.Main;
import ru.quateria.alamine.backend.client.ClientAlaMine;
import ru.quateria.alamine.backend.client.packets.players.PacketUpdateUser;
import ru.quateria.alamine.client.ClientProxy;
import ru.quateria.alamine.client.ReconnectEvent;
import ru.quateria.alamine.config.AlaMineConfig;
import ru.quateria.alamine.utils.FakeWorld;
import ru.quateria.alamine.utils.ScreenUtils;

/**
 * Main menu screen holding the server panels, ban notice, connect system and message modules as
 * sub-parts, and routing clicks, ticks and draws to each of them.
 */
public class GuiMainMenuV extends GuiExtended {

    /**
     * Kept across re-inits: when it is still active, init copies its timer and texts into a fresh
     * module instead of dropping the message.
     */
    public GuiMessageModule guiMessageModule;

    /**
     * Rebuilt from scratch by initServers, backend servers first and then LAN servers, in grid
     * order.
     */
    public ArrayList<GuiServerScreen> serversScreen = new ArrayList<>();
    /**
     * Built in the static block from two table entries around AlaMineConfig.clientName, so it
     * differs per configured client name.
     */
    public static ResourceLocation banner;
    /**
     * Font resource used for every label and profile line, fetched at sizes 22, 26 and 30.
     */
    public static ResourceLocation fontBeauSans_SemiBold;
    public static ResourceLocation fontBeauSans_Black;
    /**
     * One shared sound record; init and the teardown method stop it if it is still playing, so it
     * never carries over into a new menu session.
     */
    public static ISound sound;

    // Encoded string table, filled once when the class is loaded
    private static String[] strings;

    /**
     * Static world passed to the fake player, so it must exist before getFakePlayer first runs;
     * the static block creates it.
     */
    public static FakeWorld world;
    /**
     * Created lazily by getFakePlayer and then reused by every instance of the menu.
     */
    private static AbstractClientPlayer fakePlayer;

    /**
     * Null unless initBannedScreen found an active ban; every use checks for null first.
     */
    public GuiBannedScreen bannedScreen;
    /**
     * Top of the banner; 41 scaled units with no ban, 153 with the small notice and 352 with the
     * big one, and initServers places the grid relative to it.
     */
    public float yPosStart = 0;
    /**
     * Created with an empty list; initConnectSystem later replaces its list with the servers that
     * initServers collects.
     */
    public ConnectSystem connectSystem = new ConnectSystem(new ArrayList<>(), this);
    public GuiModuleConnected guiConnectModule;

    /**
     * True from the tenth qualifying avatar click until the sound has started and then stopped; it
     * drives the overlay fade.
     */
    public boolean ukraine = false;
    /**
     * Counts qualifying avatar clicks; clicks elsewhere do not reset it, and init sets it back to
     * 0.
     */
    public int ukraineClicks = 0;

    /**
     * Opacity of the overlay image drawn on the avatar, raised toward 1 by the draw method while
     * ukraine is true.
     */
    float alpha = 0;
    /**
     * Set once the sound manager first reports the sound playing, so the overlay is not ended in
     * the ticks before playback begins.
     */
    boolean startPlaying = false;

    /**
     * Sets up the FML server list and, only when a backend client exists, sends a
     * PacketUpdateUser; with no client the packet step is skipped.
     */
    public GuiMainMenuV() {
        FMLClientHandler.instance().setupServerList();
        if (nonNull(ClientProxy.clientAlaMine)) {
            ClientProxy.clientAlaMine.sendPacketToServer(new PacketUpdateUser());
        }
    }

    /**
     * Adds buttons 1 to 12 in a two-column layout. The wide buttons are 515 units at x 95 or 96;
     * the narrow ones are 250 units at x 95 and x 360, giving a 15-unit gap. Each row is 87 units
     * below the last (503, 590, 677, 764), and ids match the cases in actionPerformedNew.
     */
    public void initButtons() {
        // Label comes from the string table; button ids must stay in step with the checks in
        // actionPerformedNew.
        GuiButtonAdvanced singleplayerButton = new GuiButtonAdvanced(1, ScaleGui.getCenterX(95), ScaleGui.getCenterY(329), ScaleGui.get(515), ScaleGui.get(72), strings[2]);
        singleplayerButton.setColorBackground(0x7AFF);
        singleplayerButton.setTextScale(ScaleGui.get(2f));
        singleplayerButton.setColorText(0xFFFFFF);
        singleplayerButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 30));
        field_146292_n.add(singleplayerButton);

        GuiButtonAdvanced optionsButton = new GuiButtonAdvanced(2, ScaleGui.getCenterX(95), ScaleGui.getCenterY(416), ScaleGui.get(515), ScaleGui.get(72), strings[3]);
        optionsButton.setColorBackground(0x121C35);
        optionsButton.setColorHoverBackground(0x7AFF);
        optionsButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 30));
        optionsButton.setColorText(0xFFFFFF);
        field_146292_n.add(optionsButton);

        GuiButtonAdvanced commandButton = new GuiButtonAdvanced(3, ScaleGui.getCenterX(95), ScaleGui.getCenterY(503), ScaleGui.get(250), ScaleGui.get(72), strings[4]);
        commandButton.setColorBackground(0x121C35);
        commandButton.setColorHoverBackground(0x7AFF);
        commandButton.setTextScale(ScaleGui.get(2f));
        commandButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        commandButton.setColorText(0xFFFFFF);
        field_146292_n.add(commandButton);

        GuiButtonAdvanced discordButton = new GuiButtonAdvanced(4, ScaleGui.getCenterX(95), ScaleGui.getCenterY(590), ScaleGui.get(250), ScaleGui.get(72), strings[5]);
        discordButton.setColorBackground(0x121C35);
        discordButton.setColorHoverBackground(0x7AFF);
        discordButton.setTextScale(ScaleGui.get(2f));
        discordButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        discordButton.setColorText(0xFFFFFF);
        field_146292_n.add(discordButton);

        GuiButtonAdvanced shopButton = new GuiButtonAdvanced(5, ScaleGui.getCenterX(95), ScaleGui.getCenterY(677), ScaleGui.get(250), ScaleGui.get(72), strings[6]);
        shopButton.setColorBackground(0x121C35);
        shopButton.setColorHoverBackground(0x7AFF);
        shopButton.setTextScale(ScaleGui.get(2f));
        shopButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        shopButton.setColorText(0xFFFFFF);
        field_146292_n.add(shopButton);

        GuiButtonAdvanced serverInfoButton = new GuiButtonAdvanced(6, ScaleGui.getCenterX(95), ScaleGui.getCenterY(764), ScaleGui.get(250), ScaleGui.get(72), strings[7]);
        serverInfoButton.setColorBackground(0x121C35);
        serverInfoButton.setColorHoverBackground(0x7AFF);
        serverInfoButton.setTextScale(ScaleGui.get(2f));
        serverInfoButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        serverInfoButton.setColorText(0xFFFFFF);
        field_146292_n.add(serverInfoButton);

        GuiButtonAdvanced rulesButton = new GuiButtonAdvanced(7, ScaleGui.getCenterX(360), ScaleGui.getCenterY(503), ScaleGui.get(250), ScaleGui.get(72), strings[8]);
        rulesButton.setColorBackground(0x121C35);
        rulesButton.setColorHoverBackground(0x7AFF);
        rulesButton.setTextScale(ScaleGui.get(2f));
        rulesButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        rulesButton.setColorText(0xFFFFFF);
        field_146292_n.add(rulesButton);

        GuiButtonAdvanced siteButton = new GuiButtonAdvanced(8, ScaleGui.getCenterX(360), ScaleGui.getCenterY(590), ScaleGui.get(250), ScaleGui.get(72), strings[9]);
        siteButton.setColorBackground(0x121C35);
        siteButton.setColorHoverBackground(0x7AFF);
        siteButton.setTextScale(ScaleGui.get(2f));
        siteButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        siteButton.setColorText(0xFFFFFF);
        field_146292_n.add(siteButton);

        GuiButtonAdvanced privacyButton = new GuiButtonAdvanced(9, ScaleGui.getCenterX(360), ScaleGui.getCenterY(677), ScaleGui.get(250), ScaleGui.get(72), strings[10]);
        privacyButton.setColorBackground(0x121C35);
        privacyButton.setColorHoverBackground(0x7AFF);
        privacyButton.setTextScale(ScaleGui.get(2f));
        privacyButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        privacyButton.setColorText(0xFFFFFF);
        field_146292_n.add(privacyButton);

        GuiButtonAdvanced guideButton = new GuiButtonAdvanced(10, ScaleGui.getCenterX(360), ScaleGui.getCenterY(764), ScaleGui.get(250), ScaleGui.get(72), strings[11]);
        guideButton.setColorBackground(0x121C35);
        guideButton.setColorHoverBackground(0x7AFF);
        guideButton.setTextScale(ScaleGui.get(2f));
        guideButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        guideButton.setColorText(0xFFFFFF);
        field_146292_n.add(guideButton);

        GuiButtonAdvanced needHelpButton = new GuiButtonAdvanced(11, ScaleGui.getCenterX(96), ScaleGui.getCenterY(851), ScaleGui.get(515), ScaleGui.get(72), strings[12]);
        needHelpButton.setColorBackground(0x121C35);
        needHelpButton.setColorHoverBackground(0x7AFF);
        needHelpButton.setTextScale(ScaleGui.get(2f));
        needHelpButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        needHelpButton.setColorText(0xFFFFFF);
        field_146292_n.add(needHelpButton);

        // Placed 112 units below the help button instead of 87, which leaves a larger gap above
        // this red button.
        GuiButtonAdvanced quitButton = new GuiButtonAdvanced(12, ScaleGui.getCenterX(96), ScaleGui.getCenterY(963), ScaleGui.get(515), ScaleGui.get(72), strings[13]);
        quitButton.setColorBackground(0xB40000);
        quitButton.setColorHoverBackground(0x790000);
        quitButton.setTextScale(ScaleGui.get(2f));
        quitButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 30));
        quitButton.setColorText(0xFFFFFF);
        field_146292_n.add(quitButton);
    }

    /**
     * Decides from the ban time whether to show a ban notice, then rebuilds the server grid at the
     * resulting yPosStart. The notice is shown when the time is not -1 and is either 0 or later
     * than the current clock. With time -1 there is no notice; with 0 there is always one; a past
     * timestamp gives none.
     */
    public void initBannedScreen(boolean big) {
        // Reset before the check, so an unbanned player gets the default top even after an earlier
        // call moved it.
        yPosStart = ScaleGui.getCenterY(41);
        long time = ClientProxy.clientAlaMine.getCustomPlayer().getBanInfo().getTime();
        if (compareLong(time, -1L) != 0 && (time == 0 || compareLong(System.currentTimeMillis(), time) < 0)) {
            if (!big) {
                bannedScreen = new GuiBannedScreen(ScaleGui.getCenterX(655), ScaleGui.getCenterY(43), ScaleGui.get(1170), ScaleGui.get(72), this);
                bannedScreen.initGui();
                // 43 + 72 plus a 38-unit gap gives 153, so the banner starts just below the small
                // notice.
                yPosStart = ScaleGui.getCenterY(153);
            } else {
                bannedScreen = new GuiBannedBigScreen(ScaleGui.getCenterX(655), ScaleGui.getCenterY(43), ScaleGui.get(1170), ScaleGui.get(271), this);
                bannedScreen.initGui();
                // 43 + 271 plus the same 38-unit gap gives 352 for the big notice.
                yPosStart = ScaleGui.getCenterY(352);
            }
        }
        // Must run after yPosStart is final, because the server panels are placed relative to it.
        initServers();
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        if (nonNull(bannedScreen)) {
            bannedScreen.mouseClicked(mouseX, mouseY, mouseButton);
        }
        for (GuiServerScreen serverScreen : serversScreen) {
            serverScreen.mouseClicked(mouseX, mouseY, mouseButton);
        }
        // Ten ctrl-clicks on the avatar start the sound
        if (GuiUtils.isInBox(ScaleGui.getCenterX(119), ScaleGui.getCenterY(66), ScaleGui.get(200), ScaleGui.get(203), mouseX, mouseY) && this.func_146272_n() && !ukraine) {
            ukraineClicks += 1;
            // The counter is cleared on the tenth click, so another ten qualifying clicks are
            // needed after the overlay ends.
            if (this.ukraineClicks == 10) {
                ukraineClicks = 0;
                field_146297_k.field_147127_av.func_147682_a(sound);
                ukraine = true;
            }
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Keeps the counter bounded: a value of 10001 is reset to 0 and then incremented to 1 on
        // this tick.
        if (getFakePlayer().field_70173_aa > 10000) getFakePlayer().field_70173_aa = 0;
        getFakePlayer().field_70173_aa += 1;
        if (nonNull(bannedScreen)) bannedScreen.updateScreen();
        for (GuiServerScreen serverScreen : serversScreen) {
            serverScreen.updateScreen();
        }
        if (nonNull(connectSystem)) {
            connectSystem.update();
        }

        // Two-phase check: the first tick that sees the sound playing sets startPlaying, and the
        // first later tick that sees it stopped ends the overlay and drops alpha straight to 0.
        if (ukraine) {
            if (!field_146297_k.field_147127_av.func_147692_c(sound) && startPlaying) {
                ukraine = false;
                alpha = 0;
                startPlaying = false;
            } else if (field_146297_k.field_147127_av.func_147692_c(sound)) {
                startPlaying = true;
            }
        }

        updateModule();
    }

    @Override
    public void func_146280_a(Minecraft p_146280_1_, int p_146280_2_, int p_146280_3_) {
        super.func_146280_a(p_146280_1_, p_146280_2_, p_146280_3_);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        GuiUtils.drawImageNew(MainMenuResources.background, 0, 0, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        FontContainer fontContainer = FontAPI.getFontContainer(fontBeauSans_SemiBold, 30);
        GuiUtils.drawRectS(ScaleGui.getCenterX(96), ScaleGui.getCenterY(43), ScaleGui.get(514), ScaleGui.get(246), 0x011532, 0.9f);
        GuiUtils.drawImageNew(MainMenuResources.avatar, ScaleGui.getCenterX(119), ScaleGui.getCenterY(66), ScaleGui.get(200), ScaleGui.get(200), 1);

        // Float.compare stops the animation once alpha reaches 1; when ukraine is false, alpha
        // stays at its current value.
        if (ukraine && compareFloat(alpha, 1) < 0) {
            alpha = AnimationHelper.getSlowAnim(alpha, 0, 1, 0.001f, 0.001f);
        }

        // Drawn every frame; when alpha is 0 the overlay is invisible, so no separate flag check
        // is needed.
        ScreenUtils.drawImageNew(MainMenuResources.avatar_ukraine, ScaleGui.getCenterX(119), ScaleGui.getCenterY(66), ScaleGui.get(200), ScaleGui.get(200), alpha);
        // Clips to the 200-unit avatar box (x 119 to 319, y 66 to 266). The model drawn at x 220,
        // y 400 is then seen only above its lower part.
        GuiUtils.glScissorNew(ScaleGui.getCenterX(119), ScaleGui.getCenterY(66), ScaleGui.get(200), ScaleGui.get(200), false);
        drawPlayer(ScaleGui.getCenterX(220), ScaleGui.getCenterY(400), ScaleGui.get(150), 0, 0, getFakePlayer());
        GuiUtils.disableGlScissor();

        // The name sits at x 342, right of the avatar box, which ends at 319.
        GuiDrawUtils.drawStringNoScale(fontContainer, fakePlayer.func_70005_c_(), ScaleGui.getCenterX(342), ScaleGui.getCenterY(66), ScaleGui.get(2f), 0xFFFFFF);
        fontContainer = FontAPI.getFontContainer(fontBeauSans_SemiBold, 22);
        GuiDrawUtils.drawStringNoScale(fontContainer, strings[14], ScaleGui.getCenterX(342), ScaleGui.getCenterY(105), ScaleGui.get(2f), 0xFFFFFF);
        // The width of one table entry, measured in the size-22 font, offsets the group text so it
        // follows that label on the same line.
        float width = fontContainer.width(strings[15]);
        fontContainer = FontAPI.getFontContainer(fontBeauSans_SemiBold, 26);
        GuiDrawUtils.drawStringNoScale(fontContainer, ClientProxy.clientAlaMine.getCustomPlayer().getGroup(), ScaleGui.getCenterX(342) + width, ScaleGui.getCenterY(105), ScaleGui.get(2f), 0x7AFF);
        String money = String.valueOf(ClientProxy.clientAlaMine.getCustomPlayer().getMoney());
        GuiDrawUtils.drawStringNoScale(fontContainer, money, ScaleGui.getCenterX(342), ScaleGui.getCenterY(138), ScaleGui.get(2f), 0xFFFFFF);
        // Measured in the size-26 font used to draw the money, so the following suffix starts
        // where the number ends.
        width = fontContainer.width(money);
        fontContainer = FontAPI.getFontContainer(fontBeauSans_SemiBold, 22);
        GuiDrawUtils.drawStringNoScale(fontContainer, strings[16], ScaleGui.getCenterX(342) + width, ScaleGui.getCenterY(140), ScaleGui.get(2f), 0xF0C000);

        if (nonNull(bannedScreen)) bannedScreen.drawScreen(mouseX, mouseY, partialTicks);
        // The panel below starts at yPosStart plus this height; initServers starts the grid 34
        // units further down, at yPosStart + 282.
        int bannerHeight = 248;
        GuiUtils.drawImageNew(banner, ScaleGui.getCenterX(655), yPosStart, ScaleGui.get(1170), ScaleGui.get(bannerHeight), 1);
        GuiUtils.drawRectS(ScaleGui.getCenterX(655), yPosStart + ScaleGui.get(bannerHeight), ScaleGui.get(1170), ScaleGui.get(634), 0x011532, 0.9f);
        for (GuiServerScreen serverScreen : serversScreen) {
            serverScreen.drawScreen(mouseX, mouseY, partialTicks);
        }
        super.drawButtons(mouseX, mouseY, partialTicks);
        super.drawModules(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        connectSystem.initLan();
        guiConnectModule = new GuiModuleConnected(this, 0, 0, field_146294_l, field_146295_m);
        // A still-active message is rebuilt with the current field_146294_l and field_146295_m and
        // its timer and texts copied over, so it survives the re-init.
        if (nonNull(guiMessageModule) && guiMessageModule.isActive()) {
            GuiMessageModule module = new GuiMessageModule(this, 0, 0, field_146294_l, field_146295_m);
            module.setTimer(guiMessageModule.getTimer());
            module.setMessage(guiMessageModule.getMessage());
            module.setMessageGlobal(guiMessageModule.getMessageGlobal());
            this.guiMessageModule = module;
            this.addModule(guiMessageModule);
            this.activateModule(guiMessageModule);
        } else {
            guiMessageModule = new GuiMessageModule(this, 0, 0, field_146294_l, field_146295_m);
            this.addModule(guiMessageModule);
            // The flag is cleared before the message is shown, so a reconnect notice appears only
            // once.
            if (ReconnectEvent.reconnect) {
                ReconnectEvent.reconnect = false;
                guiMessageModule.setMessageGlobal(strings[0]);
                guiMessageModule.setMessage(ReconnectEvent.message);
                this.activateModule(guiMessageModule);
            }
        }

        ClientProxy.initSocketClient();
        ukraineClicks = 0;
        yPosStart = 0;
        ukraine = false;
        alpha = 0;
        startPlaying = false;
        // Cleared before initBannedScreen, which sets it again only if a ban is active.
        bannedScreen = null;
        if (field_146297_k.field_147127_av.func_147692_c(sound)) {
            field_146297_k.field_147127_av.func_147683_b(sound);
        }
        GuiButtonAdvanced mainButton = new GuiButtonAdvanced(0, ScaleGui.getCenterX(342), ScaleGui.getCenterY(216), ScaleGui.get(245), ScaleGui.get(50), strings[1]);
        mainButton.setColorBackground(0x7AFF);
        mainButton.setColorText(0xFFFFFF);
        mainButton.setTextScale(ScaleGui.get(2f));
        mainButton.setFont(FontAPI.getFontContainer(fontBeauSans_SemiBold, 22));
        this.field_146292_n.add(mainButton);
        initButtons();
        // Always the small notice here; the big form is used only when a caller passes true.
        initBannedScreen(false);

    }

    /**
     * Lays out server panels in two columns of 522 by 262 units. Each odd count shifts x by 553 (a
     * 31-unit gap); each even count returns to x 0 and moves down 292 (a 30-unit gap). Panels go
     * to (0,0), (553,0), then (0,292). LAN servers continue the same grid after the backend ones,
     * and the collected list is passed to the connect system.
     */
    public void initServers() {
        serversScreen.clear();
        int count = 0;
        float xOffset = 0;
        float yOffset = 0;
        int serverScreenWidth = 522;
        int serverScreenHeight = 262;
        float xpos = ScaleGui.getCenterX(690);
        // The grid starts 282 units below yPosStart, which is 34 units below the bottom of the
        // 248-unit banner.
        float ypos = yPosStart + ScaleGui.get(282);

        ArrayList<ServerData> servers = new ArrayList<>();

        for (ClientAlaMine.ServerDataClient server : ClientProxy.clientAlaMine.getServersList()) {

            GuiServerScreen serverScreen = new GuiServerScreen(xpos + xOffset, ypos + yOffset, ScaleGui.get(serverScreenWidth), ScaleGui.get(serverScreenHeight));
            // Each backend entry is wrapped in a new ServerData built from its name and address.
            serverScreen.setServerData(new ServerData(server.getName(), server.getAddress()));
            serverScreen.setGuiMainMenuV(this);
            serverScreen.initGui();
            serversScreen.add(serverScreen);
            servers.add(serverScreen.getServerData());
            count += 1;
            if (count % 2 == 0) {
                xOffset = 0;
                yOffset += ScaleGui.get(292);
            } else {
                xOffset += ScaleGui.get(553);
            }
        }
        // count and the offsets are not reset, so the first LAN panel takes the next free grid
        // cell.
        for (ServerDataLan lanServer : connectSystem.serversLanUpdate) {
            GuiServerScreen serverScreen = new GuiServerScreen(xpos + xOffset, ypos + yOffset, ScaleGui.get(serverScreenWidth), ScaleGui.get(serverScreenHeight));
            serverScreen.setServerData(lanServer);
            serverScreen.setGuiMainMenuV(this);
            serverScreen.initGui();
            serversScreen.add(serverScreen);
            servers.add(serverScreen.getServerData());
            count += 1;
            if (count % 2 == 0) {
                xOffset = 0;
                yOffset += ScaleGui.get(292);
            } else {
                xOffset += ScaleGui.get(553);
            }
        }

        initConnectSystem(servers);
    }

    /**
     * Hands the collected server list to connectSystem.updateServerList.
     */
    public void initConnectSystem(ArrayList<ServerData> servers) {
        if (isNull(connectSystem)) {
        }
        connectSystem.updateServerList(servers);
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew button) {
        super.actionPerformedNew(button);
        if (button.id == 0) {
            openBrowse(Main.Instance.mineMenuConfig.getLkURL());
        }

        // Button 1 acts only when func_146272_n() is true; otherwise the click does nothing here.
        if (button.id == 1 && this.func_146272_n()) {
            this.field_146297_k.func_147108_a(new GuiSelectWorld(this));
        }

        if (button.id == 2) {
            this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
        }

        if (button.id == 3) {
            openBrowse(Main.Instance.mineMenuConfig.getCommandURL());
        }

        if (button.id == 4) {
            openBrowse(Main.Instance.mineMenuConfig.getDiscordURL());
        }

        if (button.id == 5) {
            openBrowse(Main.Instance.mineMenuConfig.getShopURL());
        }

        if (button.id == 6) {
            openBrowse(Main.Instance.mineMenuConfig.getServerInfoURL());
        }

        if (button.id == 7) {
            openBrowse(Main.Instance.mineMenuConfig.getRulesURL());
        }

        if (button.id == 8) {
            openBrowse(Main.Instance.mineMenuConfig.getSiteURL());
        }

        if (button.id == 9) {
            openBrowse(Main.Instance.mineMenuConfig.getPrivURL());
        }

        if (button.id == 10) {
            openBrowse(Main.Instance.mineMenuConfig.getGuideURL());
        }

        if (button.id == 11) {
            openBrowse(Main.Instance.mineMenuConfig.getNeedHelpURL());
        }

        if (button.id == 12) {
            this.field_146297_k.func_71400_g();
        }
    }

    /**
     * Builds the fake player once, on first use, in the static world with the current session's
     * profile. Its overrides make the (int, String) check return false, the coordinates getter
     * return null and incoming chat components be ignored.
     */
    public static EntityLivingBase getFakePlayer() {
        if (isNull(fakePlayer)) {
            fakePlayer = new AbstractClientPlayer(world, Minecraft.func_71410_x().func_110432_I().func_148256_e()) {
                public boolean func_70003_b(int p_70003_1_, String p_70003_2_) {
                    return false;
                }

                public ChunkCoordinates func_82114_b() {
                    return null;
                }

                public void func_145747_a(IChatComponent p_145747_1_) {
                }
            };
        }
        return fakePlayer;
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
    }

    @Override
    public void func_146286_b(int p_146286_1_, int p_146286_2_, int p_146286_3_) {
        super.func_146286_b(p_146286_1_, p_146286_2_, p_146286_3_);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        connectSystem.pingStop();
        if (field_146297_k.field_147127_av.func_147692_c(sound)) {
            field_146297_k.field_147127_av.func_147683_b(sound);
        }
    }

    /**
     * Draws the entity at (x, y) with z 100, scaled and mirrored in x and then turned 180° about z
     * so it stands upright. Its five rotation fields are overwritten from mouseX and mouseY for
     * the render and restored afterwards. With both at 0, as the menu calls it, the body yaw is
     * atan(-0.5) * 20, about -9.27, and yaw, pitch and head yaw are all 0.
     */
    public static void drawPlayer(float x, float y, float scale, float mouseX, float mouseY, EntityLivingBase entity) {
        // Points the render manager at this entity before any rendering, with 0 as the last
        // argument.
        RenderManager.field_78727_a.func_147938_a(null, Minecraft.func_71410_x().func_110434_K(), Minecraft.func_71410_x().field_71466_p, entity,
                entity, Minecraft.func_71410_x().field_71474_y, 0);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 100);
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180, 0, 0, 1);

        // Saved so the entity's real orientation is unchanged after this draw.
        float renderYawOffset = entity.field_70761_aq;
        float rotationYaw = entity.field_70177_z;
        float rotationPitch = entity.field_70125_A;
        float prevRotationYawHead = entity.field_70758_at;
        float rotationYawHead = entity.field_70759_as;

        // The lighting helper runs while the matrix is turned 135° about y, and the turn is undone
        // right after, so the light is set up in that rotated frame and not in the model's.
        GL11.glRotatef(135, 0, 1, 0);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135, 0, 1, 0);
        GL11.glRotatef(-(float) Math.atan(mouseY / 40) * 7.5f, 1, 0, 0);
        entity.field_70761_aq = (float) Math.atan(mouseX / 40 - 0.5) * 20;
        entity.field_70177_z = (float) Math.atan(mouseX / 40) * 40;
        entity.field_70125_A = -(float) Math.atan(mouseY / 40) * 20;
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70758_at = entity.field_70177_z;
        GL11.glTranslatef(0, entity.field_70129_M, 0);
        // Fixed at 180 before rendering, independent of the entity.
        RenderManager.field_78727_a.field_78735_i = 180;
        func_147939_a(entity, 0, 0, 0, 0, 1, RenderManager.field_78727_a);

        entity.field_70761_aq = renderYawOffset;
        entity.field_70177_z = rotationYaw;
        entity.field_70125_A = rotationPitch;
        entity.field_70758_at = prevRotationYawHead;
        entity.field_70759_as = rotationYawHead;

        // Undoes the push above and then disables the GL states enabled for the model, so later 2D
        // drawing is not depth tested or lit.
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    /**
     * Returns true after rendering, or when field_78724_e is null. Returns false when no renderer
     * exists for the entity but field_78724_e is set. A throwable thrown inside is turned into a
     * ReportedException. The inner ReportedException is caught by the outer handler too, so it
     * ends in a report carrying the entity details, renderer, position and the two float
     * arguments.
     */
    public static boolean func_147939_a(Entity p_147939_1_, double p_147939_2_, double p_147939_4_, double p_147939_6_, float p_147939_8_, float p_147939_9_, RenderManager renderManager) {
        Render render = null;

        try {
            render = renderManager.func_78713_a(p_147939_1_);

            if (render != null && renderManager.field_78724_e != null) {
                // Renders only when func_147905_a() returns false; otherwise the method still
                // returns true without drawing.
                if (!render.func_147905_a()) {
                    try {
                        render.func_76986_a(p_147939_1_, p_147939_2_, p_147939_4_, p_147939_6_, p_147939_8_, p_147939_9_);
                    } catch (Throwable throwable1) {
                        throw new ReportedException(CrashReport.func_85055_a(throwable1, strings[17]));
                    }
                }
            } else if (renderManager.field_78724_e != null) {
                return false;
            }

            return true;
        } catch (Throwable throwable2) {
            CrashReport crashreport = CrashReport.func_85055_a(throwable2, strings[18]);
            CrashReportCategory crashreportcategory = crashreport.func_85058_a(strings[19]);
            p_147939_1_.func_85029_a(crashreportcategory);
            CrashReportCategory crashreportcategory1 = crashreport.func_85058_a(strings[20]);
            crashreportcategory1.func_71507_a(strings[21], render);
            crashreportcategory1.func_71507_a(strings[22], CrashReportCategory.func_85074_a(p_147939_2_, p_147939_4_, p_147939_6_));
            crashreportcategory1.func_71507_a(strings[23], p_147939_8_);
            crashreportcategory1.func_71507_a(strings[24], p_147939_9_);
            throw new ReportedException(crashreport);
        }
    }

    /**
     * Parses the text as a URL and asks the desktop to browse it; any failure, such as a malformed
     * URL or no desktop support, is swallowed, so the click does nothing.
     */
    public static void openBrowse(String p_146407_1_) {
        try {
            Desktop.getDesktop().browse(new URL(p_146407_1_).toURI());
        } catch (Exception ignored) {
        }
    }

    /**
     * Derives a DES key from the first 8 bytes of a digest of secretKey, Base64-decodes the text,
     * decrypts it and reads the result as UTF-8. Any exception prints a stack trace and returns
     * null, leaving null in the table entry.
     */
    private static String decryptDes(String encryptedText, String secretKey) {
        try {
            MessageDigest sha;
            SecretKeySpec shaSpec;
            Cipher cipher;
            sha = MessageDigest.getInstance("");
            shaSpec = new SecretKeySpec(Arrays.copyOf(sha.digest(secretKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, shaSpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pipeline as decryptDes, but the whole digest is used as the key. Failures likewise
     * print a stack trace and return null.
     */
    private static String decryptCipher(String encodedText, String key) {
        try {
            SecretKeySpec shaKeySpec;
            Cipher cipher;
            MessageDigest shaDigest = MessageDigest.getInstance("");
            shaKeySpec = new SecretKeySpec(shaDigest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, shaKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes to a UTF-8 string, then XORs each char with the key chars in turn. With a
     * 3-char key, char 4 uses key char 1, since 4 % 3 is 1.
     */
    private static String decodeXor(String encodedText, String key) {
        encodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder s = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = 0;
        for (char b : encodedText.toCharArray()) {
            s.append((char) (b ^ keyArray[keyIndex % keyArray.length]));
            keyIndex++;
        }
        return String.valueOf(s);
    }

    /**
     * Fills all 34 entries through the three decoders. Entries 0 to 24 are read by the screen
     * code; entries 25 to 33 are read only by the static block to build the fonts, banner and
     * sound.
     */
    private static void initStrings() {
        strings = new String[34];
        strings[0] = decodeXor("", "");
        strings[1] = decryptCipher("", "");
        strings[2] = decryptCipher("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decodeXor("", "");
        strings[6] = decryptCipher("", "");
        strings[7] = decryptDes("", "");
        strings[8] = decodeXor("", "");
        strings[9] = decryptCipher("", "");
        strings[10] = decodeXor("", "");
        strings[11] = decryptDes("", "");
        strings[12] = decodeXor("", "");
        strings[13] = decodeXor("", "");
        strings[14] = decodeXor("", "");
        strings[15] = decryptCipher("", "");
        strings[16] = decryptCipher("", "");
        strings[17] = decryptDes("", "");
        strings[18] = decryptDes("", "");
        strings[19] = decodeXor("", "");
        strings[20] = decodeXor("", "");
        strings[21] = decryptCipher("", "");
        strings[22] = decryptDes("", "");
        strings[23] = decryptCipher("", "");
        strings[24] = decryptDes("", "");
        strings[25] = decodeXor("", "");
        strings[26] = decodeXor("", "");
        strings[27] = decodeXor("", "");
        strings[28] = decodeXor("", "");
        strings[29] = decryptCipher("", "");
        strings[30] = decryptCipher("", "");
        strings[31] = decryptDes("", "");
        strings[32] = decryptCipher("", "");
        strings[33] = decryptDes("", "");
    }

    /**
     * Float.compare gives a total order, so the alpha check works for every float value, NaN
     * included.
     */
    private static int compareFloat(float a, float b) {
        return Float.compare(a, b);
    }

    /**
     * Used by the ban check to compare the ban time with -1 and with the current clock.
     */
    private static int compareLong(long a, long b) {
        return Long.compare(a, b);
    }

    static {
        // Must run first, since every resource location below reads from the table.
        initStrings();
        fontBeauSans_SemiBold = new ResourceLocation(strings[25], strings[26]);
        fontBeauSans_Black = new ResourceLocation(strings[27], strings[28]);
        banner = new ResourceLocation(strings[29], strings[30] + AlaMineConfig.clientName + strings[31]);
        // Created before any getFakePlayer call can use it, because that player is built in this
        // world.
        world = new FakeWorld();
        sound = PositionedSoundRecord.func_147673_a(new ResourceLocation(strings[32], strings[33]));
    }

    /**
     * Null test used by the lazy fake player and by initConnectSystem.
     */
    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Guard used before each call on an optional sub-screen, client or module.
     */
    private static boolean nonNull(Object object) {
        return object != null;
    }
}
