/*
 * Replaces the vanilla player list with a scrollable grid of player cards, driven by Forge event
 * handlers on the client. While the player-list key is held, tickEvent copies the connection's
 * player info list into guiPlayerInfos every constants[1] ticks and sorts it by configured group
 * weight. renderEvent cancels the vanilla list and, while the key is held, calls renderCore, which
 * sets up the projection and calls renderTab to draw from a copy of that list. Mouse wheel deltas
 * go to tabScroll, whose animated value renderTab copies into scroll. The static block must run
 * initConstants before initStrings, because the string table and decryptors index into constants.
 */
package ru.quateria.alamine.gui.tab;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.Side;

import java.awt.Dimension;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.Utils.resouces.CoreAPI;
import ru.quateria.Utils.resouces.PreLoadableResource;
import ru.quateria.alamine.client.ClientProxy;
import ru.quateria.alamine.utils.SkinHolder;

@RegistryEvent
public class GuiTab {
    private HashMap<String, ResourceLocation> groupImage = new HashMap<>();
    /**
     * Lookup table filled once by initConstants; array sizes, indices, GL parameters, layout
     * sizes, colors and thresholds throughout the class are read from it, so nothing may use it
     * before the static block runs.
     */
    private static int[] constants;

    // Decodes a Base64 string encrypted with DES, the key being derived from a digest of the secret
    private static String decryptDes(final String strToDecrypt, final String secret) {
        try {
            // Arrays.copyOf trims the digest to constants[46] bytes, padding with zero bytes if
            // the digest were shorter, to give the raw key for the "DES" SecretKeySpec.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), GuiTab.constants[46]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[12] is 2, the length of a two-space literal, which equals
            // Cipher.DECRYPT_MODE.
            cipher.init(GuiTab.constants[12], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure (bad Base64, padding or algorithm) is printed and turned into null, so
            // the matching strings entry is null rather than the class failing to load.
            exception.printStackTrace();
            return null;
        }
    }

    @SubscribeEvent
    public void disconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        // Clears the cached name-to-skin entries on leaving a server, so the next server starts
        // with an empty cache.
        SkinHolder.nameToSkinMap.clear();
    }

    /**
     * Allocates strings with constants[15] slots and fills ten of them, each through one of three
     * decoders; slots constants[44], [8], [6], [45], [46] and [47] become the namespace and path
     * pairs of the three resource locations in the static block.
     */
    private static void initStrings() {
        (GuiTab.strings = new String[GuiTab.constants[15]])[GuiTab.constants[2]] = decodeXor("", "");
        GuiTab.strings[GuiTab.constants[0]] = decryptCipher("", "");
        GuiTab.strings[GuiTab.constants[12]] = decryptDes("", "");
        GuiTab.strings[GuiTab.constants[26]] = decryptDes("", "");
        GuiTab.strings[GuiTab.constants[44]] = decryptCipher("", "");
        GuiTab.strings[GuiTab.constants[8]] = decodeXor("", "");
        GuiTab.strings[GuiTab.constants[6]] = decodeXor("", "");
        GuiTab.strings[GuiTab.constants[45]] = decryptCipher("", "");
        GuiTab.strings[GuiTab.constants[46]] = decryptDes("", "");
        GuiTab.strings[GuiTab.constants[47]] = decryptCipher("", "");
    }

