/*
 * Defines a directional, optionally waterlogged block whose outline is a thin curved wall plus an
 * overhanging ledge, with shapes that extend past the block's own cell. The constructor builds one
 * shape per state once, and getShape only looks them up. Placement sets FACING from the player's
 * view and WATERLOGGED from the water at the target position. Rotation and mirroring only remap
 * FACING. The WATERLOGGED flag drives the reported fluid, sky light, light dampening and water
 * ticks.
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

public class PoolroomsInvertedCurvedPlaneBlock extends Block implements SimpleWaterloggedBlock {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Built once in the constructor; maps each block state to its precomputed outline so shape
	 * queries never rebuild geometry.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public PoolroomsInvertedCurvedPlaneBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes the block unbreakable by normal mining, and the huge resistance
		// prevents explosions from destroying it; noOcclusion keeps neighbouring faces rendered
		// behind this partial shape.
		super(properties.sound(SoundType.TUFF_BRICKS).strength(-1.0F, 3600000F).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		// Must come after super, because the Block constructor is what builds the state definition
		// that getShapeForEachState walks.
		this.shapes = this.makeShapes();
		// A freshly registered block faces north and is dry until placement sets both properties.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
	}

	/**
	 * Shape depends only on FACING, and WATERLOGGED is passed as an ignored property so wet and
	 * dry states share one shape. Units are sixteenths of a block. For NORTH, the shape is a
	 * one-pixel wall at z 15..16 rising to y 21, a ledge at y 14..17 reaching from z 15 out to z
	 * -2, and three one-pixel steps at z 12..15 between y 17 and 21.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState(state -> {
			return switch (state.getValue(FACING)) {
				case NORTH ->
					Shapes.or(Block.box(0, 0, 15, 16, 17, 16),
							Block.box(0, 0, 15, 16, 16, 16), Block.box(0, 1, 15, 16, 16, 16), Block.box(0, 3, 15, 16, 16, 16), Block.box(0, 2, 15, 16, 16, 16),
							Block.box(0, 4, 15, 16, 16, 16), Block.box(0, 5, 15, 16, 16, 16), Block.box(0, 6, 15, 16, 16, 16), Block.box(0, 7, 15, 16, 16, 16),
							Block.box(0, 8, 15, 16, 16, 16), Block.box(0, 9, 15, 16, 17, 16), Block.box(0, 10, 15, 16, 17, 16), Block.box(0, 11, 15, 16, 17, 16),
							Block.box(0, 12, 15, 16, 18, 16), Block.box(0, 13, 15, 16, 18, 16), Block.box(0, 14, 15, 16, 19, 16), Block.box(0, 15, 15, 16, 20, 16),
							Block.box(0, 16, 15, 16, 20, 16), Block.box(0, 17, 15, 16, 21, 16), Block.box(0, 1, 15, 16, 16, 16), Block.box(0, 0, 15, 16, 16, 16),
							Block.box(0, 14, -2, 16, 17, 15), Block.box(0, 17, 14, 16, 21, 15), Block.box(0, 17, 13, 16, 21, 14), Block.box(0, 17, 12, 16, 21, 13));
				// EAST is the north layout turned: the wall sits at x 0..1 and the ledge runs out
				// to x 18.
				case EAST ->
					Shapes.or(Block.box(0, 0, 0, 1, 17, 16),
							Block.box(0, 0, 0, 1, 16, 16), Block.box(0, 1, 0, 1, 16, 16), Block.box(0, 3, 0, 1, 16, 16), Block.box(0, 2, 0, 1, 16, 16),
							Block.box(0, 4, 0, 1, 16, 16), Block.box(0, 5, 0, 1, 16, 16), Block.box(0, 6, 0, 1, 16, 16), Block.box(0, 7, 0, 1, 16, 16),
							Block.box(0, 8, 0, 1, 16, 16), Block.box(0, 9, 0, 1, 17, 16), Block.box(0, 10, 0, 1, 17, 16), Block.box(0, 11, 0, 1, 17, 16),
							Block.box(0, 12, 0, 1, 18, 16), Block.box(0, 13, 0, 1, 18, 16), Block.box(0, 14, 0, 1, 19, 16), Block.box(0, 15, 0, 1, 20, 16),
							Block.box(0, 16, 0, 1, 20, 16), Block.box(0, 17, 0, 1, 21, 16), Block.box(0, 1, 0, 1, 16, 16), Block.box(0, 0, 0, 1, 16, 16),
							Block.box(1, 14, 0, 18, 17, 16), Block.box(1, 17, 0, 2, 21, 16), Block.box(2, 17, 0, 3, 21, 16), Block.box(3, 17, 0, 4, 21, 16));
				// WEST mirrors east: the wall is at x 15..16 and the ledge reaches back to x -2.
				case WEST ->
					Shapes.or(Block.box(15, 0, 0, 16, 17, 16),
							Block.box(15, 0, 0, 16, 16, 16), Block.box(15, 1, 0, 16, 16, 16), Block.box(15, 3, 0, 16, 16, 16), Block.box(15, 2, 0, 16, 16, 16),
							Block.box(15, 4, 0, 16, 16, 16), Block.box(15, 5, 0, 16, 16, 16), Block.box(15, 6, 0, 16, 16, 16), Block.box(15, 7, 0, 16, 16, 16),
							Block.box(15, 8, 0, 16, 16, 16), Block.box(15, 9, 0, 16, 17, 16), Block.box(15, 10, 0, 16, 17, 16), Block.box(15, 11, 0, 16, 17, 16),
							Block.box(15, 12, 0, 16, 18, 16), Block.box(15, 13, 0, 16, 18, 16), Block.box(15, 14, 0, 16, 19, 16), Block.box(15, 15, 0, 16, 20, 16),
							Block.box(15, 16, 0, 16, 20, 16), Block.box(15, 17, 0, 16, 21, 16), Block.box(15, 1, 0, 16, 16, 16), Block.box(15, 0, 0, 16, 16, 16),
							Block.box(-2, 14, 0, 15, 17, 16), Block.box(14, 17, 0, 15, 21, 16), Block.box(13, 17, 0, 14, 21, 16), Block.box(12, 17, 0, 13, 21, 16));
				// Reached for SOUTH: the wall is at z 0..1 and the ledge extends to z 18.
				default ->
					Shapes.or(Block.box(0, 0, 0, 16, 17, 1),
							Block.box(0, 0, 0, 16, 16, 1), Block.box(0, 1, 0, 16, 16, 1), Block.box(0, 3, 0, 16, 16, 1), Block.box(0, 2, 0, 16, 16, 1),
							Block.box(0, 4, 0, 16, 16, 1), Block.box(0, 5, 0, 16, 16, 1), Block.box(0, 6, 0, 16, 16, 1), Block.box(0, 7, 0, 16, 16, 1),
							Block.box(0, 8, 0, 16, 16, 1), Block.box(0, 9, 0, 16, 17, 1), Block.box(0, 10, 0, 16, 17, 1), Block.box(0, 11, 0, 16, 17, 1),
							Block.box(0, 12, 0, 16, 18, 1), Block.box(0, 13, 0, 16, 18, 1), Block.box(0, 14, 0, 16, 19, 1), Block.box(0, 15, 0, 16, 20, 1),
							Block.box(0, 16, 0, 16, 20, 1), Block.box(0, 17, 0, 16, 21, 1), Block.box(0, 1, 0, 16, 16, 1), Block.box(0, 0, 0, 16, 16, 1),
							Block.box(0, 14, 1, 16, 17, 18), Block.box(0, 17, 1, 16, 21, 2), Block.box(0, 17, 2, 16, 21, 3), Block.box(0, 17, 3, 16, 21, 4));
			};
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(blockstate);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState blockstate) {
		// Only a dry state lets skylight through, because getFluidState below reports water
		// whenever WATERLOGGED is true.
		return blockstate.getFluidState().isEmpty();
	}

	@Override
	public int getLightDampening(BlockState blockstate) {
		// Gives 0 for a dry state and 1 for a waterlogged one, matching the skylight rule above.
		return propagatesSkylightDown(blockstate) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
		// No visual geometry is reported, while the outline still comes from getShape.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Both properties must be registered here, or the setValue calls elsewhere fail because
		// the state lacks them.
		builder.add(FACING, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only a still water source matches Fluids.WATER; flowing water has a different fluid
		// type, so placing into a current leaves the block dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// FACING points back toward the player: someone looking north places a south-facing block,
		// which takes the default shape branch.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// For example, CLOCKWISE_90 turns NORTH into EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror is applied as a rotation for the current facing. For example, FRONT_BACK
		// turns EAST into WEST and leaves NORTH unchanged.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged state reports a still (non-falling) water source, which the light methods
		// above depend on.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos,
			BlockState facingState, RandomSource random) {
		// Scheduling a water tick on each neighbour change lets water spread out of this block
		// after the surroundings change.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
}
