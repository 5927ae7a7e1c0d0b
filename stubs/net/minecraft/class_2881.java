// Stand-in for Minecraft's EnderDragonFight: its flag, the exit portal it generates at its own spot, and its tick.
package net.minecraft;

public class class_2881 {
    private final class_3218 world;
    private final class_2338 exitPortalLocation = new class_2338(0, 64, 0);
    private boolean field_13115;

    public class_2881(class_3218 world) {
        this.world = world;
    }

    public boolean method_12536() { return field_13115; }

    private void method_12518(boolean open) {
        new class_3033(open).method_13151(new class_5821<>(world, exitPortalLocation));
    }

    public void method_12538() {
    }
}
