/*
 * Server-to-client packet with no fields that asks the client to reset the CubeRender selection,
 * the same selection whose points PacketSelect sets.
 */
package ru.quateria.alamine.packet.packets.select;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.render.world.CubeRender;

/**
 * onReceive reads no instance state, but it must stay an instance method to implement
 * ServerToClientPacket.
 */
@SuppressWarnings("MethodMayBeStatic")
@ElegantPacket
public class PacketSelectionClear implements ServerToClientPacket {
    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft context) {
        Invoke.client(() -> CubeRender.INSTANCE.selection.reset());
    }
}