    /**
     * Fills the 48-entry table from constant expressions; entries 0, 12 and 26 are the lengths of
     * one-, two- and three-space literals, that is 1, 2 and 3.
     */
    private static void initConstants() {
        (GuiTab.constants = new int[48])[0] = " ".length();
        GuiTab.constants[1] = 0x5A ^ 0x4E;
        GuiTab.constants[2] = ((0xBA ^ 0xA7) & ~(0x1B ^ 0x6));
        GuiTab.constants[3] = (-(~0x56C0 & 0x5ED3) & (~0x1000 & 0x1EDE));
        GuiTab.constants[4] = 0x31 ^ 0x5D;
        GuiTab.constants[5] = (-(~0x4208 & 0x7EDB) & (~0x4000 & 0x47FFA));
        GuiTab.constants[6] = (170 + 28 - 11 + 0 ^ 87 + 160 - 211 + 153);
        GuiTab.constants[7] = 0x17 ^ 0x70;
        GuiTab.constants[8] = 0x97 ^ 0x92;
        GuiTab.constants[9] = (~0x1939 & 0x1FFB);
        GuiTab.constants[10] = (-(~0x3814 & 0x3D35) & (~0x4004 & 0x47FE));
        GuiTab.constants[11] = (~0xE24 & 0xF7F);
        GuiTab.constants[12] = "  ".length();
        GuiTab.constants[13] = (-(~0x4441 & 0x5EEB) & (~0x4400 & 0x5FFF));
        GuiTab.constants[14] = 0x35 ^ 0x57;
        GuiTab.constants[15] = 0x8B ^ 0x81;
        GuiTab.constants[16] = (~0x2820 & 0x113C7F);
        GuiTab.constants[17] = (-(0x7D ^ 0x18) & (~0x10 & 0x6A7BFF));
        GuiTab.constants[18] = (~0x3CC0 & 0x3EEA);
        GuiTab.constants[19] = 0xB6 ^ 0x83;
        GuiTab.constants[20] = 0xE4 ^ 0xA1;
        GuiTab.constants[21] = (0x41 ^ 0x2C ^ (0x67 ^ 0x14));
        GuiTab.constants[22] = (~0 & 0xFFFFFF);
        GuiTab.constants[23] = (1 ^ 0x18);
        GuiTab.constants[24] = 0x72 ^ 0x62;
        GuiTab.constants[25] = (0x7B ^ 0x54 ^ (0x52 ^ 0x70));
        GuiTab.constants[26] = "   ".length();
        GuiTab.constants[27] = (~0x8E & 0x42FF8E);
        GuiTab.constants[28] = 0xA6 ^ 0x9A;
        GuiTab.constants[29] = (~0xB8 & 0xFFF5B8);
        GuiTab.constants[30] = (0x66 ^ 0x1C ^ "  ".length());
        GuiTab.constants[31] = (-(~0x1E0 & 0xBEF) & (~0x2521 & 0xFF2F2F));
        GuiTab.constants[32] = (-(~0x1B00 & 0x1F2E) & (~0x1010 & 0x157F));
        GuiTab.constants[33] = (0xB ^ 0x34 ^ (0x2A ^ 0x4D));
        GuiTab.constants[34] = (~0x2206 & 0x2FE7);
        GuiTab.constants[35] = (-(~0x38C & 0x439D) & (~0x481 & 0x5491));
        GuiTab.constants[36] = (-(~0x10A8 & 0x76ED) & (~0x30 & 0x7675));
        GuiTab.constants[37] = (-(~0x960 & 0x2D6B) & (~0x5024 & 0x7FEE));
        GuiTab.constants[38] = (-(~0x4280 & 0x628B) & (~0x4850 & 0x7F5B));
        GuiTab.constants[39] = (-(~0x1440 & 0x5C46) & (~0x2018 & 0x7F1D));
        GuiTab.constants[40] = (-(~0x30F8 & 0x34FD) & (~0x8 & 0xFEE));
        GuiTab.constants[41] = (~0x30AA & 0x32AE);
        GuiTab.constants[42] = (-(~0xB08 & 0x4FFD) & (~0x9 & 0x47FF));
        GuiTab.constants[43] = (~0x6034 & 0x6337);
        GuiTab.constants[44] = ("  ".length() ^ 0x7A ^ 0x7C);
        GuiTab.constants[45] = (0x3F ^ 0x6F ^ (0xC3 ^ 0x94));
        GuiTab.constants[46] = (0x9E ^ 0x96);
        GuiTab.constants[47] = (26 + 47 - -103 + 7 ^ 167 + 60 - 197 + 160);
    }

