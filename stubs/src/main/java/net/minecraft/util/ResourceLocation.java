// Stand-in for Minecraft's resource name: domain and path.
package net.minecraft.util;

public class ResourceLocation {
    public final String field_110626_a;
    public final String field_110625_b;

    public ResourceLocation(String domain, String path) {
        field_110626_a = domain;
        field_110625_b = path;
    }

    /** "domain:path"; with no colon the domain is minecraft. */
    public ResourceLocation(String name) {
        this(name != null && name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft",
                name != null && name.contains(":") ? name.substring(name.indexOf(':') + 1) : name);
    }

    public String func_110623_a() {
        return field_110625_b;
    }
}
