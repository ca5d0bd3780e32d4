// Stand-in for Minecraft's enchantment helper: reads levels from the held stack's "ench" list.
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    private static final int FIRE_ASPECT = 20;

    public static int func_90036_a(EntityLivingBase entity) {
        // Only players' held stacks are read; Minecraft reads any living entity's.
        ItemStack held = entity instanceof EntityPlayer ? ((EntityPlayer) entity).func_71045_bC() : null;
        NBTTagList list = held == null ? null : held.func_77986_q();
        for (int i = 0; list != null && i < list.func_74745_c(); i++) {
            if (list.func_150305_b(i).func_74765_d("id") == FIRE_ASPECT) return list.func_150305_b(i).func_74765_d("lvl");
        }
        return 0;
    }

    /** Thorns-like reactions of the target's enchantments: none exist in the stand-in. */
    public static void func_151384_a(EntityLivingBase target, Entity attacker) {
    }

    /** Hit reactions of the attacker's enchantments: none exist in the stand-in. */
    public static void func_151385_b(EntityLivingBase attacker, Entity target) {
    }
}
