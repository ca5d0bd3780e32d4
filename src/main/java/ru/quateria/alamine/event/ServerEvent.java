/*
 * Keeps a per-player ExtendedPlayer attached on the server and hands back stored items when a
 * player joins. The static block must fill intConstants first, because the string helpers and
 * event handlers look up indexes and names through it. Entity construction registers an
 * ExtendedPlayer under a name from stringConstants. When a server-side player joins the world,
 * that player's saved item list is drained into their inventory. A static helper also simulates an
 * insert to test whether a stack fits in the player's inventory.
 */
package ru.quateria.alamine.event;

import codechicken.lib.inventory.InventoryRange;
import codechicken.lib.inventory.InventoryUtils;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.alamine.config.PlayerConfigServer;

@RegistryEvent
public class ServerEvent{
    public static boolean stoppingServer;
    public HashMap<String, PlayerConfigServer> playerConfigServerHashMap = new HashMap<>();

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // Order matters here: both string decoders read intConstants, so the integers must exist
        // before initStringConstants runs.
        initIntConstants();
        initStringConstants();
        stoppingServer = intConstants[0] != 0;
    }

    // Simulates inserting the stack into the main inventory slots; true if nothing would be left over.
    public static boolean canItemFitInInventory(final EntityPlayer entityPlayer, final ItemStack itemStack) {
        // The slot range comes from intConstants[0] and intConstants[1], so changing those entries
        // changes which inventory slots are tested. The leftover count is mapped to one of two
        // constants and then compared with zero.
        return (isZero(InventoryUtils.insertItem(new InventoryRange(entityPlayer.field_71071_by, intConstants[0], intConstants[1]), itemStack, intConstants[2] != 0)) ? intConstants[2] : intConstants[0]) != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each character with the key character at
     * keyIndex modulo the key length, so the key repeats. For example, with a 3-character key, the
     * fifth character (keyIndex 4) uses key character 1.
     */
    private static String decodeXor(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] chars = decoded.toCharArray();
        for (int length = chars.length, i = intConstants[0]; isLess(i, length); ++i) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if (" ".length() << "  ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initStringConstants() {
        // Array size and slot indexes all come from intConstants, so the two must stay in step.
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[0]] = decodeXor("", "");
        // Gets null if decryption throws, since decryptAes swallows the exception.
        stringConstants[intConstants[2]] = decryptAes("", "");
    }

    private static void initIntConstants() {
        // Four entries, read by index throughout the class.
        intConstants = new int[4];
        intConstants[0] = (116 + 82 - 150 + 96 ^ 136 + 157 - 203 + 78) & (0x68 ^ 0x3a ^ (0xd5 ^ 0xbf) ^ -" ".length());
        intConstants[1] = 46 + 97 - 63 + 47 ^ (0x3e ^ 0x65);
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    @SubscribeEvent
    public void playerJoinEvent(final EntityJoinWorldEvent entityJoinWorldEvent) {
        // Only server-side players are handled; the cast below depends on this check.
        if (isNonZero(entityJoinWorldEvent.entity instanceof EntityPlayerMP ? 1 : 0)) {
            final ExtendedPlayer extendedPlayer = ExtendedPlayer.get((EntityPlayerMP)entityJoinWorldEvent.entity);
            if (isZero(extendedPlayer.getSavedItems().isEmpty() ? 1 : 0)) {
                final Iterator iterator = extendedPlayer.getSavedItems().iterator();
                while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                    // Each saved stack is offered to the inventory through func_70441_a. Stacks it
                    // accepts (returns true) are dropped via the iterator, which avoids a
                    // ConcurrentModificationException. Stacks it rejects stay saved for a later
                    // join.
                    if (isNonZero(((EntityPlayerMP)entityJoinWorldEvent.entity).field_71071_by.func_70441_a((ItemStack)iterator.next()) ? 1 : 0)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerConstructing(final EntityEvent.EntityConstructing entityConstructing) {
        EntityPlayer player = null;
        // The lookup uses the name at intConstants[0], while the registration below uses the one
        // at intConstants[2]. Nothing is registered if a property is already found under the
        // lookup name.
        if (isNonZero((entityConstructing.entity instanceof EntityPlayer) ? 1 : 0) && isNull((player = (EntityPlayer)entityConstructing.entity).getExtendedProperties(stringConstants[intConstants[0]]))) {
            player.registerExtendedProperties(stringConstants[intConstants[2]], new ExtendedPlayer(player));
        }
    }

    private static String decryptAes(final String encoded, final String key) {
        try {
            // The key bytes are the digest of the UTF-8 key string, not the string itself.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // Mode comes from intConstants[3]; the Cipher constant with that value decides whether
            // this decrypts.
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, from algorithm lookup to padding, ends here and yields null instead of
            // throwing.
            ex.printStackTrace();
            return null;
        }
    }
}
