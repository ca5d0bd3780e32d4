/*
 * Registers CPacketEntityUpdate with the networking library. modid reports the string decoded into
 * slot 0, and getPacketClass names the packet class. The static block sets the integer table
 * before the string table, since initStrings sizes its array and picks its slot from that table.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class CPacketEntityUpdateProvider implements IPacketProvider {
    private static void initStrings() {
        // One slot, written at index 0.
        strings = new String[CPacketEntityUpdateProvider.intConstants[1]];
        CPacketEntityUpdateProvider.strings[CPacketEntityUpdateProvider.intConstants[0]] = decodeXor("", "");
    }

    // Values: 0, 1
    private static void initIntConstants() {
        intConstants = new int[2];
        CPacketEntityUpdateProvider.intConstants[0] = (0x86 ^ 0xbf ^ (0xc7 ^ 0x9c)) & ("  ".length() ^ (0x56 ^ 0x36) ^ -" ".length());
        CPacketEntityUpdateProvider.intConstants[1] = " ".length();
    }

    static {
        initIntConstants();
        initStrings();
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String str, final String s) {
        // Each decoded character pairs with the key character at index i modulo the key length.
        // For example, 'a' (0x61) XOR key char 'B' (0x42) gives 0x23, which is '#'.
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        for (int length = str.length(), i = CPacketEntityUpdateProvider.intConstants[0]; isLess(i, length); ++i) {
            sb.append((char) (str.charAt(i) ^ charArray[i % charArray.length]));
            " ".length();
            " ".length();
            // -2 >= 0 never holds, so the loop always covers the whole string and the joined
            // characters are returned.
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public String modid() {
        // Returns the same string object on every call, decoded once when the class loads.
        return CPacketEntityUpdateProvider.strings[CPacketEntityUpdateProvider.intConstants[0]];
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketEntityUpdate.class;
    }

    private static String[] strings;
    private static int[] intConstants;
}
