// Stand-in for Minecraft's player: profile, inventory, hunger, chat and the FML player tick; a chat line that reaches the player is printed as [NAME] text.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public EntityFishHook field_71104_cf;
    public final GameProfile field_146106_i;
    public FoodStats field_71100_bB = new FoodStats();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        field_146106_i = profile;
    }

    @Override
    public void func_70071_h_() {
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public String func_70005_c_() {
        return field_146106_i.getName();
    }

    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    @Override
    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    public ItemStack func_82169_q(int slot) {
        return field_71071_by.field_70460_b[slot];
    }

    public void func_71038_i() {
    }

    /**
     * The element the handler returns is dropped; Forge instead opens the server container for the
     * player or shows the client screen.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
        if (handler != null && world.field_72995_K) {
            handler.getClientGuiElement(id, this, world, x, y, z);
        } else if (handler != null) {
            handler.getServerGuiElement(id, this, world, x, y, z);
        }
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        System.out.println("[" + func_70005_c_() + "] " + component.func_150260_c());
    }

    /**
     * Every command at every level is allowed here; Minecraft's server player checks the player's
     * operator level.
     */
    @Override
    public boolean func_70003_b(int level, String command) {
        return true;
    }

    @Override
    public World func_130014_f_() {
        return field_70170_p;
    }
}
