/*
 * Server-to-client packet that tells the client to set one corner of the selection held by
 * CubeRender, at a dimension and block position. Lombok @Value makes the fields private and final
 * and adds the constructor and getters that PacketSelectSerializer uses.
 */
package ru.quateria.alamine.packet.packets.select;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.render.world.CubeRender;

@Value
@ElegantPacket
public class PacketSelect implements ServerToClientPacket {

    /**
     * True sets the first point and false sets the second.
     */
    boolean first;

    int dim;
    int x;
    int y;
    int z;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft context) {
        Invoke.client(
                () -> {
                    // Each packet sets exactly one point, and the other point is not touched here.
                    if (first) {
                        CubeRender.INSTANCE.selection.setFirstPoint(dim, x, y, z);
                    } else {
                        CubeRender.INSTANCE.selection.setSecondPoint(dim, x, y, z);
                    }
                });
    }
}
