package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living;

import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Fired when a living entity dies; cancelling keeps it from dying. */
public class LivingDeathEvent extends LivingEvent implements ICancellableEvent {
	/**
	 * Fixed at construction. Listeners can read the cause of death but not replace it.
	 */
	private final DamageSource source;

	public LivingDeathEvent(LivingEntity entity, DamageSource source) {
		super(entity);
		this.source = source;
	}

	public DamageSource getSource() {
		return source;
	}
}
