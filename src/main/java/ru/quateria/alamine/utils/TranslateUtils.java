package ru.quateria.alamine.utils;

/**
 * On/off words for settings labels, the same as the magnet's status line.
 */
public final class TranslateUtils {

    private TranslateUtils() {
    }

    public static String getStringByBoolean(boolean value) {
        return value ? "Включен" : "Выключен";
    }
}
