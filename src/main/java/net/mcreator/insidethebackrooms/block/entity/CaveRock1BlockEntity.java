/*
 * Binds the cave rock block entity to its registered type; everything else is inherited from
 * ItbContainerBlockEntity.
 */
package net.mcreator.insidethebackrooms.block.entity;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CaveRock1BlockEntity extends ItbContainerBlockEntity {
	public CaveRock1BlockEntity(BlockPos pos, BlockState state) {
		super(InsidethebackroomsModBlockEntities.CAVE_ROCK_1.get(), pos, state);
	}
}
