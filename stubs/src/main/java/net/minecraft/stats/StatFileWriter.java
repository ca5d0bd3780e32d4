// Stand-in for Minecraft's statistics store (used only by a file left out of the build).
package net.minecraft.stats;

public class StatFileWriter {
}
