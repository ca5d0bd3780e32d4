/*
 * Defines a player-only command that calls player.openGui with Main.Instance, the id in
 * constants[2] and the player's world and position; any arguments are ignored. The texts returned
 * by func_71517_b and func_71518_a are decoded into messages at class load, after constants is
 * filled, since both the array size and the decoders depend on it.
 */
package ru.quateria.alamine.command.game;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;

import ru.quateria.alamine.Main;

public class CommandEnchant extends CommandBase {

    /**
     * Four small ints: 0, 1, -4 and 2; index 2 is the GUI id and index 3 is both the messages
     * length and the decrypt mode.
     */
    private static int[] constants;
    private static String[] messages;

    static {
        CommandEnchant.initConstants();
        CommandEnchant.initMessages();
    }

    /**
     * Returns messages[1], filled by decryptWithDigestKey, so it is null if that decryption
     * failed.
     */
    public String func_71518_a(final ICommandSender sender) {
        return CommandEnchant.messages[CommandEnchant.constants[1]];
    }

    private static boolean isLessThan(final int first, final int second) {
        return first < second;
    }

    private static boolean isTrue(final int value) {
        return value != 0;
    }

    public void func_71515_b(final ICommandSender sender, final String[] args) {
        if (isTrue(sender instanceof EntityPlayer ? 1 : 0)) {
            final EntityPlayer player = (EntityPlayer)sender;
            // The (int) casts truncate toward zero rather than flooring, so posX -3.7 becomes -3,
            // not the -4 that MathHelper.func_76128_c would give.
            player.openGui(Main.Instance, CommandEnchant.constants[2], player.field_70170_p, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
        }
    }

    private static void initConstants() {
        CommandEnchant.constants = new int[4];
        // 0x38 ^ 0x61 and 0xd6 ^ 0x8f are both 0x59, so the AND with its complement is 0.
        CommandEnchant.constants[0] = (0x38 ^ 0x61) & ~(0xd6 ^ 0x8f);
        CommandEnchant.constants[1] = " ".length();
        // 0x97 ^ 0x93 is 4, so this entry is -4.
        CommandEnchant.constants[2] = -(0x97 ^ 0x93);
        CommandEnchant.constants[3] = "  ".length();
    }

    public String func_71517_b() {
        return CommandEnchant.messages[CommandEnchant.constants[0]];
    }

    private static void initMessages() {
        CommandEnchant.messages = new String[CommandEnchant.constants[3]];
        CommandEnchant.messages[CommandEnchant.constants[0]] = decodeXor("", "");
        CommandEnchant.messages[CommandEnchant.constants[1]] = decryptWithDigestKey("", "");
    }

    // Base64-decodes the input and XORs each character with the repeating key
    private static String decodeXor(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // Both positions start at 0; the key index wraps by modulo, so a non-empty key is needed
        // whenever the decoded text is non-empty.
        int keyIndex = CommandEnchant.constants[0];
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int i = CommandEnchant.constants[0];
        while (isLessThan(i, length)) {
            final char current = chars[i];
            result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    // Decrypts with a key built from the full digest of the key string
    private static String decryptWithDigestKey(final String encrypted, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE; constants[2] in this class is
            // the GUI id, not the mode.
            cipher.init(CommandEnchant.constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Failure prints the stack trace and returns null, leaving messages[1] null.
            e.printStackTrace();
            return null;
        }
    }
}
