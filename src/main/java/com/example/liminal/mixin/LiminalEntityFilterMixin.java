/*
 * At the head of method_8649 on class_3218, any class_1646, class_1641 or class_4466 entity,
 * subclasses included, makes the call return false and skips its body.
 */
package com.example.liminal.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_3218;
import net.minecraft.class_4466;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public class LiminalEntityFilterMixin {

    @Inject(method = "method_8649", at = @At("HEAD"), cancellable = true)
    private void onAddFreshEntity(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        // Не даём добавить в мир сущности этих типов
        if (entity instanceof class_1646 || entity instanceof class_1641 || entity instanceof class_4466) {
            cir.setReturnValue(false);
        }
    }
}
