/*
 * Base for blocks with a horizontal FACING state. The facing is set opposite to the placer's look
 * direction on placement and is turned or mirrored along with structures.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** Block turned to one of four horizontal facings, facing back toward the placing player. */
public class ItbFacingBlock extends Block {
	/**
	 * Reuses vanilla's horizontal facing property, so only NORTH, SOUTH, EAST and WEST are valid
	 * values.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

	public ItbFacingBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// NORTH is the facing used whenever the default state is placed without a placement
		// context.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Subclasses that add states must call this first so that FACING stays defined.
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Example: a player looking east places the block facing west, back toward themselves.
		return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	protected BlockState rotate(BlockState state, Rotation rot) {
		// Rotation turns the stored facing, so a structure rotated CLOCKWISE_90 turns NORTH into
		// EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	protected BlockState mirror(BlockState state, Mirror mirror) {
		// Mirroring reuses rotate, with the rotation the mirror gives for the current facing.
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}
}
