/*
 * Intercepts method_5943 on every class_1308 and lets it proceed only for two spawn reasons.
 */
package com.example.liminal.mixin;

import net.minecraft.class_1266;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobSpawnMixin {

    @Inject(method = "method_5943", at = @At("HEAD"), cancellable = true)
    private void onFinalizeSpawn(class_5425 serverLevelAccessor, class_1266 difficultyInstance, class_3730 entitySpawnReason, class_1315 spawnGroupData, CallbackInfoReturnable<class_1315> cir) {
        // Разрешаем спавн только по двум причинам (одну из них использует GhostMobManager)
        if (entitySpawnReason != class_3730.field_16465 && entitySpawnReason != class_3730.field_16462) {
            class_1308 entity = (class_1308)(Object)this;
            entity.method_31472(); // Просто исчезаем, не оставляя следов
            cir.setReturnValue(null);
        }
    }
}
