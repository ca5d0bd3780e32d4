// Stand-in for an entity's attribute value.
package net.minecraft.entity.ai.attributes;

public class IAttributeInstance {
    private final double value;

    public IAttributeInstance(double value) {
        this.value = value;
    }

    public double func_111126_e() {
        return value;
    }
}
