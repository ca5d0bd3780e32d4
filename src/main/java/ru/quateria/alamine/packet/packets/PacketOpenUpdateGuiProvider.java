/*
 * Registers PacketOpenUpdateGui with the networking library under a mod id that is decoded once,
 * when this class loads.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketOpenUpdateGuiProvider implements IPacketProvider{
    /**
     * Computed once at class initialisation, so every modid call returns the same value.
     */
    private static final String MOD_ID = decodeXor("", "");

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketOpenUpdateGui.class;
    }

    @Override
    public String modid() {
        return MOD_ID;
    }

    /**
     * Base64-decodes the input, then XORs each char with the key char at the same index, wrapping
     * around the key; with key "ab", indexes 0, 1, 2 use 'a', 'b', 'a'.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
