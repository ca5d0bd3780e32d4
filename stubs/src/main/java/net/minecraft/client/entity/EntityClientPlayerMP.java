// Stand-in for Minecraft's own client player: its connection to the server, and chat sending.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends AbstractClientPlayer {
    public NetHandlerPlayClient field_71174_a;

    public EntityClientPlayerMP(World world, GameProfile profile, NetHandlerPlayClient connection) {
        super(world, profile);
        field_71174_a = connection;
    }

    public void func_71165_d(String message) {
        field_71174_a.func_147297_a(new C01PacketChatMessage(message));
    }
}
