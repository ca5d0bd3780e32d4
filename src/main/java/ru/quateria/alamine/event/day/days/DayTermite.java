/*
 * A day type with no behaviour of its own beyond the base DayMinecraft.
 */
package ru.quateria.alamine.event.day.days;

import ru.quateria.alamine.event.day.DayMinecraft;

public class DayTermite extends DayMinecraft {
    public DayTermite(String name, String message) {
        super(name, message);
    }
}
