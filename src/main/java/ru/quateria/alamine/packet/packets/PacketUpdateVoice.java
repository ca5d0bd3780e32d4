/*
 * Server-to-client packet carrying a player name and a flag; on receipt it adds the name to, or
 * removes it from, ClientEvent.mutedPlayers through Invoke.client. equals and hashCode both
 * compare the name and the flag. toString places the name and flag between three fixed text
 * pieces, which are decrypted once at class load by two helpers that Base64-decode their input and
 * use a key derived from a passphrase digest.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.client.ClientEvent;

@ElegantPacket
public final class PacketUpdateVoice implements ServerToClientPacket {
    // Pieces of the toString output, stored encrypted
    private static final String[] TO_STRING_PARTS = {
            decryptDes("", ""),
            decryptDes("", ""),
            decryptWithDigestKey("", "")
    };

    private final String name;
    private final boolean remove;

    public PacketUpdateVoice(String name, boolean remove) {
        this.name = name;
        this.remove = remove;
    }


    public void onReceive(Minecraft client) {
        Invoke.client(() -> {
            // A true flag takes the name off the muted collection; false adds it.
            if (remove) {
                ClientEvent.mutedPlayers.remove(name);
            } else {
                ClientEvent.mutedPlayers.add(name);
            }
        });
    }

    public String getName() {
        return name;
    }

    public boolean isRemove() {
        return remove;
    }

    @Override
    public int hashCode() {
        // With a null name and remove true: 59*1+43=102, then 59*102+79=6097.
        final int prime = 59;
        int result = 1;
        result = prime * result
                + ((name == null) ? 43 : name.hashCode());
        result = prime * result + (remove ? 79 : 97);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PacketUpdateVoice))
            return false;
        PacketUpdateVoice other = (PacketUpdateVoice) obj;
        // Two null names count as equal; otherwise String.equals decides.
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (remove != other.remove)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // The output order is piece 0, name, piece 1, the flag as true or false, then piece 2.
        return TO_STRING_PARTS[0] +
                getName() +
                TO_STRING_PARTS[1] +
                isRemove() +
                TO_STRING_PARTS[2];
    }

    // Decrypts a Base64 string with a key made from the digest of the passphrase
    private static String decryptWithDigestKey(String encrypted, String passphrase) {
        try {
            // The whole digest of the UTF-8 passphrase becomes the key bytes; the digest, key and
            // cipher algorithms are all selected by name strings.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(passphrase.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The input is Base64-decoded first, then decrypted, and the plaintext bytes are read
            // as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, bad Base64 or bad padding, prints the
            // stack trace and returns null instead of throwing.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 DES string with a key made from the first 8 bytes of the passphrase digest
    private static String decryptDes(String encrypted, String passphrase) {
        try {
            // The digest is cut to 8 bytes because a DES key is 8 bytes long.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(passphrase.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
