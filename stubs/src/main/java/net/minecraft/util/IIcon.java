// Stand-in for Minecraft's icon handle (drawing: nothing to hold).
package net.minecraft.util;

public interface IIcon {
}
