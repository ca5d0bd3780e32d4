/*
 * A screen that lets the player list one ItemStack in the shop. The setup method builds an exit
 * button (id 0), an add button (id 1) and four text boxes prefilled from the stack. When
 * ClientShopHelper.categoriesList has entries, it also builds a category drop menu (id 2). Button
 * clicks go to actionPerformedNew: exit sends SPacketPermRemove, and add sends SPacketAddItem with
 * amount, price, chosen category and name; both then close the screen. Each tick, the add button
 * is enabled only if the drop menu exists and the name, amount and price boxes are non-empty.
 * Typed keys and clicks reach only those three boxes, so the ID box is only drawn.
 */
package ru.quateria.alamine.gui.shophelper;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
import ru.quateria.alamine.client.ClientShopHelper;
import ru.quateria.alamine.gui.GuiUpdatesNew;
import ru.quateria.alamine.packet.packets.shophelper.SPacketAddItem;
import ru.quateria.alamine.packet.packets.shophelper.SPacketPermRemove;

public class GuiAddItem extends GuiExtended {

    /**
     * Textures for the panel, the exit button and the add button.
     */
    @PreLoadableResource
    public static final ResourceLocation background = new ResourceLocation("alaplus","textures/gui/shophelper/background.png");
    @PreLoadableResource
    public static final ResourceLocation exit = new ResourceLocation("alaplus","textures/gui/shophelper/exit.png");
    @PreLoadableResource
    public static final ResourceLocation button = new ResourceLocation("alaplus","textures/gui/shophelper/button.png");

    /**
     * Kept as a field so the tick method can switch it on and off.
     */
    public GuiButtonAdvanced addButton;

    public GuiTextBox textItemName;
    public GuiTextBox textID;
    public GuiTextBox textPrice;
    public GuiTextBox textAmount;
    /**
     * Stays null when there are no categories, so every use outside the add branch checks for null
     * first.
     */
    public GuiButtonDropMenu dropMenu;
    /**
     * Source of the prefilled box values and of the icon drawn on the panel.
     */
    private final ItemStack stack;

    public GuiAddItem(ItemStack stack){
        this.stack = stack;
    }

