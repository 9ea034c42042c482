/*
 * ServerLifecycleEvent subclass whose only state is the MinecraftServer handed unchanged to the
 * parent constructor.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.server;

import net.minecraft.server.MinecraftServer;

/**
 * {@code net.neoforged.neoforge.event.server.ServerStartedEvent} —— 服务器已启动。
 */
public class ServerStartedEvent extends ServerLifecycleEvent {
    public ServerStartedEvent(final MinecraftServer server) {
        super(server);
    }
}
