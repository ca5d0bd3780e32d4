/*
 * A World subclass without chunk storage or entities that routes block reads and writes to static
 * state in CommandTest. When CommandTest.save is set, each block write is recorded into
 * CommandTest.treeObject (if present) and appended to CommandTest.saveStacks as a one-item stack.
 * Block and metadata reads answer from treeObject, or fall back to Blocks.field_150350_a and zero.
 * The nested FakeSave, FakeWorldInfo and FakeWorldProvider supply the singletons the super
 * constructor needs, each created in its class's static initializer. Each initializer that has an
 * int table fills it before anything indexes it.
 */
package ru.quateria.alamine.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.profiler.Profiler;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.chunk.storage.IChunkLoader;
import net.minecraft.world.storage.IPlayerFileData;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

import ru.quateria.alamine.command.game.CommandTest;

public class FakeWorld extends World {
    /**
     * Small integers read by index throughout the class: 0 and 1 stand for false and true, 12 is
     * what func_72957_l reports, and 8 and 2 feed decrypt.
     */
    private static int[] intConstants;
    /**
     * One-element table holding the world name passed to the super constructor, filled by
     * initStringConstants.
     */
    private static String[] stringConstants;

    static {
        // Must run first, because initStringConstants sizes its array with intConstants[1] and
        // decrypt reads intConstants[3] and [4].
        initIntConstants();
        initStringConstants();
    }

    public FakeWorld() {
        // Reading FakeSave.instance and FakeWorldProvider.instance here runs their nested static
        // initializers, so both singletons exist before World's constructor receives them;
        // settings and profiler are passed as null.
        super(FakeSave.instance, stringConstants[intConstants[0]], (WorldSettings) null, FakeWorldProvider.instance, (Profiler) null);
    }

    @Override
    protected boolean func_72916_c(int p_72916_1_, int p_72916_2_) {
        // Always true (intConstants[1] is 1), whatever coordinates are given.
        return isNonZero(intConstants[1]);
    }

    /**
     * Records block writes instead of applying them; CommandTest.save is read on each call and
     * decides whether anything is kept.
     */
    @Override
    public boolean func_147465_d(int x, int y, int z, Block block, int metadata, int flag) {
        if (isNonZero(CommandTest.save ? 1 : 0)) {
            if (isNotNull(CommandTest.treeObject)) {
                // The position is only stored when a tree object exists at the moment of the call.
                CommandTest.treeObject.addPosition(x, y, z, block, metadata);
            }
            // Added even when treeObject is null, with count 1 and the given metadata; writing the
            // same position twice adds two stacks.
            CommandTest.saveStacks.add(new ItemStack(block, intConstants[1], metadata));
        }
        // Returns false whether or not the write was recorded, so callers never see the block as
        // placed.
        return isNonZero(intConstants[0]);
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        // Metadata comes from treeObject when present, otherwise 0 for every position.
        return isNotNull(CommandTest.treeObject) ? CommandTest.treeObject.getMeta(x, y, z) : intConstants[0];
    }

    @Override
    protected IChunkProvider func_72970_h() {
        return null;
    }

    @Override
    public boolean func_72921_c(int p_72921_1_, int p_72921_2_, int p_72921_3_, int p_72921_4_, int p_72921_5_) {
        // Only looks up a position the tree already holds; this method never creates new
        // positions.
        final CommandTest.BlockPositionNew position = isNotNull(CommandTest.treeObject) ? CommandTest.treeObject.getPositionByXYZ(p_72921_1_, p_72921_2_, p_72921_3_) : null;
        if (isNotNull(position)) {
            position.setMeta(p_72921_4_);
            // True means the metadata was stored; false covers both a missing tree and an unknown
            // coordinate.
            return isNonZero(intConstants[1]);
        }
        return isNonZero(intConstants[0]);
    }

    @Override
    protected int func_152379_p() {
        // Always 0.
        return intConstants[0];
    }

    @Override
    public Entity func_73045_a(int p_73045_1_) {
        return null;
    }

    @Override
    public Block func_147439_a(int x, int y, int z) {
        // Reads resolve through treeObject, the same object func_147465_d records into; with no
        // tree every position yields Blocks.field_150350_a.
        return isNotNull(CommandTest.treeObject) ? CommandTest.treeObject.getBlockByPosition(x, y, z) : Blocks.field_150350_a;
    }

