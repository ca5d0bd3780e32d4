package ru.quateria.alamine.command.servers;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class CommandFeed extends CommandBase {
    @Override
    public String func_71517_b() {
        return "testfeed";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "testfeed";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        switch (args.length) {
            case 0:
                if (sender instanceof EntityPlayerMP) {
                    EntityPlayerMP playerMP = (EntityPlayerMP) sender;
                    playerMP.func_71024_bL().func_75122_a(20, 5f);
                    playerMP.func_145747_a(new ChatComponentText("Голод успешно утален"));
                } else {
                    sender.func_145747_a(new ChatComponentText("Команда доступна только на сервере"));
                }
                break;
            case 1:
                // The target may be the sender, since nothing here rules out naming yourself.
                EntityPlayerMP playerMP = func_82359_c(sender, args[0]);
                playerMP.func_71024_bL().func_75122_a(20, 5f);
                playerMP.func_145747_a(new ChatComponentText("Вас покормили"));
                // Comparing names stops a sender who named themselves from getting a second
                // message; anyone else gets a confirmation naming the fed player.
                if (!playerMP.func_70005_c_().equals(sender.func_70005_c_())) {
                    sender.func_145747_a(new ChatComponentText("Вы успешно покормили " + playerMP.func_70005_c_()));
                }
                break;
            default:
                // The usage text is the same string the command reports for any sender.
                sender.func_145747_a(new ChatComponentText(func_71518_a(sender)));
                break;
        }
    }
}
