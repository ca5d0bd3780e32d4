/*
 * Defines a server command that, for a player sender with exactly one argument, reloads
 * MineBlockEvent, registers a new mine block beneath the player, or removes one by dimension and
 * shifted x/z position, replying in chat. All texts are held in the static messages array, decoded
 * once at class load by one of three decoders, with constants supplying every index and numeric
 * parameter; these texts include the values returned by func_71517_b and func_71518_a and the
 * three argument keywords. The static block must fill constants before messages, because the array
 * size, the indexes and the decoders all read it. A message that fails to decode stays null, and a
 * null keyword never equals an argument.
 */
package ru.quateria.alamine.command.game;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;

import ru.quateria.alamine.event.mineblock.MineBlockEvent;

public class CommandBlockMine extends CommandBase {

    /**
     * Decoded texts indexed through constants: 0 and 1 are returned by func_71517_b and
     * func_71518_a, 2, 4 and 8 are the argument keywords, and the rest are chat replies.
     */
    private static String[] messages;
    /**
     * Small integers used as indexes, lengths and parameters; each of the twelve entries evaluates
     * to its own index, e.g. 0x31 ^ 0x34 is 5 for entry 5.
     */
    private static int[] constants;

    static {
        // Must run first: initMessages sizes and indexes its array from constants, and the
        // decoders read constants[0] and constants[2].
        CommandBlockMine.initConstants();
        CommandBlockMine.initMessages();
    }

    private static void initConstants() {
        CommandBlockMine.constants = new int[12];
        // 0xf3 ^ 0xb8 is 0x4b, and 0x4b & ~0x4b is 0.
        CommandBlockMine.constants[0] = (0xf3 ^ 0xb8) & ~(0 ^ 0x4b);
        CommandBlockMine.constants[1] = " ".length();
        CommandBlockMine.constants[2] = "  ".length();
        CommandBlockMine.constants[3] = "   ".length();
        // Addition binds tighter than XOR, so this is 130 ^ 134, which is 4; the same value later
        // serves as a right-shift distance.
        CommandBlockMine.constants[4] = 100 + 65 - 92 + 57 ^ 10 + 2 - -119 + 3;
        CommandBlockMine.constants[5] = 0x31 ^ 0x34;
        CommandBlockMine.constants[6] = 0x82 ^ 0x84;
        CommandBlockMine.constants[7] = 0x5e ^ 0x59;
        CommandBlockMine.constants[8] = 0x46 ^ 0x40 ^ (2 ^ 0xc);
        CommandBlockMine.constants[9] = 0x8f ^ 0xac ^ (0x7e ^ 0x54);
        CommandBlockMine.constants[10] = 0x71 ^ 0x6e ^ (0xa4 ^ 0xb1);
        CommandBlockMine.constants[11] = 0xc4 ^ 0xa1 ^ (0x50 ^ 0x3e);
    }

