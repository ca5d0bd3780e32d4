// Stand-in for Forge's fluid: a name.
package net.minecraftforge.fluids;

public class Fluid {
    public final String fluidName;

    public Fluid(String fluidName) {
        this.fluidName = fluidName;
    }
}
