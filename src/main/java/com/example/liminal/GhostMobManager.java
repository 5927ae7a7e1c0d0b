/*
 * Spawns a randomly chosen mob 40 blocks from each online player on a random timer, and keeps it
 * turned toward that player until it expires. One server-tick handler first updates or drops every
 * tracked ghost, then counts down the per-player timers and calls spawnWatcherMob when one runs
 * out. Both static collections are touched only from that handler. A player's countdown is paused
 * while that player has a tracked ghost, and method_31472 is called on a ghost whenever it stops
 * being tracked.
 */
package com.example.liminal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2183;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

public class GhostMobManager {
    private static final Random RANDOM = new Random();
    
    // Типы мобов, из которых выбирается наблюдатель
    private static final class_1299<?>[] ALLOWED_MOBS = {
            class_1299.field_6051,
            class_1299.field_6137,
            class_1299.field_6046,
            class_1299.field_6079,
            class_1299.field_6085,
            class_1299.field_6093,
            class_1299.field_6115,
            class_1299.field_6132,
            class_1299.field_6091,
            class_1299.field_6145,
            class_1299.field_6077,
            class_1299.field_6147,
            class_1299.field_6078,
            class_1299.field_6134,
            class_1299.field_6059,
            class_1299.field_6099,
            class_1299.field_22281
    };

    /**
     * Pairs a spawned entity with the player it watches; remainingTicks starts at 380 and is
     * counted down once per tick.
     */
    private static class GhostInstance {
        final class_1297 entity;
        final class_3222 targetPlayer;
        int remainingTicks;

        GhostInstance(class_1297 entity, class_3222 targetPlayer) {
            this.entity = entity;
            this.targetPlayer = targetPlayer;
            this.remainingTicks = 380; 
        }
    }

    /**
     * Entries are removed only through the iterator in the tick handler, which avoids a
     * ConcurrentModificationException.
     */
    private static final List<GhostInstance> ACTIVE_GHOSTS = new ArrayList<>();
    /**
     * Entries are created on first sight and never removed, so a countdown persists while the
     * server runs.
     */
    private static final Map<UUID, Integer> PLAYER_SPAWN_TIMERS = new HashMap<>();

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            
            // 1. Управление уже появившимися мобами
            Iterator<GhostInstance> iterator = ACTIVE_GHOSTS.iterator();
            while (iterator.hasNext()) {
                GhostInstance ghost = iterator.next();
                
                // A ghost is dropped early if either side fails method_5805, or if its
                // method_73183 value is no longer the same object as the player's world.
                if (!ghost.targetPlayer.method_5805() || !ghost.entity.method_5805() || ghost.entity.method_73183() != ghost.targetPlayer.method_51469()) {
                    ghost.entity.method_31472();
                    iterator.remove();
                    continue;
                }

                // Decrementing before the check means a ghost starting at 380 is re-aimed for 379
                // ticks and removed on the 380th.
                ghost.remainingTicks--;
                if (ghost.remainingTicks <= 0) {
                    ghost.entity.method_31472(); 
                    iterator.remove();
                } else {
                    ghost.entity.method_5702(class_2183.class_2184.field_9851, ghost.targetPlayer.method_33571()); 
                    if (ghost.entity instanceof class_1309 livingGhost) {
                        // For class_1309 ghosts, the method_36454 value is also copied into
                        // method_5847 and field_6283, so all three agree after the re-aim.
                        livingGhost.method_5847(livingGhost.method_36454()); 
                        livingGhost.field_6283 = livingGhost.method_36454();
                    }
                }
            }

            // 2. Таймеры спавна: если у игрока нет активного мобика,
            // запускаем таймер на новый спавн
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID uuid = player.method_5667();
                
                // A player who still has a ghost skips the countdown entirely. Section 1 runs
                // first, so a ghost dropped this tick lets the countdown resume at once.
                boolean hasGhost = ACTIVE_GHOSTS.stream().anyMatch(g -> g.targetPlayer.method_5667().equals(uuid));
                if (hasGhost) continue; 

                // A new delay is stored and then decremented in the same tick, so a delay of 1800
                // stores 1799 first and fires on its 1800th counted tick.
                if (!PLAYER_SPAWN_TIMERS.containsKey(uuid)) {
                    PLAYER_SPAWN_TIMERS.put(uuid, getRandomDelay());
                }

                int ticksLeft = PLAYER_SPAWN_TIMERS.get(uuid) - 1;

                if (ticksLeft <= 0) {
                    spawnWatcherMob(player);
                    // The timer is reset whether or not the spawn succeeded, so a failed attempt
                    // waits a full new delay.
                    PLAYER_SPAWN_TIMERS.put(uuid, getRandomDelay()); // Ставим новый таймер
                } else {
                    PLAYER_SPAWN_TIMERS.put(uuid, ticksLeft);
                }
            }
        });
    }

    private static int getRandomDelay() {
        // От 1800 до 4799 тиков (примерно 1.5 - 4 минуты)
        return 1800 + RANDOM.nextInt(3000); 
    }

    private static void spawnWatcherMob(class_3222 player) {
        class_3218 world = player.method_51469();
        
        // Each of the 17 types is equally likely. The reason field_16462 is one that MobSpawnMixin
        // lets through, and a null result ends the attempt.
        class_1299<?> randomType = ALLOWED_MOBS[RANDOM.nextInt(ALLOWED_MOBS.length)];
        class_1297 watcher = randomType.method_5883(world, class_3730.field_16462);
        
        if (watcher == null) return;

        double angle = RANDOM.nextDouble() * Math.PI * 2.0;
        double spawnX = player.method_23317() + Math.cos(angle) * 40.0; 
        double spawnZ = player.method_23321() + Math.sin(angle) * 40.0;
        
        // The column is the floor of each coordinate, so x = -3.7 samples column -4.
        double spawnY = world.method_8624(class_2902.class_2903.field_13203, (int)Math.floor(spawnX), (int)Math.floor(spawnZ));
        // The surface height is kept unless the player is more than 10 below it. For example, a
        // player at y 20 under a surface of 70 gets y 20, while one at y 65 gets 70.
        if (player.method_23318() < spawnY - 10) {
            spawnY = player.method_23318();
        }

        watcher.method_5814(spawnX, spawnY, spawnZ);

        watcher.method_5684(true);
        if (watcher instanceof class_1308 mob) {
            mob.method_5977(true); 
        }
        watcher.method_5803(true); 

        // Only an entity that method_8649 accepts is tracked and announced. A class rejected by
        // LiminalEntityFilterMixin leaves no record and plays no sound.
        if (world.method_8649(watcher)) {
            ACTIVE_GHOSTS.add(new GhostInstance(watcher, player));
            player.method_17356(ModSounds.GHOST_SPAWN, class_3419.field_15256, 1.0f, 1.0f);
        }
    }
}
