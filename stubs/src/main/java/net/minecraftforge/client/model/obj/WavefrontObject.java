// Stand-in for Forge's OBJ model: keeps where it comes from; drawing does nothing.
package net.minecraftforge.client.model.obj;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

public class WavefrontObject implements IModelCustom {
    public final ResourceLocation location;

    /**
     * Reads no file here. Forge's parses it and throws on bad data.
     */
    public WavefrontObject(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public void renderAll() {
    }
}
