/*
 * A single boolean query, which ItemAlaMineCore answers from its personalItem field.
 */
package ru.quateria.alamine.items;

public interface IPersonal {
    boolean isPersonal();
}
