// Stand-in for Minecraft's per-player world interaction manager: the player's game mode and item use.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;

public class ItemInWorldManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public ItemInWorldManager(World world) {
        field_73092_a = world;
    }

    /** A player's use of the stack in hand (right click in the air): the item's onItemRightClick, whose result goes back into the hand. */
    public boolean func_73085_a(EntityPlayer player, World world, ItemStack stack) {
        ItemStack result = stack.func_77957_a(world, player);
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result.field_77994_a == 0 ? null : result;
        return result != stack;
    }

    /**
     * Always survival; Minecraft's returns the game mode last set.
     */
    public WorldSettings.GameType func_73081_b() {
        return WorldSettings.GameType.SURVIVAL;
    }

    public void func_73080_a(World world) {
        field_73092_a = world;
    }
}
