/*
 * A day type that keeps all of DayMinecraft's behaviour unchanged.
 */
package ru.quateria.alamine.event.day.days;

import ru.quateria.alamine.event.day.DayMinecraft;

public class DayMiner extends DayMinecraft {
    public DayMiner(String name, String message) {
        super(name, message);
    }
}
