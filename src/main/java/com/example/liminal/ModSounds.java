/*
 * Builds the custom sound event and registers it in the class_7923.field_41172 registry under
 * liminal:ghost_music.
 */
package com.example.liminal;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    // Звук появления призрака: liminal:ghost_music
    public static final class_3414 GHOST_SPAWN = class_3414.method_47908(
            class_2960.method_60655("liminal", "ghost_music")
    );

    /**
     * The identifier passed here must match the one in the GHOST_SPAWN initializer.
     */
    public static void register() {
        // Регистрируем звук в реестре звуков
        class_2378.method_10230(class_7923.field_41172, 
                class_2960.method_60655("liminal", "ghost_music"), 
                GHOST_SPAWN
        );
    }
}
