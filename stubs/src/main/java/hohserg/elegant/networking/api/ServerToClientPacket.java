// Replacement for the packet library's server-to-client packet: sent through its serializer, received by the client.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft mc);

    default void sendToPlayer(EntityPlayerMP player) {
        Network.sendToClient(this, player.func_70005_c_());
    }

    default void sendToClients() {
        Network.sendToClient(this, null);
    }
}
