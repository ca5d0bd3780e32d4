/*
 * Four case rarity levels, declared in ascending order.
 */
package ru.quateria.alamine.items.cases;

public enum CaseRarity {
    COMMON,
    RARE,
    EPIC,
    LEGEND
}
