/*
 * Registers the fish HUD packet with the networking library: getPacketClass names CPacketFishHud
 * as the packet this provider supplies, and modid returns the mod id string. The static block
 * decodes that string once, after it fills the integer table that the decode indexes with.
 */
package ru.quateria.alamine.packet.packets.fish;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class CPacketFishHudProvider implements IPacketProvider {
    /**
     * Small integer table used for the array size, the slot index and the Cipher mode; initpool
     * must fill it before initstrpool runs.
     */
    private static int[] intcpool;
    private static String[] now;

    static {
        initpool();
        initstrpool();
    }

    private static void initstrpool() {
        // A single slot, since intcpool[1] is one.
        now = new String[CPacketFishHudProvider.intcpool[1]];
        CPacketFishHudProvider.now[CPacketFishHudProvider.intcpool[0]] = decc("", "");
    }

    // Decrypts a Base64 string with Blowfish, keyed by the digest of the given key
    private static String decc(final String o, final String o2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(o2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            // intcpool[2] is 2, which is Cipher.DECRYPT_MODE.
            instance.init(CPacketFishHudProvider.intcpool[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(o.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketFishHud.class;
    }

    // Constant table: 0, 1, 2
    private static void initpool() {
        intcpool = new int[3];
        intcpool[0] = (0x6a ^ 0x2a) & ~(0x54 ^ 0x14);
        intcpool[1] = " ".length();
        intcpool[2] = "  ".length();
    }

    public String modid() {
        // Returns the stored string instead of decoding it on every call; null here means the
        // static decode threw and printed its stack trace.
        return CPacketFishHudProvider.now[CPacketFishHudProvider.intcpool[0]];
    }
}
