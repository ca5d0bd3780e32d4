// Stand-in for Minecraft's enchantment: the id table (no enchantment is defined in the stand-in).
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment[] field_77331_b = new Enchantment[256];

    public boolean func_77326_a(Enchantment other) {
        return this != other;
    }
}
