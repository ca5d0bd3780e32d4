// Replacement for IC2's internal names of its blocks, items and fluids.
package ic2.core.init;

public enum InternalName {
    fluidUuMatter
}