    @PreLoadableResource
    public static final ResourceLocation background;
    @PreLoadableResource
    public static final ResourceLocation logo;
    /**
     * Vertical offset added to every card's y position; it is set to the negated scroll animation
     * at the end of renderTab, so a scroll change shows on the next frame.
     */
    public float scroll;
    public static final ResourceLocation Montserrat_Bold;
    private static String[] strings;
    /**
     * Written only by tickEvent; renderTab draws from its own copy of it.
     */
    public ArrayList<GuiPlayerInfo> guiPlayerInfos;
    public TabScroll tabScroll;

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    // Draws the background rows, the player cards in a grid and the header with the online count
    public void renderTab() {
        // Counts cards placed in the current row; it starts at constants[2], the same value it is
        // reset to on each wrap.
        int column = GuiTab.constants[2];
        final float startX = ScaleGui.getCenterX(97.0f);
        final float startY = ScaleGui.getCenterY(93.0f);
        float offsetX = 0.0f;
        float offsetY = 0.0f;
        final ArrayList<GuiPlayerInfo> players = new ArrayList<GuiPlayerInfo>();
        // Copying into a local list keeps the player count, row count and card loop working on one
        // fixed snapshot for this frame.
        players.addAll(this.guiPlayerInfos);
        "".length();
        final int size = players.size();
        // Background block behind the first row; further rows get their own blocks in the loop
        // below.
        GuiUtils.drawRectS(ScaleGui.getCenterX(92.0f), ScaleGui.getCenterY(88.0f), ScaleGui.get(GuiTab.constants[3]), ScaleGui.get(GuiTab.constants[4]), GuiTab.constants[5], 0.25999999046325684);
        // With n players and k = constants[8] cards per row, this is the number of rows beyond the
        // first, (n - 1) / k in integer division: exactly k players need no extra block, k + 1
        // players need one.
        final int rowCount = (players.size() - GuiTab.constants[0]) / GuiTab.constants[8];
        float rowOffset = 0.0f;
        int i = GuiTab.constants[2];
        while (isLess(i, rowCount)) {
            // The first step moves past the first block, whose height is constants[4]; later steps
            // advance by the shorter height constants[7].
            if (isZero(i)) {
                rowOffset += ScaleGui.get(GuiTab.constants[4]);
                "".length();
                if ("  ".length() == 0) {
                    return;
                }
            }
            else {
                rowOffset += ScaleGui.get(GuiTab.constants[7]);
            }
            // Stops adding background blocks at row constants[6], so long lists keep a bounded
            // backdrop while the cards themselves keep scrolling.
            if (isEqual(i, GuiTab.constants[6])) {
                break;
            }
            GuiUtils.drawRectS(ScaleGui.getCenterX(92.0f), ScaleGui.getCenterY(88.0f) + rowOffset, ScaleGui.get(GuiTab.constants[3]), isEqual(column, GuiTab.constants[8]) ? ScaleGui.get(GuiTab.constants[4]) : ScaleGui.get(GuiTab.constants[7]), GuiTab.constants[5], 0.25999999046325684);
            ++i;
            "".length();
            if (null != null) {
                return;
            }
        }
        // Cards are clipped to this box so rows moved by scroll are cut off at the list area;
        // disableGlScissor after the loop ends the clipping before the header is drawn.
        GuiUtils.glScissorNoScale(ScaleGui.getCenterX(97.0f), ScaleGui.getCenterY(270.0f), ScaleGui.get(GuiTab.constants[9]), ScaleGui.get(GuiTab.constants[10]), GuiTab.constants[2] != 0);
        for (final GuiPlayerInfo guiPlayerInfo : players) {
            // Reaching constants[8] cards starts a new row: y moves down by one row height and x
            // returns to the left edge, so a wrapped card is never also shifted right.
            if (isEqual(column, GuiTab.constants[8])) {
                offsetY += ScaleGui.get(GuiTab.constants[7]);
                offsetX = 0.0f;
                column = GuiTab.constants[2];
                "".length();
                if (((0xA3 ^ 0x83) & ~(0x8D ^ 0xAD)) >= "  ".length()) {
                    return;
                }
            }
            else if (isNonZero(column)) {
                // Horizontal card spacing is added only once column has moved past its starting
                // value, so the first card of the list stays at offsetX 0.
                offsetX += ScaleGui.get(GuiTab.constants[11]);
            }
            // String.split treats the separator as a regular expression; only a name that splits
            // into exactly two parts (constants[12] is 2) is read as group prefix plus player
            // name.
            final String[] split = guiPlayerInfo.field_78831_a.split(GuiTab.strings[GuiTab.constants[2]]);
            String prefix;
            String playerName;
            if (isEqual(split.length, GuiTab.constants[12])) {
                prefix = split[GuiTab.constants[2]];
                playerName = split[GuiTab.constants[0]];
                "".length();
                if (((27 + 58 - 72 + 123 ^ 58 + 14 - 45 + 141) & (0x3F ^ 0x3B ^ (0x72 ^ 0x56) ^ -" ".length())) > "  ".length()) {
                    return;
                }
            }
            else {
                // Without a usable prefix the whole name, with formatting codes removed, is shown
                // and strings[constants[0]] is used as the prefix.
                playerName = EnumChatFormatting.func_110646_a(guiPlayerInfo.field_78831_a);
                prefix = GuiTab.strings[GuiTab.constants[0]];
            }
            // The card is placed relative to the grid origin plus the current scroll offset, which
            // is why the scissor box is needed.
            final Border border = new Border(startX + offsetX, startY + offsetY + this.scroll, ScaleGui.get(GuiTab.constants[13]), ScaleGui.get(GuiTab.constants[14]));
            // The inner rectangle is offset right and down by the scaled constants[8] and shrunk
            // by the scaled constants[15] in width and height; it is the area drawPlayerInfo draws
            // into.
            final Border innerBorder = new Border(border.x + ScaleGui.get(GuiTab.constants[8]), border.y + ScaleGui.get(GuiTab.constants[8]), border.w - ScaleGui.get(GuiTab.constants[15]), border.h - ScaleGui.get(GuiTab.constants[15]));
            GuiUtils.drawRectS(border.x, border.y, border.w, border.h, GuiTab.constants[16], 0.10000000149011612);
            GuiUtils.drawRectS(innerBorder.x, innerBorder.y, innerBorder.w, innerBorder.h, GuiTab.constants[17], 0.30000001192092896);
            this.drawPlayerInfo(playerName, prefix, innerBorder, guiPlayerInfo.field_78829_b);
            ++column;
            "".length();
            if ((0xB0 ^ 0x98 ^ (0x3D ^ 0x1D)) < 0) {
                return;
            }
        }
        GuiUtils.disableGlScissor();
        // offsetY holds the top of the last row, so the scrollable height reported is measured up
        // to the start of the last row.
        this.tabScroll.setScrollTotalHeight(offsetY);
        this.tabScroll.setScrollViewHeight(ScaleGui.get(GuiTab.constants[18]));
        GuiUtils.drawImageNew(GuiTab.background, ScaleGui.getCenterX(92.0f), ScaleGui.getCenterY(35.0f), ScaleGui.get(GuiTab.constants[3]), ScaleGui.get(GuiTab.constants[19]));
        GuiUtils.drawImageNew(GuiTab.logo, ScaleGui.getCenterX(1701.0f), ScaleGui.getCenterY(35.0f), ScaleGui.get(GuiTab.constants[4]), ScaleGui.get(GuiTab.constants[20]));
        // The header format receives the snapshot size; the x position is half the display width,
        // e.g. 960 on a 1920-pixel-wide window.
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(GuiTab.Montserrat_Bold, GuiTab.constants[21]), String.format(GuiTab.strings[GuiTab.constants[12]], size), Minecraft.func_71410_x().field_71443_c / GuiTab.constants[12], ScaleGui.getCenterY(48.0f), 2.0f, GuiTab.constants[22]);
        this.tabScroll.updateScroll();
        // Negated so that a growing scroll animation moves the cards upward.
        this.scroll = -this.tabScroll.getScrollAnim();
    }

    private static boolean isNull(final Object a) {
        return a == null;
    }

    // Draws the face part of a skin texture
    private void drawHead(final ResourceLocation skin, final float x, final float y, final float width, final float height) {
        // Binds the skin texture so the following quad samples from it.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(skin);
        // On a 64x32 skin these UV bounds map to pixels 8 to 16 on both axes.
        this.draw(x, y, width, height, 0.125f, 0.25f, 0.25f, 0.5f);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public GuiTab() {
        // Each instance owns its scroll state and player list; nothing here is shared between
        // instances.
        this.tabScroll = new TabScroll();
        this.guiPlayerInfos = new ArrayList<GuiPlayerInfo>();
        this.scroll = 0.0f;
    }

    private Dimension getTextureSize(final ResourceLocation resourceLocation) {
        CoreAPI.bindTexture(resourceLocation);
        // Reads the width and height parameters of mip level constants[2] from the texture CoreAPI
        // just bound.
        final int width = GL11.glGetTexLevelParameteri(GuiTab.constants[34], GuiTab.constants[2], GuiTab.constants[35]);
        final int height = GL11.glGetTexLevelParameteri(GuiTab.constants[34], GuiTab.constants[2], GuiTab.constants[36]);
        // Binds texture name constants[2] on the same target before returning, so the queried
        // texture does not stay bound.
        GL11.glBindTexture(GuiTab.constants[34], GuiTab.constants[2]);
        return new Dimension(width, height);
    }

    // While the player list key is held, refreshes and sorts the player list by group weight
    @SubscribeEvent
    public void tickEvent(final TickEvent.PlayerTickEvent playerTickEvent) {
        // Runs only in the START phase on the client side, so the list is rebuilt at most once per
        // client tick.
        if (isSame(playerTickEvent.phase, TickEvent.Phase.END) || isSame(playerTickEvent.side, Side.SERVER)) {
            return;
        }
        // Refreshes only while the player-list key is held, when func_71387_A() is false or more
        // than constants[0] players are listed, and only on ticks where the player's tick counter
        // is a multiple of constants[1].
        if (isNonZero(Minecraft.func_71410_x().field_71474_y.field_74321_H.func_151470_d() ? 1 : 0) && (!isNonZero(Minecraft.func_71410_x().func_71387_A() ? 1 : 0) || isGreater(Minecraft.func_71410_x().func_147114_u().field_147303_b.size(), GuiTab.constants[0])) && isZero(playerTickEvent.player.field_70173_aa % GuiTab.constants[1])) {
            this.guiPlayerInfos.clear();
            this.guiPlayerInfos.addAll(Minecraft.func_71410_x().func_147114_u().field_147303_b);
            "".length();
            // ArrayList.sort is stable, so players with equal weight keep the order they had in
            // the connection's list.
            this.guiPlayerInfos.sort(new Comparator<GuiPlayerInfo>() {
                private static String[] strings;
                private static int[] ints;
                
                private static String decodeXor(final String s, final String s2) {
                    // Base64-decodes the input as UTF-8, then XORs each character with the key
                    // character at position n modulo the key length.
                    final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                    final StringBuilder sb = new StringBuilder();
                    final char[] charArray = s2.toCharArray();
                    int n = ints[0];
                    final char[] charArray2 = s3.toCharArray();
                    for (int length = charArray2.length, i = ints[0]; lessThan(i, length); ++i) {
                        sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
                        "".length();
                        ++n;
                        "".length();
                        if ("   ".length() <= 0) {
                            return null;
                        }
                    }
                    return String.valueOf(sb);
                }
                
                private static boolean notEqual(final int n, final int n2) {
                    return n != n2;
                }
                
                private static boolean equal(final int n, final int n2) {
                    return n == n2;
                }
                
                private static boolean lessThan(final int n, final int n2) {
                    return n < n2;
                }
                
                @Override
                public int compare(final GuiPlayerInfo first, final GuiPlayerInfo second) {
                    // Both names are stripped of formatting codes before splitting, unlike
                    // renderTab, which splits the raw name.
                    final String[] firstSplit = EnumChatFormatting.func_110646_a(first.field_78831_a).split(strings[ints[0]]);
                    final String[] secondSplit = EnumChatFormatting.func_110646_a(second.field_78831_a).split(strings[ints[1]]);
                    // ints[1] is 1 and ints[3] is -1 (literal lengths); a name that does not split
                    // into exactly ints[2] parts sorts after one that does.
                    if (notEqual(firstSplit.length, ints[2]) && notEqual(secondSplit.length, ints[2])) {
                        return ints[0];
                    }
                    if (notEqual(firstSplit.length, ints[2])) {
                        return ints[1];
                    }
                    if (notEqual(secondSplit.length, ints[2])) {
                        return ints[3];
                    }
                    final String firstGroup = firstSplit[ints[0]];
                    final String secondGroup = secondSplit[ints[0]];
                    final int firstWeight = GuiTab.this.getGroupWes(firstGroup);
                    final int secondWeight = GuiTab.this.getGroupWes(secondGroup);
                    // Equal weights compare as equal, so the stable sort keeps their order.
                    if (equal(firstWeight, secondWeight)) {
                        return ints[0];
                    }
                    // Returning 1 when the first weight is smaller sorts higher weights first:
                    // weights 10 and 5 give -1, placing the weight-10 player before the weight-5
                    // one.
                    if (lessThan(firstWeight, secondWeight)) {
                        return ints[1];
                    }
                    return ints[3];
                }
                
                private static void initInts() {
                    (ints = new int[4])[0] = ((0xED ^ 0x84 ^ (0x72 ^ 0x10)) & (0x53 ^ 0x4D ^ (0x8D ^ 0x98) ^ -" ".length()));
                    ints[1] = " ".length();
                    ints[2] = "  ".length();
                    ints[3] = -" ".length();
                }
                
                private static void initDecodedStrings() {
                    (strings = new String[ints[2]])[ints[0]] = decodeXor("", "");
                    strings[ints[1]] = decodeXor("", "");
                }
                
                static {
                    // ints must be filled first because initDecodedStrings sizes and indexes
                    // strings with it.
                    initInts();
                    initDecodedStrings();
                }
            });
        }
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // Replaces the vanilla player list and hides the crosshair and debug text while the tab is open
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void renderEvent(final RenderGameOverlayEvent.Pre pre) {
        if (isSame(pre.type, RenderGameOverlayEvent.ElementType.PLAYER_LIST)) {
            // The vanilla player list is always cancelled, even while the custom tab is closed;
            // constants[0] is 1, so the argument is true.
            pre.setCanceled(GuiTab.constants[0] != 0);
        }
        // Same open condition as tickEvent without the tick-counter test, so drawing happens every
        // frame while the list is only refreshed periodically.
        if (isNonZero(Minecraft.func_71410_x().field_71474_y.field_74321_H.func_151470_d() ? 1 : 0) && (!isNonZero(Minecraft.func_71410_x().func_71387_A() ? 1 : 0) || isGreater(Minecraft.func_71410_x().func_147114_u().field_147303_b.size(), GuiTab.constants[0]))) {
            if (isSame(pre.type, RenderGameOverlayEvent.ElementType.CROSSHAIRS)) {
                pre.setCanceled(GuiTab.constants[0] != 0);
            }
            if (isSame(pre.type, RenderGameOverlayEvent.ElementType.TEXT)) {
                pre.setCanceled(GuiTab.constants[0] != 0);
            }
            if (isSame(pre.type, RenderGameOverlayEvent.ElementType.ALL)) {
                // The matrix push and pop keep renderCore's transforms from leaking into later
                // overlay rendering.
                GL11.glPushMatrix();
                this.renderCore();
                GL11.glPopMatrix();
            }
        }
    }

    private static boolean isSame(final Object o, final Object obj) {
        return o == obj;
    }

    private static String decryptCipher(final String strToDecrypt, final String secret) {
        try {
            // Unlike decryptDes, the full digest is used as key bytes, with no truncation.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(GuiTab.constants[12], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    // Decodes a Base64 string and XORs it with the repeated key
    private static String decodeXor(final String s, final String s2) {
        // The key index n runs in step with the character index, so the key repeats: with a key of
        // length 3, character 4 is XORed with key character 1.
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = GuiTab.constants[2];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = GuiTab.constants[2]; isLess(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if ((0xCA ^ 0x97 ^ (0xA ^ 0x52)) <= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    public int getGroupWes(final String s) {
        // Groups missing from the weight map get constants[2], so all unknown groups tie with one
        // another.
        return ClientProxy.configTabWeight.weightMap.getOrDefault(s, GuiTab.constants[2]);
    }

    // Draws the head, group prefix, (shortened) name and the ping indicator of one player card
    public void drawPlayerInfo(final String playerName, String prefix, final Border border, final int ping) {
        // Looks up the skin by the name shown on the card; when none is cached, the default skin
        // resource from AbstractClientPlayer is used.
        ResourceLocation skin = SkinHolder.getSkin(playerName);
        if (isNull(skin)) {
            skin = AbstractClientPlayer.field_110314_b;
        }
        this.drawHead(skin, border.x + ScaleGui.get(5.63f), border.y + ScaleGui.get(4.73f), ScaleGui.get(76.9f), ScaleGui.get(78.55f));
        GuiDrawUtils.drawStringNoScale(FontAPI.getFontContainer(GuiTab.Montserrat_Bold, GuiTab.constants[23]), prefix, border.x + ScaleGui.get(92.17f), border.y + ScaleGui.get(GuiTab.constants[24]), ScaleGui.get(2.0f), GuiTab.constants[22]);
        String shownName;
        // A name longer than constants[25] characters is cut to the range from constants[2] to
        // constants[15] and gets the suffix strings[constants[26]]; substring needs the name to be
        // at least constants[15] characters long.
        if (isGreater(playerName.length(), GuiTab.constants[25])) {
            shownName = playerName.substring(GuiTab.constants[2], GuiTab.constants[15]) + GuiTab.strings[GuiTab.constants[26]];
        }
        else {
            shownName = playerName;
        }
        GuiDrawUtils.drawStringNoScale(FontAPI.getFontContainer(GuiTab.Montserrat_Bold, GuiTab.constants[21]), shownName, border.x + ScaleGui.get(92.17f), border.y + ScaleGui.get(48.26f), ScaleGui.get(2.0f), GuiTab.constants[22]);
        // Each later threshold test overrides the earlier color, so a ping above both
        // constants[28] and constants[30] ends with constants[31].
        int pingColor = GuiTab.constants[27];
        if (isGreater(ping, GuiTab.constants[28])) {
            pingColor = GuiTab.constants[29];
        }
        if (isGreater(ping, GuiTab.constants[30])) {
            pingColor = GuiTab.constants[31];
        }
        // A vertical bar at the card's top edge, offset right by the scaled constants[32], shows
        // the ping color at full opacity.
        GuiUtils.drawRectS(border.x + ScaleGui.get(GuiTab.constants[32]), border.y, ScaleGui.get(GuiTab.constants[15]), ScaleGui.get(GuiTab.constants[33]), pingColor, 1.0);
    }

    // Sets up a pixel-space orthographic projection while drawing the tab, then restores the previous one
    private void renderCore() {
        // Refreshes the scale factors first so every ScaleGui value in renderTab matches the
        // current window size.
        ScaleGui.update();
        GL11.glPushMatrix();
        // The first push saves the current mode's matrix; this second push saves the matrix of
        // mode constants[38] before it is replaced by a pixel projection.
        GL11.glMatrixMode(GuiTab.constants[38]);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        // Maps x 0 to display width and y 0 to display height top-down, with depth 0 to 3000.
        GL11.glOrtho(0.0, Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d, 0.0, 0.0, 3000.0);
        GL11.glMatrixMode(GuiTab.constants[39]);
        GL11.glLoadIdentity();
        // Moving geometry to eye depth -2000 keeps z = 0 quads inside the 0 to 3000 depth range of
        // the orthographic projection.
        GL11.glTranslatef(0.0f, 0.0f, -2000.0f);
        GL11.glEnable(GuiTab.constants[40]);
        // Fragments are alpha-tested against 1.0E-4 with compare function constants[41].
        GL11.glAlphaFunc(GuiTab.constants[41], 1.0E-4f);
        GL11.glDisable(GuiTab.constants[37]);
        GL11.glBlendFunc(GuiTab.constants[42], GuiTab.constants[43]);
        this.renderTab();
        // Pops the projection pushed above, then pops mode constants[39], which matches the first
        // push when that mode was current on entry.
        GL11.glMatrixMode(GuiTab.constants[38]);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GuiTab.constants[39]);
        GL11.glPopMatrix();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    @SubscribeEvent
    public void mouseEvent(final MouseEvent mouseEvent) {
        final int eventDWheel = Mouse.getEventDWheel();
        // Every non-zero wheel delta is forwarded, whether or not the tab is open.
        if (isNonZero(eventDWheel)) {
            this.tabScroll.mouseScroll(eventDWheel);
        }
    }

    // Draws a textured quad with the given UV bounds
    private void draw(final float x, final float y, final float width, final float height, final float minU, final float minV, final float maxU, final float maxV) {
        // Turns on capability constants[37], which renderCore disabled before renderTab, and
        // leaves it on afterwards.
        GL11.glEnable(GuiTab.constants[37]);
        // White color so the texture is drawn without a tint from earlier colored rectangles.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        final Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Vertices go bottom-left, bottom-right, top-right, top-left, each paired with the
        // matching corner of the UV bounds.
        tessellator.func_78374_a(x, y + height, 0.0, minU, maxV);
        tessellator.func_78374_a(x + width, y + height, 0.0, maxU, maxV);
        tessellator.func_78374_a(x + width, y, 0.0, maxU, minV);
        tessellator.func_78374_a(x, y, 0.0, minU, minV);
        tessellator.func_78381_a();
        "".length();
    }
    
    static {
        // Order matters: initStrings indexes constants, and the three resource locations below are
        // built from decoded strings.
        initConstants();
        initStrings();
        background = new ResourceLocation(GuiTab.strings[GuiTab.constants[44]], GuiTab.strings[GuiTab.constants[8]]);
        logo = new ResourceLocation(GuiTab.strings[GuiTab.constants[6]], GuiTab.strings[GuiTab.constants[45]]);
        Montserrat_Bold = new ResourceLocation(GuiTab.strings[GuiTab.constants[46]], GuiTab.strings[GuiTab.constants[47]]);
    }
    
    /**
     * Immutable rectangle used for a card's outer and inner areas; the constructor takes x, y,
     * width, height in that order.
     */
    public class Border
    {
        public final float x;
        public final float w;
        public final float y;
        public final float h;
        
        public Border(final float x, final float y, final float w, final float h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }
    }
}
