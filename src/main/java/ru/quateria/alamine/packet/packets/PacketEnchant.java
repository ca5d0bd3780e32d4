/*
 * Client-to-server packet carrying an enchantment number, a value and an add flag, which the
 * matching serializer writes and reads in that order. Receiving it schedules an empty task through
 * Invoke.server. The text pieces that toString places between the fields are decrypted once at
 * class initialization by initStrings, using three different decoders, and kept in a static array.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

@ElegantPacket
public final class PacketEnchant implements ClientToServerPacket {
	
    /**
     * Final fields set only by the constructor, so equals and hashCode stay stable for an
     * instance.
     */
    private final int ench;
    private final int value;
    private final boolean add;
    // Pieces of the toString output
    private static String[] toStringParts;

    static {
        initStrings();
    }

    public PacketEnchant(int ench, int value, boolean add) {
    	this.ench = ench;
        this.value = value;
        this.add = add;
    }

	public int getValue() {
		return value;
	}

	
	public boolean isAdd() {
		return add;
	}

	
	public int getEnch() {
		return ench;
	}



	
	@Override
	public void onReceive(EntityPlayerMP thePlayer) {
		Invoke.server(() -> {
		});
	}

	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Output is part 0, ench, part 1, value, part 2, add, part 3; a null part is appended as
		// the text null.
		builder.append(toStringParts[0]);
		builder.append(this.getEnch());
		builder.append(toStringParts[1]);
		builder.append(this.getValue());
		builder.append(toStringParts[2]);
		builder.append(this.isAdd());
		builder.append(toStringParts[3]);
		return String.valueOf(builder);
	}

	
	@Override
	public int hashCode() {
		// For ench 1, value 2, add true: (1*59+1)=60, 60*59+2=3542, 3542*59+79=209057; add false
		// would use 97 instead, and large values wrap silently.
		final int prime = 59;
		int result = 1;
		result = prime * result + this.getEnch();
		result = prime * result + this.getValue();
		result = prime * result + (this.isAdd()?79:97);
		return result;
	}

	
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		// instanceof also rejects null, and because the class is final no subclass can break
		// symmetry.
		if(!(obj instanceof PacketEnchant))
			return false;
		PacketEnchant other = (PacketEnchant) obj;
		if(this.getEnch() != other.getEnch())
			return false;
		if(this.getValue() != other.getValue())
			return false;
		if(this.isAdd() != other.isAdd())
			return false;
		return true;
	}

	// Decodes a Base64 DES-encrypted string, the key being derived from a digest of the given key
	private static String decryptDes(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decodes a Base64 string and XORs its characters with the key
	private static String decryptXor(String data, String key) {
		// The key is cycled over the decoded characters, so with a two-character key the data's
		// characters use key characters 0, 1, 0, 1 and so on.
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray()) {
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	// Decodes a Base64 encrypted string, the key being a digest of the given key
	private static String decryptWithDigestKey(String data, String key) {
		try {
			// Unlike decryptDes, the whole digest is used as the key.
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Runs from the static initializer, so the parts are set before any toString call; decryptXor
	 * has no try block, so an exception there escapes class initialization.
	 */
	private static void initStrings() {
		toStringParts = new String[4];
		toStringParts[0] = decryptWithDigestKey("", "");
		toStringParts[1] = decryptWithDigestKey("", "");
		toStringParts[2] = decryptXor("", "");
		toStringParts[3] = decryptDes("", "");
	}

}