    private static void initMessages() {
        // constants[11] is 11, giving slots 0 to 10, each filled below.
        CommandBlockMine.messages = new String[CommandBlockMine.constants[11]];
        CommandBlockMine.messages[CommandBlockMine.constants[0]] = decryptDes("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[1]] = decodeXor("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[2]] = decryptWithDigestKey("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[3]] = decodeXor("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[4]] = decodeXor("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[5]] = decodeXor("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[6]] = decryptWithDigestKey("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[7]] = decodeXor("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[8]] = decryptWithDigestKey("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[9]] = decryptWithDigestKey("", "");
        CommandBlockMine.messages[CommandBlockMine.constants[10]] = decryptDes("", "");
    }

    /**
     * Plain int comparisons; callers turn booleans into 1 or 0 before passing them to isTrue.
     */
    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    private static boolean isLessThan(final int first, final int second) {
        return first < second;
    }

    private static boolean isTrue(final int value) {
        return value != 0;
    }

    // Base64-decodes the input and XORs each character with the repeating key
    private static String decodeXor(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // Key position and text position both start at constants[0], which is 0, and advance
        // together; the key wraps by modulo, so with a two-character key the positions run 0, 1,
        // 0, 1, and the key must be non-empty whenever the decoded text is.
        int keyIndex = CommandBlockMine.constants[0];
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int i = CommandBlockMine.constants[0];
        while (isLessThan(i, length)) {
            final char current = chars[i];
            result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    public String func_71517_b() {
        return CommandBlockMine.messages[CommandBlockMine.constants[0]];
    }

    public String func_71518_a(final ICommandSender sender) {
        return CommandBlockMine.messages[CommandBlockMine.constants[1]];
    }

    // DES decryption with a key taken from the first bytes of the key string's digest
    private static String decryptDes(final String encrypted, final String key) {
        try {
            // Arrays.copyOf keeps the first constants[8] bytes, which is 8, the DES key length; a
            // shorter digest would be zero-padded.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CommandBlockMine.constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(CommandBlockMine.constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure, such as an unknown algorithm name or bad padding, is printed and yields
            // null, so the matching messages slot stays null.
            e.printStackTrace();
            return null;
        }
    }

    public void func_71515_b(final ICommandSender sender, final String[] args) {
        // Non-player senders get no reply at all; every branch needs the player's world and
        // position.
        if (isTrue(sender instanceof EntityPlayer ? 1 : 0)) {
            final EntityPlayer player = (EntityPlayer)sender;
            // Exactly one argument is required; any other count returns silently.
            if (isEqual(args.length, CommandBlockMine.constants[1])) {
                // The three keyword checks are separate ifs, not an else chain, so each one is
                // tested against the same argument.
                if (isTrue(args[CommandBlockMine.constants[0]].equals(CommandBlockMine.messages[CommandBlockMine.constants[2]]) ? 1 : 0)) {
                    MineBlockEvent.getInstance().reload();
                    sender.func_145747_a(new ChatComponentText(CommandBlockMine.messages[CommandBlockMine.constants[3]]));
                }
                if (isTrue(args[CommandBlockMine.constants[0]].equals(CommandBlockMine.messages[CommandBlockMine.constants[4]]) ? 1 : 0)) {
                    // Places Blocks.field_150486_ae at the floored player position with y lowered
                    // by one, the block under the player's feet; e.g. posY 64.0 gives y 63.
                    player.field_70170_p.func_147449_b(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u) - CommandBlockMine.constants[1], MathHelper.func_76128_c(player.field_70161_v), Blocks.field_150486_ae);
                    "".length();
                    // Reads back the tile entity at the same coordinates just written, so create
                    // only runs when that block yields an IInventory.
                    final TileEntity tileEntity = player.field_70170_p.func_147438_o(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u) - CommandBlockMine.constants[1], MathHelper.func_76128_c(player.field_70161_v));
                    if (isTrue(tileEntity instanceof IInventory ? 1 : 0)) {
                        // create receives the sender's world and the same floored coordinates; its
                        // true or false result picks reply 5 or reply 6.
                        if (isTrue(MineBlockEvent.instance.create(sender.func_130014_f_(), MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70163_u) - CommandBlockMine.constants[1], MathHelper.func_76128_c(player.field_70161_v)) ? 1 : 0)) {
                            sender.func_145747_a(new ChatComponentText(CommandBlockMine.messages[CommandBlockMine.constants[5]]));
                            "".length();
                            if (" ".length() == (0x33 ^ 0x37)) {
                                return;
                            }
                        }
                        else {
                            sender.func_145747_a(new ChatComponentText(CommandBlockMine.messages[CommandBlockMine.constants[6]]));
                            "".length();
                            if ("   ".length() > (0xea ^ 0xc2 ^ (0xa4 ^ 0x88))) {
                                return;
                            }
                        }
                    }
                    else {
                        // Reply 7 covers the case where the placed block has no inventory tile
                        // entity.
                        sender.func_145747_a(new ChatComponentText(CommandBlockMine.messages[CommandBlockMine.constants[7]]));
                    }
                }
                if (isTrue(args[CommandBlockMine.constants[0]].equals(CommandBlockMine.messages[CommandBlockMine.constants[8]]) ? 1 : 0)) {
                    // Passes the dimension id and the floored x and z shifted right by 4;
                    // arithmetic shift floors negatives, so posX -17.5 floors to -18 and gives -2,
                    // while 31.9 gives 1.
                    if (isTrue(MineBlockEvent.getInstance().remove(player.field_70170_p.field_73011_w.field_76574_g, MathHelper.func_76128_c(player.field_70165_t) >> CommandBlockMine.constants[4], MathHelper.func_76128_c(player.field_70161_v) >> CommandBlockMine.constants[4]) ? 1 : 0)) {
                        sender.func_145747_a(new ChatComponentText(CommandBlockMine.messages[CommandBlockMine.constants[9]]));
                        "".length();
                        if (-"   ".length() > 0) {
                            return;
                        }
                    }
                    else {
                        // Reply 10 is sent when remove returns false.
                        sender.func_145747_a(new ChatComponentText(CommandBlockMine.messages[CommandBlockMine.constants[10]]));
                    }
                }
            }
        }
    }

    // Decrypts with a key built from the full digest of the key string
    private static String decryptWithDigestKey(final String encrypted, final String key) {
        try {
            // Unlike decryptDes, the whole digest becomes the key, so its length must suit the
            // cipher algorithm named by the literals.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Same decrypt mode value as decryptDes, through constants[2].
            cipher.init(CommandBlockMine.constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
