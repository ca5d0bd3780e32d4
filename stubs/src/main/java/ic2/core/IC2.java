// Replacement for IC2's core: its platform answers the side and sends chat lines to players.
package ic2.core;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

public class IC2 {
    public static final Platform platform = new Platform();

    public static class Platform {
        public boolean isSimulating() {
            return FMLCommonHandler.instance().getEffectiveSide().isServer();
        }

        public void messagePlayer(EntityPlayer player, String message, Object... args) {
            player.func_145747_a(new ChatComponentText(args.length > 0 ? String.format(message, args) : message));
        }
    }
}
