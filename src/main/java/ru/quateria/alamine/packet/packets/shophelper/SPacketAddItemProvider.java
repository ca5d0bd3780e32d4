/*
 * Registers SPacketAddItem with the elegant networking library. It pairs the packet class with a
 * mod id that is decrypted once at class load and kept in a static field.
 */
package ru.quateria.alamine.packet.packets.shophelper;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class SPacketAddItemProvider implements IPacketProvider{

    /**
     * Set once during class initialization; a failed decrypt leaves it null for the life of the
     * class, and modid() returns that null.
     */
    private static final String MODID = decrypt("", "");
	
	public String modid() {
        return MODID;
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return SPacketAddItem.class;
    }

    // Decodes a Base64 Blowfish-encrypted string; the Blowfish key is the digest of the given key
    private static String decrypt(String encrypted, String key) {
        try {
            // Unlike the DES provider, this uses the whole digest as the key, so the Blowfish key
            // length equals the digest length.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in digesting, key setup, Base64 decoding or decryption is printed and
            // turned into a null result instead of being thrown.
            e.printStackTrace();
            return null;
        }
    }
}