    /**
     * Positions and sizes go through ScaleGui, so the layout is set out in fixed design units and
     * scaled to the screen. The button ids set here are the cases matched in actionPerformedNew.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        GuiButtonAdvanced exitButton = new GuiButtonAdvanced(0,ScaleGui.getCenterX(1502),ScaleGui.getCenterY(165),ScaleGui.get(30),ScaleGui.get(30),"");
        exitButton.setTexture(exit);
        field_146292_n.add(exitButton);
        addButton = new GuiButtonAdvanced(1,ScaleGui.getCenterX(835),ScaleGui.getCenterY(818),ScaleGui.get(251.73f),ScaleGui.get(72),"Добавить");
        addButton.setColorText(0xffffff);
        addButton.setFont(FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular,22));
        addButton.setTextScale(ScaleGui.get(2.0f));
        addButton.setTexture(button);
        field_146292_n.add(addButton);

        // The four boxes share the same style and are stacked 64 units apart on y (384, 448, 512,
        // 576), with the labels in the draw method lined up to them.
        textItemName = new GuiTextBox(ScaleGui.getCenterX(818),ScaleGui.getCenterY(384),ScaleGui.get(290),ScaleGui.get(40));
        textItemName.setScaleText(ScaleGui.get(1.8f));
        textItemName.setColorBackground(1056328);
        textItemName.setColorBackRounted(14737632);
        textItemName.setRounted(ScaleGui.get(5));
        textItemName.setColorTextActive(0xffffff);
        textItemName.setColorText(7110814);
        textItemName.setFont(FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular,20));
        textItemName.setBackgroundText("Название");
        textItemName.setMaxStringLength(30);
        textItemName.setText(stack.func_82833_r());

        textID = new GuiTextBox(ScaleGui.getCenterX(818),ScaleGui.getCenterY(448),ScaleGui.get(290),ScaleGui.get(40));
        textID.setScaleText(ScaleGui.get(1.8f));
        textID.setColorBackground(1056328);
        textID.setColorBackRounted(14737632);
        textID.setRounted(ScaleGui.get(5));
        textID.setColorTextActive(0xffffff);
        textID.setColorText(7110814);
        textID.setFont(FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular,20));
        textID.setBackgroundText("ID предмета");
        textID.setMaxStringLength(10);
        // Two numbers from the stack's item and the stack itself, joined by a colon; for example
        // 35 and 14 give "35:14". The box is shown but never sent.
        textID.setText(Item.func_150891_b(stack.func_77973_b()) + ":" + stack.func_77960_j());

        textPrice = new GuiTextBox(ScaleGui.getCenterX(818),ScaleGui.getCenterY(512),ScaleGui.get(290),ScaleGui.get(40));
        textPrice.setScaleText(ScaleGui.get(1.8f));
        textPrice.setColorBackground(1056328);
        textPrice.setColorBackRounted(14737632);
        textPrice.setRounted(ScaleGui.get(5));
        textPrice.setColorTextActive(0xffffff);
        textPrice.setColorText(7110814);
        textPrice.setFont(FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular,20));
        textPrice.setBackgroundText("Цена");
        // Marked INT because the add branch parses this text with Integer.valueOf.
        textPrice.setCharsetValue(CharsetValue.INT);
        textPrice.setMaxStringLength(8);
        textPrice.setText("100");

        textAmount = new GuiTextBox(ScaleGui.getCenterX(818),ScaleGui.getCenterY(576),ScaleGui.get(290),ScaleGui.get(40));
        textAmount.setScaleText(ScaleGui.get(1.8f));
        textAmount.setColorBackground(1056328);
        textAmount.setColorBackRounted(14737632);
        textAmount.setRounted(ScaleGui.get(5));
        textAmount.setColorTextActive(0xffffff);
        textAmount.setColorText(7110814);
        textAmount.setFont(FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular,20));
        textAmount.setBackgroundText("Количество");
        textAmount.setCharsetValue(CharsetValue.INT);
        // A two-character limit keeps any typed amount at 99 or less; the box starts with the
        // stack's size.
        textAmount.setMaxStringLength(2);
        textAmount.setText(String.valueOf(stack.field_77994_a));
        // The first category is shown at first, and its text is what gets sent unless the player
        // picks another entry.
        String category = null;
        // With an empty list no menu is made, and the tick method then keeps the add button
        // disabled.
        if(!ClientShopHelper.categoriesList.isEmpty()) {
            category = ClientShopHelper.categoriesList.get(0);
            dropMenu = new GuiButtonDropMenu(2, ScaleGui.getCenterX(816), ScaleGui.getCenterY(640), ScaleGui.get(290), ScaleGui.get(40), category,ClientShopHelper.categoriesList);
            dropMenu.setFontContainer(FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular, 22));
            dropMenu.setTextScale(ScaleGui.get(2.0f));
            this.field_146292_n.add(dropMenu);
        }
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew guibutton) {
        switch (guibutton.id){
            case 0:{
                // The server is told before the screen is closed by passing null.
                new SPacketPermRemove().sendToServer();
                field_146297_k.func_147108_a(null);
                break;
            }
            case 1:{
                // Amount and price are parsed from the box text at click time. The category sent
                // is whatever the drop menu currently displays, so a pick made through the click
                // handler is included.
                new SPacketAddItem(Integer.valueOf(textAmount.getText()),Integer.valueOf(textPrice.getText()),dropMenu.displayString,textItemName.getText()).sendToServer();
                field_146297_k.func_147108_a(null);
                break;
            }
            // Clicking the menu only flips it open or closed; picking an entry happens in the
            // click handler. As the last case, it needs no break.
            case 2:{
                GuiButtonDropMenu buttonDropMenu = (GuiButtonDropMenu) guibutton;
                buttonDropMenu.setDown(!buttonDropMenu.isDown());
            }
        }
    }


    /**
     * Mouse input handler: wheel movement scrolls the list only while it is open, and a delta of 0
     * means the event had no wheel movement.
     */
    @Override
    public void func_146274_d() {
        super.func_146274_d();
        if(dropMenu != null && dropMenu.isDown()) {
            int dWheel = Mouse.getEventDWheel();
            if (dWheel != 0) {
                dropMenu.updateScroll(dWheel);
            }
        }
    }

