/*
 * Draws a full-screen changelog viewer for a list of UpdateObject entries. The left panel shows
 * the selected entry's metadata and a pager of at most three selector buttons with up/down arrows.
 * The right panel is a clipped, scrollable column with a title, a banner image and up to four
 * sections of rows. State is shared through updateObject (the selection), buttonIndex (first
 * visible selector), scrollGui and scroll. func_73866_w_ must run before any mouse or draw
 * callback, because it builds the buttons, picks a default selection and creates scrollGui.
 * Display strings and resource paths come from three private decode helpers.
 */
package ru.quateria.alamine.gui;

import static org.lwjgl.opengl.GL11.*;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.Utils.resouces.PreLoadableResource;
import ru.quateria.alamine.ManagerResource;
import ru.quateria.alamine.client.UpdateObject;
import ru.quateria.alamine.utils.ImageDownloader;

public class GuiUpdatesNew extends GuiExtended {

    /**
     * Each location is built once at class load by passing two decoded strings to the
     * ResourceLocation constructor.
     */
    @PreLoadableResource
    public static final ResourceLocation features = new ResourceLocation(decryptDes("", ""), decodeXor("", ""));
    @PreLoadableResource
    public static final ResourceLocation improvements = new ResourceLocation(decryptAes("", ""), decryptDes("", ""));
    @PreLoadableResource
    public static final ResourceLocation fixed = new ResourceLocation(decodeXor("", ""), decryptDes("", ""));
    @PreLoadableResource
    public static final ResourceLocation removed = new ResourceLocation(decryptDes("", ""), decryptAes("", ""));
    @PreLoadableResource
    public static final ResourceLocation exit = new ResourceLocation(decryptAes("", ""), decryptAes("", ""));
    @PreLoadableResource
    public static final ResourceLocation logo = new ResourceLocation(decodeXor("", ""), decryptAes("", ""));
    @PreLoadableResource
    public static final ResourceLocation right = new ResourceLocation(decodeXor("", ""), decryptAes("", ""));
    @PreLoadableResource
    public static final ResourceLocation zvezda = new ResourceLocation(decryptDes("", ""), decryptDes("", ""));
    @PreLoadableResource
    public static final ResourceLocation down = new ResourceLocation(decryptDes("", ""), decryptDes("", ""));
    @PreLoadableResource
    public static final ResourceLocation down_active = new ResourceLocation(decodeXor("", ""), decodeXor("", ""));
    @PreLoadableResource
    public static final ResourceLocation up = new ResourceLocation(decryptDes("", ""), decryptAes("", ""));
    @PreLoadableResource
    public static final ResourceLocation up_active = new ResourceLocation(decodeXor("", ""), decodeXor("", ""));
    @PreLoadableResource
    public static final ResourceLocation background_default = new ResourceLocation(decryptAes("", ""), decodeXor("", ""));
    /**
     * Index into updateObjects of the first visible selector button. actionPerformedNew keeps it
     * between 0 and size minus 3; for a list of 5 it can be 0, 1 or 2.
     */
    public int buttonIndex = 0;
    /**
     * Null until buttonRefresh picks the first entry; while null the draw method stops after the
     * left-panel header.
     */
    public UpdateObject updateObject;
    /**
     * Stored as the reference passed to the constructor; paging bounds and button creation both
     * read its current size.
     */
    ArrayList<UpdateObject> updateObjects;
    /**
     * Replaced by scrollRefresh, so the scroll position restarts on every new selection; null
     * before func_73866_w_ runs.
     */
    public GuiScroll scrollGui;
    /**
     * Vertical offset added to the content column, taken as the negated animated scroll value of
     * the previous frame.
     */
    float scroll = 0;

