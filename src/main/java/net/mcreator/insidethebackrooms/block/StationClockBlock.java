/*
 * A prop block with no boxes, so its outline is a full cube and, being non-solid, it has no
 * collision. It creates a StationClockBlockEntity for every state. The entity is ticked only on
 * the client, through its clientTick.
 */
package net.mcreator.insidethebackrooms.block;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.block.entity.StationClockBlockEntity;
import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Subway station clock; its hands are drawn by StationClockRenderer and it chimes on the client.
 */
public class StationClockBlock extends ItbPropBlock implements EntityBlock {
	public StationClockBlock(BlockBehaviour.Properties properties) {
		// An empty box list makes ItbPropBlock fall back to a full-cube outline, and false removes
		// collision.
		super(new double[0][], false, properties);
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new StationClockBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// A null ticker on the server means the entity never ticks there, and the type check keeps
		// the cast below valid.
		if (!level.isClientSide() || type != ItbBlockEntities.CLOCK.get())
			return null;
		// Only position and level reach clientTick; the state argument is unused.
		return (l, p, s, be) -> ((StationClockBlockEntity) be).clientTick(l, p);
	}
}
