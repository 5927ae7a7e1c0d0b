// Stand-in for Minecraft's BlockPos.
package net.minecraft;

import java.util.stream.IntStream;
import java.util.stream.Stream;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public class_2338 method_10062() { return this; }

    /**
     * Yields a new record per position; Minecraft's stream reuses one mutable position.
     */
    public static Stream<class_2338> method_23627(class_3341 box) {
        return IntStream.rangeClosed(box.minX(), box.maxX()).boxed()
                .flatMap(x -> IntStream.rangeClosed(box.minY(), box.maxY()).boxed()
                        .flatMap(y -> IntStream.rangeClosed(box.minZ(), box.maxZ()).mapToObj(z -> new class_2338(x, y, z))));
    }

    @Override
    public String toString() {
        return method_10263 + " " + method_10264 + " " + method_10260;
    }
}
