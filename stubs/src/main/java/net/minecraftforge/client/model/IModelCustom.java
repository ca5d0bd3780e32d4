// Stand-in for Forge's loaded model.
package net.minecraftforge.client.model;

public interface IModelCustom {
    void renderAll();
}
