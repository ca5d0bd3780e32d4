// Replacement for the Quateria library's screen: its own buttons (GuiButtonNew actions) and overlay modules, of which an active one takes the clicks.
package ru.quateria.Utils.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiExtended extends GuiScreen {
    private final List<GuiModule> modules = new ArrayList<>();

    @Override
    public void func_146280_a(Minecraft mc, int width, int height) {
        ScaleGui.update();
        super.func_146280_a(mc, width, height);
    }

    public void setDefaultScale() {
        ScaleGui.update(ScaleGui.FULL_HD);
    }

    public void addModule(GuiModule module) {
        modules.add(module);
    }

    public void activateModule(GuiModule module) {
        if (!modules.contains(module)) {
            modules.add(module);
        }
        module.func_146280_a(field_146297_k, field_146294_l, field_146295_m);
        module.setActive(true);
    }

    private GuiModule activeModule() {
        for (GuiModule module : new ArrayList<>(modules)) {
            if (module.isActive()) {
                return module;
            }
        }
        return null;
    }

    public void updateModule() {
        GuiModule module = activeModule();
        if (module != null) {
            module.func_73876_c();
        }
    }

    public void drawModules(int mouseX, int mouseY, float partialTicks) {
        GuiModule module = activeModule();
        if (module != null) {
            module.func_73863_a(mouseX, mouseY, partialTicks);
        }
    }

    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button instanceof GuiButtonNew) {
                ((GuiButtonNew) button).drawButton(field_146297_k, mouseX, mouseY);
            } else {
                button.func_146112_a(field_146297_k, mouseX, mouseY);
            }
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        GuiModule module = activeModule();
        if (module != null) {
            module.func_73864_a(mouseX, mouseY, mouseButton);
        } else {
            super.func_73864_a(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button instanceof GuiButtonNew) {
            actionPerformedNew((GuiButtonNew) button);
        }
    }

    protected void actionPerformedNew(GuiButtonNew button) {
    }
}
