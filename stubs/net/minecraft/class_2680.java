// Stand-in for Minecraft's BlockState, which also stands for the block: the block's name and an end portal frame's eye.
package net.minecraft;

public record class_2680(String block, boolean eye) {
    public class_2680 method_9564() { return new class_2680(block, false); }
    public boolean method_27852(class_2680 other) { return block.equals(other.block); }
    public class_2680 method_11657(String property, boolean value) { return new class_2680(block, value); }
}
