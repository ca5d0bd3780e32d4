// Replacement for the notice library's animation kinds.
package ru.quateria.notifyadvanced.notify;

public enum TypeNotifyAnimation {
    TOP, BOTTOM, SCALE
}
