/*
 * Handles Forge player tick events and, in the end phase and only while the player's world flag
 * field_72995_K is false, checks the stack in armor slot 2. When that stack's func_77977_a name,
 * lowercased, contains any of three strings from stringTable, func_82170_o is called with IC2's
 * radiation potion id. The static block fills intTable before stringTable, and the constructor
 * copies three table entries into armorsCheck, so both tables are ready before any instance is
 * built.
 */
package ru.quateria.alamine.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import ic2.core.IC2Potion;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.eventhandler.RegistryEvent;

@RegistryEvent

public class QuantArmorEvent {

    private static String[] stringTable;
    /**
     * Each entry is matched against a lowercased name, so an entry only matches if it is lowercase
     * itself.
     */
    String[] armorsCheck;
    // Index and size constants
    private static int[] intTable;

    @SubscribeEvent
    public void tick(TickEvent.PlayerTickEvent event) {
        if (isNotEqual(event.phase, TickEvent.Phase.END)) {
            return;
        }

        if (isNonZero(event.player.field_70170_p.field_72995_K ? 1 : 0)) {
            return;
        }

        // intTable[3] is 2, so armor slot 2 is read.
        ItemStack armor = event.player.func_82169_q(intTable[3]);

        if (isNotNull(armor)) {
            // The loop does not stop at a match, so the call repeats once for each matching
            // string.
            for (String armorName : armorsCheck) {
                if (isNonZero(armor.func_77977_a().toLowerCase().contains(armorName) ? 1 : 0)) {
                    event.player.func_82170_o(IC2Potion.radiation.field_76415_H);
                }
            }
        }
    }

    public QuantArmorEvent() {
        // intTable[1] to intTable[3] are 0, 1 and 2, so armorsCheck takes stringTable[0], [1] and
        // [2], the whole three-slot table.
        armorsCheck = new String[]{stringTable[intTable[1]], stringTable[intTable[2]], stringTable[intTable[3]]};
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // intTable[1] is 0 here, so both the key index and the char index start at the first
        // position.
        int keyIndex = intTable[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        for (int i = intTable[1]; isLess(i, length); i++) {
            char current = chars[i];
            sb.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(String encoded, String password) {
        try {
            // The digest is cut to intTable[4] = 8 bytes for a DES key; any failure is printed and
            // null is returned.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intTable[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intTable[3] is 2, which is Cipher.DECRYPT_MODE.
            cipher.init(intTable[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptAes(String encoded, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher dcipher = Cipher.getInstance("");
            dcipher.init(intTable[3], key);
            return new String(dcipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStringTable() {
        // intTable[0] is 3, giving slots 0 to 2.
        stringTable = new String[intTable[0]];
        stringTable[intTable[1]] = decryptAes("", "");
        stringTable[intTable[2]] = decryptDes("", "");
        stringTable[intTable[3]] = decodeXor("", "");
    }

    private static void initIntTable() {
        intTable = new int[5];
        // These sizes come from string lengths: 3, 1 and 2 for indices 0, 2 and 3.
        intTable[0] = "   ".length();
        intTable[1] = 0;
        intTable[2] = " ".length();
        intTable[3] = "  ".length();
        intTable[4] = 8;
    }

    static {
        initIntTable();
        initStringTable();
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Compares by reference, which is enough for enum constants such as TickEvent.Phase.
     */
    private static boolean isNotEqual(Object left, Object right) {
        return ((left == right) ? '\0' : '\001') != 0;
    }
}
