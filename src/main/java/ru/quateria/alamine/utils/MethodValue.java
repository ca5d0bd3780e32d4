/*
 * Defines three fixed constants, TAKE, GIVE and CHECK, selecting an operation kind.
 */
package ru.quateria.alamine.utils;

public enum MethodValue {

    TAKE,
    GIVE,
    CHECK

}
