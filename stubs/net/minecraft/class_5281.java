// Stand-in for Minecraft's StructureWorldAccess: blocks by position, air where none was set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5281 {
    final Map<class_2338, class_2680> blocks;

    public class_5281() {
        this(new HashMap<>());
    }

    class_5281(Map<class_2338, class_2680> blocks) {
        this.blocks = blocks;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    // One above the column's highest block that is not air, or the bottom, -64, when there is none.
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        return blocks.entrySet().stream()
                .filter(e -> e.getKey().method_10263() == x && e.getKey().method_10260() == z && !e.getValue().method_27852(class_2246.field_10124))
                .mapToInt(e -> e.getKey().method_10264() + 1).max().orElse(-64);
    }
}
