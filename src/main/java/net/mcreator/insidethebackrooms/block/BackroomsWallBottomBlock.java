/*
 * Unbreakable wall block with resin brick sounds that does not conduct redstone and does not
 * occlude its neighbours, so faces of adjacent blocks still render against it.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BackroomsWallBottomBlock extends Block {
	public BackroomsWallBottomBlock(BlockBehaviour.Properties properties) {
		// The lambda returns false for every state and position, so the block never acts as a
		// redstone conductor.
		super(properties.sound(SoundType.RESIN_BRICKS).strength(-1F, 3600000F).isRedstoneConductor((bs, br, bp) -> {
			return false;
		}).noOcclusion());
	}

	/**
	 * An empty visual shape is returned for every state, while the collision shape is left at the
	 * default.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState blockstate, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

}
