// Stand-in for Minecraft's command manager: finds the command by name or alias, checks the sender may use it, runs it, and reports errors to the sender.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ChatComponentTranslation;

public class ServerCommandManager {
    public final Map<String, ICommand> commands = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        if (command.func_71514_a() != null) {
            for (String alias : command.func_71514_a()) {
                commands.putIfAbsent(alias, command);
            }
        }
        return command;
    }

    public int func_71556_a(ICommandSender sender, String line) {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" +");
        ICommand command = commands.get(words[0]);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (command == null) {
            sender.func_145747_a(new ChatComponentTranslation("commands.generic.notFound"));
            return 0;
        }
        if (!command.func_71519_b(sender)) {
            sender.func_145747_a(new ChatComponentTranslation("commands.generic.permission"));
            return 0;
        }
        // No Forge CommandEvent is posted before running here, so no listener can cancel or change
        // the command.
        try {
            command.func_71515_b(sender, args);
            return 1;
        } catch (CommandException e) {
            sender.func_145747_a(new ChatComponentTranslation(e.getMessage(), e.args));
        } catch (RuntimeException e) {
            sender.func_145747_a(new ChatComponentTranslation("commands.generic.exception"));
            e.printStackTrace();
        }
        return 0;
    }
}
