/*
 * Player command that moves the sender to another dimension, passing the player's current
 * coordinates. It acts only for a player sender with exactly one argument, a dimension number.
 * Dimensions in the worlds array are allowed outright; any other needs the permission named by
 * strings[2] from LuxinfineProvider. The move goes through EntityUtils.teleportEntity and happens
 * only when the target world is loaded and differs from the current one, and no message is sent
 * back in any case. The static initializer fills ints first, because strings and worlds both index
 * it.
 */
package ru.quateria.alamine.command.servers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

import org.apache.commons.lang3.ArrayUtils;

import ru.quateria.Utils.EntityUtils;
import ru.quateria.Utils.permission.LuxinfineProvider;

public class CommandWorld extends CommandBase {

    /**
     * Holds 0, 1, 2, 3, -1 and -100 in slots 0 through 5, used as indexes, the table size, the
     * cipher mode and the listed dimension numbers.
     */
    private static int[] ints;
    private static String[] strings;
    /**
     * Holds -1, 1 and -100, built from ints in the static initializer, so it is only valid after
     * initInts has run.
     */
    public static int[] worlds;

    static {
        CommandWorld.initInts();
        CommandWorld.initStrings();
        CommandWorld.worlds = new int[]{ints[4], ints[1], ints[5]};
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
        // Any argument count other than one, or a sender that is not an EntityPlayerMP, ends the
        // command without a reply.
        if (intEquals(args.length, ints[1]) && isNonZero(sender instanceof EntityPlayerMP ? 1 : 0)) {
            EntityPlayerMP playerMP = (EntityPlayerMP)sender;
            // Integer.parseInt throws NumberFormatException here, before any permission check,
            // when the argument is not a number.
            int dimension = Integer.parseInt(args[ints[0]]);
            // Dimensions listed in worlds are open to everyone, others need the permission
            boolean resPermission = ArrayUtils.contains(worlds, dimension) ? true : LuxinfineProvider.permissions.get().hasPermission(playerMP.getPersistentID(), strings[ints[2]]);
            boolean allowed = isNonZero(resPermission ? 1 : 0);
            if (allowed) {
                // The argument is parsed again through the inherited CommandBase.func_71526_a for
                // the lookup, and getWorld gives null if that dimension is not loaded.
                WorldServer toWorldServer = DimensionManager.getWorld(CommandWorld.func_71526_a(sender, args[ints[0]]));
                WorldProvider fromProvider = playerMP.field_70170_p.field_73011_w;
                // Comparing the two providers' field_76574_g values skips the teleport when the
                // player is already in the target dimension.
                if (toWorldServer != null && notEquals(fromProvider.field_76574_g, toWorldServer.field_73011_w.field_76574_g)) {
                    // The player's own field_70165_t, field_70163_u and field_70161_v are passed,
                    // so only the dimension changes.
                    EntityUtils.teleportEntity(playerMP, playerMP.field_70165_t, playerMP.field_70163_u, playerMP.field_70161_v, toWorldServer.field_73011_w.field_76574_g);
                }
            }
        }
    }

    private static void initInts() {
        CommandWorld.ints = new int[6];
        CommandWorld.ints[0] = 0;
        CommandWorld.ints[1] = 1;
        CommandWorld.ints[2] = 2;
        CommandWorld.ints[3] = 3;
        CommandWorld.ints[4] = -1;
        CommandWorld.ints[5] = -100;
    }

    private static void initStrings() {
        // ints[3] is 3, one slot each for the name, the usage text and the permission name.
        CommandWorld.strings = new String[ints[3]];
        CommandWorld.strings[CommandWorld.ints[0]] = CommandWorld.decrypt("", "");
        CommandWorld.strings[CommandWorld.ints[1]] = CommandWorld.xorDecode("", "");
        CommandWorld.strings[CommandWorld.ints[2]] = CommandWorld.decrypt("", "");
    }

    // Decodes a Base64 string and XORs it with the repeating key
    private static String xorDecode(String data, String key) {
        String decodedLine = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keys = key.toCharArray();
        int keyPosition = ints[0];
        char[] charArray = decodedLine.toCharArray();
        int length = charArray.length;
        int at = ints[0];
        while (intLessThan(at, length)) {
            char charInString = charArray[at];
            // keyPosition advances with at, so with a two-character key the characters at 0, 1, 2
            // and 3 use key characters 0, 1, 0 and 1.
            result.append((char) (charInString ^ keys[keyPosition % keys.length]));
            ++keyPosition;
            ++at;
        }
        return String.valueOf(result);
    }

    // Decodes a Base64 string encrypted with a key taken from the digest of the given key
    private static String decrypt(String s, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // A failure prints the trace and returns null, so the matching strings slot ends up
            // null.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean intLessThan(int intOne, int intTwo) {
        return intOne < intTwo;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean notEquals(int intFirst, int toInt) {
        return intFirst != toInt;
    }

    private static boolean intEquals(int intFirst, int toInt) {
        return intFirst == toInt;
    }
}
