// Stand-in for Minecraft's ServerWorldAccess, which the mod only passes along.
package net.minecraft;

public class class_5425 {
}
