/*
 * Builds a small screen with two number text boxes and two buttons, and passes every mouse click
 * and key press to both boxes. On a button press it parses both boxes as ints and sends them with
 * an add-or-remove flag. The boxes are only created in the initialisation override, so the draw,
 * click, key and button overrides all need it to have run first.
 */
package ru.quateria.alamine.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.world.World;

import ru.quateria.alamine.gui.shophelper.CharsetValue;
import ru.quateria.alamine.gui.shophelper.GuiTextBox;
import ru.quateria.alamine.packet.packets.PacketEnchant;

/**
 * Enchantment editor opened by the enchant command (GuiHandler id -4): the enchantment id and
 * level typed in its fields are sent to the server as PacketEnchant, to add (button 0) or remove
 * (button 1).
 */
public class GuiEnchantmentModifier extends GuiScreen {

    public GuiTextBox ench;
    public GuiTextBox value;

    /**
     * The constructor arguments are ignored; the screen builds all its state when it is
     * initialised.
     */
    public GuiEnchantmentModifier(InventoryPlayer inventory, World world, int x, int y, int z) {
    }

    @Override
    public void func_73866_w_() {
        // ench sits 30 pixels above value, and the buttons sit 30 below value. With field_146295_m
        // at 240 they land at y 70, 100 and 130.
        ench = numberField(field_146295_m / 2 - 50);
        value = numberField(field_146295_m / 2 - 20);
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 2 + 10, 98, 20, "+"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m / 2 + 10, 98, 20, "-"));
    }

    private GuiTextBox numberField(int y) {
        GuiTextBox box = new GuiTextBox(field_146294_l / 2 - 100, y, 200, 20);
        box.setCharsetValue(CharsetValue.INT);
        box.setMaxStringLength(5);
        return box;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        ench.render();
        value.render();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        ench.mouseClicked(mouseX, mouseY, mouseButton);
        value.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        ench.writeText(String.valueOf(typedChar), keyCode);
        value.writeText(String.valueOf(typedChar), keyCode);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // Nothing is sent unless both boxes hold text. Button id 0 sends true (add) and any other
        // button sends false.
        if (!ench.getText().isEmpty() && !value.getText().isEmpty()) {
            new PacketEnchant(Integer.parseInt(ench.getText()), Integer.parseInt(value.getText()), button.field_146127_k == 0).sendToServer();
        }
    }
}
