// Stand-in for Minecraft's dedicated server start: the host's part alone, with two players, ticks and world generation.
package net.minecraft.server;

import java.util.*;

import net.fabricmc.loader.LoaderAgent;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        class_3218 overworld = new class_3218(), end = new class_3218();
        MinecraftServer server = new MinecraftServer();
        List<class_3222> players = server.method_3760().method_14571();
        for (int i = 0; i < 2; i++) {
            players.add(new class_3222(overworld));
            players.get(i).method_5814(i * 500, 64, 0);
            overworld.method_8649(players.get(i));
            class_3341 ground = new class_3341(i * 500 - 45, 63, -45, i * 500 + 45, 63, 45);
            class_2338.method_23627(ground).forEach(pos -> overworld.method_8652(pos, class_2246.field_10340, 2));
        }
        LoaderAgent.runEntrypoints();

        Set<class_1297> ghosts = new HashSet<>();
        // The first argument is read as a plain tick count, 5200 when none is given, unlike
        // Minecraft's dedicated server start, which parses named options. This stub also runs a
        // fixed two-player world for that many ticks and then generates structures, rather than
        // loading a world and serving until stopped.
        for (int tick = 1, ticks = args.length > 0 ? Integer.parseInt(args[0]) : 5200; tick <= ticks; tick++) {
            server.tick();
            for (class_1297 ghost : overworld.entities) {
                if (!(ghost instanceof class_3222) && ghosts.add(ghost)) {
                    int i = ghost.method_23317() < 250 ? 0 : 1;
                    System.out.printf("tick %d: a ghost appears %.1f blocks from player %d at %.1f %.1f %.1f; invulnerable %b, silent %b, AI off %b%n",
                            tick, Math.hypot(ghost.method_23317() - i * 500, ghost.method_23321()), i + 1, ghost.method_23317(),
                            ghost.method_23318(), ghost.method_23321(), ghost.invulnerable, ghost.silent, ((class_1308) ghost).aiDisabled);
                }
            }
            for (Iterator<class_1297> live = ghosts.iterator(); live.hasNext(); ) {
                class_1297 ghost = live.next();
                if (!ghost.method_5805()) {
                    live.remove();
                    System.out.printf("tick %d: the ghost leaves, facing yaw %.1f (head %.1f, body %.1f)%n", tick,
                            ghost.method_36454(), ((class_1309) ghost).method_5791(), ((class_1309) ghost).field_6283);
                }
            }
        }
        for (class_3218.Sound sound : overworld.sounds) {
            int i = sound.x() < 250 ? 0 : 1;
            class_243 eyes = players.get(i).method_33571();
            System.out.printf("player %d heard %s at %+.2f %+.2f %+.2f from the eyes, volume %.1f, pitch %.2f%n", i + 1,
                    sound.sound().id(), sound.x() - eyes.x(), sound.y() - eyes.y(), sound.z() - eyes.z(), sound.volume(), sound.pitch());
        }
        players.forEach(player -> System.out.println("player " + (players.indexOf(player) + 1) + " alone heard " + player.heard.stream().map(class_3414::id).toList()));

        class_3341 room = new class_3341(1003, 29, 1003, 1013, 33, 1013);
        class_3421.class_3428 piece = new class_3421.class_3428(room);
        for (int chunk = 0; chunk < 4; chunk++) {
            int x = 992 + chunk % 2 * 16, z = 992 + chunk / 2 * 16;
            piece.method_14931(new class_3233(overworld), new class_5138(), new class_2794(), new class_5819(), new class_3341(x, -64, z, x + 15, 319, z + 15), new class_1923(), new class_2338(1008, 30, 1008));
        }
        show("stronghold portal room", overworld, room);
        System.out.println("stronghold portal room: the spawner's spot 1008 31 1012 holds " + overworld.method_8320(new class_2338(1008, 31, 1012)).block());
        class_2881 fight = new class_2881(end);
        fight.method_12538();
        System.out.println("dragon fight: field_13115 is " + fight.method_12536());
        show("End exit portal", end, new class_3341(-3, -64, -3, 3, 320, 3));
    }

    private static void show(String what, class_5281 world, class_3341 box) {
        Map<String, List<class_2338>> found = new TreeMap<>();
        class_2338.method_23627(box).forEach(pos -> {
            class_2680 state = world.method_8320(pos);
            if (!state.method_27852(class_2246.field_10124)) {
                found.computeIfAbsent(state.block() + (state.eye() ? " with eye" : ""), k -> new ArrayList<>()).add(pos);
            }
        });
        found.forEach((block, at) -> System.out.println(what + ": " + at.size() + " " + block + " at " + at));
    }
}
