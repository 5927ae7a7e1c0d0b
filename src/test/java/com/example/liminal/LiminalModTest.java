/*
 * Drives the liminal mod on a ticking server: start() runs the mod entrypoints once, then each
 * test builds a world, adds players to it and to the server's player list, advances server ticks
 * and checks what the mod's mixins and tick work leave behind. Some state lives outside the test
 * instance and carries over between tests, notably the loader's entrypoint flag and
 * GhostMobManager's static timer map.
 */
package com.example.liminal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.*;

import com.google.gson.JsonParser;
import net.fabricmc.loader.LoaderAgent;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class LiminalModTest {
    private final MinecraftServer server = new MinecraftServer();

    @BeforeAll
    static void start() throws Exception {
        LoaderAgent.runEntrypoints();
    }

    /**
     * Lays stone at floorY over x and z from -45 to 45 inclusive, 91 by 91 blocks, so a ghost 40
     * blocks out still stands over the floor.
     */
    private static class_3218 world(int floorY) {
        class_3218 world = new class_3218();
        class_2338.method_23627(new class_3341(-45, floorY, -45, 45, floorY, 45)).forEach(p -> world.method_8652(p, class_2246.field_10340, 2));
        return world;
    }

    private class_3222 player(class_3218 world, double y) {
        class_3222 player = new class_3222(world);
        player.method_5814(0, y, 0);
        world.method_8649(player);
        server.method_3760().method_14571().add(player);
        return player;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /**
     * Ticks up to 4800 times and returns the first non-player entity found after a tick; fail
     * throws, so its return value only satisfies the compiler.
     */
    private class_1297 awaitGhost(class_3218 world) {
        for (int tick = 0; tick < 4800; tick++) {
            server.tick();
            Optional<class_1297> ghost = world.entities.stream().filter(e -> !(e instanceof class_3222)).findAny();
            if (ghost.isPresent()) {
                return ghost.get();
            }
        }
        return fail("no ghost came");
    }

    @Test
    void startRunsTheEntrypointOnceAndAppliesEveryMixin() throws Exception {
        // Returns at once, because start() already set the loader's flag.
        LoaderAgent.runEntrypoints();
        Set<String> mixins = new HashSet<>();
        // Names go into a set of MixinMerged values, so a mixin that merges several methods or
        // targets several classes counts once.
        for (Class<?> target : List.of(class_3218.class, class_1308.class, class_3233.class, class_3421.class_3428.class, class_3033.class, class_2881.class)) {
            for (var method : target.getDeclaredMethods()) {
                Optional.ofNullable(method.getAnnotation(MixinMerged.class)).ifPresent(merged -> mixins.add(merged.mixin()));
            }
        }
        assertEquals(7, mixins.size());
    }

    @Test
    void eachPlayerHearsAmbientSoundsCloseBy() {
        class_3218 world = new class_3218();
        // The players are 100 apart in x, so the 4-block x filter below keeps each player's sounds
        // separate.
        class_3222 first = player(world, 70), second = player(world, 70);
        second.method_5814(100, 70, 0);
        tick(299);
        assertEquals(List.of(), world.sounds);
        tick(900);
        for (class_3222 player : List.of(first, second)) {
            List<class_3218.Sound> near = world.sounds.stream().filter(s -> Math.abs(s.x() - player.method_23317()) < 4).toList();
            assertFalse(near.isEmpty());
            for (class_3218.Sound sound : near) {
                // 71.62 is the players' y of 70 plus the 1.62 eye height; the 0.0001 margins
                // absorb rounding.
                double x = Math.abs(sound.x() - player.method_23317()), y = Math.abs(sound.y() - 71.62), z = Math.abs(sound.z());
                assertTrue(x >= 1.5 && x <= 3.5 && z >= 1.5 && z <= 3.5 && y >= 0.4999 && y <= 1.5001);
                assertTrue(sound.volume() == 0.8f && sound.pitch() >= 0.8f && sound.pitch() < 1.2f);
            }
        }
    }

    @Test
    void ghostSoundIsRegisteredAndShipped() throws Exception {
        assertSame(ModSounds.GHOST_SPAWN, class_7923.field_41172.method_10223(class_2960.method_60655("liminal", "ghost_music")));
        ClassLoader loader = getClass().getClassLoader();
        var json = new JsonParser().parse(new InputStreamReader(loader.getResourceAsStream("assets/liminal/sounds.json"))).getAsJsonObject();
        assertEquals("liminal:ghost_music", json.getAsJsonObject("ghost_music").getAsJsonArray("sounds").get(0).getAsString());
        // Ogg files begin with the bytes OggS.
        assertEquals("OggS", new String(loader.getResourceAsStream("assets/liminal/sounds/ghost_music.ogg").readNBytes(4)));
    }

    @Test
    void ghostAppearsStaresAndLeaves() {
        class_3218 world = world(69);
        class_3222 player = player(world, 70);
        class_1308 ghost = (class_1308) awaitGhost(world);
        // The ghost must sit 40 blocks from the player at 0 0, at the player's own y.
        assertEquals(40, Math.hypot(ghost.method_23317(), ghost.method_23321()), 1e-6);
        assertEquals(70, ghost.method_23318());
        assertTrue(ghost.invulnerable && ghost.silent && ghost.aiDisabled);
        assertEquals(List.of(ModSounds.GHOST_SPAWN), player.heard);
        tick(379);
        // Facing the player at the origin: for a ghost at x 0, z 40, atan2(-40, -0) is -90
        // degrees, so the yaw is -180.
        float yaw = (float) Math.toDegrees(Math.atan2(-ghost.method_23321(), -ghost.method_23317())) - 90;
        assertArrayEquals(new float[] {yaw, yaw, yaw}, new float[] {ghost.method_36454(), ghost.method_5791(), ghost.field_6283}, 1e-3f);
        tick(1);
        assertFalse(ghost.method_5805() || world.entities.contains(ghost));
    }

    @Test
    @SuppressWarnings("unchecked")
    void ghostUsesLowPlayersYHoldsTheTimerAndGoesAtOnceWithItsPlayer() throws Exception {
        Field field = GhostMobManager.class.getDeclaredField("PLAYER_SPAWN_TIMERS");
        field.setAccessible(true);
        // The map is static and keyed by player UUID; each new player gets a random UUID, so
        // earlier entries do not match.
        Map<UUID, Integer> timers = (Map<UUID, Integer>) field.get(null);
        // One run per way the ghost's link ends: the player is discarded, the player moves to
        // another world, or the ghost is discarded.
        for (int end = 0; end < 3; end++) {
            class_3218 world = world(69);
            // The player at 59 is below the floor at 69, and the ghost must still take y 59.
            class_3222 player = player(world, 59);
            class_1297 ghost = awaitGhost(world);
            assertEquals(59, ghost.method_23318());
            int waiting = timers.get(player.method_5667());
            tick(100);
            assertEquals(waiting, timers.get(player.method_5667()));
            switch (end) {
                case 0 -> player.method_31472();
                case 1 -> player.moveTo(new class_3218());
                default -> ghost.method_31472();
            }
            tick(1);
            assertFalse(ghost.method_5805());
            // One tick after any of these ends, the ghost must be gone and the held timer lowered
            // by exactly one.
            assertEquals(waiting - 1, timers.get(player.method_5667()));
            // The server is shared across runs, so the old player must leave before the next ghost
            // search.
            server.method_3760().method_14571().clear();
        }
    }

    @Test
    void villagersZombieVillagersAndBeesAreNotAdded() {
        class_3218 world = new class_3218();
        // method_8649 as written adds any living entity, so these three refusals come from the
        // mod's mixin on the world class.
        assertFalse(world.method_8649(new class_1646(world)) || world.method_8649(new class_1641(world)) || world.method_8649(new class_4466(world)));
        assertTrue(world.method_8649(new class_1308(world)));
    }

    @Test
    void onlyTwoSpawnReasonsFinishASpawn() {
        class_1315 data = new class_1315();
        for (class_3730 reason : class_3730.values()) {
            class_1308 mob = new class_1308(new class_3218());
            boolean passes = reason != class_3730.field_16459;
            // method_5943 as written returns data unconditionally, so the null result and the
            // discarded mob for field_16459 come from the mod.
            assertEquals(passes ? data : null, mob.method_5943(new class_5425(), new class_1266(), reason, data));
            assertEquals(passes, mob.method_5805());
        }
    }

    @Test
    void chunkRegionTurnsSpawnersIntoAirAndKeepsOtherBlocks() {
        class_3218 world = new class_3218();
        // Each new region writes into the same world's blocks.
        new class_3233(world).method_8652(new class_2338(1, 2, 3), class_2246.field_10260, 2);
        new class_3233(world).method_8652(new class_2338(1, 3, 3), class_2246.field_10340, 2);
        assertEquals(List.of(class_2246.field_10124, class_2246.field_10340), List.of(world.method_8320(new class_2338(1, 2, 3)), world.method_8320(new class_2338(1, 3, 3))));
    }

    /**
     * Record equality compares both name and eye, so a count against this value skips empty
     * frames.
     */
    private static final class_2680 EYED = class_2246.field_10398.method_11657(class_2333.field_10958, true);

    // The room's ring stands around 10 20 30; each box is one chunk's pass.
    private static long portalRoom(class_3341 counted, class_2680 block, class_3341... boxes) {
        // Each call starts from a fresh world, runs one room pass per box, then counts the
        // matching states inside counted.
        class_3218 world = new class_3218();
        class_3421.class_3428 room = new class_3421.class_3428(new class_3341(5, 19, 25, 15, 26, 40));
        for (class_3341 box : boxes) {
            room.method_14931(world, new class_5138(), new class_2794(), new class_5819(), box, new class_1923(), new class_2338(10, 20, 30));
        }
        return class_2338.method_23627(counted).map(world::method_8320).filter(block::equals).count();
    }

    @Test
    void portalRoomFramesAllHoldEyes() {
        // Only x up to 10 is built, which sets two frames on the z 28 side, two on the z 32 side
        // and three at x 8, 7 in all.
        assertEquals(7, portalRoom(new class_3341(8, 20, 28, 12, 20, 32), EYED, new class_3341(0, 0, 0, 10, 40, 40)));
    }

    @Test
    void portalRoomIsLitAtTheRingsCentreAcrossAChunkBorder() {
        class_3341 left = new class_3341(0, 0, 0, 10, 40, 40), right = new class_3341(11, 0, 0, 40, 40, 40);
        // The 3x3 opening covers x 9 to 11 and is split across both passes; the frames split 7
        // left and 5 right, 12 in all.
        assertEquals(9, portalRoom(new class_3341(9, 20, 29, 11, 20, 31), class_2246.field_10027, left, right));
        assertEquals(12, portalRoom(new class_3341(8, 20, 28, 12, 20, 32), EYED, left, right));
    }

    @Test
    void exitPortalIsBuiltOpenAtTheSurfaceOfZeroZero() {
        // The feature is asked for at 50 5 50 with open false, yet it must stand lit at 0 0: at y
        // 70 above stone at 69, but at y 64 when the stone is at 5.
        for (int top : new int[] {69, 5}) {
            class_3218 world = new class_3218();
            world.method_8652(new class_2338(0, top, 0), class_2246.field_10340, 2);
            new class_3033(false).method_13151(new class_5821<>(world, new class_2338(50, 5, 50)));
            assertEquals(class_2246.field_10027, world.method_8320(new class_2338(1, top > 10 ? 70 : 64, -1)));
        }
    }

    @Test
    void dragonFightOpensTheExitPortalOnceOnItsFirstTick() {
        class_3218 end = new class_3218();
        class_2881 fight = new class_2881(end);
        // method_12538 as written does nothing and the flag starts false, so both the flag and the
        // portal come from the mod; the second tick must not rebuild the cleared portal.
        fight.method_12538();
        class_2338 portal = new class_2338(0, 64, 0);
        assertTrue(fight.method_12536() && end.method_8320(portal).equals(class_2246.field_10027));
        end.method_8652(portal, class_2246.field_10124, 2);
        fight.method_12538();
        assertEquals(class_2246.field_10124, end.method_8320(portal));
    }
}
