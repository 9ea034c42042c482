package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.world.entity.player.Player;

/** Fired when the player's field-of-view modifier (speed, bow pull) is computed. */
public class ComputeFovModifierEvent extends Event {
	private final Player player;
	/**
	 * The unscaled modifier stays readable so listeners can recompute from it.
	 */
	private final float fovModifier;
	private final float effectScale;
	private float newFovModifier;

	/** The new modifier starts as the game's: eased from 1 towards the modifier by the effect scale. */
	public ComputeFovModifierEvent(Player player, float fovModifier, float effectScale) {
		this.player = player;
		this.fovModifier = fovModifier;
		this.effectScale = effectScale;
		// For example, modifier 1.2 with scale 0.5 gives 1 + 0.2 × 0.5 = 1.1. Scale 0 gives 1.0,
		// meaning no change, and scale 1 gives 1.2.
		this.newFovModifier = 1.0f + (fovModifier - 1.0f) * effectScale;
	}

	public Player getPlayer() {
		return player;
	}

	public float getFovModifier() {
		return fovModifier;
	}

	public float getEffectScale() {
		return effectScale;
	}

	public float getNewFovModifier() {
		return newFovModifier;
	}

	/**
	 * This replaces the eased value outright; the effect scale is not applied again.
	 */
	public void setNewFovModifier(float newFovModifier) {
		this.newFovModifier = newFovModifier;
	}
}
