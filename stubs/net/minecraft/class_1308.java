// Stand-in for Minecraft's MobEntity: AI on or off, and a finished spawn that returns the data it was given.
package net.minecraft;

public class class_1308 extends class_1309 {
    public boolean aiDisabled;

    public class_1308(class_3218 world) {
        super(world);
    }

    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) {
        return data;
    }
}
