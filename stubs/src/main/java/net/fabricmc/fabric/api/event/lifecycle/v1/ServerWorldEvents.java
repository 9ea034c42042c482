// Stand-in for Fabric API
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

/** Fired by the host server when it creates and drops a level. */
public final class ServerWorldEvents {
    private ServerWorldEvents() {
    }

    public static final Event<Load> LOAD = EventFactory.createArrayBacked(Load.class, ls -> (server, level) -> {
        for (Load l : ls)
            l.onWorldLoad(server, level);
    });

    public static final Event<Unload> UNLOAD = EventFactory.createArrayBacked(Unload.class, ls -> (server, level) -> {
        for (Unload l : ls)
            l.onWorldUnload(server, level);
    });

    @FunctionalInterface
    public interface Load {
        void onWorldLoad(MinecraftServer server, ServerLevel level);
    }

    @FunctionalInterface
    public interface Unload {
        void onWorldUnload(MinecraftServer server, ServerLevel level);
    }
}
