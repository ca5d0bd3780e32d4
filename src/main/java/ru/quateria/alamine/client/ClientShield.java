/*
 * Declares an empty class, with no fields or methods, marked with the RegistryEvent annotation.
 */
package ru.quateria.alamine.client;

import ru.quateria.Utils.eventhandler.RegistryEvent;

@RegistryEvent
public class ClientShield {
}
