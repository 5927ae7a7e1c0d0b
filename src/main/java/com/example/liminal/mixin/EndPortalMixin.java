/*
 * After method_14931 of class_3421.class_3428 finishes, scans the box from method_14935 for
 * field_10398 blocks. When exactly 12 are found, it sets their field_10958 property to true and
 * fills the 3x3 square at their centre with field_10027. Every write uses flag 2.
 */
package com.example.liminal.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2333;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3421;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3421.class_3428.class)
public class EndPortalMixin {

    @Inject(method = "method_14931", at = @At("TAIL"))
    private void autoActivatePortal(class_5281 world, class_5138 structureManager, class_2794 generator, class_5819 random, class_3341 box, class_1923 chunkPos, class_2338 pos, CallbackInfo ci) {
        List<class_2338> frames = new ArrayList<>();

        // Every position in the piece's box is scanned, and p.method_10062() is stored rather than p.
        class_2338.method_23627(((class_3421.class_3428) (Object) this).method_14935()).forEach(p -> {
            if (world.method_8320(p).method_27852(class_2246.field_10398)) {
                frames.add(p.method_10062());
            }
        });

        // A pass runs for each chunk the room crosses; only one that finds the whole ring lights it.
        if (frames.size() == 12) {
            for (class_2338 framePos : frames) {
                class_2680 state = world.method_8320(framePos);
                world.method_8652(framePos, state.method_11657(class_2333.field_10958, true), 2);
            }

            // The centre is the integer mean of the frame coordinates. For a ring of three blocks
            // per side around cx, the x values 3×(cx−2), 3×(cx+2) and two each of cx−1, cx and
            // cx+1 sum to 12·cx, so the division is exact.
            int sumX = 0;
            int sumZ = 0;
            // Every portal block uses the y of the first frame found.
            int frameY = frames.get(0).method_10264();

            for (class_2338 framePos : frames) {
                sumX += framePos.method_10263();
                sumZ += framePos.method_10260();
            }

            int centerX = sumX / frames.size();
            int centerZ = sumZ / frames.size();

            // dx and dz each run from −1 to 1, covering the nine blocks around the centre.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 portalPos = new class_2338(centerX + dx, frameY, centerZ + dz);
                    world.method_8652(portalPos, class_2246.field_10027.method_9564(), 2);
                }
            }
        }
    }
}
