/*
 * Handles the customrestart command by broadcasting a notification packet to clients, with a green
 * title about a server restart and a one-line body saying it comes in one minute; both animation
 * slots use BOTTOM with 500.
 */
package ru.quateria.alamine.command.servers;

import java.util.ArrayList;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;
import ru.quateria.notifyadvanced.packet.PacketMetaNotifyS2C;

public class CommandCustomRestart extends CommandBase {
    @Override
    public String func_71517_b() {
        return "customrestart";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "customrestart";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Arguments and sender are ignored, so every call sends the same packet.
        ArrayList<String> list = new ArrayList<>();
        list.add("Через одну минуту");
        PacketMetaNotifyS2C packet = new PacketMetaNotifyS2C("§2Рестарт сервера", list, false, true, -1, TypeNotifyAnimation.BOTTOM, 500, TypeNotifyAnimation.BOTTOM, 500);
        packet.sendToClients();
    }
}
