// Stand-in for Minecraft's ChunkPos, which the mod only passes along.
package net.minecraft;

public class class_1923 {
}
