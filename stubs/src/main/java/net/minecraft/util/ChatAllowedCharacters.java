// Stand-in for Minecraft's chat character filter: drops control characters and the section sign.
package net.minecraft.util;

public class ChatAllowedCharacters {
    public static String func_71565_a(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c >= ' ' && c != 127 && c != '\u00a7') b.append(c);
        }
        return b.toString();
    }
}
