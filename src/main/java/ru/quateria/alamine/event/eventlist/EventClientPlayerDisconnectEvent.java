/*
 * An event-bus event that carries only a player name, set once in the constructor and read back
 * through getName.
 */
package ru.quateria.alamine.event.eventlist;

import cpw.mods.fml.common.eventhandler.Event;

public class EventClientPlayerDisconnectEvent extends Event {
    private String name;

    public EventClientPlayerDisconnectEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
