/*
 * Defines a block entity with no data of its own, registered under the BIG_MODEL type.
 */
package net.mcreator.insidethebackrooms.block.entity;

import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Stateless block entity for blocks with big models. */
public class ItbBigModelBlockEntity extends BlockEntity {
	public ItbBigModelBlockEntity(BlockPos pos, BlockState state) {
		// Looks up the BIG_MODEL type from the registry, so this can only be built after
		// registration.
		super(ItbBlockEntities.BIG_MODEL.get(), pos, state);
	}
}
