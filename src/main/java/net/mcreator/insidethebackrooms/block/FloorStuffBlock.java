/*
 * Unbreakable floor clutter that faces its placer, has no collision and gives a thin outline for
 * targeting.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Clutter lying on the floor. */
public class FloorStuffBlock extends ItbFacingBlock {
	public FloorStuffBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(-1F, 3600000F).noOcclusion().noCollision());
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// The outline is a 2-pixel layer across the whole cell; because of noCollision, nothing
		// stands on it.
		return Block.box(0, 0, 0, 16, 2, 16);
	}
}
