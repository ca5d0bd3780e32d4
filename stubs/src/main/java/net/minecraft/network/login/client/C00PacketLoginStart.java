// Stand-in for Minecraft's login packet: the player's profile.
package net.minecraft.network.login.client;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.Packet;

public class C00PacketLoginStart extends Packet {
    public final GameProfile profile;

    public C00PacketLoginStart(GameProfile profile) {
        this.profile = profile;
    }
}
