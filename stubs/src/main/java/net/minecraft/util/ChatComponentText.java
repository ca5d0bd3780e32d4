// Stand-in for Minecraft's plain-text chat message.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    public final String field_150267_b;

    public ChatComponentText(String text) {
        field_150267_b = text;
    }

    public String func_150260_c() {
        return field_150267_b;
    }
}
