/*
 * Carries a list of particle objects from server to client and, on receipt, replaces the client's
 * shared particle list with it. The list is fixed at construction and exposed through a getter for
 * the serializer, and equality and hashing follow it. Reception swaps the list contents inside a
 * client-side invocation.
 */
package ru.quateria.alamine.packet.packets.particles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.client.ClientEvent;
import ru.quateria.alamine.config.ParticleObject;

@ElegantPacket
@RequiredArgsConstructor
@EqualsAndHashCode
public final class CPacketParticleUpdate implements ServerToClientPacket {
    /**
     * Both toString affixes are computed once at class load through decrypt; if decrypt fails the
     * field is null, which string concatenation prints as "null".
     */
    private static final String TO_STRING_PREFIX = decrypt("", "");
    private static final String TO_STRING_SUFFIX = decrypt("", "");

    @Getter
    private final ArrayList<ParticleObject> particleObjectArrayList;

    // Decrypts a Base64 cipher text with a key derived from the digest of the given password
    private static String decrypt(String encrypted, String password) {
        try {
            // The key bytes are the digest of the password's UTF-8 bytes, so the key length equals
            // the digest length.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in algorithm lookup, key setup or decryption is printed and reported as
            // null rather than thrown.
            e.printStackTrace();
            return null;
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            // Clearing first makes the received list the whole client set rather than an addition
            // to what was there.
            ClientEvent.particleObjects.clear();
            ClientEvent.particleObjects.addAll(particleObjectArrayList);
        });
    }

    @Override
    public String toString() {
        // The list's own text is placed between the two affixes.
        return TO_STRING_PREFIX + getParticleObjectArrayList() + TO_STRING_SUFFIX;
    }
}
