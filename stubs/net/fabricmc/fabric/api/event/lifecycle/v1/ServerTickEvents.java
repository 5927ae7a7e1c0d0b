// Stand-in for Fabric API's ServerTickEvents: END_SERVER_TICK, which the server stand-in fires at the end of each tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event END_SERVER_TICK = new Event();

    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }

    public static final class Event {
        private final List<EndTick> listeners = new ArrayList<>();

        public void register(EndTick listener) { listeners.add(listener); }
        public void fire(MinecraftServer server) { listeners.forEach(listener -> listener.onEndTick(server)); }
    }
}
