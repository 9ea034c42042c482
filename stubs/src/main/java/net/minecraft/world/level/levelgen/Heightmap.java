// Stand-in for the host: Minecraft Heightmap (the first free y per column of a chunk)
package net.minecraft.world.level.levelgen;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE_WG(s -> !s.isAir()), WORLD_SURFACE(s -> !s.isAir()),
		OCEAN_FLOOR_WG(BlockState::blocksMotion), OCEAN_FLOOR(BlockState::blocksMotion),
		MOTION_BLOCKING(s -> s.blocksMotion() || !s.getFluidState().isEmpty()),
		MOTION_BLOCKING_NO_LEAVES(s -> s.blocksMotion() || !s.getFluidState().isEmpty());

		private final Predicate<BlockState> opaque;

		Types(Predicate<BlockState> opaque) { this.opaque = opaque; }

		public Predicate<BlockState> isOpaque() { return opaque; }
	}

	private final Types type;
	private final int[] heights = new int[256];

	public Heightmap(ChunkAccess chunk, Types type) {
		this.type = type;
		Arrays.fill(heights, chunk.getMinY());
	}

	/** Raises the column to y + 1 when the state there counts; true on a change. */
	public boolean update(int x, int y, int z, BlockState state) {
		// Never lowers a column; Minecraft scans down when the top block stops counting.
		int i = (x & 15) + (z & 15) * 16;
		if (type.opaque.test(state) && y + 1 > heights[i]) { heights[i] = y + 1; return true; }
		return false;
	}

}
