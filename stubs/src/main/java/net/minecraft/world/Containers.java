// Stand-in for the host: Minecraft container helpers
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Containers {
	/** Tells comparators next to a removed container block to update. */
	public static void updateNeighboursAfterDestroy(BlockState state, Level level, BlockPos pos) {
		level.updateNeighbourForOutputSignal(pos, state.getBlock());
	}
}
