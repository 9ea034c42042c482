/*
 * Defines an unbreakable, waterloggable decorative block shaped as a curved wall with a spiral of
 * steps, in four horizontal facings. Its collision and outline geometry is built once in the
 * constructor into a per-state lookup, and every later shape query just reads from it. The facing
 * is set at placement from the player's direction and kept in step by rotate and mirror. The
 * WATERLOGGED flag drives the reported fluid, light behaviour and water ticking, but never the
 * geometry.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PoolroomsCurvedPlaneStairsBlock extends Block implements SimpleWaterloggedBlock {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	private final Function<BlockState, VoxelShape> shapes;

	public PoolroomsCurvedPlaneStairsBlock(BlockBehaviour.Properties properties) {
		// A destroy time of -1 makes the block unbreakable by mining, and the huge resistance
		// keeps explosions from removing it. noOcclusion and the false redstone-conductor
		// predicate keep neighbours rendering and stop power passing through the block.
		super(properties.sound(SoundType.TUFF_BRICKS).strength(-1, 3600000).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		// The default state is north-facing and dry; placement overrides both values.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
		// This must run after the state definition exists, because the lookup is built by walking
		// its possible states.
		shapes = makeShapes();
	}

	// Shapes are precomputed per facing; the waterlogged property does not affect them
	private Function<BlockState, VoxelShape> makeShapes() {
		// Each case unions thin vertical wall slices that trace a quarter curve with eight
		// 2-unit-high step slabs (y 0–2 up to y 14–16), in 1/16 block units. Some step boxes reach
		// outside 0–16, e.g. z -9 for NORTH, so the stairs overhang the block space. The default
		// branch serves SOUTH, the only horizontal facing left.
		return getShapeForEachState(s -> switch (s.getValue(FACING)) {
			case NORTH ->
					Shapes.or(box(0, 0, 12.01631, 1, 16, 14.98369), box(0, 0, 12.01631, 1, 16, 17.98369), box(0, 0, 12.01631, 1, 16, 17.98369), box(12.01631, 0, 0, 17.98369, 16, 1), box(12.01631, 0, 0, 14.98369, 16, 1), box(12.01631, 0, -9, 15.98369, 2, 0), box(8.01631, 2, -9, 12.98369, 4, 3), box(3.01631, 4, -8, 8.98369, 6, 5), box(-0.98369, 6, -4, 5.98369, 8, 7), box(-4.98369, 8, -2, 3.98369, 10, 10),
							box(-7.98369, 10, 3, 2.98369, 12, 12), box(-8.98369, 12, 7, 2.98369, 14, 16), box(-9.98369, 14, 11, 1.98369, 16, 16), box(0, 0, 14, 15, 16, 15), box(0, 0, 13, 15, 16, 14), box(0, 0, 12, 15, 16, 13), box(1, 0, 11, 15, 16, 12), box(1, 0, 10, 15, 16, 11), box(2, 0, 9, 15, 16, 10), box(2, 0, 8, 15, 16, 9), box(2.5, 0, 7, 15, 16, 8), box(4, 0, 5, 15, 16, 6), box(5, 0, 4, 15, 16, 5), box(6, 0, 3, 15, 16, 4), box(7.5, 0, 2, 15, 16, 3), box(10, 0, 1, 15, 16, 2), box(3, 0, 6, 15, 16, 7),
							box(15, 0, 0, 16, 16, 15), box(0, 0, 15, 16, 16, 16));
			case EAST ->
					Shapes.or(box(1.01631, 0, 0, 3.98369, 16, 1), box(-1.98369, 0, 0, 3.98369, 16, 1), box(-1.98369, 0, 0, 3.98369, 16, 1), box(15, 0, 12.01631, 16, 16, 17.98369), box(15, 0, 12.01631, 16, 16, 14.98369), box(16, 0, 12.01631, 25, 2, 15.98369), box(13, 2, 8.01631, 25, 4, 12.98369), box(11, 4, 3.01631, 24, 6, 8.98369), box(9, 6, -0.98369, 20, 8, 5.98369), box(6, 8, -4.98369, 18, 10, 3.98369),
							box(4, 10, -7.98369, 13, 12, 2.98369), box(0, 12, -8.98369, 9, 14, 2.98369), box(0, 14, -9.98369, 5, 16, 1.98369), box(1, 0, 0, 2, 16, 15), box(2, 0, 0, 3, 16, 15), box(3, 0, 0, 4, 16, 15), box(4, 0, 1, 5, 16, 15), box(5, 0, 1, 6, 16, 15), box(6, 0, 2, 7, 16, 15), box(7, 0, 2, 8, 16, 15), box(8, 0, 2.5, 9, 16, 15), box(10, 0, 4, 11, 16, 15), box(11, 0, 5, 12, 16, 15), box(12, 0, 6, 13, 16, 15), box(13, 0, 7.5, 14, 16, 15), box(14, 0, 10, 15, 16, 15), box(9, 0, 3, 10, 16, 15), box(1, 0, 15, 16, 16, 16),
							box(0, 0, 0, 1, 16, 16));
			case WEST ->
					Shapes.or(box(12.01631, 0, 15, 14.98369, 16, 16), box(12.01631, 0, 15, 17.98369, 16, 16), box(12.01631, 0, 15, 17.98369, 16, 16), box(0, 0, -1.98369, 1, 16, 3.98369), box(0, 0, 1.01631, 1, 16, 3.98369), box(-9, 0, 0.01631, 0, 2, 3.98369), box(-9, 2, 3.01631, 3, 4, 7.98369), box(-8, 4, 7.01631, 5, 6, 12.98369), box(-4, 6, 10.01631, 7, 8, 16.98369), box(-2, 8, 12.01631, 10, 10, 20.98369),
							box(3, 10, 13.01631, 12, 12, 23.98369), box(7, 12, 13.01631, 16, 14, 24.98369), box(11, 14, 14.01631, 16, 16, 25.98369), box(14, 0, 1, 15, 16, 16), box(13, 0, 1, 14, 16, 16), box(12, 0, 1, 13, 16, 16), box(11, 0, 1, 12, 16, 15), box(10, 0, 1, 11, 16, 15), box(9, 0, 1, 10, 16, 14), box(8, 0, 1, 9, 16, 14), box(7, 0, 1, 8, 16, 13.5), box(5, 0, 1, 6, 16, 12), box(4, 0, 1, 5, 16, 11), box(3, 0, 1, 4, 16, 10), box(2, 0, 1, 3, 16, 8.5), box(1, 0, 1, 2, 16, 6), box(6, 0, 1, 7, 16, 13),
							box(0, 0, 0, 15, 16, 1), box(15, 0, 0, 16, 16, 16));
			default ->
					Shapes.or(box(15, 0, 1.01631, 16, 16, 3.98369), box(15, 0, -1.98369, 16, 16, 3.98369), box(15, 0, -1.98369, 16, 16, 3.98369), box(-1.98369, 0, 15, 3.98369, 16, 16), box(1.01631, 0, 15, 3.98369, 16, 16), box(0.01631, 0, 16, 3.98369, 2, 25), box(3.01631, 2, 13, 7.98369, 4, 25), box(7.01631, 4, 11, 12.98369, 6, 24), box(10.01631, 6, 9, 16.98369, 8, 20), box(12.01631, 8, 6, 20.98369, 10, 18),
							box(13.01631, 10, 4, 23.98369, 12, 13), box(13.01631, 12, 0, 24.98369, 14, 9), box(14.01631, 14, 0, 25.98369, 16, 5), box(1, 0, 1, 16, 16, 2), box(1, 0, 2, 16, 16, 3), box(1, 0, 3, 16, 16, 4), box(1, 0, 4, 15, 16, 5), box(1, 0, 5, 15, 16, 6), box(1, 0, 6, 14, 16, 7), box(1, 0, 7, 14, 16, 8), box(1, 0, 8, 13.5, 16, 9), box(1, 0, 10, 12, 16, 11), box(1, 0, 11, 11, 16, 12), box(1, 0, 12, 10, 16, 13), box(1, 0, 13, 8.5, 16, 14), box(1, 0, 14, 6, 16, 15), box(1, 0, 9, 13, 16, 10),
							box(0, 0, 1, 1, 16, 16), box(0, 0, 0, 16, 16, 1));
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Because FACING and WATERLOGGED have finite values, this is a lookup of an already-built
		// shape, with no geometry work per call.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Skylight passes only while dry. A waterlogged state reports a water source from
		// getFluidState, which is not empty.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightDampening(BlockState state) {
		// The light reduction follows the skylight rule: 0 when dry, 1 when waterlogged.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The visual shape is empty, so checks that use it see through the block, while getShape
		// still gives the full stair geometry for outline and collision.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Both properties must be registered here, or the setValue calls in the constructor and in
		// placement would fail for an unknown property.
		builder.add(FACING, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The comparison is with Fluids.WATER only, so a source block waterlogs the placement but
		// flowing water, a distinct fluid type, does not.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The block faces back toward the placer. A player looking north gets FACING SOUTH, which
		// picks the default shape branch.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only the facing changes, and the shape follows through the lookup; e.g. CLOCKWISE_90
		// turns NORTH into EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror becomes a rotation based on the current facing. LEFT_RIGHT on a NORTH-facing
		// block gives CLOCKWISE_180, so the block ends up facing SOUTH. The result is the rotated
		// shape, not a reflected copy of the curve.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a still water source, the state that placement and the
		// skylight check rely on.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
}
