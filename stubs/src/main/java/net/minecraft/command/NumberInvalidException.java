// Stand-in for Minecraft's bad-number command error.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
    public NumberInvalidException(String key, Object... args) {
        super(key, args);
    }
}