    /**
     * Click handler; when the menu is closed, super dispatches the button clicks first, and then
     * each of the three editable boxes gets the same click.
     */
    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseKey) {
        // While the category list is open, any click picks the hovered entry and closes it
        if(dropMenu != null && dropMenu.isDown()){
            // The hovered entry from getResult becomes the menu's text, which the add branch later
            // sends as the category.
            dropMenu.displayString = dropMenu.getResult();
            dropMenu.setDown(false);
        }else {
            super.func_73864_a(mouseX, mouseY, mouseKey);

            textPrice.mouseClicked(mouseX, mouseY, mouseKey);
            textAmount.mouseClicked(mouseX, mouseY, mouseKey);
            textItemName.mouseClicked(mouseX, mouseY, mouseKey);
        }
    }

    /**
     * Draw order sets layering: panel and logo, then the inner rectangle, title, labels and boxes,
     * then the item icon, and the buttons last so they sit on top.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float ticks) {
        super.func_73863_a(mouseX, mouseY, ticks);
        FontContainer container = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Light,40);
        GuiUtils.drawImageNew(background,ScaleGui.getCenterX(369),ScaleGui.getCenterY(145),ScaleGui.get(1183),ScaleGui.get(840),1.0);
        GuiUtils.drawImageNew(GuiUpdatesNew.logo,ScaleGui.getCenterX(1326),ScaleGui.getCenterY(140),ScaleGui.get(105),ScaleGui.get(66.94f),1.0);
        GuiUtils.drawRectS(ScaleGui.getCenterX(414),ScaleGui.getCenterY(294),ScaleGui.get(1093),ScaleGui.get(655),1056328,1.0);
        GuiDrawUtils.drawStringNoScale(container,"Добавление предмета в магазин",ScaleGui.getCenterX(414),ScaleGui.getCenterY(212), ScaleGui.get(2.0f),0xffffff);

        String line = "Сервер:";
        float scale = ScaleGui.get(1.8f);
        container = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular,22);
        GuiDrawUtils.drawStringNoScale(container,line,ScaleGui.getCenterX(803),ScaleGui.getCenterY(326),scale,7110814);
        // The label's measured width places the server name just after it, with a further 15-unit
        // gap; the width is run through ScaleGui like the other sizes.
        float width = container.width(line);
        container = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Bold,22);
        GuiDrawUtils.drawStringNoScale(container,ClientShopHelper.serverDisplay,ScaleGui.getCenterX(803) + ScaleGui.get(15) + ScaleGui.get(width),ScaleGui.getCenterY(326) + ScaleGui.get(2),scale,0xffffff);
        container = FontAPI.getFontContainer(ManagerResource.Sans_PRO_Regular,22);
        GuiDrawUtils.drawStringNoScale(container,"<-- Название предмета",ScaleGui.getCenterX(1120),ScaleGui.getCenterY(384) + ScaleGui.get(13),scale,0xffffff);
        textItemName.render();
        GuiDrawUtils.drawStringNoScale(container,"<-- ID предмета",ScaleGui.getCenterX(1120),ScaleGui.getCenterY(448) + ScaleGui.get(13),scale,0xffffff);
        textID.render();
        GuiDrawUtils.drawStringNoScale(container,"<-- Цена предмета",ScaleGui.getCenterX(1120),ScaleGui.getCenterY(512) + ScaleGui.get(13),scale,0xffffff);
        textPrice.render();
        GuiDrawUtils.drawStringNoScale(container,"<-- Количество",ScaleGui.getCenterX(1120),ScaleGui.getCenterY(576) + ScaleGui.get(13),scale,0xffffff);
        textAmount.render();

        GuiDrawUtils.drawStringNoScale(container,"<-- Выберите категорию",ScaleGui.getCenterX(1120),ScaleGui.getCenterY(640) + ScaleGui.get(13),scale,0xffffff);
        GuiUtils.drawItemStackIntoGUINew(stack,ScaleGui.getCenterX(440),ScaleGui.getCenterY(362),ScaleGui.get(22));
        drawButtons(mouseX,mouseY,ticks);
    }

    /**
     * The button list is iterated as Object and filtered, so only GuiButtonNew entries are drawn.
     */
    @Override
    public void drawButtons(int mx, int my, float ticks) {
        for (Object button : this.field_146292_n) {
            if(button instanceof GuiButtonNew) {
                ((GuiButtonNew) button).drawButton(this.field_146297_k, mx, my);
            }
        }
    }

    /**
     * Each typed character and key code goes to all three editable boxes.
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        textPrice.writeText(String.valueOf(typedChar),keyCode);
        textAmount.writeText(String.valueOf(typedChar),keyCode);
        textItemName.writeText(String.valueOf(typedChar),keyCode);
    }

    /**
     * Re-checked every tick, so clearing any required box or having no category menu disables
     * adding straight away.
     */
    @Override
    public void func_73876_c() {
        super.func_73876_c();
        if(dropMenu == null || textItemName.text.equals("") || textAmount.text.equals("") || textPrice.text.equals("")){
            addButton.enabled = false;
        }else{
            addButton.enabled = true;
        }

    }
}
