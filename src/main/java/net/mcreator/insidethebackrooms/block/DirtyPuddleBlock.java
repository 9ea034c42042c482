package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Film of dirty water lying on the floor; {@link Big} is the wide variant with its own model.
 */
public class DirtyPuddleBlock extends Block {
	/**
	 * One pixel high over the full 16x16 footprint, so the puddle is a flat film that entities
	 * step over.
	 */
	private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 1, 16);

	public DirtyPuddleBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	/**
	 * Keeps the parent's one-pixel shape.
	 */
	public static class Big extends DirtyPuddleBlock {
		public Big(BlockBehaviour.Properties properties) {
			super(properties);
		}
	}
}
