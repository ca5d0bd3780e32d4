// Stand-in for Minecraft's chat colours: each writes as its section-sign code.
package net.minecraft.util;

public enum EnumChatFormatting {
    BLUE('9'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), YELLOW('e');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    public static String func_110646_a(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    public String toString() {
        return "\u00a7" + code;
    }
}
