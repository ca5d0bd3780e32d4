/*
 * Registers PacketUpdateObject with the networking library and supplies its mod id, which is
 * decoded from a Base64 string XORed against a keyword.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketUpdateObjectProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketUpdateObject.class;
    }

    @Override
    public String modid() {
        // Unlike the config provider, nothing is cached here, so the id is decoded again on every
        // call.
        return decodeString("", "");
    }

    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each character with the keyword,
     * cycling through the keyword's characters. With a three-character keyword, the fourth
     * character uses keyword index 3 % 3 = 0.
     */
    private static String decodeString(String encodedString, String keyword) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();
        char[] keywordChars = keyword.toCharArray();
        int keywordIndex = 0;
        for (char currentChar : encodedString.toCharArray()) {
            decodedString.append((char) (currentChar ^ (int) keywordChars[keywordIndex++ % keywordChars.length]));
        }
        return decodedString.toString();
    }
}
