/*
 * Defines a command that, for a player holding a plantable item, builds a TreeObject layout and
 * sets the static save flag, then repeatedly calls func_149674_a on the held item's block form in
 * GuiMainMenuV.world until saveStacks becomes non-empty or the attempt limit is reached.
 * Afterwards it resets the shared state and offers each collected stack through func_70441_a on
 * the player's field_71071_by. Any stack for which that call returns false is spawned as an
 * EntityItem at the player's position, and the list is then cleared. TreeObject answers block and
 * meta lookups for coordinates by searching its dirt, upper-layer and added positions in order.
 * BlockPositionNew pairs one coordinate with a block and a meta.
 */
package ru.quateria.alamine.command.game;

import cofh.lib.util.position.BlockPosition;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.IPlantable;

import ru.quateria.alamine.gui.GuiMainMenuV;

public class CommandTest extends CommandBase
{

    /**
     * Decoded text values filled once by initStrings: index constants[0] is returned by
     * func_71517_b and index 1 by func_71518_a.
     */
    private static String[] strings;


    /**
     * Assigned a fresh TreeObject just before the func_149674_a loop and set to null right after
     * it, so within a call it is non-null only between those two assignments.
     */
    public static TreeObject treeObject;
    /**
     * Set to true (constants[1] is 1) for the duration of the loop, then reassigned from
     * constants[0] once the loop ends.
     */
    public static boolean save;
    /**
     * Int table built by initConstants, with readable entries [1]=1, [2]=10, [3]=20, [4]=11, [5]=2
     * and [6]=8. It must be filled before initStrings or any method that indexes it runs.
     */
    private static int[] constants;
    /**
     * Stacks collected during the loop; the command delivers them afterwards and clears the list.
     * It is created in the static initializer, so it is never null when the command runs.
     */
    public static ArrayList<ItemStack> saveStacks;

