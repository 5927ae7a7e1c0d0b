/*
 * Every method_43057 call inside method_14931 of class_3421.class_3428 returns 1.0f, so each
 * random check there sees the same value.
 */
package com.example.liminal.mixin;

import net.minecraft.class_3421;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_3421.class_3428.class)
public class StrongholdPortalMixin {

    @Redirect(
            method = "method_14931",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5819;method_43057()F")
    )
    private float forceEyesToSpawn(class_5819 randomSource) {
        return 1.0f; // Всегда максимальное значение, чтобы глаза вставлялись в рамки
    }
}
