/*
 * Binds the shared nine-slot container to the POOLROOMS_RED_SLIDE_SIDE block entity type, giving
 * this block the same storage and hopper access.
 */
package net.mcreator.insidethebackrooms.block.entity;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class PoolroomsRedSlideSideBlockEntity extends ItbContainerBlockEntity {
	public PoolroomsRedSlideSideBlockEntity(BlockPos pos, BlockState state) {
		super(InsidethebackroomsModBlockEntities.POOLROOMS_RED_SLIDE_SIDE.get(), pos, state);
	}
}
