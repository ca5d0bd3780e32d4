// Stand-in for Minecraft's profiler (timing only: nothing to hold).
package net.minecraft.profiler;

public class Profiler {
}
