/*
 * Registers PacketSelect with the networking library. modid returns the id held in MOD_ID, and
 * getPacketClass names the packet type this provider stands for. The id is produced once, at class
 * load, by decrypt, which turns Base64 DES ciphertext back into text.
 */
package ru.quateria.alamine.packet.packets.select;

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
public class PacketSelectProvider implements IPacketProvider {
    /**
     * Set once when the class loads; if decrypt fails, this holds null and modid returns null.
     */
    private static final String MOD_ID = decrypt("", "");

    @Override
    public String modid() {
        return MOD_ID;
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSelect.class;
    }

    // Decodes an encrypted string constant; returns null on failure.
    private static String decrypt(String data, String key) {
        try {
            // A DES key is 8 bytes long, so the digest of the key text is cut or padded to its
            // first 8 bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The data is Base64-decoded before decryption, and the plaintext bytes are read as
            // UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
