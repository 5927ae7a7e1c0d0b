// Stand-in for Minecraft's LocalDifficulty, which the mod only passes along.
package net.minecraft;

public class class_1266 {
}
