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
 * Shapeless light: the staircase eye lights and the flashlight beam light; nothing to touch.
 */
public class StairVoidLightBlock extends Block {
	public StairVoidLightBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// The default collision shape is taken from this outline, so the block also has no
		// collision and anything walks through it.
		return Shapes.empty();
	}
}
