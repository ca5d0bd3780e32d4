/*
 * Registers PacketAddTabData with the networking library. The mod id it reports is produced once,
 * when the class loads, by a private DES decryption routine identical to the one in
 * PacketAddTabData.
 */
package ru.quateria.alamine.packet.packets.tab;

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
public class PacketAddTabDataProvider implements IPacketProvider {
    /**
     * Fixed at class initialisation. If decryptDes fails, it stays null and modid returns null.
     */
    private static final String MOD_ID = decryptDes("", "");

    public String modid() {
        return MOD_ID;
    }

    /**
     * Hashes the secret, keeps 8 bytes as a DES key, then Base64-decodes and decrypts the input
     * into UTF-8 text. On any exception it prints the stack trace and returns null.
     */
    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketAddTabData.class;
    }
}
