/*
 * Client-bound packet telling the client whether a named player's shield animation should render:
 * true adds the name to ShieldAnim.playerRenders, false removes it.
 */
package ru.quateria.alamine.packet.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.quateria.alamine.render.player.anim.ShieldAnim;

@Data
@ElegantPacket
public final class PacketGodAnim implements ServerToClientPacket {
    private final String name;
    private final boolean god;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        System.out.println("GodAnim: " + name + " " + god);
        if (!god) ShieldAnim.playerRenders.remove(name);
        else ShieldAnim.playerRenders.add(name);
    }
}
