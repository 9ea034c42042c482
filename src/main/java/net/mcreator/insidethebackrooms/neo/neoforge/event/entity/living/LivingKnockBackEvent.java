/*
 * Exposes knockback strength and its X and Z ratios as three mutable fields. Each setter replaces
 * only its own value, so changing the strength leaves the direction ratios as they were.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living;

import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.world.entity.LivingEntity;

/** Fired before knockback is applied; cancelling prevents it, strength and ratios may change. */
public class LivingKnockBackEvent extends LivingEvent implements ICancellableEvent {
	private float strength;
	/**
	 * The ratios start as the constructor's values and change only through their setters; nothing
	 * rescales them together.
	 */
	private double ratioX;
	private double ratioZ;

	public LivingKnockBackEvent(LivingEntity entity, float strength, double ratioX, double ratioZ) {
		super(entity);
		this.strength = strength;
		this.ratioX = ratioX;
		this.ratioZ = ratioZ;
	}

	public float getStrength() {
		return strength;
	}

	public double getRatioX() {
		return ratioX;
	}

	public double getRatioZ() {
		return ratioZ;
	}

	public void setStrength(float strength) {
		this.strength = strength;
	}

	public void setRatioX(double ratioX) {
		this.ratioX = ratioX;
	}

	public void setRatioZ(double ratioZ) {
		this.ratioZ = ratioZ;
	}
}
