// Stand-in for the host: Minecraft LevelChunk (a chunk held by a level)
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LevelChunk extends ChunkAccess {
	private final Level level;

	public LevelChunk(Level level, ChunkPos pos) {
		super(pos, level);
		this.level = level;
	}

	public Level getLevel() { return level; }
}
