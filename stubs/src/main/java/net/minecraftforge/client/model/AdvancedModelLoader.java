// Stand-in for Forge's model loader: every model is an OBJ model of that location.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

public class AdvancedModelLoader {
    /**
     * The suffix is ignored here. Forge picks a loader by suffix and throws on an unknown one.
     */
    public static IModelCustom loadModel(ResourceLocation location) {
        return new WavefrontObject(location);
    }
}
