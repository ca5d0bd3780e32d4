/*
 * Carries an entity id and an NBT compound from server to client and, on the client, hands the
 * compound to the matching EntityAnimation. The static block fills the integer table first and the
 * string table second, because the string table's size, its slot indices and the cipher mode all
 * read the integer table. The serializer in this package builds instances through the constructor
 * and reads them back through getId and getTag. equals, hashCode and toString use those same two
 * getters.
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
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;

import ru.quateria.alamine.entity.EntityAnimation;

@ElegantPacket
public final class CPacketEntityUpdate implements ServerToClientPacket {
    // Decodes the string table used by toString and onReceive
    private static void initStrings() {
        // The table has constants[6] = 4 slots, and indices 0, 1, 2 and 3 are filled. A slot whose
        // decryption throws holds null.
        strings = new String[CPacketEntityUpdate.constants[6]];
        CPacketEntityUpdate.strings[CPacketEntityUpdate.constants[0]] = decryptDes("", "");
        CPacketEntityUpdate.strings[CPacketEntityUpdate.constants[1]] = decryptDes("", "");
        CPacketEntityUpdate.strings[CPacketEntityUpdate.constants[4]] = decryptBlowfish("", "");
        CPacketEntityUpdate.strings[CPacketEntityUpdate.constants[5]] = decryptDes("", "Qzowd");
    }

    // Values: 0, 1, 59, 43, 2, 3, 4, 8
    private static void initConstants() {
        constants = new int[8];
        CPacketEntityUpdate.constants[0] = (0x7d ^ 0x58) & ~(0x3d ^ 0x18);
        CPacketEntityUpdate.constants[1] = " ".length();
        CPacketEntityUpdate.constants[2] = 0x62 ^ 0x59;
        CPacketEntityUpdate.constants[3] = (123 + 105 - 89 + 37 ^ 98 + 30 - 87 + 114);
        CPacketEntityUpdate.constants[4] = "  ".length();
        CPacketEntityUpdate.constants[5] = "   ".length();
        CPacketEntityUpdate.constants[6] = 0xa5 ^ 0xa1;
        CPacketEntityUpdate.constants[7] = 0x20 ^ 0x28;
    }

    static {
        // Order matters: initStrings indexes into constants, so running it first would throw
        // NullPointerException on the still-null array.
        initConstants();
        initStrings();
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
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

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public int getId() {
        return this.id;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(final Minecraft mc) {
        // Resolves the id to an entity through mc.field_71441_e.func_73045_a, and the check below
        // also handles a null result.
        final Entity entityByID = mc.field_71441_e.func_73045_a(this.id);
        // Only a non-null EntityAnimation receives the tag. Any other outcome, including no entity
        // at all, prints string slot 0 instead of throwing.
        if (isNotNull(entityByID) && isNonZero(entityByID instanceof EntityAnimation ? 1 : 0)) {
            ((EntityAnimation) entityByID).readClient(this.tag);
        } else {
            System.out.println(CPacketEntityUpdate.strings[CPacketEntityUpdate.constants[0]]);
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field with multiplier 59, using 43 for a null tag. For id
        // 5 and no tag: 1*59+5 = 64, then 64*59+43 = 3819.
        int n = CPacketEntityUpdate.constants[1];
        n = n * CPacketEntityUpdate.constants[2] + this.getId();
        final NBTTagCompound tag = this.getTag();
        n = n * CPacketEntityUpdate.constants[2] + (isNull(tag) ? CPacketEntityUpdate.constants[3] : tag.hashCode());
        return n;
    }

    /**
     * The tag reference is stored as given, so later changes to that compound show through getTag,
     * equals and hashCode.
     */
    public CPacketEntityUpdate(final int id, final NBTTagCompound tag) {
        this.id = id;
        this.tag = tag;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-circuits to true (constants[1] is 1), and non-instances including null
        // give false (constants[0] is 0). Otherwise ids are compared before tags.
        if (isSame(o, this)) {
            return CPacketEntityUpdate.constants[1] != 0;
        }
        if (isZero(o instanceof CPacketEntityUpdate ? 1 : 0)) {
            return CPacketEntityUpdate.constants[0] != 0;
        }
        final CPacketEntityUpdate cPacketEntityUpdate = (CPacketEntityUpdate) o;
        if (isDifferent(this.getId(), cPacketEntityUpdate.getId())) {
            return CPacketEntityUpdate.constants[0] != 0;
        }
        final NBTTagCompound tag = this.getTag();
        final NBTTagCompound tag2 = cPacketEntityUpdate.getTag();
        // Two null tags count as equal. For a null tag against a non-null one the inner condition
        // always holds, so the result is false. A non-null tag defers to NBTTagCompound.equals.
        if (isNull(tag)) {
            if (isNotNull(tag2)) {
                " ".length();
                " ".length();
                if (((0xEC >= 0x3D) && (-" ".length() <= 0)) || (-" ".length() >= 2)) {
                    return CPacketEntityUpdate.constants[0] != 0;
                }
            }
        } else if (isZero(tag.equals(tag2) ? 1 : 0)) {
            return CPacketEntityUpdate.constants[0] != 0;
        }
        return CPacketEntityUpdate.constants[1] != 0;
    }

    @Override
    public String toString() {
        // Builds string slot 1, the id, slot 2, the tag, then slot 3. A slot left null by a failed
        // decryption appends the text null.
        return new StringBuilder().append(CPacketEntityUpdate.strings[CPacketEntityUpdate.constants[1]]).append(this.getId()).append(CPacketEntityUpdate.strings[CPacketEntityUpdate.constants[4]]).append(this.getTag()).append(CPacketEntityUpdate.strings[CPacketEntityUpdate.constants[5]]).toString();
    }

    public NBTTagCompound getTag() {
        return this.tag;
    }

    /**
     * Hashes the key with MessageDigest and uses the whole digest as the Blowfish key. Mode
     * constants[4] is 2, the value of Cipher.DECRYPT_MODE, so the Base64-decoded input is
     * decrypted. Any exception prints its stack trace and yields null.
     */
    private static String decryptBlowfish(final String input, final String key) {
        try {
            final SecretKeySpec key2 = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(CPacketEntityUpdate.constants[4], key2);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptBlowfish, except the digest is cut to constants[7] = 8 bytes, the key
     * length a DES SecretKeySpec takes.
     */
    private static String decryptDes(final String input, final String key) {
        try {
            final SecretKeySpec key2 = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CPacketEntityUpdate.constants[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(CPacketEntityUpdate.constants[4], key2);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Filled once in the static initializer and read by onReceive and toString.
     */
    private static String[] strings;
    private static int[] constants;
    /**
     * Both fields are final and are the only state that is compared, hashed and serialized.
     */
    private final int id;
    private final NBTTagCompound tag;
}
