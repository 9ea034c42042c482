/*
 * Defines a block whose outline is empty, so it cannot be aimed at or clicked.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Marker for a staircase floor number, drawn by StairNumberModel; nothing to touch.
 */
public class StairNumberBlock extends Block {
	public StairNumberBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// The default collision shape is taken from this outline, so the block also has no
		// collision and players pass through it.
		return Shapes.empty();
	}
}
