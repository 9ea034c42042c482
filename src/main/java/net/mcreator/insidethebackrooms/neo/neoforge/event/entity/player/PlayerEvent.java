package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player;

import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEvent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Base of the events about one player. */
public abstract class PlayerEvent extends LivingEvent {
	/**
	 * Kept beside LivingEvent's field so getEntity can return Player without a cast. Both hold the
	 * same object.
	 */
	private final Player player;

	protected PlayerEvent(Player player) {
		super(player);
		this.player = player;
	}

	@Override
	public Player getEntity() {
		return player;
	}

	/** Fired after a player has joined the server. */
	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) {
			super(player);
		}
	}

	/** Fired when a player leaves the server, while still in its level. */
	public static class PlayerLoggedOutEvent extends PlayerEvent {
		public PlayerLoggedOutEvent(Player player) {
			super(player);
		}
	}

	/** Fired after a player has moved to another dimension. */
	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		/**
		 * Both are level keys, not levels. Look up the level through the server if it is needed.
		 */
		private final ResourceKey<Level> from;
		private final ResourceKey<Level> to;

		public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from, ResourceKey<Level> to) {
			super(player);
			this.from = from;
			this.to = to;
		}

		public ResourceKey<Level> getFrom() {
			return from;
		}

		public ResourceKey<Level> getTo() {
			return to;
		}
	}

	/** Fired after a player has respawned, the new player being {@link #getEntity()}. */
	public static class PlayerRespawnEvent extends PlayerEvent {
		private final boolean endConquered;

		public PlayerRespawnEvent(Player player, boolean endConquered) {
			super(player);
			this.endConquered = endConquered;
		}

		/** True when the player comes back from the End by the exit portal rather than by dying. */
		public boolean isEndConquered() {
			return endConquered;
		}
	}

	/** Fired when the new player of a respawn is made from the old one. */
	public static class Clone extends PlayerEvent {
		/**
		 * The player before the respawn. getEntity is the newly made one, so data to carry over is
		 * read from here.
		 */
		private final Player original;
		private final boolean wasDeath;

		public Clone(Player newPlayer, Player original, boolean wasDeath) {
			super(newPlayer);
			this.original = original;
			this.wasDeath = wasDeath;
		}

		public Player getOriginal() {
			return original;
		}

		/**
		 * False for a clone that did not follow a death.
		 */
		public boolean isWasDeath() {
			return wasDeath;
		}
	}

	/** Fired when a player starts watching an entity. */
	public static class StartTracking extends PlayerEvent {
		/**
		 * The entity the player started watching. getEntity is the watcher.
		 */
		private final Entity target;

		public StartTracking(Player player, Entity target) {
			super(player);
			this.target = target;
		}

		public Entity getTarget() {
			return target;
		}
	}

	/** Fired when a player stops watching an entity. */
	public static class StopTracking extends PlayerEvent {
		private final Entity target;

		public StopTracking(Player player, Entity target) {
			super(player);
			this.target = target;
		}

		public Entity getTarget() {
			return target;
		}
	}
}
