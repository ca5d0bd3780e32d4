/*
 * Declares a single boolean query, isPersonal, that implementing types must answer.
 */
package ru.quateria.alamine.api.item;

public interface IPersonal {
    boolean isPersonal();
}
