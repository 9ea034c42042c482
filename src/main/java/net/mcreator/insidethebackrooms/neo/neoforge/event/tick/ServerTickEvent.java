/*
 * Wraps the ticking server in an abstract base. The nested Post subclass is the only form that can
 * be created, and it passes the server through unchanged.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.tick;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.server.MinecraftServer;

/** Fired after each tick of the server. */
public abstract class ServerTickEvent extends Event {
	private final MinecraftServer server;

	protected ServerTickEvent(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public static class Post extends ServerTickEvent {
		public Post(MinecraftServer server) {
			super(server);
		}
	}
}
