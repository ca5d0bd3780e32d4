/*
 * A server-to-client network packet that carries a timer value and a ping value and, on the
 * client, starts the fish HUD timer from the timer value. The static block fills an integer table
 * first and then a string table, because the string fill and the Cipher setup both index into the
 * integer table. The three stored strings come from three decoding helpers, and only toString
 * reads them. The time and ping fields never change after construction, and equals, hashCode and
 * the serializer all read them through the getters.
 */
package ru.quateria.alamine.packet.packets.fish;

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
import ru.quateria.alamine.gui.FishHud;

@ElegantPacket
public final class CPacketFishHud implements ServerToClientPacket {
    /**
     * Timer value sent by the server; onReceive adds one to it before starting the HUD timer.
     */
    private final int time;
    /**
     * Sent over the wire and used by equals, hashCode and toString, but onReceive does not read
     * it.
     */
    private final long ping;
    /**
     * Three text pieces that toString places around the time and ping values; initstrpool fills
     * them once.
     */
    private static String[] now;
    /**
     * Integer table read by every method that needs a constant, so it must be filled before
     * anything else runs.
     */
    private static int[] intcpool;

    static {
        // initpool must run first, because initstrpool sizes its array and chooses its slots from
        // intcpool.
        initpool();
        initstrpool();
    }

    // Constant table: 1, 0, 59, 32, 2, 3, 8
    private static void initpool() {
        intcpool = new int[7];
        intcpool[0] = " ".length();
        intcpool[1] = (0xf1 ^ 0x89 ^ (0x14 ^ 0x4b)) & (0xc5 ^ 0x85 ^ (0x12 ^ 0x75) ^ -" ".length());
        intcpool[2] = 0xf ^ 0x34;
        intcpool[3] = 0x2d ^ 0x14 ^ (0x1c ^ 5);
        intcpool[4] = "  ".length();
        intcpool[5] = "   ".length();
        intcpool[6] = 0x33 ^ 0x3b;
    }

    private static void initstrpool() {
        // The length is intcpool[5], which is three: one slot for each decoder below.
        now = new String[CPacketFishHud.intcpool[5]];
        CPacketFishHud.now[CPacketFishHud.intcpool[1]] = decc("", "");
        CPacketFishHud.now[CPacketFishHud.intcpool[0]] = aesc("", "");
        CPacketFishHud.now[CPacketFishHud.intcpool[4]] = descc("", "");
    }

    private static boolean isZero(final int theInt) {
        return theInt == 0;
    }

    // Decrypts a Base64 string with a key made from the digest of the given key
    private static String aesc(final String s, final String o) {
        // Any failure, such as an unknown algorithm, a bad key length or bad padding, is printed
        // and turned into a null result, so the caller gets null instead of an exception.
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(o.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE, so the Base64 payload is decrypted.
            instance.init(CPacketFishHud.intcpool[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Combines both fields field by field: it starts from intcpool[0], which is one, then for
        // each field multiplies by the table's prime and adds that field's value.
        final int prime = CPacketFishHud.intcpool[2];
        int n = CPacketFishHud.intcpool[0];
        n = n * prime + this.getTime();
        final long ping = this.getPing();
        // Folds the 64-bit ping into an int by XORing it with itself shifted right by the table's
        // shift amount, so the high bits also affect the hash.
        n = n * prime + (int) (ping ^ ping >>> CPacketFishHud.intcpool[3]);
        return n;
    }

    public int getTime() {
        return this.time;
    }

    public long getPing() {
        return this.ping;
    }

    private static boolean is(final Object o, final Object o2) {
        return o == o2;
    }

    // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key's digest
    private static String decc(final String o, final String o2) {
        try {
            // The digest is cut with Arrays.copyOf to the length in intcpool[6] before it is used
            // as the DES key; like aesc, the method prints any exception and returns null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(o2.getBytes(StandardCharsets.UTF_8)), CPacketFishHud.intcpool[6]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(CPacketFishHud.intcpool[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(o.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static int compareLongs(final long lng, final long lng2) {
        // Returns -1, 0 or 1 in the same way as Long.compare; equals only checks whether the
        // result is non-zero.
        return (lng < lng2) ? -1 : ((lng == lng2) ? 0 : 1);
    }

    @Override
    public String toString() {
        // Builds the first stored text, the time, the second text, the ping and then the third
        // text; StringBuilder appends a null entry left by a failed decode as the word null.
        return new StringBuilder().append(CPacketFishHud.now[CPacketFishHud.intcpool[1]]).append(this.getTime()).append(CPacketFishHud.now[CPacketFishHud.intcpool[0]]).append(this.getPing()).append(CPacketFishHud.now[CPacketFishHud.intcpool[4]]).toString();
    }

    @SideOnly(Side.CLIENT)
    public void onReceive(final Minecraft minecraft) {
        // The HUD call is passed to Invoke.client as a lambda, with the timer set to time plus
        // intcpool[0]; a packet with time 30 calls FishHud.timerStart(31, 1).
        Invoke.client(() -> FishHud.timerStart(this.time + CPacketFishHud.intcpool[0], CPacketFishHud.intcpool[0]));
    }

    // Decodes a Base64 string and XORs it with the repeated key characters
    private static String descc(final String s, final String key) {
        // The Base64 bytes are read as UTF-8 text, and each char is then XORed with the key char
        // at the same position modulo the key length, so a three-char key repeats every three
        // chars.
        final String s2 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        // length is the running key index; it starts from the same table slot as i and advances
        // once for each output char.
        int length = CPacketFishHud.intcpool[1];
        final char[] charArray2 = s2.toCharArray();
        final int length2 = charArray2.length;
        int i = CPacketFishHud.intcpool[1];
        while (isLess(i, length2)) {
            sb.append((char)(charArray2[i] ^ charArray[length++ % charArray.length]));
            "".length();
            ++i;
            "".length();
            if (-" ".length() > "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference is equal at once; the mismatch branches below all return the same
        // intcpool[1] test, and a full match returns the same value as this branch.
        if (is(o, this)) {
            return CPacketFishHud.intcpool[0] != 0;
        }
        // instanceof is false for null, so a null argument takes this branch before it can reach
        // the cast below.
        if (isZero((o instanceof CPacketFishHud) ? 1 : 0)) {
            return CPacketFishHud.intcpool[1] != 0;
        }
        final CPacketFishHud other = (CPacketFishHud)o;
        if (isDifferent(this.getTime(), other.getTime())) {
            return CPacketFishHud.intcpool[1] != 0;
        }
        // Ping goes through compareLongs, so a non-zero result in either direction counts as a
        // difference.
        if (isNonZero(compareLongs(this.getPing(), other.getPing()))) {
            return CPacketFishHud.intcpool[1] != 0;
        }
        return CPacketFishHud.intcpool[0] != 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonZero(final int theInt) {
        return theInt != 0;
    }

    /**
     * The serializer calls this when it reads a packet; there are no checks, so any int and long
     * are accepted.
     */
    public CPacketFishHud(final int time, final long ping) {
        this.time = time;
        this.ping = ping;
    }

    private static boolean isDifferent(final int n, final int n2) {
        return n != n2;
    }
}
