/*
 * Registers CPacketUpdateVoice with the elegant networking library through the PacketProviderMark
 * annotation, supplying the packet class and a mod id string. The mod id is produced once, during
 * class initialization, by decrypting a stored string into the static strings array. modid then
 * returns that cached value, which is null if decryption threw.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class CPacketUpdateVoiceProvider implements IPacketProvider {
    private static String[] strings;

    static {
        initStrings();
    }

    // Decodes a Base64 DES-encrypted string, the key being derived from a digest of the given key
    private static String decryptDes(String data, String key) {
        try {
            // The digest is cut to its first 8 bytes because a DES key is 8 bytes long.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are printed and turned into a null result rather than thrown, so class
            // initialization does not fail here.
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = decryptDes("", "");
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketUpdateVoice.class;
    }

    public String modid() {
        return strings[0];
    }
}
