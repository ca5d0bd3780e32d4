/*
 * Carries one boolean setting from server to client, where onReceive copies it into the static
 * ClientEvent.donkeyFix through Invoke.client. The static block builds the integer table before
 * the string table, because the string table's size, slot indices and cipher mode come from it.
 * equals and hashCode depend only on the flag, so two packets with the same value are equal and
 * hash alike.
 */
package ru.quateria.alamine.packet.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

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
public final class CPacketUpdateSetting implements ServerToClientPacket {
    // Decodes the string table used by toString
    private static void initStrings() {
        // Two slots: intConstants[1] = 0 is filled by decryptDes and intConstants[0] = 1 by
        // decryptWithKey. A failing decryption leaves null.
        strings = new String[CPacketUpdateSetting.intConstants[5]];
        CPacketUpdateSetting.strings[CPacketUpdateSetting.intConstants[1]] = decryptDes("", "");
        CPacketUpdateSetting.strings[CPacketUpdateSetting.intConstants[0]] = decryptWithKey("", "");
    }

    // Values: 1, 0, 59, 79, 97, 2, 8
    private static void initIntConstants() {
        intConstants = new int[7];
        CPacketUpdateSetting.intConstants[0] = " ".length();
        CPacketUpdateSetting.intConstants[1] = (0xb5 ^ 0xc4 ^ (0xcb ^ 0x8b)) & (5 ^ 0x2c ^ (0x82 ^ 0x9a) ^ -" ".length());
        CPacketUpdateSetting.intConstants[2] = 0xa5 ^ 0x91 ^ (0x49 ^ 0x46);
        CPacketUpdateSetting.intConstants[3] = 0xb ^ 0x44;
        CPacketUpdateSetting.intConstants[4] = (111 + 130 - 140 + 128 ^ 108 + 120 - 209 + 113);
        CPacketUpdateSetting.intConstants[5] = "  ".length();
        CPacketUpdateSetting.intConstants[6] = 0xA8 ^ 0xA0;
    }

    static {
        // initStrings reads intConstants, so it must run second.
        initIntConstants();
        initStrings();
    }

    private static boolean isDifferent(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public boolean isDonkeyFix() {
        return this.donkeyFix;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(final Minecraft minecraft) {
        // The lambda captures this packet and assigns its flag to the shared static field,
        // overwriting whatever an earlier packet stored there.
        Invoke.client(() -> ClientEvent.donkeyFix = this.donkeyFix);
    }

    @Override
    public String toString() {
        // Appends slot 0, the flag, then slot 1.
        return new StringBuilder().append(CPacketUpdateSetting.strings[CPacketUpdateSetting.intConstants[1]]).append(this.isDonkeyFix()).append(CPacketUpdateSetting.strings[CPacketUpdateSetting.intConstants[0]]).toString();
    }

    @Override
    public int hashCode() {
        // Multiplies the seed 1 by 59 and adds 79 for true or 97 for false, so true hashes to 138
        // and false to 156.
        int n = CPacketUpdateSetting.intConstants[0];
        n = n * CPacketUpdateSetting.intConstants[2] + (isNonZero(this.isDonkeyFix() ? 1 : 0) ? CPacketUpdateSetting.intConstants[3] : CPacketUpdateSetting.intConstants[4]);
        return n;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity gives true, and non-instances including null give false. Otherwise only the
        // flags are compared, each turned into 1 or 0.
        if (isSame(o, this)) {
            return CPacketUpdateSetting.intConstants[0] != 0;
        }
        if (isZero(o instanceof CPacketUpdateSetting ? 1 : 0)) {
            return CPacketUpdateSetting.intConstants[1] != 0;
        }
        final CPacketUpdateSetting cPacketUpdateSetting = (CPacketUpdateSetting) o;
        if (isDifferent(this.isDonkeyFix() ? 1 : 0, cPacketUpdateSetting.isDonkeyFix() ? 1 : 0)) {
            return CPacketUpdateSetting.intConstants[1] != 0;
        }
        return CPacketUpdateSetting.intConstants[0] != 0;
    }

    public CPacketUpdateSetting(final boolean donkeyFix) {
        this.donkeyFix = donkeyFix;
    }

    /**
     * Same steps as decryptDes, but it uses the whole digest as the key and names its algorithms
     * inline. Mode intConstants[5] is 2, Cipher.DECRYPT_MODE. Any exception is printed and null
     * returned.
     */
    private static String decryptWithKey(final String input, final String key) {
        try {
            final SecretKeySpec key2 = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(CPacketUpdateSetting.intConstants[5], key2);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String input, final String key) {
        try {
            // Cuts the digest to intConstants[6] = 8 bytes for the DES key, and mode 2 is
            // Cipher.DECRYPT_MODE.
            final SecretKeySpec key2 = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CPacketUpdateSetting.intConstants[6]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(CPacketUpdateSetting.intConstants[5], key2);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String[] strings;
    private static int[] intConstants;
    /**
     * The only instance state. It is final, so a packet's value is fixed at construction.
     */
    private final boolean donkeyFix;
}
