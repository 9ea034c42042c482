/*
 * Holds a fall's distance and damage multiplier for listeners to read and overwrite. Neither field
 * is checked, so zero, negative or any other value is stored as given.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living;

import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.world.entity.LivingEntity;

/** Fired before fall damage; cancelling prevents it, distance and multiplier may change. */
public class LivingFallEvent extends LivingEvent implements ICancellableEvent {
	private double distance;
	private float damageMultiplier;

	public LivingFallEvent(LivingEntity entity, double distance, float damageMultiplier) {
		super(entity);
		this.distance = distance;
		this.damageMultiplier = damageMultiplier;
	}

	public double getDistance() {
		return distance;
	}

	public float getDamageMultiplier() {
		return damageMultiplier;
	}

	/**
	 * Each setter keeps only the last value written, so when several listeners set it, the later
	 * one's value is what remains.
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setDamageMultiplier(float damageMultiplier) {
		this.damageMultiplier = damageMultiplier;
	}
}
