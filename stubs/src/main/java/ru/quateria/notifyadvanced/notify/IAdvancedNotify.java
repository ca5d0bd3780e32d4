// Replacement for the notice library's notice: built up, then queued to show on this client.
package ru.quateria.notifyadvanced.notify;

import ru.quateria.notifyadvanced.notify.icons.AdvancedNotifyIconStack;

public interface IAdvancedNotify {
    IAdvancedNotify setTypeManifestation(TypeNotifyAnimation type, int time);

    IAdvancedNotify setTypeDisappearance(TypeNotifyAnimation type, int time);

    IAdvancedNotify addIcon(AdvancedNotifyIconStack icon);

    void addToQueue();
}
