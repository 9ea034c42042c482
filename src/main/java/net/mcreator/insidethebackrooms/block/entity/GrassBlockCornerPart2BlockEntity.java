/*
 * Binds the second grass corner part's block entity to its registered type; everything else is
 * inherited from ItbContainerBlockEntity.
 */
package net.mcreator.insidethebackrooms.block.entity;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class GrassBlockCornerPart2BlockEntity extends ItbContainerBlockEntity {
	public GrassBlockCornerPart2BlockEntity(BlockPos pos, BlockState state) {
		super(InsidethebackroomsModBlockEntities.GRASS_BLOCK_CORNER_PART_2.get(), pos, state);
	}
}
