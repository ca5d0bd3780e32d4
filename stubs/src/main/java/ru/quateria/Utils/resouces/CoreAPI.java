// Replacement for the Quateria library's texture binding: does nothing.
package ru.quateria.Utils.resouces;

import net.minecraft.util.ResourceLocation;

public class CoreAPI {
    public static void bindTexture(ResourceLocation location) {
    }
}
