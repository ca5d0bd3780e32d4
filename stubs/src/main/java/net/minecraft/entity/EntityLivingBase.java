// Stand-in for Minecraft's living entity: health, equipment and attributes.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public float field_70761_aq, field_70759_as, field_70758_at;
    private float health;
    private final ItemStack[] equipment = new ItemStack[5];

    public EntityLivingBase(World world) {
        super(world);
        health = func_110138_aP();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float value) {
        health = Math.max(0, Math.min(value, func_110138_aP()));
    }

    public void func_70691_i(float amount) {
        if (health > 0) {
            func_70606_j(health + amount);
        }
    }

    /**
     * Max health is fixed at 20 here; Minecraft reads it from the entity's max-health attribute.
     */
    public float func_110138_aP() {
        return 20.0F;
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    public boolean func_70075_an() {
        return true;
    }

    public boolean func_85031_j(Entity attacker) {
        return false;
    }

    /**
     * Does nothing here; Minecraft removes the potion effect with that id.
     */
    public void func_82170_o(int potionId) {
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return new IAttributeInstance(attribute.func_111110_b());
    }

    public ItemStack func_71045_bC() {
        return equipment[0];
    }

    public void func_70062_b(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }
}
