// Stand-in for Minecraft's unknown-player command error.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException() {
        super("commands.generic.player.notFound");
    }
}
