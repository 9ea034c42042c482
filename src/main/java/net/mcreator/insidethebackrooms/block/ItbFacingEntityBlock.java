/*
 * Facing block whose look comes from a block entity built by a factory passed in at construction;
 * the block itself draws no model.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Facing block with no model of its own, drawn by its block entity's renderer. */
public class ItbFacingEntityBlock extends ItbFacingBlock implements EntityBlock {
	/**
	 * The factory, usually a block entity constructor reference, is called once for each new block
	 * entity.
	 */
	private final BiFunction<BlockPos, BlockState, BlockEntity> blockEntity;

	public ItbFacingEntityBlock(BlockBehaviour.Properties properties, BiFunction<BlockPos, BlockState, BlockEntity> blockEntity) {
		super(properties);
		this.blockEntity = blockEntity;
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// INVISIBLE skips the baked model, so only the block entity renderer draws the block.
		return RenderShape.INVISIBLE;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each call builds a new entity for the given position and state.
		return blockEntity.apply(pos, state);
	}
}
