/*
 * Binds the shared nine-slot container to the POOLROOMS_RED_SLIDE_UP block entity type, giving
 * this block the same storage and hopper access.
 */
package net.mcreator.insidethebackrooms.block.entity;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class PoolroomsRedSlideUpBlockEntity extends ItbContainerBlockEntity {
	public PoolroomsRedSlideUpBlockEntity(BlockPos pos, BlockState state) {
		super(InsidethebackroomsModBlockEntities.POOLROOMS_RED_SLIDE_UP.get(), pos, state);
	}
}
