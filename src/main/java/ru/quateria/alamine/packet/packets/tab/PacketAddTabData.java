/*
 * Sends one NBT compound from server to client. On the client, the compound is turned into a
 * GameProfile and handed to SkinHolder.loadSkin. Equality, hashing and the string form all depend
 * only on that compound. The toString text is built from two constants that a local DES routine
 * produces when the class loads.
 */
package ru.quateria.alamine.packet.packets.tab;

import com.mojang.authlib.GameProfile;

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
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.utils.SkinHolder;

@ElegantPacket
public final class PacketAddTabData implements ServerToClientPacket {
    /**
     * Both constants are computed once, at class initialisation, through decryptDes. If decryption
     * fails, they are left null.
     */
    private static final String TO_STRING_PREFIX = decryptDes("", "");
    private static final String TO_STRING_SUFFIX = decryptDes("", "");

    private final NBTTagCompound tagCompound;


    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft minecraft) {
        // The profile conversion and skin load run inside Invoke.client rather than directly in
        // onReceive.
        Invoke.client(() -> {
            // The received compound becomes a GameProfile, which is the form SkinHolder.loadSkin
            // takes.
            GameProfile profile = NBTUtil.func_152459_a(tagCompound);
            SkinHolder.loadSkin(profile);
        });
    }

    @Override
    public String toString() {
        return String.valueOf(new StringBuilder().append(TO_STRING_PREFIX).append(getTagCompound())
                .append(TO_STRING_SUFFIX));
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        // For a null tag the result is 59 * 1 + 43 = 102. Otherwise it is 59 plus the compound's
        // own hash.
        result = prime * result + ((getTagCompound() == null) ? 43 : getTagCompound().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if(!(obj instanceof PacketAddTabData))
            return false;
        PacketAddTabData other = (PacketAddTabData) obj;
        // A null tag matches only another null tag. A non-null tag is compared with the compound's
        // equals.
        if (getTagCompound() == null) {
            if (other.getTagCompound() != null)
                return false;
        } else if (!getTagCompound().equals(other.getTagCompound()))
            return false;
        return true;
    }

    public PacketAddTabData(NBTTagCompound tag) {
        this.tagCompound = tag;
    }

    public NBTTagCompound getTagCompound() {
        return tagCompound;
    }

    /**
     * Decrypts a Base64 DES ciphertext with a key derived from secret and returns the UTF-8
     * plaintext. It returns null on any failure.
     */
    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            // The digest of the secret is cut or zero-padded to exactly 8 bytes, the key length
            // DES expects.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception, such as a bad algorithm name, invalid Base64 or bad padding, is
            // printed here. Control then falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

}
