/*
 * Defines a horizontally facing, waterloggable block that cannot be mined. Its shape is a curved
 * underside: a full-width top slab, a back wall and a stack of one-pixel layers that reach further
 * toward the front the higher they sit. Placement sets FACING from the player's view and
 * WATERLOGGED from the water already at that spot, and makeShapes maps each FACING to one prebuilt
 * shape. Rotation and mirroring change only FACING. While waterlogged, the block reports a water
 * source, blocks skylight and schedules water ticks.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PoolroomsCurvedPlaneUpsideDownBlock extends Block implements SimpleWaterloggedBlock {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Filled once during construction, so getShape only looks up a precomputed VoxelShape instead
	 * of rebuilding the union of about twenty boxes on each call.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public PoolroomsCurvedPlaneUpsideDownBlock(BlockBehaviour.Properties properties) {
		// A destroy time of -1 makes the block unminable in survival, and 3600000 gives it a very
		// high explosion resistance. noOcclusion keeps it from hiding neighbouring faces, since
		// the shape is far from a full cube.
		super(properties.sound(SoundType.TUFF_BRICKS).strength(-1, 3600000).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// WATERLOGGED is passed as a property to ignore, so both water states of one facing share
		// a single shape and only FACING picks the branch. Box coordinates are in sixteenths of a
		// block.
		return getShapeForEachState(state -> {
			switch (state.getValue(FACING)) {
				case WEST -> {
					// WEST is the NORTH shape turned a quarter: the wall stands at x 15 to 16 and
					// the layers grow toward x 0.
					return Shapes.or(box(0, 15, 0, 16, 16, 16), box(0, 12.01631, 0, 1, 14.98369, 16),

							box(0, 12.01631, 0, 1, 17.98369, 16), box(0, 12.01631, 0, 1, 17.98369, 16),
							box(12.01631, 0, 0, 17.98369, 1, 16), box(12.01631, 0, 0, 14.98369, 1, 16),
							box(0, 14, 0, 15, 15, 16), box(0, 13, 0, 15, 14, 16), box(0, 12, 0, 15, 13, 16),
							box(1, 11, 0, 15, 12, 16), box(1, 10, 0, 15, 11, 16), box(2, 9, 0, 15, 10, 16),
							box(2, 8, 0, 15, 9, 16), box(2.5, 7, 0, 15, 8, 16), box(4, 5, 0, 15, 6, 16),
							box(5, 4, 0, 15, 5, 16), box(6, 3, 0, 15, 4, 16), box(7.5, 2, 0, 15, 3, 16),
							box(10, 1, 0, 15, 2, 16), box(3, 6, 0, 15, 7, 16), box(15, 0, 0, 16, 15, 16)

					);
				}
				// The NORTH wall sits at z 15 to 16, and each layer runs from its start z to 15.
				// At y 1 to 2 the layer starts at z 10, at y 7 to 8 at z 2.5, and from y 12 upward
				// at z 0. The solid part therefore widens toward z 0 as it rises, which forms the
				// curve under the top slab.
				case NORTH -> {
					return Shapes.or(box(0, 15, 0, 16, 16, 16), box(0, 12.01631, 0, 16, 14.98369, 1),

							box(0, 12.01631, 0, 16, 17.98369, 1), box(0, 12.01631, 0, 16, 17.98369, 1),
							box(0, 0, 12.01631, 16, 1, 17.98369), box(0, 0, 12.01631, 16, 1, 14.98369),
							box(0, 14, 0, 16, 15, 15), box(0, 13, 0, 16, 14, 15), box(0, 12, 0, 16, 13, 15),
							box(0, 11, 1, 16, 12, 15), box(0, 10, 1, 16, 11, 15), box(0, 9, 2, 16, 10, 15),
							box(0, 8, 2, 16, 9, 15), box(0, 7, 2.5, 16, 8, 15), box(0, 5, 4, 16, 6, 15),
							box(0, 4, 5, 16, 5, 15), box(0, 3, 6, 16, 4, 15), box(0, 2, 7.5, 16, 3, 15),
							box(0, 1, 10, 16, 2, 15), box(0, 6, 3, 16, 7, 15), box(0, 0, 15, 16, 15, 16)

					);
				}
				// EAST mirrors WEST along x: the wall is at x 0 to 1, and each layer starts at x 1
				// and ends further out, from x 6 at y 1 to x 16 at y 12 and above.
				case EAST -> {
					return Shapes.or(box(0, 15, 0, 16, 16, 16), box(15, 12.01631, 0, 16, 14.98369, 16),

							box(15, 12.01631, 0, 16, 17.98369, 16), box(15, 12.01631, 0, 16, 17.98369, 16),
							box(-1.98369, 0, 0, 3.98369, 1, 16), box(1.01631, 0, 0, 3.98369, 1, 16), box(1, 14, 0, 16, 15, 16),
							box(1, 13, 0, 16, 14, 16), box(1, 12, 0, 16, 13, 16), box(1, 11, 0, 15, 12, 16),
							box(1, 10, 0, 15, 11, 16), box(1, 9, 0, 14, 10, 16), box(1, 8, 0, 14, 9, 16), box(1, 7, 0, 13.5, 8, 16),
							box(1, 5, 0, 12, 6, 16), box(1, 4, 0, 11, 5, 16), box(1, 3, 0, 10, 4, 16), box(1, 2, 0, 8.5, 3, 16),
							box(1, 1, 0, 6, 2, 16), box(1, 6, 0, 13, 7, 16), box(0, 0, 0, 1, 15, 16)

					);
				}
				// Only SOUTH reaches this branch; its wall is at z 0 to 1 and its layers reach
				// toward z 16.
				default -> {
					return Shapes.or(box(0, 15, 0, 16, 16, 16), box(0, 12.01631, 15, 16, 14.98369, 16),

							box(0, 12.01631, 15, 16, 17.98369, 16), box(0, 12.01631, 15, 16, 17.98369, 16),
							box(0, 0, -1.98369, 16, 1, 3.98369), box(0, 0, 1.01631, 16, 1, 3.98369),
							box(0, 14, 1, 16, 15, 16), box(0, 13, 1, 16, 14, 16), box(0, 12, 1, 16, 13, 16),
							box(0, 11, 1, 16, 12, 15), box(0, 10, 1, 16, 11, 15), box(0, 9, 1, 16, 10, 14),
							box(0, 8, 1, 16, 9, 14), box(0, 7, 1, 16, 8, 13.5), box(0, 5, 1, 16, 6, 12),
							box(0, 4, 1, 16, 5, 11), box(0, 3, 1, 16, 4, 10), box(0, 2, 1, 16, 3, 8.5),
							box(0, 1, 1, 16, 2, 6), box(0, 6, 1, 16, 7, 13), box(0, 0, 0, 16, 15, 1)

					);
				}
			}
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// This is true only when the state holds no fluid, which, given getFluidState below, means
		// WATERLOGGED is false.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightDampening(BlockState state) {
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Fluids.WATER is the source fluid, so placing the block into flowing water leaves it dry.
		boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// FACING is set opposite to the player's view so the shaped side turns toward the player;
		// for example, a player looking east gives FACING WEST.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, waterlogged);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		// The tick is scheduled on every neighbour change so the held water can flow into space
		// that opens next to it, using water's own tick delay for this level.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
}
