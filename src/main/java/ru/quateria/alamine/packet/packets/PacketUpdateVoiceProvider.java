/*
 * Registers PacketUpdateVoice with the networking library by returning its class and the mod id it
 * belongs to. The id is decoded once at class load by xorDecrypt.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketUpdateVoiceProvider implements IPacketProvider {
    private static final String MOD_ID = xorDecrypt("", "");

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketUpdateVoice.class;
    }

    public String modid() {
        return MOD_ID;
    }

    // Decodes Base64 and XORs each character with the repeating key
    private static String xorDecrypt(String encoded, String key) {
        // Each decoded char is XORed with the key char at the same position modulo the key length:
        // with a 3-char key, char 4 uses keyChars[1].
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : decoded.toCharArray()) {
            result.append((char) (c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return String.valueOf(result);
    }
}
