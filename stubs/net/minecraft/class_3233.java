// Stand-in for Minecraft's ChunkRegion: sets its world's blocks through method_30092.
package net.minecraft;

public class class_3233 extends class_5281 {
    public class_3233(class_5281 world) {
        super(world.blocks);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return method_30092(pos, state, flags, 512);
    }

    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        return super.method_8652(pos, state, flags);
    }
}
