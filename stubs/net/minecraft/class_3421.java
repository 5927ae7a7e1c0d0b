// Stand-in for Minecraft's StrongholdGenerator: its portal room piece and the piece's box.
package net.minecraft;

public class class_3421 {
    public record class_3428(class_3341 method_14935) {
        // Twelve frames around a 3x3 opening centred on the pivot, each with an eye only when the draw is above 0.9,
        // and the room's spawner four blocks off; each pass sets only what is in its chunk's box.
        public void method_14931(class_5281 world, class_5138 structures, class_2794 generator, class_5819 random, class_3341 box, class_1923 chunkPos, class_2338 pivot) {
            int x = pivot.method_10263(), y = pivot.method_10264(), z = pivot.method_10260();
            for (int i = -1; i <= 1; i++) {
                for (int[] d : new int[][] {{i, -2}, {i, 2}, {-2, i}, {2, i}}) {
                    boolean eye = random.method_43057() > 0.9F;
                    set(world, box, new class_2338(x + d[0], y, z + d[1]), class_2246.field_10398.method_11657(class_2333.field_10958, eye));
                }
            }
            set(world, box, new class_2338(x, y + 1, z + 4), class_2246.field_10260);
        }

        private static void set(class_5281 world, class_3341 box, class_2338 pos, class_2680 state) {
            if (class_2338.method_23627(box).anyMatch(pos::equals)) {
                world.method_8652(pos, state, 2);
            }
        }
    }
}
