/*
 * Defines an IC2 electric magnet item holding 20000 charge at tier 1 with a 250 transfer limit.
 * Its on/off state is an "enabled" boolean in the stack's NBT data. Using the item on the
 * simulating side flips that flag and messages the player. The tooltip and both icon methods read
 * the same flag back. The icon methods index an array that only icon registration fills, so
 * registration must run before any icon lookup. Charge is read and spent through
 * ElectricItem.manager, and the creative list offers a full and an empty copy.
 */
package ru.quateria.alamine.items.ic2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;
import ic2.api.item.IBoxable;
import ic2.api.item.IElectricItem;
import ic2.core.IC2;
import ic2.core.util.StackUtil;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.quateria.alamine.items.ItemAlaMineCore;

public class ItemMagnit extends ItemAlaMineCore implements IElectricItem, IBoxable {
    /**
     * Index 0 holds the on texture and index 1 the off texture.
     */
    private IIcon[] iiconMas;

    public ItemMagnit(String name, String texture, int stackSize) {
        super(name, texture, stackSize);

        canRepair = false;
        // This is the same 20000 that getMaxCharge reports.
        func_77656_e(20000);
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4) {
        super.func_77624_a(stack, player, list, par4);
        NBTTagCompound nbtData = StackUtil.getOrCreateNbtData(stack);

        String status;

        // This is the same flag isActive tests: a green status line is shown when it is set and a
        // red one otherwise.
        if (nbtData.func_74767_n("enabled")) {
            status = "Статус: " + EnumChatFormatting.GREEN + "Включен";
        } else {
            status = "Статус: " + EnumChatFormatting.RED + "Выключен";
        }
        list.add(status);
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister p_94581_1_) {
        iiconMas = new IIcon[2];
        iiconMas[0] = p_94581_1_.func_94245_a("alaplus:magnet_on");
        iiconMas[1] = p_94581_1_.func_94245_a("alaplus:magnet_off");
    }

    @Override
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        // Both icon methods choose from the same pair, so the texture follows the toggled flag.
        if (isActive(stack)) {
            return iiconMas[0];
        }
        return iiconMas[1];
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack) {
        if (isActive(stack)) {
            return iiconMas[0];
        }

        return iiconMas[1];
    }

    public boolean isActive(ItemStack stack) {
        NBTTagCompound nbtData = StackUtil.getOrCreateNbtData(stack);
        // True only when the key exists and is set, so a fresh stack counts as off.
        // getOrCreateNbtData attaches a tag to a stack that lacks one, so even this read can
        // change the stack.
        if ((nbtData.func_74764_b("enabled")) &&
                (nbtData.func_74767_n("enabled"))) {
            return true;
        }
        return false;
    }

    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityplayer) {
        // The toggle runs only when IC2 reports the simulating side; otherwise the stack comes
        // back unchanged.
        if (IC2.platform.isSimulating()) {

            NBTTagCompound nbtData = StackUtil.getOrCreateNbtData(itemstack);
            // An absent or false flag becomes true, and true becomes false.
            boolean newValue = !nbtData.func_74767_n("enabled");
            nbtData.func_74757_a("enabled", newValue);


            if (newValue) {
                IC2.platform.messagePlayer(entityplayer, "§2[Инфа] §fМагнит включен", new Object[0]);
            } else {
                IC2.platform.messagePlayer(entityplayer, "§2[Инфа] §fМагнит выключен", new Object[0]);
            }
        }

        return itemstack;
    }

    public boolean canTakeDamage(ItemStack stack, int amount) {
        // For example, with 150 stored, a request for 200 fails and one for 150 passes.
        return ElectricItem.manager.getCharge(stack) >= (double) amount;
    }

    public void damage(ItemStack itemStack, int damage, EntityPlayer entityLiving) {
        ElectricItem.manager.use(itemStack, damage, entityLiving);
    }

    @Override
    public boolean canProvideEnergy(ItemStack itemStack) {
        return false;
    }

    @Override
    public Item getChargedItem(ItemStack itemStack) {
        // The same item serves as both charged and empty, so charge lives only in stack data and
        // the item is never swapped.
        return this;
    }

    @Override
    public Item getEmptyItem(ItemStack itemStack) {
        return this;
    }

    @Override
    public double getMaxCharge(ItemStack itemStack) {
        return 20000;
    }

    @Override
    public int getTier(ItemStack itemStack) {
        return 1;
    }

    @Override
    public double getTransferLimit(ItemStack itemStack) {
        return 250;
    }


    @Override
    public boolean canBeStoredInToolbox(ItemStack itemstack) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List itemList) {
        // Requesting infinite charge yields the fully charged entry, and the 0 entry stays empty.
        itemList.add(getItemStack(Double.POSITIVE_INFINITY));
        itemList.add(getItemStack(0));
    }

    protected ItemStack getItemStack(double charge) {
        ItemStack ret = new ItemStack(this);
        // A tier of Integer.MAX_VALUE and an ignore-limit flag of true bypass tier 1 and the 250
        // limit. The final false means the charge is actually applied, not simulated.
        ElectricItem.manager.charge(ret, charge, Integer.MAX_VALUE, true, false);
        return ret;
    }
}
