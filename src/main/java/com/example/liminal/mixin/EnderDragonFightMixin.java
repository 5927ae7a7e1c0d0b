/*
 * At the head of method_12538, sets field_13115 and calls method_12518(true) unless both
 * field_13115 and liminal$portalGenerated are already true.
 */
package com.example.liminal.mixin;

import net.minecraft.class_2881;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2881.class)
public abstract class EnderDragonFightMixin {

    @Shadow private boolean field_13115;

    /**
     * This flag starts false in each new instance, so the call repeats on that instance's first
     * method_12538.
     */
    private boolean liminal$portalGenerated = false;

    @Shadow protected abstract void method_12518(boolean generatePortal);

    @Inject(method = "method_12538", at = @At("HEAD"))
    private void forceLiminalEndFight(CallbackInfo ci) {
        if (!this.field_13115 || !this.liminal$portalGenerated) {
            this.field_13115 = true; 
            this.method_12518(true); 
            this.liminal$portalGenerated = true; 
        }
    }
}
