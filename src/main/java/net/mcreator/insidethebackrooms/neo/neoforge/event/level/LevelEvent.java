package net.mcreator.insidethebackrooms.neo.neoforge.event.level;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.world.level.LevelAccessor;

/** Events about a whole level. */
public abstract class LevelEvent extends Event {
	/**
	 * Typed as LevelAccessor, not Level. Code needing a Level or ServerLevel must check the type
	 * and cast.
	 */
	private final LevelAccessor level;

	protected LevelEvent(LevelAccessor level) {
		this.level = level;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	/** Fired when a level is loaded. */
	public static class Load extends LevelEvent {
		public Load(LevelAccessor level) {
			super(level);
		}
	}

	/** Fired when a level is unloaded. */
	public static class Unload extends LevelEvent {
		public Unload(LevelAccessor level) {
			super(level);
		}
	}
}
