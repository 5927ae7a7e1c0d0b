// Stand-in for Minecraft's EndPortalFeature: a 3x3 of end portal blocks around the origin, air when not open.
package net.minecraft;

public class class_3033 {
    private final boolean open;

    public class_3033(boolean open) {
        this.open = open;
    }

    public boolean method_13151(class_5821<?> context) {
        class_2338 origin = context.method_33655();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 pos = new class_2338(origin.method_10263() + dx, origin.method_10264(), origin.method_10260() + dz);
                context.method_33652().method_8652(pos, open ? class_2246.field_10027 : class_2246.field_10124, 2);
            }
        }
        return true;
    }
}