    private static void initStrings()
    {
        // The array length is constants[5], which is 2, so only two entries exist; this relies on
        // initConstants having run first.
        strings = new String[constants[5]];
        // Entry constants[0] comes from the DES path and entry 1 from the XOR path; if decryptDes
        // fails it returns null, and that entry stays null.
        strings[constants[0]] = CommandTest.decryptDes("", "");
        strings[constants[1]] = xorDecode("", "");
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static void initConstants() {
        (CommandTest.constants = new int[7])[0] = ('\u00d1' ^ '\u0080' ^ ('\u00e6' ^ '\u0095')) & ('\u00d1' ^ '\u00a3' ^ ('\u00fa' ^ '\u00aa') ^ -" ".length());
        CommandTest.constants[1] = " ".length();
        CommandTest.constants[2] = 10;
        CommandTest.constants[3] = 20;
        CommandTest.constants[4] = 11;
        CommandTest.constants[5] = "  ".length();
        CommandTest.constants[6] = 8;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Builds a DES key from the first constants[6] (8) bytes of a digest of the UTF-8 key, then
     * Base64-decodes the input, decrypts it and returns the result as UTF-8 text.
     */
    private static String decryptDes(final String encoded, final String key) {
        try {
            // DES keys are 8 bytes long, so Arrays.copyOf cuts the digest to exactly that length,
            // or zero-pads it if the digest is shorter.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CommandTest.constants[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[5] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(CommandTest.constants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Only an EntityPlayerMP sender is handled; any other sender returns with no effect.
        if (isNonZero((sender instanceof EntityPlayerMP) ? 1 : 0)) {
            final EntityPlayerMP player = (EntityPlayerMP)sender;
            // Requires a non-null stack from func_71045_bC whose item maps through
            // Block.func_149634_a to a block implementing IPlantable; otherwise nothing happens.
            if (isNotNull(player.func_71045_bC()) && isNonZero((Block.func_149634_a(player.func_71045_bC().func_77973_b()) instanceof IPlantable) ? 1 : 0)) {
                CommandTest.save = CommandTest.constants[1] != 0;
                // The origin dirt entry sits at (c, 10, c), where c is constants[0], and uses
                // Blocks.field_150346_d with meta constants[0]. TreeObject derives the other three
                // dirt cells and the layer above from this origin.
                CommandTest.treeObject = new TreeObject(new BlockPositionNew(new BlockPosition(CommandTest.constants[0], CommandTest.constants[2], CommandTest.constants[0]), Blocks.field_150346_d, CommandTest.constants[0]), player.func_71045_bC());
                final Block block = Block.func_149634_a(player.func_71045_bC().func_77973_b());
                // tick the sapling until the simulated tree has produced drops, with a bounded number of attempts
                for (int i = CommandTest.constants[0]; isLess(i, CommandTest.constants[3]); ++i) {
                    // The call targets (c, 11, c), one above the dirt origin at y 10, which is the
                    // first upper-layer cell TreeObject records. A new Random is created for each
                    // attempt, and there are at most constants[3] (20) attempts.
                    block.func_149674_a(GuiMainMenuV.world, CommandTest.constants[0], CommandTest.constants[4], CommandTest.constants[0], new Random());
                    if (!isZero(CommandTest.saveStacks.isEmpty() ? 1 : 0)) {
                        "".length();
                        if (-"   ".length() >= 0) {
                            return;
                        }
                        continue;
                    }
                    else {
                        "".length();
                        if (" ".length() == "   ".length()) {
                            return;
                        }
                        break;
                    }
                }
                // The flag and tree object are reset before the stacks are delivered, so delivery
                // runs without the TreeObject in place.
                CommandTest.save = (CommandTest.constants[0] != 0);
                CommandTest.treeObject = null;
                final Iterator<ItemStack> iterator = CommandTest.saveStacks.iterator();
                while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                    final ItemStack itemStack = iterator.next();
                    // If func_70441_a on field_71071_by returns false, the stack is spawned as an
                    // EntityItem in the player's world at the player's x, y and z. Otherwise
                    // nothing more is done for that stack.
                    if (isZero(player.field_71071_by.func_70441_a(itemStack) ? 1 : 0)) {
                        final EntityItem entityItem = new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, itemStack);
                        player.field_70170_p.func_72838_d(entityItem);
                        "".length();
                        if (-" ".length() >= "   ".length()) {
                            return;
                        }
                        continue;
                    }
                    else {
                        "".length();
                        if (-" ".length() >= "   ".length()) {
                            return;
                        }
                        continue;
                    }
                }
                // Clearing the shared list matters because the loop stops as soon as the list is
                // non-empty, so leftover stacks would end the next call's loop after a single
                // attempt.
                CommandTest.saveStacks.clear();
            }
        }
    }

    /**
     * Base64-decodes the input into UTF-8 text, then XORs each character with the key character at
     * the running index, taken modulo the key length.
     */
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int index = CommandTest.constants[0];
        for (final char c : encoded.toCharArray()) {
            // Example: with a three-character key, characters whose running indexes are 3, 4, 5
            // and 6 use key characters 0, 1, 2 and 0.
            sb.append((char)(c ^ keyChars[index % keyChars.length]));
            "".length();
            ++index;
            "".length();
            if (((0x0D ^ 0x6C) & (0xF8 ^ 0x99 ^ -" ".length())) != 0x0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public String func_71517_b() {
        // Returns the DES-decoded entry, which is null if decryption failed.
        return CommandTest.strings[CommandTest.constants[0]];
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isLess(final int left, final int right) {
        return left < right;
    }

    @Override
    public String func_71518_a(final ICommandSender sender) {
        // Returns the XOR-decoded entry and ignores the sender.
        return CommandTest.strings[CommandTest.constants[1]];
    }


    static {
        // Order matters here: initStrings reads constants for its array size and indexes, and
        // saveStacks must exist before any command call.
        initConstants();
        initStrings();
        CommandTest.saveStacks = new ArrayList<>();
    }

    /**
     * Holds a fixed layout around an origin, made of four dirt-layer cells forming a 2x2 square
     * and four matching cells one layer up, plus any positions added later.
     */
    public static class TreeObject
    {
        public BlockPositionNew[] positionDirt;
        public BlockPositionNew[] positionSapling;
        public ArrayList<BlockPositionNew> blockPositions;
        public ItemStack treeSapling;
        /**
         * Filled by initTreeConstants: [0]=4 is the array size, [1]=0 is the first index and the
         * default meta, [2]=1 is the unit offset, and [3]=2 and [4]=3 are the remaining indexes.
         */
        private static int[] treeConstants;

        public TreeObject(final BlockPositionNew blockPositionNew, final ItemStack treeSapling) {
            this.positionDirt = new BlockPositionNew[TreeObject.treeConstants[0]];
            this.blockPositions = new ArrayList<>();
            this.positionSapling = new BlockPositionNew[TreeObject.treeConstants[0]];
            this.positionDirt[TreeObject.treeConstants[1]] = blockPositionNew;
            // Entries 1 to 3 copy the origin's block and meta at x+1, at z+1, and at both x+1 and
            // z+1. Example: origin (5, 10, 5) gives (6, 10, 5), (5, 10, 6) and (6, 10, 6).
            this.positionDirt[TreeObject.treeConstants[2]] = new BlockPositionNew(new BlockPosition(blockPositionNew.position.x + TreeObject.treeConstants[2], blockPositionNew.position.y, blockPositionNew.position.z), blockPositionNew.block, blockPositionNew.meta);
            this.positionDirt[TreeObject.treeConstants[3]] = new BlockPositionNew(new BlockPosition(blockPositionNew.position.x, blockPositionNew.position.y, blockPositionNew.position.z + TreeObject.treeConstants[2]), blockPositionNew.block, blockPositionNew.meta);
            this.positionDirt[TreeObject.treeConstants[4]] = new BlockPositionNew(new BlockPosition(blockPositionNew.position.x + TreeObject.treeConstants[2], blockPositionNew.position.y, blockPositionNew.position.z + TreeObject.treeConstants[2]), blockPositionNew.block, blockPositionNew.meta);
            this.treeSapling = treeSapling;
            // The upper layer repeats the same four x,z cells at y+1, each with
            // Blocks.field_150350_a and the meta from func_77960_j of the held stack; with origin
            // (5, 10, 5) these cells are at y 11.
            this.positionSapling[TreeObject.treeConstants[1]] = new BlockPositionNew(new BlockPosition(blockPositionNew.position.x, blockPositionNew.position.y + TreeObject.treeConstants[2], blockPositionNew.position.z), Blocks.field_150350_a, treeSapling.func_77960_j());
            this.positionSapling[TreeObject.treeConstants[2]] = new BlockPositionNew(new BlockPosition(blockPositionNew.position.x + TreeObject.treeConstants[2], blockPositionNew.position.y + TreeObject.treeConstants[2], blockPositionNew.position.z), Blocks.field_150350_a, treeSapling.func_77960_j());
            this.positionSapling[TreeObject.treeConstants[3]] = new BlockPositionNew(new BlockPosition(blockPositionNew.position.x, blockPositionNew.position.y + TreeObject.treeConstants[2], blockPositionNew.position.z + TreeObject.treeConstants[2]), Blocks.field_150350_a, treeSapling.func_77960_j());
            this.positionSapling[TreeObject.treeConstants[4]] = new BlockPositionNew(new BlockPosition(blockPositionNew.position.x + TreeObject.treeConstants[2], blockPositionNew.position.y + TreeObject.treeConstants[2], blockPositionNew.position.z + TreeObject.treeConstants[2]), Blocks.field_150350_a, treeSapling.func_77960_j());
        }

        private static boolean isLess(final int left, final int right) {
            return left < right;
        }

        private static boolean isNotNull(final Object o) {
            return o != null;
        }

        private static boolean isNonZero(final int value) {
            return value != 0;
        }

        /**
         * Appends without checking for duplicates. A coordinate already in the dirt or upper
         * arrays, or added earlier, stays shadowed because getPositionByXYZ returns the first
         * match.
         */
        public void addPosition(final int x, final int y, final int z, final Block block, final int meta) {
            this.blockPositions.add(new BlockPositionNew(new BlockPosition(x, y, z), block, meta));
            "".length();
        }

        /**
         * Falls back to Blocks.field_150350_a for any coordinate not recorded.
         */
        public Block getBlockByPosition(final int x, final int y, final int z) {
            final BlockPositionNew position = this.getPositionByXYZ(x, y, z);
            if (isNotNull(position)) {
                return position.block;
            }
            return Blocks.field_150350_a;
        }

        /**
         * Falls back to treeConstants[1], which is 0, for any coordinate not recorded.
         */
        public int getMeta(final int x, final int y, final int z) {
            final BlockPositionNew position = this.getPositionByXYZ(x, y, z);
            if (isNotNull(position)) {
                return position.meta;
            }
            return TreeObject.treeConstants[1];
        }

        /**
         * Searches the dirt array, then the upper array, then added positions in insertion order,
         * and returns the first entry whose isPos matches, or null. The stored object itself is
         * returned, so calling setMeta on it changes later getMeta results.
         */
        public BlockPositionNew getPositionByXYZ(final int x, final int y, final int z) {
            final BlockPositionNew[] positionDirt = this.positionDirt;
            final int dirtCount = positionDirt.length;
            // The constructor fills all four slots in both arrays, so these loops never meet a
            // null entry.
            for (int i = TreeObject.treeConstants[1]; isLess(i, dirtCount); ++i) {
                final BlockPositionNew dirtPosition = positionDirt[i];
                if (isNonZero(dirtPosition.isPos(x, y, z) ? 1 : 0)) {
                    return dirtPosition;
                }
                "".length();
                if (null != null) {
                    return null;
                }
            }
            final BlockPositionNew[] positionSapling = this.positionSapling;
            final int saplingCount = positionSapling.length;
            for (int j = TreeObject.treeConstants[1]; isLess(j, saplingCount); ++j) {
                final BlockPositionNew saplingPosition = positionSapling[j];
                if (isNonZero(saplingPosition.isPos(x, y, z) ? 1 : 0)) {
                    return saplingPosition;
                }
                "".length();
                if (-" ".length() >= (0xBC ^ 0x98)) {
                    return null;
                }
            }
            final Iterator<BlockPositionNew> iterator = this.blockPositions.iterator();
            while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                final BlockPositionNew addedPosition = iterator.next();
                if (isNonZero(addedPosition.isPos(x, y, z) ? 1 : 0)) {
                    return addedPosition;
                }
                "".length();
                if (-" ".length() >= "   ".length()) {
                    return null;
                }
            }
            return null;
        }

        private static void initTreeConstants() {
            (TreeObject.treeConstants = new int[5])[0] = 4;
            TreeObject.treeConstants[1] = 0;
            TreeObject.treeConstants[2] = " ".length();
            TreeObject.treeConstants[3] = "  ".length();
            TreeObject.treeConstants[4] = "   ".length();
        }

        static {
            initTreeConstants();
        }
    }

    /**
     * Pairs a BlockPosition with a block and a meta; the fields are package-private and only meta
     * has a setter.
     */
    public static class BlockPositionNew
    {
        BlockPosition position;
        int meta;
        Block block;
        private static int[] blockConstants;

        public BlockPositionNew(final BlockPosition position, final Block block, final int meta) {
            this.position = position;
            this.block = block;
            this.meta = meta;
        }

        /**
         * Compares all three coordinates exactly. The result is blockConstants[0] (1) on a match
         * and blockConstants[1] (0) otherwise, and its low bit gives the boolean.
         */
        public boolean isPos(final int x, final int y, final int z) {
            int result;
            if (intEquals(this.position.x, x) && intEquals(this.position.y, y) && intEquals(this.position.z, z)) {
                result = BlockPositionNew.blockConstants[0];
                "".length();
                if (-(0xD0 ^ 0xC3) > 0) {
                    return ((0x5 ^ 0x9) << (0xAC ^ 0xA1) & ((0x33 ^ 0x20) << (0xE7 ^ 0xBF) ^ -" ".length())) != 0x0;
                }
            }
            else {
                result = BlockPositionNew.blockConstants[1];
            }
            return (result & 1) != 0x0;
        }

        private static void initBlockConstants() {
            (BlockPositionNew.blockConstants = new int[2])[0] = " ".length();
            BlockPositionNew.blockConstants[1] = 0;
        }

        /**
         * Changes the entry in place, and this is the same object that TreeObject lookups return.
         */
        public void setMeta(final int meta) {
            this.meta = meta;
        }

        private static boolean intEquals(final int left, final int right) {
            return left == right;
        }

        static {
            initBlockConstants();
        }
    }
}
