/*
 * Holds the ticked level in an abstract base. The nested Post subclass is the only form that can
 * be created, and it passes the level straight up.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event.tick;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.world.level.Level;

/** Fired after each tick of a level. */
public abstract class LevelTickEvent extends Event {
	private final Level level;

	protected LevelTickEvent(Level level) {
		this.level = level;
	}

	public Level getLevel() {
		return level;
	}

	public static class Post extends LevelTickEvent {
		public Post(Level level) {
			super(level);
		}
	}
}
