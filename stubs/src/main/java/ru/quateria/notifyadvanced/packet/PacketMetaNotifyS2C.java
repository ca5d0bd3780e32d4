// Replacement for the notice library's server-to-client notice: sent to every player, whose client prints "[NAME] title text".
package ru.quateria.notifyadvanced.packet;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;

public class PacketMetaNotifyS2C {
    public final String title;
    public final List<String> text;

    public PacketMetaNotifyS2C(String title, List<String> text, boolean closable, boolean sound, int time, TypeNotifyAnimation appear, int appearTime, TypeNotifyAnimation disappear, int disappearTime) {
        this.title = title;
        this.text = text;
    }

    public void sendToClients() {
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            System.out.println("[" + player.func_70005_c_() + "] " + title + " " + String.join(" ", text));
        }
    }
}
