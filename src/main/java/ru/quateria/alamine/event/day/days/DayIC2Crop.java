/*
 * A day type that adds nothing and passes its name and message straight to DayMinecraft.
 */
package ru.quateria.alamine.event.day.days;

import ru.quateria.alamine.event.day.DayMinecraft;

public class DayIC2Crop extends DayMinecraft {
    public DayIC2Crop(String name, String message) {
        super(name, message);
    }
}
