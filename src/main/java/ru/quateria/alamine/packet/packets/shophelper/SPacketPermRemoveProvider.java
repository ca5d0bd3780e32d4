/*
 * Registers SPacketPermRemove with the networking library under the mod id returned by modid, so
 * the library can find the packet class and handle it.
 */
package ru.quateria.alamine.packet.packets.shophelper;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SPacketPermRemoveProvider implements IPacketProvider {

    @Override
    public String modid() {
        return "";
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return SPacketPermRemove.class;
    }
}
