// Replacement for the Quateria library's compiled model: wraps an OBJ model; drawing does nothing.
package ru.quateria.Utils.model;

import net.minecraftforge.client.model.IModelCustom;
import net.minecraftforge.client.model.obj.WavefrontObject;

public class ModelWrapperDisplayList implements IModelCustom {
    public final WavefrontObject model;

    public ModelWrapperDisplayList(WavefrontObject model) {
        this.model = model;
    }

    @Override
    public void renderAll() {
    }
}
