/*
 * Carries the MinecraftServer to listeners by passing it straight to the ServerLifecycleEvent
 * constructor, adding no state.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.server;

import net.minecraft.server.MinecraftServer;

/**
 * {@code net.neoforged.neoforge.event.server.ServerStoppedEvent} —— 服务器已停止。
 */
public class ServerStoppedEvent extends ServerLifecycleEvent {
    public ServerStoppedEvent(final MinecraftServer server) {
        super(server);
    }
}
