/*
 * Registers CPacketInfoUpdate with the networking library under a mod id that is decoded again on
 * every call to modid().
 */
package ru.quateria.alamine.packet.packets.shophelper;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class CPacketInfoUpdateProvider implements IPacketProvider {
    @Override
    public String modid() {
        return xorDecode("", "");
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // Links this provider to the packet class whose serializer is marked with the same class.
        return CPacketInfoUpdate.class;
    }

    /**
     * Decodes the same way as the packet classes: Base64 to UTF-8, then character i is XORed with
     * key[i % key length].
     */
    private static String xorDecode(String encoded, String key) {
        String result = new String(Base64.getDecoder().decode(encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyCode = key.toCharArray();
        int keyOffset = 0;
        for (char c : result.toCharArray()) {
            builder.append((char) (c ^ keyCode[keyOffset % keyCode.length]));
            keyOffset++;
        }
        return builder.toString();
    }
}
