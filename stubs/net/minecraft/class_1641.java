// Stand-in for Minecraft's ZombieVillagerEntity.
package net.minecraft;

public class class_1641 extends class_1308 {
    public class_1641(class_3218 world) {
        super(world);
    }
}