    /**
     * Only stores the list; buttons and scroll state are created later in func_73866_w_.
     */
    public GuiUpdatesNew(ArrayList<UpdateObject> updates) {
        this.updateObjects = updates;
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // Buttons handle the click first, then the scroll bar gets a chance to start a drag.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        scrollGui.mouseClicked(mouseX, mouseY, mouseButton);
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        // The Base64 bytes are turned into UTF-8 text first, so the XOR works on chars, not on raw
        // bytes.
        byte[] b64 = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        String input = new String(b64, StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : input.toCharArray()) {
            // The key repeats by modulo; with a 3-char key the fifth input char uses key char 4 %
            // 3 = 1.
            char decryptedChar = (char) (c ^ keyChars[keyIndex % keyChars.length]);
            result.append(decryptedChar);
            keyIndex++;
        }

        return result.toString();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float pt) {
        // The scale is set to 1 only while the event cursor is mapped; layout below uses the
        // FULL_HD scale.
        ScaleGui.update(1F);
        int eventMouseX = Mouse.getEventX();
        // cursor Y converted to 1080p space
        int eventMouseY = (int) ScaleGui.get(1080F - Mouse.getEventY() * 1080F / this.field_146297_k.field_71440_d - 1F);
        ScaleGui.update(ScaleGui.FULL_HD);
        super.func_73863_a(mouseX, mouseY, pt);
        GuiUtils.drawRectS(ScaleGui.getCenterX(176), ScaleGui.getCenterY(96), ScaleGui.get(1550), ScaleGui.get(900), 0x4152F, 0.9F);
        GuiUtils.drawRectS(ScaleGui.getCenterX(616), ScaleGui.getCenterY(96), ScaleGui.get(1110), ScaleGui.get(900), 0x101E48, 1);
        GuiUtils.drawImageNew(logo, ScaleGui.getCenterX(223), ScaleGui.getCenterY(90), ScaleGui.get(104), ScaleGui.get(67), 1);
        FontContainer font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 20);
        GuiDrawUtils.drawStringNoScaleGui(font, decryptAes("", ""), ScaleGui.getCenterX(223), ScaleGui.getCenterY(202), ScaleGui.get(1.8F), 0x4A5167);
        // With no selection only the panels, logo, first label and buttons are drawn. drawButtons
        // takes the event-space cursor, not the mouseX/mouseY parameters.
        if (updateObject == null) {
            super.drawButtons(eventMouseX, eventMouseY, pt);
            return;
        }
        font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 30);
        GuiDrawUtils.drawStringNoScaleGui(font, updateObject.patchName, ScaleGui.getCenterX(223), ScaleGui.getCenterY(237), ScaleGui.get(2.4F), 0xFFFFFF);
        font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 20);
        GuiDrawUtils.drawStringNoScaleGui(font, decryptDes("", ""), ScaleGui.getCenterX(223), ScaleGui.getCenterY(286), ScaleGui.get(1.8F), 0x4A5167);
        font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 30);
        GuiDrawUtils.drawStringNoScaleGui(font, updateObject.listName, ScaleGui.getCenterX(223), ScaleGui.getCenterY(321), ScaleGui.get(2.4F), 0xFFFFFF);
        font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 20);
        GuiDrawUtils.drawStringNoScaleGui(font, decryptDes("", ""), ScaleGui.getCenterX(223), ScaleGui.getCenterY(370), ScaleGui.get(1.8F), 0x4A5167);
        font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 30);
        GuiDrawUtils.drawStringNoScaleGui(font, updateObject.date, ScaleGui.getCenterX(223), ScaleGui.getCenterY(405), ScaleGui.get(2.4F), 0xFFFFFF);
        font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 20);
        GuiDrawUtils.drawStringNoScaleGui(font, decodeXor("", ""), ScaleGui.getCenterX(223), ScaleGui.getCenterY(596), ScaleGui.get(1.8F), 0x4A5167);

        float xT = ScaleGui.getCenterX(696);
        // scroll is zero or negative when scrolled down, which moves the whole column upward.
        float yT = ScaleGui.getCenterY(189) + scroll;
        float widthT = ScaleGui.get(950);
        float heightT = ScaleGui.get(40);
        float sYT = heightT;

        // Clips to a strip starting 10 units above the title and 780 tall. The width adds 60 to
        // 950, so the right edge (696 + 1010 = 1706) takes in the scroll bar drawn at 1676.
        GuiUtils.glScissorNoScale((int) xT, (int) ScaleGui.getCenterY(179), (int) widthT + (int) ScaleGui.get(60), (int) ScaleGui.get(780), false);

        float lT = xT;
        {
            font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 40);
            GuiDrawUtils.drawStringNoScaleGui(font, decryptAes("", ""), xT, yT, ScaleGui.get(3.4F), 0xFFFFFF);
            // The width is measured with the regular font, so the bold title starts right after
            // the label. The measured text is a separate decode call from the drawn one.
            float labelWidth = font.width(decodeXor("", ""));
            font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 40);
            GuiDrawUtils.drawStringNoScaleGui(font, updateObject.tile, xT + labelWidth, yT, ScaleGui.get(3.4F), 0xFBF100);
            ResourceLocation background = background_default;
            // A null result falls back to background_default, so the banner area is never left
            // empty.
            DynamicTexture backgroundNew = ImageDownloader.getImage(updateObject.background);
            GuiUtils.drawLine(lT, yT + ScaleGui.get(55), lT + widthT, yT + ScaleGui.get(55), 1, 1, 0x192B62, 1);
            if(backgroundNew == null) {
                GuiUtils.drawImageNew(background, lT, yT + ScaleGui.get(89), widthT, ScaleGui.get(256), 1);
            } else {
                drawImageNew(backgroundNew, lT, yT + ScaleGui.get(89), widthT, ScaleGui.get(256), 1);
            }
            // The banner sits 89 below the title and is 256 tall. The 295 added next gives the
            // first section header 89 + 295 = 384 below the title, leaving a 39-unit gap under the
            // banner.
            yT += ScaleGui.get(89);
        }
        yT += ScaleGui.get(295);
        // Counts rows for zebra striping and is reset in each section, so the first row of every
        // section is the darker 0x101E48.
        int rowNumber = 1;
        // Empty lists are skipped entirely. A shown section is one 40-tall coloured header, one
        // 40-tall row per entry, then one blank 40 gap.
        if (!updateObject.featuresList.isEmpty()) {
            GuiUtils.drawRectS(lT, yT, widthT, heightT, 0x30B700, 1);
            GuiUtils.drawImageNew(features, lT + ScaleGui.get(10), yT + ScaleGui.get(9), ScaleGui.get(22), ScaleGui.get(22), 1);
            font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 25);
            GuiDrawUtils.drawStringNoScaleGui(font, decodeXor("", ""), lT + ScaleGui.get(10) + ScaleGui.get(30), yT + sYT / 2 - ScaleGui.get(10), ScaleGui.get(2.1F), 0xFFFFFF);
            rowNumber = 1;
            yT += heightT;
            for (UpdateObject.UpdateInfo info : updateObject.featuresList) {
                int rowColor = 0x101E48;
                // Even rows use the lighter 0x142455, so rows 1, 2, 3 alternate dark, light, dark.
                if ((rowNumber % 2) == 0) {
                    rowColor = 0x142455;
                }
                GuiUtils.drawRectS(lT, yT, widthT, sYT, rowColor, 1);
                GuiUtils.drawImageNew(zvezda, lT + ScaleGui.get(16), yT + ScaleGui.get(17), ScaleGui.get(7.4F), ScaleGui.get(7.4F), 1);
                font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 20);
                // The text is vertically centred by taking half the row height minus four times
                // the 1.8 scale.
                GuiDrawUtils.drawStringNoScaleGui(font, info.info1, lT + ScaleGui.get(31), yT + sYT / 2 - ScaleGui.get(1.8F) * 4, ScaleGui.get(1.8F), 0xFFFFFF);
                // Measured with the regular font before switching to bold, so info2 is placed
                // directly after info1 on the same line.
                float labelWidth = font.width(info.info1);
                font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 20);
                GuiDrawUtils.drawStringNoScaleGui(font, info.info2, lT + ScaleGui.get(31) + labelWidth, yT + sYT / 2 - ScaleGui.get(1.8F) * 4, ScaleGui.get(1.8F), 0xFBF100);
                yT += sYT;
                rowNumber++;

            }
            yT += sYT;
        }
        // Same layout as the features section; only the header colour, icon and decoded title
        // differ.
        if (!updateObject.improvementsList.isEmpty()) {
            GuiUtils.drawRectS(lT, yT, widthT, heightT, 0xB78F00, 1);
            GuiUtils.drawImageNew(improvements, lT + ScaleGui.get(10), yT + ScaleGui.get(9), ScaleGui.get(22), ScaleGui.get(22), 1);
            font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 25);
            GuiDrawUtils.drawStringNoScaleGui(font, decodeXor("", ""), lT + ScaleGui.get(10) + ScaleGui.get(30), yT + sYT / 2 - ScaleGui.get(10), ScaleGui.get(2.1F), 0xFFFFFF);
            yT += heightT;
            rowNumber = 1;
            for (UpdateObject.UpdateInfo info : updateObject.improvementsList) {
                int rowColor = 0x101E48;
                if ((rowNumber % 2) == 0) {
                    rowColor = 0x142455;
                }
                GuiUtils.drawRectS(lT, yT, widthT, sYT, rowColor, 1);
                GuiUtils.drawImageNew(zvezda, lT + ScaleGui.get(16), yT + ScaleGui.get(17), ScaleGui.get(7.4F), ScaleGui.get(7.4F), 1);
                font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 20);
                GuiDrawUtils.drawStringNoScaleGui(font, info.info1, lT + ScaleGui.get(31), yT + sYT / 2 - ScaleGui.get(1.8F) * 4, ScaleGui.get(1.8F), 0xFFFFFF);
                float labelWidth = font.width(info.info1);
                font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 20);
                GuiDrawUtils.drawStringNoScaleGui(font, info.info2, lT + ScaleGui.get(31) + labelWidth, yT + sYT / 2 - ScaleGui.get(1.8F) * 4, ScaleGui.get(1.8F), 0xFBF100);
                yT += sYT;
                rowNumber++;

            }
            yT += sYT;
        }
        // Same row layout again, with its own header colour and the fixed icon.
        if (!updateObject.fixedList.isEmpty()) {
            GuiUtils.drawRectS(lT, yT, widthT, heightT, 0xCDC1, 1);
            GuiUtils.drawImageNew(fixed, lT + ScaleGui.get(10), yT + ScaleGui.get(9), ScaleGui.get(22), ScaleGui.get(22), 1);
            font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 25);
            GuiDrawUtils.drawStringNoScaleGui(font, decodeXor("", ""), lT + ScaleGui.get(10) + ScaleGui.get(30), yT + sYT / 2 - ScaleGui.get(10F), ScaleGui.get(2.1F), 0xFFFFFF);
            yT += heightT;
            rowNumber = 1;
            for (UpdateObject.UpdateInfo info : updateObject.fixedList) {
                int rowColor = 0x101E48;
                if ((rowNumber % 2) == 0) {
                    rowColor = 0x142455;
                }
                GuiUtils.drawRectS(lT, yT, widthT, sYT, rowColor, 1);
                GuiUtils.drawImageNew(zvezda, lT + ScaleGui.get(16), yT + ScaleGui.get(17), ScaleGui.get(7.4F), ScaleGui.get(7.4F), 1);
                font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 20);
                GuiDrawUtils.drawStringNoScaleGui(font, info.info1, lT + ScaleGui.get(31), yT + sYT / 2 - ScaleGui.get(1.8F) * 4, ScaleGui.get(1.8F), 0xFFFFFF);
                float labelWidth = font.width(info.info1);
                font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 20);
                GuiDrawUtils.drawStringNoScaleGui(font, info.info2, lT + ScaleGui.get(31) + labelWidth, yT + sYT / 2 - ScaleGui.get(1.8F) * 4, ScaleGui.get(1.8F), 0xFBF100);
                yT += sYT;
                rowNumber++;

            }
            yT += sYT;
        }
        // The last section adds no trailing gap after its rows, unlike the three above.
        if (!updateObject.removedList.isEmpty()) {
            GuiUtils.drawRectS(lT, yT, widthT, heightT, 0xDF0000, 1);
            GuiUtils.drawImageNew(removed, lT + ScaleGui.get(10), yT + ScaleGui.get(9), ScaleGui.get(22), ScaleGui.get(22), 1);
            font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 25);
            GuiDrawUtils.drawStringNoScaleGui(font, decryptDes("", ""), lT + ScaleGui.get(10) + ScaleGui.get(30), yT + sYT / 2 - ScaleGui.get(10F), ScaleGui.get(2.1F), 0xFFFFFF);
            yT += heightT;
            rowNumber = 1;
            for (UpdateObject.UpdateInfo info : updateObject.removedList) {
                int rowColor = 0x101E48;
                if ((rowNumber % 2) == 0) {
                    rowColor = 0x142455;
                }
                GuiUtils.drawRectS(lT, yT, widthT, sYT, rowColor, 1);
                GuiUtils.drawImageNew(zvezda, lT + ScaleGui.get(16), yT + ScaleGui.get(17), ScaleGui.get(7.4F), ScaleGui.get(7.4F), 1);
                font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 20);
                GuiDrawUtils.drawStringNoScaleGui(font, info.info1, lT + ScaleGui.get(31), yT + sYT / 2 - ScaleGui.get(1.8F) * 4, ScaleGui.get(1.8F), 0xFFFFFF);
                float labelWidth = font.width(info.info1);
                font = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold, 20);
                GuiDrawUtils.drawStringNoScaleGui(font, info.info2, lT + ScaleGui.get(31) + labelWidth, yT + sYT / 2 - ScaleGui.get(1.8F) * 4, ScaleGui.get(1.8F), 0xFBF100);
                yT += sYT;
                rowNumber++;

            }
        }
        // The bar is drawn inside the scissor area. scroll is read only after the content is laid
        // out, so the column follows the bar one frame late.
        scrollGui.drawScrollScaled(1676F, 189F, 745F, 760);
        scroll = -scrollGui.getScrollAnim();
        // Clipping ends before the buttons are drawn, so the left-panel buttons are not cut off.
        GuiUtils.disableGlScissor();
        super.drawButtons(eventMouseX, eventMouseY, pt);
    }

    /**
     * The scroll range is an estimate: 3 rows of 40, plus 40 per entry in all four lists, plus 550
     * of padding, set against a 760 view. For 2 features and 1 fix that is 120 + 120 + 550 = 790,
     * leaving 30 units to scroll (before ScaleGui.get).
     */
    public void scrollRefresh() {
        scrollGui = new GuiScroll();
        float DESC_MIN_HEIGHT =
                (3 * ScaleGui.get(40));
        if (updateObject != null) {
            DESC_MIN_HEIGHT += ((updateObject.featuresList.size()) * ScaleGui.get(40));
            DESC_MIN_HEIGHT += ((updateObject.fixedList.size()) * ScaleGui.get(40));
            DESC_MIN_HEIGHT += ((updateObject.improvementsList.size()) * ScaleGui.get(40));
            DESC_MIN_HEIGHT += ((updateObject.removedList.size()) * ScaleGui.get(40));
        }

        float scrollHeightEl = ScaleGui.get(760);
        float paddingDesc = ScaleGui.get(550);
        scrollGui.setScrollViewHeight(scrollHeightEl);
        scrollGui.setScrollTotalHeight(DESC_MIN_HEIGHT + paddingDesc);
    }

    /**
     * Rebuilds the selector pager: old selector buttons are removed, then one button is made per
     * update, but only indices buttonIndex to buttonIndex + 2 are added to the screen. The button
     * id is the entry's index in the full list, which actionPerformedNew matches against.
     */
    public void buttonRefresh() {
        {
            // Matches are collected first and removed afterwards, because removing while iterating
            // field_146292_n would throw ConcurrentModificationException.
            ArrayList<Object> buttonsToRemove = new ArrayList<>();
            for (Object e : this.field_146292_n)
                if (e instanceof GuiButtonAdvancedUpdater)
                    buttonsToRemove.add(e);
            this.field_146292_n.removeAll(buttonsToRemove);
        }
        float xSt = ScaleGui.getCenterX(223);
        float ySt = ScaleGui.getCenterY(628);
        float paddingSt = 0;
        int i = 0;
        // For buttonIndex 2 and six entries, entries 2, 3 and 4 are added at Y 628, 730 and 832;
        // the other buttons are built and then dropped.
        for (UpdateObject e : updateObjects) {
            GuiButtonAdvancedUpdater button;
            button = new GuiButtonAdvancedUpdater(i, xSt, ySt + paddingSt, ScaleGui.get(346), ScaleGui.get(86), decodeXor("", ""));
            button.setColorBackground(0x101E48);
            button.setColorHoverBackground(0x57B7);
            button.setColorActiveBackground(0x57B7);
            // The button carries its UpdateObject, and a click reads it back from the button.
            button.setObject(e);
            button.setFont(FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 20));
            button.setTextScale(ScaleGui.get(1.8F));
            button.setColorText(0xFFFFFF);
            button.setTextScale2(ScaleGui.get(1.8F));
            button.setColorText2(0x6C809E);
            button.setColorTextHover2(0xFFFFFF);
            button.setColorTextActive2(0xFFFFFF);
            // With no selection, entry 0 becomes the selection even when it is outside the visible
            // page; otherwise the button whose object equals the selection is marked active.
            if (this.updateObject == null) {
                if (i == 0) {
                    this.updateObject = e;
                    button.setActive(true);
                }
            } else if (this.updateObject.equals(e)) {
                button.setActive(true);
            }
            // paddingSt grows only for added buttons, so visible buttons stack with no gaps.
            if (buttonIndex <= i && buttonIndex + 2 >= i) {
                this.field_146292_n.add(button);
                paddingSt += ScaleGui.get(102);
            }
            i++;
        }
    }

    @Override
    public void func_73866_w_() {
        // Scale is set before super so the layout computed below uses it. Paging and scroll are
        // reset, but updateObject is kept, so a reopened screen keeps its selection and may show
        // it off-page.
        this.setDefaultScale();
        super.func_73866_w_();
        this.buttonIndex = 0;
        scroll = 0;
        {
            // Navigation buttons use negative ids -1, -2 and -3, which cannot clash with selector
            // ids 0 and up.
            GuiButtonAdvanced b = new GuiButtonAdvanced(-1, ScaleGui.getCenterX(1672), ScaleGui.getCenterY(116), ScaleGui.get(14), ScaleGui.get(14), decodeXor("", ""));
            b.setTexture(exit);
            this.field_146292_n.add(b);
        }
        {
            GuiButtonAdvanced b = new GuiButtonAdvanced(-2, ScaleGui.getCenterX(263), ScaleGui.getCenterY(933), ScaleGui.get(24), ScaleGui.get(14), decryptAes("", ""));
            b.setTexture(up);
            b.setTextureActive(up_active);
            this.field_146292_n.add(b);
        }
        {
            GuiButtonAdvanced b = new GuiButtonAdvanced(-3, ScaleGui.getCenterX(505), ScaleGui.getCenterY(933), ScaleGui.get(24), ScaleGui.get(14), decodeXor("", ""));
            b.setTexture(down);
            b.setTextureActive(down_active);
            this.field_146292_n.add(b);
        }

        // buttonRefresh must come first because it may set updateObject, which scrollRefresh reads
        // to size the scroll range.
        buttonRefresh();
        scrollRefresh();
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int dWheel = Mouse.getEventDWheel();
        int mouseXm = Mouse.getX();
        int mouseYm = this.field_146295_m - Mouse.getY() - 1;
        if (dWheel != 0 && GuiUtils.isInBox(ScaleGui.getCenterX(639), ScaleGui.getCenterY(181), ScaleGui.get(1001), ScaleGui.get(749), mouseXm, mouseYm)) {
            scrollGui.mouseScroll(dWheel);
        }
    }

    @Override
    public void func_73876_c() {
        for (Object e : this.field_146292_n) {
            if (e instanceof GuiButtonAdvanced) {
                GuiButtonAdvanced button = (GuiButtonAdvanced) e;
                if (button.id == -2) {
                    if (buttonIndex != 0) {
                        button.setActive(true);
                    } else {
                        button.setActive(false);
                    }
                }
                if (button.id == -3) {
                    if (buttonIndex + 3 >= this.updateObjects.size()) {
                        button.setActive(false);
                    } else {
                        button.setActive(true);
                    }
                }
            }
        }
    }

    /**
     * Hashes the passphrase with MessageDigest to get the key bytes and builds the key spec and
     * cipher from the given names. It then Base64-decodes the input, decrypts it and returns it as
     * UTF-8. Any exception is printed and null is returned, so a caller can receive a null label.
     */
    private static String decryptAes(String input, String passphrase) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] inputBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(inputBytes);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        scrollGui.mouseClickMove(mouseX, mouseY);
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew button) {
        super.actionPerformedNew(button);
        if (button.id == -1) {
            this.field_146297_k.func_147108_a(null);
        }
        if (button.id == -2 && buttonIndex > 0) {
            buttonIndex--;
            buttonRefresh();
        }
        if (button.id == -3 && buttonIndex + 3 < this.updateObjects.size()) {
            buttonIndex++;
            buttonRefresh();
        }
        // Only visible selector buttons are visited: the one with the clicked id is activated and
        // becomes the selection, and the others are deactivated.
        if (button instanceof GuiButtonAdvancedUpdater) {
            GuiButtonAdvancedUpdater clickedButton = (GuiButtonAdvancedUpdater) button;
            for (Object e : this.field_146292_n) {
                if (e instanceof GuiButtonAdvancedUpdater) {
                    if (((GuiButtonAdvancedUpdater) e).id == clickedButton.id) {
                        ((GuiButtonAdvanced) e).setActive(true);
                        updateObject = clickedButton.getObject();
                        // A fresh GuiScroll sized for the new entry's lists is made, so the
                        // content starts back at the top.
                        scrollRefresh();
                    } else {
                        ((GuiButtonAdvanced) e).setActive(false);
                    }
                }
            }
        }
    }

    /**
     * Works like decryptAes, but the digest is cut to its first 8 bytes with Arrays.copyOf to form
     * the DES key. Failures are printed and return null.
     */
    private static String decryptDes(String input, String passphrase) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8));
            byte[] desKeyBytes = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec keySpec = new SecretKeySpec(desKeyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] inputBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(inputBytes);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
        scrollGui.mouseMovedOrUp();
    }

    /**
     * Draws a DynamicTexture as one quad over the whole texture. Blending is turned on and alpha
     * testing off while drawing, and both are restored afterwards. The matrix push and pop keep
     * the glScaled call local. Positions are divided by scaling before the scale is applied, so
     * the corner stays at xT,yT while the size is multiplied. With scaling 2 and xT 100, the
     * vertex X is 50, the drawn X is 100, and the drawn width is twice widthT.
     */
    public static void drawImageNew(DynamicTexture image, double xT, double yT, double widthT, double heightT, double scaling) {
        glPushMatrix();
        glBindTexture(GL_TEXTURE_2D, image.func_110552_b());
        glEnable(GL_BLEND);
        glDisable(GL_ALPHA_TEST);
        glEnable(GL_POINT_SMOOTH);
        glHint(GL_POINT_SMOOTH_HINT, GL_FASTEST);
        glScaled(scaling, scaling, scaling);
        GuiUtils.renderColor(0xFFFFFF, 1.0);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // The four corners go bottom-left, bottom-right, top-right, top-left, and their last two
        // arguments run 0 to 1 so the image is not flipped.
        tessellator.func_78374_a(xT / scaling, yT / scaling + heightT, 0, 0, 1);
        tessellator.func_78374_a(xT / scaling + widthT, yT / scaling + heightT, 0, 1, 1);
        tessellator.func_78374_a(xT / scaling + widthT, yT / scaling + 0, 0, 1, 0);
        tessellator.func_78374_a(xT / scaling + 0, yT / scaling + 0, 0, 0, 0);
        tessellator.func_78381_a();
        glDisable(GL_BLEND);
        glDisable(GL_POINT_SMOOTH);
        glEnable(GL_ALPHA_TEST);
        glPopMatrix();
    }

}
