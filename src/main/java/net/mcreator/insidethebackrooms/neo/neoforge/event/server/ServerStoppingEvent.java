/*
 * Adds no fields; the MinecraftServer given here is stored by ServerLifecycleEvent for listeners
 * to read.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.server;

import net.minecraft.server.MinecraftServer;

/**
 * {@code net.neoforged.neoforge.event.server.ServerStoppingEvent} —— 服务器正在停止。
 */
public class ServerStoppingEvent extends ServerLifecycleEvent {
    public ServerStoppingEvent(final MinecraftServer server) {
        super(server);
    }
}
