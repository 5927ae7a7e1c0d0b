// Stand-in for Minecraft's RegistryEntry: the value it holds.
package net.minecraft;

public record class_6880<T>(T comp_349) {
}
