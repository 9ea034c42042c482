package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.player.LocalPlayer;

import org.jspecify.annotations.Nullable;

/** Events about the client's own connection to a server. */
public abstract class ClientPlayerNetworkEvent extends Event {
	/**
	 * The field is nullable because LoggingOut accepts null; the LoggingIn and Clone constructors
	 * are not marked nullable.
	 */
	private final @Nullable LocalPlayer player;

	protected ClientPlayerNetworkEvent(@Nullable LocalPlayer player) {
		this.player = player;
	}

	public @Nullable LocalPlayer getPlayer() {
		return player;
	}

	/** Fired when the client has joined a world. */
	public static class LoggingIn extends ClientPlayerNetworkEvent {
		public LoggingIn(LocalPlayer player) {
			super(player);
		}
	}

	/** Fired when the client leaves a world; the player may already be gone. */
	public static class LoggingOut extends ClientPlayerNetworkEvent {
		public LoggingOut(@Nullable LocalPlayer player) {
			super(player);
		}
	}

	/** Fired when the client's player is replaced, on respawn or dimension change. */
	public static class Clone extends ClientPlayerNetworkEvent {
		/**
		 * getPlayer on this event returns the replacement player, not the one it replaced.
		 */
		public Clone(LocalPlayer newPlayer) {
			super(newPlayer);
		}
	}
}
