/*
 * Defines a fishing rod item that registers itself with GameRegistry in its constructor. If the
 * player's field_71104_cf entity already exists, using the rod removes it; otherwise a sound
 * plays, and when field_72995_K is false an EntityFishHookNew spawns, but only if two checks pass:
 * the dimension value equals -54 and func_72937_j is false at the player's position. A failed
 * check sends a chat message instead. Sound, message and icon names come from texts, decoded once
 * in the static initializer after constants is filled.
 */
package ru.quateria.alamine.items;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.quateria.alamine.TabAlaCore;
import ru.quateria.alamine.entity.EntityFishHookNew;

public class ItemFishRod extends Item {

    /**
     * Nine ints: index 2 holds 64 for damage, index 4 holds the required dimension value -54, and
     * index 8 holds the DES key length.
     */
    private static int[] constants;

    /**
     * Five slots: 0 and 1 are icon names, 2 is the sound name, and 3 and 4 are the two refusal
     * messages.
     */
    private static String[] texts;

    @SideOnly(Side.CLIENT)
    public boolean func_77662_d() {
        return true;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_77629_n_() {
        return true;
    }

    @Override
    public boolean func_77616_k(ItemStack p_77616_1_) {
        return super.func_77616_k(p_77616_1_);
    }

    /**
     * Filled from texts[1] in func_94581_a and returned by func_94597_g.
     */
    @SideOnly(Side.CLIENT)
    private IIcon theIcon;

    /**
     * Sets func_77656_e to 64, func_77625_d to 1 and the TabAlaCore.items tab, then registers the
     * instance under the same name it was given.
     */
    public ItemFishRod(String name) {
        this.func_77655_b(name);
        this.func_77656_e(constants[2]);
        this.func_77625_d(constants[0]);
        this.func_77637_a(TabAlaCore.items);
        GameRegistry.registerItem(this, name);
    }

    public ItemStack func_77659_a(ItemStack p_77659_1_, World p_77659_2_, EntityPlayer p_77659_3_) {
        // Clearing the reference after func_70106_y means the next use takes the casting branch
        // again.
        if (isNotNull(p_77659_3_.field_71104_cf)) {
            p_77659_3_.field_71104_cf.func_70106_y();

            p_77659_3_.field_71104_cf = null;

            p_77659_3_.func_71038_i();
        } else {
            // Volume is 0.5; pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1), so it ranges from
            // 0.5 at r = 0 down toward 0.333.
            p_77659_2_.func_72956_a(p_77659_3_, texts[constants[3]], 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

            // The sound and func_71038_i run on both sides, but the checks and the spawn run only
            // when field_72995_K is false.
            if (isZero(p_77659_2_.field_72995_K ? 1 : 0)) {
                // Returning here skips func_71038_i, so a refused cast sends only the texts[3]
                // message.
                if (notEqual(p_77659_2_.field_73011_w.field_76574_g, constants[4])) {
                    p_77659_3_.func_145747_a(new ChatComponentText(texts[constants[5]]));

                    return p_77659_1_;
                }

                // The position uses (int) casts, which truncate toward zero, so -2.7 becomes -2.
                if (isNonZero(p_77659_2_.func_72937_j((int) p_77659_3_.field_70165_t, (int) p_77659_3_.field_70163_u, (int) p_77659_3_.field_70161_v) ? 1 : 0)) {
                    p_77659_3_.func_145747_a(new ChatComponentText(texts[constants[6]]));

                    return p_77659_1_;
                }

                p_77659_2_.func_72838_d(new EntityFishHookNew(p_77659_2_, p_77659_3_));
            }

            p_77659_3_.func_71038_i();
        }

        // The same stack is returned on every path; this method never damages or consumes it.
        return p_77659_1_;
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_94597_g() {
        return theIcon;
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister p_94581_1_) {
        // Registers two separate icons: texts[0] for field_77791_bV and texts[1] for theIcon.
        this.field_77791_bV = p_94581_1_.func_94245_a(texts[constants[1]]);
        this.theIcon = p_94581_1_.func_94245_a(texts[constants[0]]);
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean notEqual(int i, int i1) {
        return i != i1;
    }

    // DES with the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String key) {
        // Truncates the digest to constants[8] (8) bytes and decrypts in mode constants[3] (2);
        // any exception prints its trace and leaves a null slot.
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64 text XOR-ed with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position starts at constants[1], which is 0.
        int keyIndex = constants[1];
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    static {
        // constants must be filled first, because initTexts and both helpers index into it.
        initConstants();
        initTexts();
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 64;
        constants[3] = 2;
        constants[4] = -54;
        constants[5] = 3;
        constants[6] = 4;
        constants[7] = 5;
        constants[8] = 8;
    }

    private static void initTexts() {
        texts = new String[constants[7]];

        texts[constants[1]] = xorDecode("", "");
        texts[constants[0]] = xorDecode("", "");
        texts[constants[3]] = decryptDes("", "");
        texts[constants[5]] = xorDecode("", "");
        texts[constants[6]] = xorDecode("", "");
    }
}
