/*
 * In method_30092 of class_3233, a class_2680 argument whose block is field_10260 is swapped for
 * the default state of field_10124 before the body runs; other states pass through.
 */
package com.example.liminal.mixin;

import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_3233;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_3233.class)
public class SpawnerBlockMixin {

    @ModifyVariable(method = "method_30092", at = @At("HEAD"), argsOnly = true)
    private class_2680 removeSpawnersFromWorldgen(class_2680 state) {
        if (state.method_27852(class_2246.field_10260)) {
            return class_2246.field_10124.method_9564();
        }
        return state;
    }
}
