/*
 * Defines an unbreakable, non-occluding tunnel-corner block with four horizontal facings and no
 * effect on light. Its shape, built once per facing, spans from one block before to two blocks
 * past its own cell on every axis, forming a wall, a ceiling slab and a stepped fill between them.
 * Placement turns it toward the player, and rotate and mirror keep the shape aligned when
 * structures are transformed.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HubTunnelCurveBlock extends Block {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * Initialised after the Block constructor builds the state definition; getShape only looks
	 * states up in it.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public HubTunnelCurveBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 keeps players from breaking it and 3600000 resists explosions. noOcclusion
		// stops it from hiding neighbouring faces, and since collision is left on, entities
		// collide with the same shape getShape returns.
		super(properties.strength(-1, 3600000).noOcclusion()
				.isRedstoneConductor((bs, br, bp) -> false));
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		return this.getShapeForEachState(state -> {
			return switch (state.getValue(FACING)) {
				// NORTH puts a full-height wall at x -16 to -14 and the ceiling at y 31 to 32. The
				// one-pixel slices between them start higher the further they lie from the wall:
				// at x -14 the fill begins at y 11, at x -5 at y 24, and from x -1 to 2 at y 28,
				// all ending at 31, giving a stepped curve. Three thin strips with fractional
				// bounds lie along that curve.
				case NORTH -> Shapes.or(box(-16, -16, -16, -14, 32, 32), box(-14, 11, -16, -13, 31, 32),
						box(-13, 13, -16, -12, 31, 32), box(-12, 16, -16, -11, 31, 32), box(-11, 18, -16, -10, 31, 32),
						box(-10, 19, -16, -9, 31, 32), box(-9, 20, -16, -8, 31, 32), box(-8, 21, -16, -7, 31, 32),
						box(-7, 22, -16, -6, 31, 32), box(-6, 23, -16, -5, 31, 32), box(-5, 24, -16, -4, 31, 32),
						box(-4, 25, -16, -3, 31, 32), box(-3, 26, -16, -2, 31, 32), box(-2, 27, -16, -1, 31, 32),
						box(-1, 28, -16, 2, 31, 32), box(0, 30, -16, 6, 31, 32), box(0, 29, -16, 4, 31, 32),
						box(-14, 31, -16, 32, 32, 32), box(-11.64789, 3.61705, -16, -10.64789, 15.16484, 32),
						box(-8.38299, 10.9761, -16, -7.38299, 25.5239, 32), box(1.58516, 27.39789, -16, 13.13295, 28.39789, 32));
				// The same profile, turned: EAST puts the wall at z -16 to -14, WEST at z 30 to
				// 32, and default, which can only be SOUTH, at x 30 to 32. Each case runs the full
				// -16 to 32 along the remaining horizontal axis.
				case EAST -> Shapes.or(box(-16, -16, -16, 32, 32, -14), box(-16, 11, -14, 32, 31, -13),
						box(-16, 13, -13, 32, 31, -12), box(-16, 16, -12, 32, 31, -11), box(-16, 18, -11, 32, 31, -10),
						box(-16, 19, -10, 32, 31, -9), box(-16, 20, -9, 32, 31, -8), box(-16, 21, -8, 32, 31, -7),
						box(-16, 22, -7, 32, 31, -6), box(-16, 23, -6, 32, 31, -5), box(-16, 24, -5, 32, 31, -4),
						box(-16, 25, -4, 32, 31, -3), box(-16, 26, -3, 32, 31, -2), box(-16, 27, -2, 32, 31, -1),
						box(-16, 28, -1, 32, 31, 2), box(-16, 30, 0, 32, 31, 6), box(-16, 29, 0, 32, 31, 4),
						box(-16, 31, -14, 32, 32, 32), box(-16, 3.61705, -11.64789, 32, 15.16484, -10.64789),
						box(-16, 10.9761, -8.38299, 32, 25.5239, -7.38299), box(-16, 27.39789, 1.58516, 32, 28.39789, 13.13295));
				case WEST -> Shapes.or(box(-16, -16, 30, 32, 32, 32), box(-16, 11, 29, 32, 31, 30),
						box(-16, 13, 28, 32, 31, 29), box(-16, 16, 27, 32, 31, 28), box(-16, 18, 26, 32, 31, 27),
						box(-16, 19, 25, 32, 31, 26), box(-16, 20, 24, 32, 31, 25), box(-16, 21, 23, 32, 31, 24),
						box(-16, 22, 22, 32, 31, 23), box(-16, 23, 21, 32, 31, 22), box(-16, 24, 20, 32, 31, 21),
						box(-16, 25, 19, 32, 31, 20), box(-16, 26, 18, 32, 31, 19), box(-16, 27, 17, 32, 31, 18),
						box(-16, 28, 14, 32, 31, 17), box(-16, 30, 10, 32, 31, 16), box(-16, 29, 12, 32, 31, 16),
						box(-16, 31, -16, 32, 32, 30), box(-16, 3.61705, 26.64789, 32, 15.16484, 27.64789),
						box(-16, 10.9761, 23.38299, 32, 25.5239, 24.38299), box(-16, 27.39789, 2.86705, 32, 28.39789, 14.41484));
				default -> Shapes.or(box(30, -16, -16, 32, 32, 32), box(29, 11, -16, 30, 31, 32),
						box(28, 13, -16, 29, 31, 32), box(27, 16, -16, 28, 31, 32), box(26, 18, -16, 27, 31, 32),
						box(25, 19, -16, 26, 31, 32), box(24, 20, -16, 25, 31, 32), box(23, 21, -16, 24, 31, 32),
						box(22, 22, -16, 23, 31, 32), box(21, 23, -16, 22, 31, 32), box(20, 24, -16, 21, 31, 32),
						box(19, 25, -16, 20, 31, 32), box(18, 26, -16, 19, 31, 32), box(17, 27, -16, 18, 31, 32),
						box(14, 28, -16, 17, 31, 32), box(10, 30, -16, 16, 31, 32), box(12, 29, -16, 16, 31, 32),
						box(-16, 31, -16, 30, 32, 32), box(26.64789, 3.61705, -16, 27.64789, 15.16484, 32),
						box(23.38299, 10.9761, -16, 24.38299, 25.5239, 32), box(2.86705, 27.39789, -16, 14.41484, 28.39789, 32));
			};
		});
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Together with zero light dampening below, light and sky light pass through unchanged
		// whatever the shape covers.
		return true;
	}

	@Override
	public int getLightDampening(BlockState state) {
		return 0;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Faces away from the placer's horizontal look; a player looking east places it facing
		// WEST.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Turning FACING is enough, since the shape is looked up from the resulting state.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror becomes the rotation that sends the current facing to its mirrored direction.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
}
