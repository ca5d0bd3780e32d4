/*
 * Links PacketGodAnim to the mod id "alaplus" for the networking library; @PacketProviderMark
 * flags the class as a packet provider.
 */
package ru.quateria.alamine.packet.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketGodAnimProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketGodAnim.class;
    }

    @Override
    public String modid() {
        return "alaplus";
    }
}
