// Stand-in for Minecraft's EntityData, which the mod only passes along.
package net.minecraft;

public class class_1315 {
}
