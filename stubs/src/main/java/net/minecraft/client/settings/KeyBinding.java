// Stand-in for Minecraft's key binding: name, key code and category; no key input reaches it, so it is never pressed.
package net.minecraft.client.settings;

public class KeyBinding {
    public final String description;
    public int keyCode;
    public final String category;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean func_151468_f() {
        return false;
    }

    public boolean func_151470_d() {
        return false;
    }
}
