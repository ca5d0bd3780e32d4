/*
 * Declares five hook priority levels, ordered from HIGHEST to LOWEST.
 */
package ru.quateria.alamine.hooklib.asm;

public enum HookPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST;
}
