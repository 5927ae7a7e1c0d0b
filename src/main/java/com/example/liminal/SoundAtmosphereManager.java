/*
 * Plays a random sound from a fixed list near each online player at random intervals. A
 * server-tick handler keeps one countdown per player UUID in playerTimers, creating it on first
 * sight and restarting it after each sound. playScarySoundCloseToPlayer chooses the sound, its
 * position and its pitch.
 */
package com.example.liminal;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SoundAtmosphereManager {
    /**
     * Entries are created lazily and never removed.
     */
    private static final Map<UUID, Integer> playerTimers = new HashMap<>();
    private static final Random RANDOM = new Random();

    // Звуки, из которых выбирается случайный
    private static final class_3414[] SCARY_SOUNDS = {
            class_3417.field_14564.comp_349(),
            class_3417.field_14998,
            class_3417.field_15026,
            class_3417.field_15215,
            class_3417.field_14921,
            class_3417.field_15053,
            class_3417.field_14813,
            class_3417.field_38068,
            class_3417.field_14967,
            class_3417.field_14713,
            class_3417.field_14958,
            class_3417.field_14736,
            class_3417.field_15174,
            class_3417.field_15057,
            class_3417.field_14615,
            class_3417.field_14780,
            class_3417.field_14871,
            class_3417.field_15175,
            class_3417.field_15200,
            class_3417.field_15170,
            class_3417.field_14812,
            class_3417.field_14639,
            class_3417.field_14991,
            class_3417.field_21076
    };

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID uuid = player.method_5667();

                if (!playerTimers.containsKey(uuid)) {
                    playerTimers.put(uuid, getRandomDelay());
                }

                // The first delay is decremented on the tick it is set, so a delay of 300 plays on
                // the 300th tick after the player is first seen.
                int remainingTicks = playerTimers.get(uuid) - 1;

                if (remainingTicks <= 0) {
                    playScarySoundCloseToPlayer(player);
                    playerTimers.put(uuid, getRandomDelay());
                } else {
                    playerTimers.put(uuid, remainingTicks);
                }
            }
        });
    }

    private static int getRandomDelay() {
        // nextInt(900) yields 0 to 899, so delays run from 300 to 1199 ticks, uniformly.
        return 300 + RANDOM.nextInt(900);
    }

    private static void playScarySoundCloseToPlayer(class_3222 player) {
        class_3218 world = player.method_51469();
        class_3414 randomSound = SCARY_SOUNDS[RANDOM.nextInt(SCARY_SOUNDS.length)];

        // Each horizontal offset is 1.5 to 3.5 with a random sign, so the sound never lands within
        // 1.5 on either axis. The vertical offset is 0.5 to 1.5, up or down.
        double offsetX = (RANDOM.nextBoolean() ? 1 : -1) * (1.5 + RANDOM.nextDouble() * 2.0);
        double offsetY = (RANDOM.nextBoolean() ? 1 : -1) * (0.5 + RANDOM.nextDouble() * 1.0);
        double offsetZ = (RANDOM.nextBoolean() ? 1 : -1) * (1.5 + RANDOM.nextDouble() * 2.0);

        double soundX = player.method_23317() + offsetX;
        // Height is measured from y plus method_5751. For example, y 64 with method_5751 at 1.62
        // and an offset of -0.7 gives 64.92.
        double soundY = player.method_23318() + player.method_5751() + offsetY;
        double soundZ = player.method_23321() + offsetZ;

        // Проигрываем звук рядом с головой игрока со случайной высотой тона
        world.method_43128(
                null,
                soundX, soundY, soundZ,
                randomSound,
                class_3419.field_15256,
                0.8f,
                0.8f + RANDOM.nextFloat() * 0.4f
        );
    }
}
