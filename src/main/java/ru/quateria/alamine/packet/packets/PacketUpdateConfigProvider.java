/*
 * Registers PacketUpdateConfig with the networking library through its provider interface and
 * supplies a mod id. The id is computed once, when the class loads, by Blowfish-decrypting a
 * Base64 string.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class PacketUpdateConfigProvider implements IPacketProvider {
    /**
     * Set once in the static initializer; if decryptString fails, this holds null for the life of
     * the class.
     */
    private static final String MOD_ID = decryptString("", "");

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketUpdateConfig.class;
    }

    @Override
    public String modid() {
        return MOD_ID;
    }

    /**
     * Hashes the key's UTF-8 bytes with MessageDigest and uses the digest as the Blowfish key,
     * then Base64-decodes enc, decrypts it and reads the plaintext as UTF-8.
     */
    private static String decryptString(String enc, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception from the digest, cipher or decoding is printed here, and the method
            // falls through to return null instead of throwing.
            e.printStackTrace();
        }
        return null;
    }
}
