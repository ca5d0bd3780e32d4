/*
 * Server command that places a block in a chosen dimension. With exactly five numeric arguments it
 * parses dimension, x, y, z and block id, sets that block in the loaded world and sends one reply;
 * otherwise it sends another reply. The name, usage text and both replies come from the strings
 * table, which the static initializer fills with three decoders. Every index into that table and
 * into the argument array comes from the ints table, so initInts must run before anything reads
 * either array.
 */
package ru.quateria.alamine.command.servers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class CommandSetBlock extends CommandBase {

    /**
     * Holds the constants 0, 1, 5, 2, 3, 4 and 8 in slots 0 through 6, used as indexes, sizes, the
     * cipher mode and the key length.
     */
    private static int[] ints;
    /**
     * Slot 0 is returned as the name, 1 as the usage, 2 is the success reply and 3 the failure
     * reply; a slot is null if its cipher decoder failed.
     */
    private static String[] strings;

    static {
        // Must come before initStrings, which sizes and indexes the strings table with ints and
        // whose decoders read ints for the cipher mode and key length.
        initInts();
        initStrings();
    }

    @Override
    public String func_71517_b() {
        return strings[ints[0]];
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return strings[ints[1]];
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // ints[2] is 5, so any other argument count falls through to the failure reply.
        if (intEquals(args.length, ints[2])) {
            // Integer.parseInt throws NumberFormatException on a non-numeric argument, which ends
            // the method without any reply.
            int dimension = Integer.parseInt(args[ints[0]]);
            int x = Integer.parseInt(args[ints[1]]);
            int y = Integer.parseInt(args[ints[3]]);
            int z = Integer.parseInt(args[ints[4]]);
            int id = Integer.parseInt(args[ints[5]]);
            Block block = Block.func_149729_e(id);
            // DimensionManager.getWorld gives null for a dimension that is not loaded, and then
            // the failure reply is sent instead.
            WorldServer world = DimensionManager.getWorld(dimension);
            if (isNotNull(world)) {
                // Passes 0 and 2, from ints[0] and ints[3], as the two trailing arguments after
                // the block.
                world.func_147465_d(x, y, z, block, ints[0], ints[3]);
                sender.func_145747_a(new ChatComponentText(strings[ints[3]]));
                // Returning here keeps the failure reply below from being sent as well.
                return;
            }
        }
        sender.func_145747_a(new ChatComponentText(strings[ints[4]]));
    }

    private static void initInts() {
        ints = new int[7];
        ints[0] = "".length();
        ints[1] = " ".length();
        ints[2] = 5;
        ints[3] = "  ".length();
        ints[4] = "   ".length();
        ints[5] = 4;
        ints[6] = 8;
    }

    private static void initStrings() {
        // ints[5] is 4, one slot for each decoded text.
        strings = new String[ints[5]];
        strings[ints[0]] = decryptWithDigestKey("", "");
        strings[ints[1]] = decryptWithDigestKey("", "");
        strings[ints[3]] = xorDecode("", "");
        strings[ints[4]] = decryptDes("", "");
    }

    // Decodes a Base64 string encrypted with DES, keyed by the first bytes of the password's digest
    private static String decryptDes(String string, String password) {
        try {
            // The digest is cut to ints[6] = 8 bytes because a DES key is eight bytes long.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), ints[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // ints[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and turned into null, which the caller stores in its strings
            // slot.
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string encrypted with a key taken from the password's digest
    private static String decryptWithDigestKey(String string, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string and XORs it with the repeating password
    private static String xorDecode(String string, String password) {
        String decoded = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] passChars = password.toCharArray();
        int offset = ints[0];
        char[] array2 = decoded.toCharArray();
        int chars = array2.length;
        // offset advances with index, so with a three-character password the fifth character
        // (index 4) is XORed with password character 4 % 3 = 1.
        for (int index = ints[0]; intLessThan(index, chars); ++index) {
            char currentChar = array2[index];
            result.append((char)(currentChar ^ passChars[offset % passChars.length]));
            ++offset;
        }
        return String.valueOf(result);
    }

    private static boolean intEquals(int n, int n2) {
        return n == n2;
    }

    private static boolean intLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }
}
