/*
 * Keeps the red slide's behaviour but attaches its own block entity type and reads comparator
 * output from that entity.
 */
package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideSideBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Red poolrooms slide tube in a side bend; same tube section as PoolroomsRedSlideBlock. */
public class PoolroomsRedSlideSideBlock extends PoolroomsRedSlideBlock {
	public PoolroomsRedSlideSideBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Every state gets this side-bend entity, so the comparator reading below finds it.
		return new PoolroomsRedSlideSideBlockEntity(pos, state);
	}

	@Override
	public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos, Direction direction) {
		// Comparator strength follows the container's fill: empty gives 0, any item gives at least
		// 1, full gives 15; a missing or different entity reads 0.
		return world.getBlockEntity(pos) instanceof PoolroomsRedSlideSideBlockEntity be ? AbstractContainerMenu.getRedstoneSignalFromContainer(be) : 0;
	}
}
