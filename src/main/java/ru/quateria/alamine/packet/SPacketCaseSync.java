/*
 * Server-to-client packet carrying a map from String keys to CaseRarity. On arrival it replaces
 * the contents of the client handler's caseRarityInfo with that map. Equality and hashing depend
 * only on the map, and toString wraps the map between two text constants that the two private
 * helpers decode when the class loads.
 */
package ru.quateria.alamine.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.quateria.alamine.items.cases.CaseItemHandlerClient;
import ru.quateria.alamine.items.cases.CaseRarity;

@ElegantPacket
public final class SPacketCaseSync implements ServerToClientPacket {
    /**
     * If decodeDes throws, it returns null, and string concatenation in toString then prints the
     * text null in its place.
     */
    private static final String TO_STRING_PREFIX = decodeDes("", "");
    private static final String TO_STRING_SUFFIX = decodeXor("", "");

    private final HashMap<String, CaseRarity> caseRarityHashMap;

    public HashMap<String, CaseRarity> getCaseRarityHashMap() {
        return caseRarityHashMap;
    }
    @Override
    public void onReceive(Minecraft minecraft) {
        // Clearing first makes this a full replacement: keys the server no longer sends are
        // dropped rather than kept from an earlier sync.
        CaseItemHandlerClient.getInstance().caseRarityInfo.clear();
        CaseItemHandlerClient.getInstance().caseRarityInfo.putAll(caseRarityHashMap);
    }

    public SPacketCaseSync(HashMap<String, CaseRarity> caseRarities) {
        // Stores the given map reference as is, so a change to that map after construction changes
        // what this packet holds.
        this.caseRarityHashMap = caseRarities;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SPacketCaseSync)) return false;
        final SPacketCaseSync other = (SPacketCaseSync) o;
        final Object this$caseRarityHashMap = this.getCaseRarityHashMap();
        final Object other$caseRarityHashMap = other.getCaseRarityHashMap();
        if (this$caseRarityHashMap == null ? other$caseRarityHashMap != null : !this$caseRarityHashMap.equals(other$caseRarityHashMap))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $caseRarityHashMap = this.getCaseRarityHashMap();
        // A null map gives 1 * 59 + 43 = 102; otherwise the result is 59 plus the map's hashCode.
        result = result * PRIME + ($caseRarityHashMap == null ? 43 : $caseRarityHashMap.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return TO_STRING_PREFIX + this.getCaseRarityHashMap() + TO_STRING_SUFFIX;
    }

    // Base64-decodes the text, then XORs it with the repeating key.
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // Each decoded char is XORed with the key char at its position modulo the key length.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    // Base64-decodes the text and decrypts it with DES, keyed by a digest of the key.
    private static String decodeDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
