// Replacement for the notice library's client notice: showing it prints "[NAME] title text" for this client's player.
package ru.quateria.notifyadvanced.notify;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import ru.quateria.notifyadvanced.notify.icons.AdvancedNotifyIconStack;

public class AdvancedNotify implements IAdvancedNotify {
    public final String title;
    public final String text;
    public final List<AdvancedNotifyIconStack> icons = new ArrayList<>();

    private AdvancedNotify(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public static IAdvancedNotify of(String title, String text, int time, boolean closable) {
        return new AdvancedNotify(title, text);
    }

    @Override
    public IAdvancedNotify setTypeManifestation(TypeNotifyAnimation type, int time) {
        return this;
    }

    @Override
    public IAdvancedNotify setTypeDisappearance(TypeNotifyAnimation type, int time) {
        return this;
    }

    @Override
    public IAdvancedNotify addIcon(AdvancedNotifyIconStack icon) {
        icons.add(icon);
        return this;
    }

    @Override
    public void addToQueue() {
        System.out.println("[" + Minecraft.func_71410_x().field_71439_g.func_70005_c_() + "] " + title + (text == null ? "" : " " + text));
    }
}
