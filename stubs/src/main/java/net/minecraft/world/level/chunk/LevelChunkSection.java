// Stand-in for the host: Minecraft LevelChunkSection (16x16x16 block states)
package net.minecraft.world.level.chunk;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps a plain array with null read as air and no biomes or ticking-block counts, unlike
 * Minecraft's paletted section.
 */
public class LevelChunkSection {
	private final BlockState[] states = new BlockState[4096];
	private int nonAir;

	private static int index(int x, int y, int z) { return (y & 15) << 8 | (z & 15) << 4 | (x & 15); }

	public BlockState getBlockState(int x, int y, int z) {
		BlockState s = states[index(x, y, z)];
		return s == null ? Blocks.AIR.defaultBlockState() : s;
	}

	/** Sets the state and returns the one it replaced. */
	public BlockState setBlockState(int x, int y, int z, BlockState state) {
		int i = index(x, y, z);
		BlockState old = states[i] == null ? Blocks.AIR.defaultBlockState() : states[i];
		if (!old.isAir()) nonAir--;
		if (!state.isAir()) nonAir++;
		states[i] = state;
		return old;
	}

	public boolean hasOnlyAir() { return nonAir == 0; }

	public boolean maybeHas(Predicate<BlockState> test) {
		for (BlockState s : states) if (s != null && test.test(s)) return true;
		return test.test(Blocks.AIR.defaultBlockState()) && nonAir < 4096;
	}
}
