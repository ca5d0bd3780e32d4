/*
 * Carries a title and a list of item stacks from server to client, and on arrival shows them as
 * one notification. onReceive builds the notification with scale-in and top-out animations of 200
 * each, adds one icon per stack in list order, then queues it. Lombok supplies the getters and the
 * all-fields constructor that PacketItemNotifySerializer reads through and builds with. The static
 * helpers run once at class load to fill the text pieces that toString places around the fields.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import ru.quateria.notifyadvanced.notify.AdvancedNotify;
import ru.quateria.notifyadvanced.notify.IAdvancedNotify;
import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;
import ru.quateria.notifyadvanced.notify.icons.AdvancedNotifyIconStack;

@ElegantPacket
@Data
@AllArgsConstructor
public final class PacketItemNotify implements ServerToClientPacket {
    // Text pieces used by toString, decoded when the class is loaded
    private static final String[] TO_STRING_PARTS = {
            decryptWithHashedKey("", ""),
            decodeXor("", ""),
            decryptDes("", "")
    };

    /**
     * Used as the notification heading.
     */
    private final String title;
    /**
     * Each stack becomes one icon, in list order; an empty list gives a notification with no
     * icons, and a null list throws NullPointerException in the loop.
     */
    private final List<ItemStack> reward;

    @Override
    public void onReceive(Minecraft minecraft) {
        IAdvancedNotify iAdvancedNotify = AdvancedNotify.of(title, (String) null, -1, true)
                .setTypeManifestation(TypeNotifyAnimation.SCALE, 200)
                .setTypeDisappearance(TypeNotifyAnimation.TOP, 200);
        // The for-each loop walks the list with its iterator, so the icons keep the order that
        // arrived from the server.
        for (ItemStack stack : reward) {
            iAdvancedNotify.addIcon(AdvancedNotifyIconStack.of(stack));
        }
        iAdvancedNotify.addToQueue();
    }

    @Override
    public String toString() {
        // If a piece failed to decode it is null, and string concatenation prints it as "null"
        // instead of throwing.
        return TO_STRING_PARTS[0] + getTitle() + TO_STRING_PARTS[1] + getReward() + TO_STRING_PARTS[2];
    }

    /**
     * Hashes the UTF-8 bytes of the key and uses the whole digest as the secret key. It then
     * Base64-decodes the input, decrypts it and reads the result as UTF-8. Any exception is
     * printed and null is returned, so class loading still completes.
     */
    private static String decryptWithHashedKey(String encoded, String key) {
        try {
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

    /**
     * Works like decryptWithHashedKey, but Arrays.copyOf cuts or zero-pads the digest to exactly 8
     * bytes, the key length DES takes.
     */
    private static String decryptDes(String encoded, String key) {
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

    /**
     * Base64-decodes the input to text, then XORs each char with the key char at the same index,
     * wrapping around the key. Applying the same key again restores the input, since x ^ k ^ k ==
     * x.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // With key "ab", indexes 0, 1, 2 use 'a', 'b', 'a'. For example 'A' (65) ^ a key char
            // of value 1 gives 64, '@'. A non-empty key is needed whenever the decoded text has
            // chars, because the index is taken modulo the key length.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
