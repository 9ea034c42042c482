package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.world.entity.LivingEntity;

/** Base of the events about one living entity. */
public abstract class LivingEvent extends Event {
	private final LivingEntity entity;

	protected LivingEvent(LivingEntity entity) {
		this.entity = entity;
	}

	/**
	 * PlayerEvent overrides this to return Player, holding the same object.
	 */
	public LivingEntity getEntity() {
		return entity;
	}

	/** Fired after a living entity jumps. */
	public static class LivingJumpEvent extends LivingEvent {
		public LivingJumpEvent(LivingEntity entity) {
			super(entity);
		}
	}
}
