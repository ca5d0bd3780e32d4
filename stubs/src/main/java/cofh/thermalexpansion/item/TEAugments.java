// Replacement for Thermal Expansion's augment tables: level counts and per-level modifiers for levels 0-3, left at zero (Thermal Expansion's own values are not here).
package cofh.thermalexpansion.item;

public class TEAugments {
    public static byte NUM_ENERGY_STORAGE = 3;
    public static int[] ENERGY_STORAGE_MOD = new int[4];
    public static byte NUM_MACHINE_SECONDARY = 3;
    public static int[] MACHINE_SECONDARY_MOD = new int[4];
    public static byte NUM_MACHINE_SPEED = 3;
    public static int[] MACHINE_SPEED_PROCESS_MOD = new int[4];
    public static int[] MACHINE_SPEED_ENERGY_MOD = new int[4];
}
