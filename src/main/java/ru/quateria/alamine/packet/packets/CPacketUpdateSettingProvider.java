/*
 * Registers CPacketUpdateSetting with the networking library. It reports the string decoded into
 * slot 0 as modid and CPacketUpdateSetting as the packet class. initIntConstants happens to be
 * declared before initStrings, but what counts is that the static block calls it first, since
 * initStrings reads the table for its size and slot.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class CPacketUpdateSettingProvider implements IPacketProvider {
    // Values: 0, 1
    private static void initIntConstants() {
        intConstants = new int[2];
        CPacketUpdateSettingProvider.intConstants[0] = (139 + 104 - 221 + 138 ^ 18 + 146 - 69 + 93) & ((0x34 ^ 0x68) & ~(0x4f ^ 0x13) ^ (0x27 ^ 0x3b) ^ -" ".length());
        CPacketUpdateSettingProvider.intConstants[1] = " ".length();
    }

    private static void initStrings() {
        // One slot, written at index 0.
        strings = new String[CPacketUpdateSettingProvider.intConstants[1]];
        CPacketUpdateSettingProvider.strings[CPacketUpdateSettingProvider.intConstants[0]] = decodeXor("", "");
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
        // Characters pair with the key by index modulo the key length, so with a two-character
        // key, index 2 reuses key character 0 and index 3 reuses key character 1.
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        for (int length = str.length(), i = CPacketUpdateSettingProvider.intConstants[0]; isLess(i, length); ++i) {
            sb.append((char) (str.charAt(i) ^ charArray[i % charArray.length]));
            " ".length();
            " ".length();
            // -2 >= 0 never holds, so every character is processed before the result is returned.
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public String modid() {
        // Returns the string decoded once at class load, the same object on every call.
        return CPacketUpdateSettingProvider.strings[CPacketUpdateSettingProvider.intConstants[0]];
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketUpdateSetting.class;
    }

    private static String[] strings;
    private static int[] intConstants;
}
