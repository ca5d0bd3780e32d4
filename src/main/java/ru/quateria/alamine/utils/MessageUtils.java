/*
 * Sends a chat message to a player only while no identical message is pending for that player, and
 * forgets it after a given number of player ticks. sendTimeoutMessage records and sends the
 * message. The tick handler counts each record down and then drops it. Both share the static
 * per-player map.
 */
package ru.quateria.alamine.utils;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

import ru.quateria.Utils.eventhandler.RegistryEvent;

@RegistryEvent
public class MessageUtils {

    /**
     * Weak keys let a player's entry drop once the player object is no longer referenced
     * elsewhere.
     */
    private static WeakHashMap<EntityPlayer, ArrayList<TimeoutMessage>> messagesByPlayer = new WeakHashMap<>();

    public static class TimeoutMessage {
        public long time;
        public String message;

        public TimeoutMessage(String message, long time) {
            this.message = message;
            this.time = time;
        }
    }

    @SubscribeEvent
    public void event(TickEvent.PlayerTickEvent event) {
        // Counting only the START phase makes each player tick cost one unit, not two.
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        if (!messagesByPlayer.containsKey(event.player)) {
            return;
        }
        ArrayList<TimeoutMessage> list = messagesByPlayer.get(event.player);
        ArrayList<TimeoutMessage> expired = new ArrayList<>();
        // A message with time 2 goes 2, 1, 0 and is removed on the third tick. Removals are
        // collected in expired so the list is not changed while it is being iterated.
        for (TimeoutMessage timeoutMessage : list) {
            if (timeoutMessage.time != 0) {
                timeoutMessage.time--;
                continue;
            }
            expired.add(timeoutMessage);
        }
        list.removeAll(expired);
        if (list.isEmpty()) {
            messagesByPlayer.remove(event.player);
        }
    }

    public static void sendTimeoutMessage(EntityPlayer player, String message, long time) {
        // Creates the list, then calls itself once; the second call finds the list and carries on.
        if (!messagesByPlayer.containsKey(player)) {
            messagesByPlayer.put(player, new ArrayList<>());
            sendTimeoutMessage(player, message, time);
            return;
        }
        ArrayList<TimeoutMessage> list = messagesByPlayer.get(player);
        for (TimeoutMessage timeoutMessage : list) {
            // If matching text is already pending, the new message is dropped without being sent
            // and without resetting the existing timer.
            if (timeoutMessage.message.equals(message)) {
                return;
            }
        }
        list.add(new TimeoutMessage(message, time));
        player.func_145747_a(new ChatComponentText(message));
    }

}
