/*
 * A non-solid prop whose outline is a one-pixel slab against the wall, rotated by ItbPropBlock to
 * the facing. The block model is hidden, so the block entity created for every state is what shows
 * it.
 */
package net.mcreator.insidethebackrooms.block;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.block.entity.WallPaintingBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Painting on a dirty backrooms wall; WallPaintingRenderer draws it from its block entity.
 */
public class WallPaintingBlock extends ItbPropBlock implements EntityBlock {
	public WallPaintingBlock(BlockBehaviour.Properties properties) {
		// The box covers z 15–16 when facing north; facing south it becomes z 0–1, because
		// ItbPropBlock mirrors both horizontal axes.
		super(new double[][] {{0, 0, 15, 16, 16, 16}}, false, properties);
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// INVISIBLE skips the block model, so only the block entity's renderer draws anything.
		return RenderShape.INVISIBLE;
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new WallPaintingBlockEntity(pos, state);
	}
}
