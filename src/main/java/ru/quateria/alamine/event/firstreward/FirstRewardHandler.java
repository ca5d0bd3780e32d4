/*
 * On every player login, runs at the lowest priority and asks PlayerUtils whether this is the
 * player's first join, keyed by the value of func_110124_au. Only on a first join does it add
 * func_77946_l of each configured reward stack to the player's inventory, in config order.
 */
package ru.quateria.alamine.event.firstreward;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import ml.luxinfine.helper.utils.PlayerUtils;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.alamine.config.FirstRewardConfig;

@RegistryEvent
public class FirstRewardHandler {

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onJoin(PlayerEvent.PlayerLoggedInEvent event){
        if(PlayerUtils.isFirstJoin(event.player.func_110124_au())){
            FirstRewardConfig.getInstance().rewardItems.forEach(itemStack -> {
                event.player.field_71071_by.func_70441_a(itemStack.func_77946_l());
            });
        }
    }
}
