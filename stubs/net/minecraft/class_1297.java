// Stand-in for Minecraft's Entity: id, world, position, yaw, the flags the mod sets; alive until discarded.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    protected class_3218 world;
    private double x, y, z;
    private float yaw;
    private boolean removed;
    public boolean invulnerable, silent;

    public class_1297(class_3218 world) {
        this.world = world;
    }

    public UUID method_5667() { return uuid; }
    public class_3218 method_73183() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    /**
     * This is a fixed 1.62 for all entities; Minecraft's value varies by type and pose.
     */
    public float method_5751() { return 1.62f; }
    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); }
    public boolean method_5805() { return !removed; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void method_5803(boolean silent) { this.silent = silent; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    /**
     * Sets yaw only; Minecraft's lookAt also sets pitch, measured from the anchor.
     */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        yaw = (float) Math.toDegrees(Math.atan2(target.z() - z, target.x() - x)) - 90.0f;
    }
}
