// Stand-in for Minecraft's damage source: its type, the direct source and the entity responsible.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public final String field_76373_n;
    public final Entity field_76386_o;
    public final Entity field_76387_p;

    public DamageSource(String type, Entity direct, Entity responsible) {
        field_76373_n = type;
        field_76386_o = direct;
        field_76387_p = responsible;
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource("player", player, player);
    }

    /**
     * Not marked as a projectile, unlike Minecraft's thrown damage.
     */
    public static DamageSource func_76356_a(Entity thrown, Entity thrower) {
        return new DamageSource("thrown", thrown, thrower);
    }
}
