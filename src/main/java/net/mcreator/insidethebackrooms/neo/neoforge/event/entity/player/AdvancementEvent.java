/*
 * Adds an advancement to the player kept by PlayerEvent. The nested AdvancementEarnEvent passes
 * its earned advancement straight to this base, so getAdvancement returns that same holder
 * unchanged.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.world.entity.player.Player;

/** Events about a player's advancements. */
public abstract class AdvancementEvent extends PlayerEvent {
	private final AdvancementHolder advancement;

	protected AdvancementEvent(Player player, AdvancementHolder advancement) {
		super(player);
		this.advancement = advancement;
	}

	public AdvancementHolder getAdvancement() {
		return advancement;
	}

	/** Fired when a player completes an advancement. */
	public static class AdvancementEarnEvent extends AdvancementEvent {
		public AdvancementEarnEvent(Player player, AdvancementHolder earned) {
			super(player, earned);
		}
	}
}
