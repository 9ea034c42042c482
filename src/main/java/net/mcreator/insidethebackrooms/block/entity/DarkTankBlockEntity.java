/*
 * Defines the block entity for the dark tank; its only state is a public fill value, shownFill,
 * which is not saved by this class.
 */
package net.mcreator.insidethebackrooms.block.entity;

import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DarkTankBlockEntity extends BlockEntity {
	/** Fill level last shown, -1 until one has been set. */
	public float shownFill = -1f;

	public DarkTankBlockEntity(BlockPos pos, BlockState state) {
		// The type comes from the TANK registry entry, so this constructor can only run after
		// registration.
		super(ItbBlockEntities.TANK.get(), pos, state);
	}
}
