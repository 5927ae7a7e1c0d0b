// Stand-in for Minecraft's ServerWorld: blocks, the entities added to it and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_5281 {
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public record Sound(double x, double y, double z, class_3414 sound, float volume, float pitch) {
    }

    public boolean method_8649(class_1297 entity) {
        return entity.method_5805() && entities.add(entity);
    }

    public void method_43128(class_1297 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(x, y, z, sound, volume, pitch));
    }
}
