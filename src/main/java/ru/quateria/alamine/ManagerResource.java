/*
 * Holds the texture and font ResourceLocations, each built from a pair of decoded strings taken as
 * (domain, path). Three static blocks run in order: an identity index table, a sixteen-slot string
 * table filled by three decoding helpers, then the locations built from consecutive pairs. Five of
 * the locations are final and carry @PreLoadableResource. The three font locations are non-final,
 * so other code may reassign them. The helpers match Main's, except that decodeXor walks the chars
 * with an index loop.
 */
package ru.quateria.alamine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.resouces.PreLoadableResource;

public class ManagerResource {
    private static String[] strings;
    private static int[] ints;
    @PreLoadableResource
    public final static ResourceLocation moneyImage;
    @PreLoadableResource
    public final static ResourceLocation alaCoinImage;
    @PreLoadableResource
    public final static ResourceLocation buttonInGame;
    @PreLoadableResource
    public final static ResourceLocation buttonInGameHover;
    @PreLoadableResource
    public final static ResourceLocation discordImage;
    public static ResourceLocation Sans_PRO_Light;
    public static ResourceLocation Sans_PRO_Regular;
    public static ResourceLocation Sans_PRO_Bold;

    static {
        // ints[i] == i for 0..16; ints[16] sizes the string table.
        ints = new int[17];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = 8;
        ints[9] = 9;
        ints[10] = 10;
        ints[11] = 11;
        ints[12] = 12;
        ints[13] = 13;
        ints[14] = 14;
        ints[15] = 15;
        ints[16] = 16;
    }

    static {
        // Sixteen slots hold eight (domain, path) pairs.
        strings = new String[ints[16]];
        strings[0] = decryptDes("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decodeXor("", "");
        strings[3] = decryptCipher("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decodeXor("", "");
        strings[7] = decryptCipher("", "");
        strings[8] = decryptCipher("", "");
        strings[9] = decryptDes("", "");
        strings[10] = decryptDes("", "");
        strings[11] = decodeXor("", "");
        strings[12] = decryptCipher("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decryptDes("", "");
        strings[15] = decodeXor("", "");
    }

    static {
        // Even slots are domains and odd slots are paths. The pairs follow the index order rather
        // than the field declaration order: discordImage takes slots 4 and 5 while buttonInGame
        // takes 6 and 7.
        moneyImage = new ResourceLocation(ManagerResource.strings[ManagerResource.ints[0]], ManagerResource.strings[ManagerResource.ints[1]]);
        alaCoinImage = new ResourceLocation(ManagerResource.strings[ManagerResource.ints[2]], ManagerResource.strings[ManagerResource.ints[3]]);
        discordImage = new ResourceLocation(ManagerResource.strings[ManagerResource.ints[4]], ManagerResource.strings[ManagerResource.ints[5]]);
        buttonInGame = new ResourceLocation(ManagerResource.strings[ManagerResource.ints[6]], ManagerResource.strings[ManagerResource.ints[7]]);
        buttonInGameHover = new ResourceLocation(ManagerResource.strings[ManagerResource.ints[8]], ManagerResource.strings[ManagerResource.ints[9]]);
        // The three font locations use slots 10 through 15.
        Sans_PRO_Light = new ResourceLocation(ManagerResource.strings[ManagerResource.ints[10]], ManagerResource.strings[ManagerResource.ints[11]]);
        Sans_PRO_Regular = new ResourceLocation(ManagerResource.strings[ManagerResource.ints[12]], ManagerResource.strings[ManagerResource.ints[13]]);
        Sans_PRO_Bold = new ResourceLocation(ManagerResource.strings[ManagerResource.ints[14]], ManagerResource.strings[ManagerResource.ints[15]]);
    }

    /**
     * Plain comparison, used only as the loop test in decodeXor.
     */
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    // Decodes Base64 text and XORs each char with the key, repeating the key as needed
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ints[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = ints[0];
        // Visits each index from 0 to length-1, so with a key "ab" the chars 0..3 are XORed with
        // a, b, a, b.
        while (isLessThan(i, length)) {
            char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(result);
    }

    // Decodes Base64 text and decrypts it, keyed by the digest of the key
    private static String decryptCipher(String encoded, String key) {
        try {
            // The whole digest becomes the key, so its length depends on the digest algorithm.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and decrypts it with DES, keyed by the truncated digest of the key
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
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
