// Replacement for Thermal Expansion's augment tables: level counts and per-level modifiers, as Thermal Expansion ships them.
package cofh.thermalexpansion.item;

public class TEAugments {
    public static byte NUM_ENERGY_STORAGE = 3;
    public static int[] ENERGY_STORAGE_MOD = {1, 2, 4, 8};
    public static byte NUM_MACHINE_SECONDARY = 3;
    public static int[] MACHINE_SECONDARY_MOD = {0, 11, 24, 39};
    public static byte NUM_MACHINE_SPEED = 3;
    public static int[] MACHINE_SPEED_PROCESS_MOD = {1, 2, 4, 8};
    public static int[] MACHINE_SPEED_ENERGY_MOD = {1, 3, 8, 20};
}
