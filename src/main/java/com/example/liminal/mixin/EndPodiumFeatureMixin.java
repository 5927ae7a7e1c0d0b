/*
 * Alters class_3033 in two ways. The constructor's boolean argument is forced to true, and in
 * method_13151 the position from context.method_33655 is replaced by a fixed column at x 0, z 0,
 * at a height read from a heightmap.
 */
package com.example.liminal.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3033;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_3033.class)
public class EndPodiumFeatureMixin {

    @ModifyVariable(method = "<init>", at = @At("HEAD"), argsOnly = true)
    private static boolean forcePortalActiveInConstructor(boolean active) {
        return true;
    }

    @Redirect(
            method = "method_13151",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5821;method_33655()Lnet/minecraft/class_2338;")
    )
    private class_2338 forcePortalToSurface(class_5821<?> context) {
        class_5281 level = context.method_33652();
        
        // Ставим портал на поверхность в точке 0, 0; при слишком низкой высоте берём 64
        int surfaceY = level.method_8624(class_2902.class_2903.field_13194, 0, 0);
        // For example, a heightmap value of 5 becomes 64, while 70 is used as is.
        if (surfaceY <= 10) surfaceY = 64; 

        return new class_2338(0, surfaceY, 0);
    }
}
