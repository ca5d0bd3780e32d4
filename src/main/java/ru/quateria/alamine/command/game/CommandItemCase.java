/*
 * A player-only server chat command edits a named list of cases kept in the case config. With one
 * argument and a case item in hand, it opens a GUI for that item's case. With two arguments it
 * creates or removes a case entry, and with three it sets a case's rarity by numeric index. Each
 * edit saves the config and then calls syncAll. Every chat text and the command's own name come
 * from a string table that is filled when the class loads and is indexed through an int table.
 */
package ru.quateria.alamine.command.game;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

import ru.quateria.Utils.NBTUtils;
import ru.quateria.alamine.Main;
import ru.quateria.alamine.items.cases.CaseConfig;
import ru.quateria.alamine.items.cases.CaseItemHandler;
import ru.quateria.alamine.items.cases.CaseRarity;
import ru.quateria.alamine.items.cases.ItemCase;

public class CommandItemCase extends CommandBase {
    /**
     * Holds 21 texts (its size is ints[22]). Every slot from 0 to 20 is filled once in
     * initStringTable, and a slot stays null if its decoding fails.
     */
    private static String[] strings;
    /**
     * Index table. Entries 0 to 3 hold 0 to 3, entries 5 to 22 hold their own index minus one, and
     * entry 4 holds -5, which is used only as the GUI id.
     */
    private static int[] ints;

    static {
        // The int table must be built first, because initStringTable reads ints for both the array
        // size and every slot index.
        initIntTable();
        initStringTable();
    }

    /**
     * The DES key is the first ints[9] = 8 bytes of a digest of the key text. ints[2] = 2 is
     * Cipher.DECRYPT_MODE. Any exception is printed and gives null, not a thrown error.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setRarity(final EntityPlayerMP player, final String name, final int id) {
        if (CaseItemHandler.getInstance().getCaseConfig().getCaseList().containsKey(name)) {
            // Accepts ids 0 to ints[3] = 3 inclusive. For example, 3 sets values()[3], while 4 or
            // -1 only gets the message in strings[19].
            if (id < 0 || id > ints[3]) {
                player.func_145747_a(new ChatComponentText(strings[ints[20]]));
                return;
            }
            // The stored case object is changed in place, so save() afterwards is what persists
            // the new rarity.
            CaseItemHandler.getInstance().getCaseConfig().getCaseList().get(name).setRarity(CaseRarity.values()[id]);
            CaseItemHandler.getInstance().getCaseConfig().save();
            CaseItemHandler.getInstance().syncAll();
            player.func_145747_a(new ChatComponentText(strings[ints[21]]));
        }
    }

    // decodes all chat texts and keys once when the class is loaded
    private static void initStringTable() {
        // The size is ints[22] = 21, matching the highest slot written below, which is ints[21] =
        // 20.
        strings = new String[ints[22]];
        strings[ints[0]] = decryptCipher("", "");
        strings[ints[1]] = decryptCipher("", "");
        strings[ints[2]] = xorDecode("", "");
        strings[ints[3]] = decryptCipher("", "");
        strings[ints[5]] = decryptCipher("", "");
        strings[ints[6]] = xorDecode("", "");
        strings[ints[7]] = xorDecode("", "");
        strings[ints[8]] = decryptDes("", "");
        strings[ints[9]] = decryptCipher("", "");
        strings[ints[10]] = xorDecode("", "");
        strings[ints[11]] = decryptDes("", "");
        strings[ints[12]] = xorDecode("", "");
        strings[ints[13]] = decryptCipher("", "");
        strings[ints[14]] = decryptCipher("", "");
        strings[ints[15]] = decryptDes("", "");
        strings[ints[16]] = decryptCipher("", "");
        strings[ints[17]] = decryptDes("", "");
        strings[ints[18]] = xorDecode("", "");
        strings[ints[19]] = xorDecode("", "");
        strings[ints[20]] = xorDecode("", "");
        strings[ints[21]] = decryptDes("", "");
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each char with the key chars in a
     * repeating cycle. With a 3-char key, the fifth char (n = 4) uses key[1]. The key must be
     * non-empty, because its length is the modulus.
     */
    private static String xorDecode(final String s, final String s2) {
        String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ints[0];
        for (final char c : s3.toCharArray()) {
            sb.append((char) (c ^ charArray[n++ % charArray.length]));
        }
        s3 = String.valueOf(sb);
        return s3;
    }

