// Replacement for IC2's electric item manager: the charge lives in the stack's NBT, within the item's max charge, tier and transfer limit.
package ic2.api.item;

import ic2.core.util.StackUtil;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ElectricItem {
    /**
     * Built here and never null, unlike IC2, where the manager stays null until IC2 sets it while
     * loading.
     */
    public static final Manager manager = new Manager();

    public static class Manager {
        public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
            if (!(stack.func_77973_b() instanceof IElectricItem)) {
                return 0;
            }
            IElectricItem item = (IElectricItem) stack.func_77973_b();
            if (tier < item.getTier(stack)) {
                return 0;
            }
            if (!ignoreTransferLimit) {
                amount = Math.min(amount, item.getTransferLimit(stack));
            }
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
            double charge = nbt.func_74769_h("charge");
            double added = Math.max(0, Math.min(amount, item.getMaxCharge(stack) - charge));
            if (!simulate && added > 0) {
                nbt.func_74780_a("charge", charge + added);
            }
            return added;
        }

        public double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate) {
            if (!(stack.func_77973_b() instanceof IElectricItem)) {
                return 0;
            }
            IElectricItem item = (IElectricItem) stack.func_77973_b();
            if (tier < item.getTier(stack) || externally && !item.canProvideEnergy(stack)) {
                return 0;
            }
            if (!ignoreTransferLimit) {
                amount = Math.min(amount, item.getTransferLimit(stack));
            }
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
            double charge = nbt.func_74769_h("charge");
            double taken = Math.max(0, Math.min(amount, charge));
            if (!simulate && taken > 0) {
                nbt.func_74780_a("charge", charge - taken);
            }
            return taken;
        }

        public double getCharge(ItemStack stack) {
            return discharge(stack, Double.POSITIVE_INFINITY, Integer.MAX_VALUE, true, false, true);
        }

        /**
         * The entity is ignored, so no charge is drawn from its worn armour first, unlike IC2.
         */
        public boolean use(ItemStack stack, double amount, EntityLivingBase entity) {
            if (getCharge(stack) < amount) {
                return false;
            }
            discharge(stack, amount, Integer.MAX_VALUE, true, false, false);
            return true;
        }
    }
}
