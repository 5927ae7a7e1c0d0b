// Stand-in for Minecraft's BeeEntity.
package net.minecraft;

public class class_4466 extends class_1308 {
    public class_4466(class_3218 world) {
        super(world);
    }
}
