// Stand-in for Minecraft's command error: a translation key and its arguments.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    public final Object[] args;

    public CommandException(String key, Object... args) {
        super(key);
        this.args = args;
    }
}
