/*
 * Enumerates three augment kinds, each carrying a fixed string key exposed through getName.
 */
package ru.quateria.alamine.items.thermal;

public enum EnumAugment {

    SECONDARY("machineSecondary"),
    SPEED("machineSpeed"),
    STORAGE("energyStorage");

    /**
     * Assigned only in the constructor.
     */
    private String name;

    EnumAugment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
