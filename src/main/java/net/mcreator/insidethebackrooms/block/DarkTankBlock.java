/*
 * Block that renders no model of its own, because its render shape is INVISIBLE. Each placed block
 * gets a new DarkTankBlockEntity.
 */
package net.mcreator.insidethebackrooms.block;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.block.entity.DarkTankBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block without a model of its own that carries a {@link DarkTankBlockEntity}.
 */
public class DarkTankBlock extends Block implements EntityBlock {
	public DarkTankBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// With INVISIBLE, the block draws no model of its own.
		return RenderShape.INVISIBLE;
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Called once for each placed block; each position gets its own entity, tied to the
		// position and state passed in.
		return new DarkTankBlockEntity(pos, state);
	}
}
