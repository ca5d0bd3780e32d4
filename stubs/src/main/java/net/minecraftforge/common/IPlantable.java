// Stand-in for Forge's plantable block type.
package net.minecraftforge.common;

public interface IPlantable {
}
