// Stand-in for Minecraft's translated chat message: the key's text with the arguments put in.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
    public final String field_150276_d;
    public final Object[] field_150277_e;

    public ChatComponentTranslation(String key, Object... args) {
        field_150276_d = key;
        field_150277_e = args;
    }

    public String func_150260_c() {
        Object[] a = field_150277_e.clone();
        for (int i = 0; i < a.length; i++) {
            if (a[i] instanceof IChatComponent) a[i] = ((IChatComponent) a[i]).func_150260_c();
        }
        return StatCollector.func_74837_a(field_150276_d, a);
    }
}
