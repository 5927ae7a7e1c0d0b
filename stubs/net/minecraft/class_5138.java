// Stand-in for Minecraft's StructureAccessor, which the mod only passes along.
package net.minecraft;

public class class_5138 {
}
