// Stand-in for Minecraft's ServerPlayerEntity: its world, which the host can change, and the sounds sent to it alone.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1309 {
    public final List<class_3414> heard = new ArrayList<>();

    public class_3222(class_3218 world) {
        super(world);
    }

    public class_3218 method_51469() { return world; }
    public void moveTo(class_3218 world) { this.world = world; }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        heard.add(sound);
    }
}
