/*
 * Passes a fixed damage source and a changeable damage amount to listeners. The amount is a plain
 * mutable field that the firing code can read back after dispatch.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living;

import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Fired before damage is applied; cancelling prevents it, the amount may be changed. */
public class LivingIncomingDamageEvent extends LivingEvent implements ICancellableEvent {
	private final DamageSource source;
	private float amount;

	public LivingIncomingDamageEvent(LivingEntity entity, DamageSource source, float amount) {
		super(entity);
		this.source = source;
		this.amount = amount;
	}

	public DamageSource getSource() {
		return source;
	}

	public float getAmount() {
		return amount;
	}

	/**
	 * No range check is made: zero or negative amounts are stored as given.
	 */
	public void setAmount(float amount) {
		this.amount = amount;
	}
}