    @Override
    public boolean func_72899_e(int x, int y, int z) {
        // Always false for every coordinate.
        return isNonZero(intConstants[0]);
    }

    @Override
    public int func_72957_l(int p_72957_1_, int p_72957_2_, int p_72957_3_) {
        // The constant 12 for every position.
        return intConstants[2];
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static void initIntConstants() {
        intConstants = new int[5];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 12;
        intConstants[3] = 8;
        intConstants[4] = 2;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decrypt("", "");
    }

    // Decrypts a Base64 DES string using a key derived from the digest of the given key text
    private static String decrypt(String encrypted, String key) {
        try {
            // The key is the digest of the key text cut to its first 8 bytes (intConstants[3]),
            // the length a DES key takes; Arrays.copyOf pads with zeros if the digest is shorter.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[4], keySpec);
            // The Base64 text is decoded to bytes, decrypted, and the plaintext read back as
            // UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, key or padding, prints the trace and yields null,
            // so stringConstants can end up holding null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Provider singleton whose func_80007_l returns a decrypted name, while weather setup and
     * func_76572_b do nothing. Its own tables mirror the outer class's, with key length and cipher
     * mode at indices 2 and 3 instead of 3 and 4.
     */
    public static class FakeWorldProvider extends WorldProvider {
        public static FakeWorldProvider instance;
        private static int[] intConstants;
        private static String[] stringConstants;

        @Override
        public void calculateInitialWeather() {

        }

        @Override
        public String func_80007_l() {
            // Returns whatever decrypt produced during static initialization, null if decryption
            // failed.
            return stringConstants[intConstants[0]];
        }

        @Override
        protected void func_76572_b() {

        }

        private static void initIntConstants() {
            intConstants = new int[4];
            intConstants[0] = 0;
            intConstants[1] = 1;
            intConstants[2] = 8;
            intConstants[3] = 2;
        }

        private static void initStringConstants() {
            stringConstants = new String[intConstants[1]];
            stringConstants[intConstants[0]] = decrypt("", "");
        }

        // Decrypts a Base64 DES string using a key derived from the digest of the given key text
        private static String decrypt(String encrypted, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(intConstants[3], keySpec);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        static {
            // The int table comes first because the string table is sized and decrypted from it;
            // instance is created last, after its name is ready.
            initIntConstants();
            initStringConstants();
            FakeWorldProvider.instance = new FakeWorldProvider();
        }
    }

    /**
     * Save handler singleton: world info comes from FakeWorldInfo.instance, and every other method
     * returns null or does nothing.
     */
    public static class FakeSave implements ISaveHandler {
        public static FakeSave instance = new FakeSave();

        @Override
        public WorldInfo func_75757_d() {
            // The first read of FakeWorldInfo.instance runs FakeWorldInfo's static initializer.
            return FakeWorldInfo.instance;
        }

        @Override
        public void func_75762_c() throws MinecraftException {

        }

        @Override
        public IChunkLoader func_75763_a(WorldProvider p_75763_1_) {
            return null;
        }

        @Override
        public void func_75755_a(WorldInfo p_75755_1_, NBTTagCompound p_75755_2_) {

        }

        @Override
        public void func_75761_a(WorldInfo p_75761_1_) {

        }

        @Override
        public IPlayerFileData func_75756_e() {
            return null;
        }

        @Override
        public void func_75759_a() {

        }

        @Override
        public File func_75758_b(String p_75758_1_) {
            return null;
        }

        @Override
        public String func_75760_g() {
            return null;
        }

        @Override
        public File func_75765_b() {
            return null;
        }

    }

    /**
     * World info singleton with two fixed answers: func_76076_i gives 0 and func_76070_v gives
     * true. Unlike the outer table, index 0 here holds 1 and index 1 holds 0.
     */
    public static class FakeWorldInfo extends WorldInfo {
        public static FakeWorldInfo instance;
        private static int[] intConstants;

        @Override
        public int func_76076_i() {
            return intConstants[1];
        }

        @Override
        public boolean func_76070_v() {
            // isNonZero is the enclosing FakeWorld's private helper.
            return isNonZero(intConstants[0]);
        }

        private static void initIntConstants() {
            intConstants = new int[2];
            intConstants[0] = 1;
            intConstants[1] = 0;
        }

        static {
            // The table is filled before the instance exists, so both getters only ever see it
            // initialized.
            FakeWorldInfo.initIntConstants();
            FakeWorldInfo.instance = new FakeWorldInfo();
        }
    }
}
