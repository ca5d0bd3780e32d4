// Stand-in for Minecraft's enchanting-table book model.
package net.minecraft.client.model;

public class ModelBook extends ModelBase {
}
