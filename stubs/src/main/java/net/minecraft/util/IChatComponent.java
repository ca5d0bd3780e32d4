// Stand-in for Minecraft's chat message: its plain text.
package net.minecraft.util;

public interface IChatComponent {
    String func_150260_c();
}
