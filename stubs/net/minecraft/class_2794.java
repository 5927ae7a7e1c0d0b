// Stand-in for Minecraft's ChunkGenerator, which the mod only passes along.
package net.minecraft;

public class class_2794 {
}
