package net.mcreator.insidethebackrooms.neo.neoforge.event.entity;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Fired when an entity is added to a level. Cancelling it takes the entity out of the level
 * again.
 */
public class EntityJoinLevelEvent extends Event implements ICancellableEvent {
	private final Entity entity;
	private final Level level;
	/**
	 * All fields are final. Listeners can only read them or change the cancelled state.
	 */
	private final boolean loadedFromDisk;

	public EntityJoinLevelEvent(Entity entity, Level level, boolean loadedFromDisk) {
		this.entity = entity;
		this.level = level;
		this.loadedFromDisk = loadedFromDisk;
	}

	public Entity getEntity() {
		return entity;
	}

	public Level getLevel() {
		return level;
	}

	/** True when the entity comes from a saved chunk rather than being newly spawned. */
	public boolean loadedFromDisk() {
		return loadedFromDisk;
	}
}