    /**
     * Same flow as decryptDes, except the whole digest is used as the key. Failures are printed
     * and return null.
     */
    private static String decryptCipher(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A name that already exists is refused with strings[18] and leaves the config untouched. A
     * new case starts as COMMON with an empty list, then is saved and synced.
     */
    public void create(EntityPlayerMP player, String name) {
        if (CaseItemHandler.getInstance().getCaseConfig().getCaseList().containsKey(name)) {
            player.func_145747_a(new ChatComponentText(strings[ints[19]]));
        } else {
            CaseItemHandler.getInstance().getCaseConfig().getCaseList().put(name, new CaseConfig.CaseObject(CaseRarity.COMMON, new ArrayList<>()));
            CaseItemHandler.getInstance().getCaseConfig().save();
            CaseItemHandler.getInstance().syncAll();
            player.func_145747_a(new ChatComponentText(strings[ints[18]]));
        }
    }

    /**
     * Each argument count checks its own subcommands. An unmatched subcommand, or a count other
     * than 1 to 3, falls through to the help text. Non-player senders get only strings[9].
     */
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (sender instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) sender;
            switch (args.length) {
                case 1:
                    if (args[ints[0]].equalsIgnoreCase(strings[ints[2]])) {
                        ItemStack stack = player.func_71045_bC();

                        // The null check comes first, because an empty hand gives no stack to read
                        // an item from.
                        if (stack != null && stack.func_77973_b() instanceof ItemCase) {
                            // The case name is read from the stack's NBT under the key in
                            // strings[3]. The GUI opens only if that name is still in the config.
                            String name = NBTUtils.getNbt(stack).func_74779_i(strings[ints[3]]);

                            if (CaseItemHandler.getInstance().getCaseConfig().getCaseList().containsKey(name)) {
                                // GUI id ints[4] = -5 is opened with zero for all three
                                // coordinates.
                                player.openGui(Main.Instance, ints[4], player.field_70170_p, ints[0], ints[0], ints[0]);
                            } else {
                                player.func_145747_a(new ChatComponentText(strings[ints[5]]));
                            }
                        } else
                            player.func_145747_a(new ChatComponentText(strings[ints[6]]));
                        return;
                    }
                    break;
                case 2:
                    if (args[ints[0]].equalsIgnoreCase(strings[ints[7]])) {
                        create(player, args[ints[1]]);
                        return;
                    } else if (args[ints[0]].equalsIgnoreCase(strings[ints[8]])) {
                        remove(player, args[ints[1]]);
                        return;
                    }
                    break;
                case 3:
                    if (args[ints[0]].equalsIgnoreCase(strings[ints[9]])) {
                        // The third argument goes through the inherited func_71526_a to become the
                        // id that setRarity then range-checks.
                        setRarity(player, args[ints[1]], func_71526_a(sender, args[ints[2]]));
                        return;
                    }
            }
            // Also reached from case 3 when the subcommand does not match, because the switch has
            // no explicit break there.
            sendHelpInfo(sender);
            return;
        }
        sender.func_145747_a(new ChatComponentText(strings[ints[10]]));
    }

    public String func_71518_a(final ICommandSender commandSender) {
        // The usage text is strings[1].
        return strings[ints[1]];
    }

    public String func_71517_b() {
        // The command name is strings[0], so the command is only registered under its decoded
        // text.
        return strings[ints[0]];
    }

    /**
     * Sends five separate chat lines, from strings[10] through strings[14], in that order.
     */
    public void sendHelpInfo(final ICommandSender commandSender) {
        commandSender.func_145747_a(new ChatComponentText(strings[ints[11]]));
        commandSender.func_145747_a(new ChatComponentText(strings[ints[12]]));
        commandSender.func_145747_a(new ChatComponentText(strings[ints[13]]));
        commandSender.func_145747_a(new ChatComponentText(strings[ints[14]]));
        commandSender.func_145747_a(new ChatComponentText(strings[ints[15]]));
    }

    private static void initIntTable() {
        ints = new int[23];
        ints[0] = 0;
        // Entries 1 to 3 are the lengths of strings of one, two and three spaces, giving 1, 2 and
        // 3.
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = -5;
        ints[5] = 4;
        ints[6] = 5;
        ints[7] = 6;
        ints[8] = 7;
        ints[9] = 8;
        ints[10] = 9;
        ints[11] = 10;
        ints[12] = 11;
        ints[13] = 12;
        ints[14] = 13;
        ints[15] = 14;
        ints[16] = 15;
        ints[17] = 16;
        ints[18] = 17;
        ints[19] = 18;
        ints[20] = 19;
        ints[21] = 20;
        ints[22] = 21;
    }

    /**
     * An unknown name gets strings[16]. A known one is removed, saved and synced, then confirmed
     * with strings[15].
     */
    private void remove(EntityPlayerMP player, String name) {
        if (CaseItemHandler.getInstance().getCaseConfig().getCaseList().containsKey(name)) {
            CaseItemHandler.getInstance().getCaseConfig().getCaseList().remove(name);
            CaseItemHandler.getInstance().getCaseConfig().save();
            CaseItemHandler.getInstance().syncAll();
            player.func_145747_a(new ChatComponentText(strings[ints[16]]));
        } else {
            player.func_145747_a(new ChatComponentText(strings[ints[17]]));
        }
    }
}
