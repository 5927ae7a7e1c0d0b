// Stand-in for Minecraft's LivingEntity: head and body yaw.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float field_6283;
    private float headYaw;

    public class_1309(class_3218 world) {
        super(world);
    }

    public void method_5847(float headYaw) { this.headYaw = headYaw; }
    public float method_5791() { return headYaw; }
}
