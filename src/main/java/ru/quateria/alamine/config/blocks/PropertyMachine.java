/*
 * Settings for one machine: ticks per process, energy use and energy capacity. All three are
 * marked Configurable and given defaults in the constructor. The file path is supplied by the
 * caller and read back through getConfigFile.
 */
package ru.quateria.alamine.config.blocks;

import java.io.File;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;

public class PropertyMachine implements IConfigGson {
    @Configurable
    private int ticksForProcess;

    @Configurable
    private double energyUsage;

    @Configurable
    private double energyCapacity;

    private static int[] ints;

    /**
     * Stored as a String, and getConfigFile wraps it in a new File on each call.
     */
    public final String file;

    public PropertyMachine(String path) {
        // The static block runs before any constructor, so ints[0] is already set when this
        // default is copied.
        this.ticksForProcess = ints[0];
        this.energyUsage = 20.0D;
        this.energyCapacity = 40000.0D;
        this.file = path;
    }

    public File getConfigFile() {
        return new File(this.file);
    }

    public double getEnergyCapacity() {
        return this.energyCapacity;
    }

    public double getEnergyUsage() {
        return this.energyUsage;
    }

    public int getTicksForProcess() {
        return this.ticksForProcess;
    }

    public String getFile() {
        return this.file;
    }

    static {
        initInts();
    }

    private static void initInts() {
        ints = new int[1];
        ints[0] = (0x48 ^ 0x74);
    }
}
