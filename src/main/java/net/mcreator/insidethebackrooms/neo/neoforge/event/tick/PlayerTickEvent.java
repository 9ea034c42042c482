/*
 * Pre and Post share one player field kept in the abstract base and differ only by their type.
 * Neither implements ICancellableEvent, so neither can be cancelled.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.tick;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.world.entity.player.Player;

/** Fired around each tick of a player, on both sides. */
public abstract class PlayerTickEvent extends Event {
	private final Player player;

	protected PlayerTickEvent(Player player) {
		this.player = player;
	}

	/**
	 * Named getEntity like the other entity events, but typed as Player.
	 */
	public Player getEntity() {
		return player;
	}

	public static class Pre extends PlayerTickEvent {
		public Pre(Player player) {
			super(player);
		}
	}

	public static class Post extends PlayerTickEvent {
		public Post(Player player) {
			super(player);
		}
	}
}
