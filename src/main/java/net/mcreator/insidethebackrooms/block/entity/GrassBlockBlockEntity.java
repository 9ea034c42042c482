/*
 * Binds the grass block entity to its registered type; everything else is inherited from
 * ItbContainerBlockEntity.
 */
package net.mcreator.insidethebackrooms.block.entity;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class GrassBlockBlockEntity extends ItbContainerBlockEntity {
	public GrassBlockBlockEntity(BlockPos pos, BlockState state) {
		super(InsidethebackroomsModBlockEntities.GRASS_BLOCK.get(), pos, state);
	}
}
