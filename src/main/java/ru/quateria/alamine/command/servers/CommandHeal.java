package ru.quateria.alamine.command.servers;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class CommandHeal extends CommandBase {
    @Override
    public String func_71517_b() {
        return "testheal";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "testheal";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        switch (args.length) {
            case 0:
                if (sender instanceof EntityPlayerMP) {
                    EntityPlayerMP playerMP = (EntityPlayerMP) sender;
                    playerMP.func_70691_i(playerMP.func_110138_aP());
                    playerMP.func_145747_a(new ChatComponentText("Ваше здоровье успешно восстановлено"));
                } else {
                    sender.func_145747_a(new ChatComponentText("Команда доступна только на сервере"));
                }
                break;
            case 1:
                // Healing goes through the same two calls as the no-argument branch, so changes to
                // the heal amount must be made in both places.
                EntityPlayerMP playerMP = func_82359_c(sender, args[0]);
                playerMP.func_70691_i(playerMP.func_110138_aP());
                playerMP.func_145747_a(new ChatComponentText("Ваше здоровья восстановили"));
                // Name comparison means a sender who targets themselves sees only the target
                // message, not a duplicate confirmation.
                if (!playerMP.func_70005_c_().equals(sender.func_70005_c_())) {
                    sender.func_145747_a(new ChatComponentText("Вы успешно восстановили " + playerMP.func_70005_c_()));
                }
                break;
            default:
                sender.func_145747_a(new ChatComponentText(func_71518_a(sender)));
                break;
        }
    }
}
