// Stand-in for Minecraft's tile entity: a bare base class.
package net.minecraft.tileentity;

public class TileEntity {
}
