/*
 * Ball pit block that keeps a full-cube shape for drawing and targeting but has an empty collision
 * shape.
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
 * Ball pit filling: drawn as a full block, but bodies sink through it.
 */
public class ItbBallPitBlock extends Block {
	public ItbBallPitBlock(BlockBehaviour.Properties properties) {
		// noOcclusion keeps neighbouring faces drawn, so what is inside the pit stays visible.
		super(properties.noOcclusion());
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// An empty collision shape lets entities move through the block, while the default
		// getShape still gives a full-cube outline.
		return Shapes.empty();
	}
}
