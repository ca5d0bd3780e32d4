// Stand-in for Forge's client command manager: the same registry and running as the server's.
package net.minecraftforge.client;

import net.minecraft.command.ServerCommandManager;

public class ClientCommandHandler extends ServerCommandManager {
    public static final ClientCommandHandler instance = new ClientCommandHandler();
}
