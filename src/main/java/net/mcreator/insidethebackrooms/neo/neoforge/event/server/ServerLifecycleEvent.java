/*
 * Keeps the server given at construction for its subclasses to share; getServer returns that same
 * instance. Being abstract, only subclasses can be created.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.server;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.server.MinecraftServer;

/** Base of the server start and stop events. */
public abstract class ServerLifecycleEvent extends Event {
    private final MinecraftServer server;

    protected ServerLifecycleEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
