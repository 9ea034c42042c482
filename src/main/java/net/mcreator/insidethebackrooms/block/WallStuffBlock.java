/*
 * Defines unbreakable wall clutter that cannot be walked into, with an outline that is a two-pixel
 * slab on the side opposite its facing.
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

/** Clutter hanging on a wall, facing away from it. */
public class WallStuffBlock extends ItbFacingBlock {

	public WallStuffBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes it unbreakable by mining, noCollision lets entities pass, and
		// noOcclusion keeps neighbouring faces drawn.
		super(properties.sound(SoundType.WOOD).strength(-1F, 3600000F).noOcclusion().noCollision());
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return switch (state.getValue(FACING)) {
			// Facing south puts the slab at the north edge, z 0–2; the default, north, puts it at
			// z 14–16, always backing onto the wall behind.
			case SOUTH -> Block.box(0, 0, 0, 16, 16, 2);
			case EAST -> Block.box(0, 0, 0, 2, 16, 16);
			case WEST -> Block.box(14, 0, 0, 16, 16, 16);
			default -> Block.box(0, 0, 14, 16, 16, 16);
		};
	}
}
