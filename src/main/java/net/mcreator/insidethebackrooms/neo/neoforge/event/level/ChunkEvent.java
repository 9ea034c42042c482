package net.mcreator.insidethebackrooms.neo.neoforge.event.level;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;

/** Events about one chunk of a level. */
public abstract class ChunkEvent extends Event {
	private final ChunkAccess chunk;
	private final Level level;

	protected ChunkEvent(ChunkAccess chunk, Level level) {
		this.chunk = chunk;
		this.level = level;
	}

	public ChunkAccess getChunk() {
		return chunk;
	}

	public Level getLevel() {
		return level;
	}

	/** Fired when a chunk is loaded; on the server also when it was just generated. */
	public static class Load extends ChunkEvent {
		private final boolean newChunk;

		/**
		 * The arguments come in a different order from ChunkEvent's constructor: the flag sits
		 * between chunk and level.
		 */
		public Load(ChunkAccess chunk, boolean newChunk, Level level) {
			super(chunk, level);
			this.newChunk = newChunk;
		}

		public boolean isNewChunk() {
			return newChunk;
		}
	}
}
