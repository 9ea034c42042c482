package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Rock block whose faces bordering a {@link SmoothCaveBlock} are never rendered;
 * all other faces follow the normal culling rules.
 */
public class CaveRockBlock extends Block {
	public CaveRockBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected boolean skipRendering(BlockState state, BlockState adjacentState, Direction side) {
		// Faces are hidden toward every SmoothCaveBlock regardless of side, so the boundary
		// between the two blocks is never drawn from this side.
		if (adjacentState.getBlock() instanceof SmoothCaveBlock)
			return true;
		return super.skipRendering(state, adjacentState, side);
	}
}
