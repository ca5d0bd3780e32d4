// Stand-in for Minecraft's translator: no language files, so the key comes back as given.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return key;
    }
}
