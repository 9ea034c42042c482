package net.mcreator.insidethebackrooms.neo.neoforge.event.entity;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Fired when an entity starts or stops riding another; cancelling refuses the change. */
public class EntityMountEvent extends Event implements ICancellableEvent {
	private final Entity mounting;
	private final Entity mounted;
	private final Level level;
	/** True for getting on, false for getting off. */
	private final boolean riding;

	public EntityMountEvent(Entity mounting, Entity mounted, Level level, boolean riding) {
		this.mounting = mounting;
		this.mounted = mounted;
		this.level = level;
		this.riding = riding;
	}

	/**
	 * Same entity as getEntityMounting: the rider, not the entity being ridden.
	 */
	public Entity getEntity() {
		return mounting;
	}

	public Entity getEntityMounting() {
		return mounting;
	}

	public Entity getEntityBeingMounted() {
		return mounted;
	}

	public Level getLevel() {
		return level;
	}

	public boolean isMounting() {
		return riding;
	}

	/**
	 * Always the negation of isMounting. There is no state that is neither.
	 */
	public boolean isDismounting() {
		return !riding;
	}
}
