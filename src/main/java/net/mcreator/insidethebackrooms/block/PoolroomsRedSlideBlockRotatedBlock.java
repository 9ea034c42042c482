/*
 * Defines a non-occluding, unbreakable placed block that can lie along any of three axes, holds
 * water, and is backed by a block entity. The axis chosen at placement selects one of three
 * hand-built box unions, which getShape returns from a table built once in the constructor. Menu
 * lookup, block events and the comparator reading are all passed to the block entity at that
 * position, so each of them depends on newBlockEntity having created it. The waterlogged flag
 * drives the fluid state, the light handling and the water ticks scheduled on neighbour updates.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideBlockRotatedBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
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

public class PoolroomsRedSlideBlockRotatedBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Orientation property; it picks the shape case and is set from the clicked face.
	 */
	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;
	/**
	 * True when the block holds a water source; getFluidState, the light methods and updateShape
	 * all read it.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Lookup from block state to outline shape, filled once per block by makeShapes so getShape
	 * never rebuilds boxes.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public PoolroomsRedSlideBlockRotatedBlock(BlockBehaviour.Properties properties) {
		// A hardness of -1 makes the block unbreakable in survival, and the large resistance
		// covers explosions; noOcclusion stops neighbouring faces from being culled against its
		// partial shape.
		super(properties.sound(SoundType.BONE_BLOCK).strength(-1f, 3600000f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		// This must run after super, because the state definition that the shape table walks is
		// built there.
		this.shapes = this.makeShapes();
		// The default state is upright (Y axis) and dry, which is what the block takes before
		// placement logic applies.
		this.registerDefaultState(this.stateDefinition.any().setValue(AXIS, Direction.Axis.Y).setValue(WATERLOGGED, false));
	}

	/**
	 * Builds one shape per axis. Passing WATERLOGGED to getShapeForEachState marks it as ignored,
	 * so a wet and a dry block on the same axis share one shape.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		// Every value of the axis has a case, so the switch covers all states without a default.
		return getShapeForEachState(state -> switch (state.getValue(AXIS)) {
			// Box corners are in sixteenths of a block; some reach -1 or 17 and so stick out past
			// the block's own cell.
			case X -> Shapes.or(box(12, 13, 14, 16, 15, 16), box(0, 13, 5, 1, 15, 7), box(0, 13, 3, 1, 15, 5), box(0, 13, 2, 2, 15, 4), box(0, 13, 1, 3, 15, 3), box(0, 3, 0, 4, 15, 2),
					box(0, 3, 0, 9, 15, 1), box(0, 13, 15, 9, 15, 16), box(0, 13, 9, 1, 15, 11), box(0, 13, 11, 1, 15, 13), box(0, 13, 12, 2, 15, 14), box(0, 13, 13, 3, 15, 15), box(0, 13, 14, 4, 15, 16),
					box(0, 0, 15, 9, 13, 16), box(0, 0, 9, 1, 3, 11), box(0, 0, 11, 1, 3, 13), box(0, 0, 12, 2, 3, 14), box(0, 0, 13, 3, 3, 15), box(0, 0, 14, 4, 3, 16), box(0, 0, 5, 1, 3, 7), box(0, 0, 3, 1, 3, 5),
					box(0, 0, 2, 2, 3, 4), box(0, 0, 1, 3, 3, 3), box(0, 0, 0, 4, 3, 2), box(0, 0, 0, 9, 3, 1), box(9, 0, 15, 16, 13, 16), box(15, 0, 9, 16, 3, 11), box(15, 0, 11, 16, 3, 13),
					box(14, 0, 12, 16, 3, 14), box(13, 0, 13, 16, 3, 15), box(12, 0, 14, 16, 3, 16), box(15, 0, 5, 16, 3, 7), box(15, 0, 3, 16, 3, 5), box(14, 0, 2, 16, 3, 4), box(13, 0, 1, 16, 3, 3),
					box(12, 0, 0, 16, 3, 2), box(9, 0, 0, 16, 3, 1), box(15, 13, 5, 16, 15, 7), box(15, 13, 3, 16, 15, 5), box(14, 13, 2, 16, 15, 4), box(13, 13, 1, 16, 15, 3), box(12, 13, 0, 16, 15, 2),
					box(9, 3, 0, 16, 15, 1), box(9, 13, 15, 16, 15, 16), box(15, 13, 9, 16, 15, 11), box(15, 13, 11, 16, 15, 13), box(14, 13, 12, 16, 15, 14), box(15, 3, 9, 16, 13, 15), box(15, 3, 1, 16, 13, 7),
					box(0, 3, 1, 1, 13, 7), box(0, 3, 9, 1, 13, 15), box(13, 13, 13, 16, 15, 15), box(6.4087, -1.0, 15, 9.5913, 17, 16), box(6.4087, -1.0, 15, 9.5913, 17, 16), box(6.4087, 15, 15, 9.5913, 17, 16),
					box(6.4087, -1.0, 15, 9.5913, 0, 16), box(6.4087, -1.0, 15, 9.5913, 17, 16), box(6.4087, -1.0, 15, 9.5913, 17, 16), box(6.4087, -1.0, 0, 9.5913, 17, 1), box(6.4087, -1.0, 0, 9.5913, 17, 1),
					box(6.4087, -1.0, 0, 9.5913, 0, 1), box(6.4087, 15, 0, 9.5913, 17, 1), box(6.4087, -1.0, 0, 9.5913, 17, 1), box(6.4087, -1.0, 0, 9.5913, 17, 1), box(0, -1.0, 6.4087, 1, 17, 9.5913),
					box(0, -1.0, 6.4087, 1, 17, 9.5913), box(0, -1.0, 6.4087, 1, 17, 9.5913), box(15, -1.0, 6.4087, 16, 17, 9.5913), box(15, -1.0, 6.4087, 16, 17, 9.5913), box(15, -1.0, 6.4087, 16, 17, 9.5913));
			// Upright variant, used by default and when a top or bottom face is clicked.
			case Y -> Shapes.or(box(14, 12, 13, 16, 16, 15), box(5, 0, 13, 7, 1, 15), box(3, 0, 13, 5, 1, 15), box(2, 0, 13, 4, 2, 15), box(1, 0, 13, 3, 3, 15), box(0, 0, 3, 2, 4, 15),
					box(0, 0, 3, 1, 9, 15), box(15, 0, 13, 16, 9, 15), box(9, 0, 13, 11, 1, 15), box(11, 0, 13, 13, 1, 15), box(12, 0, 13, 14, 2, 15), box(13, 0, 13, 15, 3, 15), box(14, 0, 13, 16, 4, 15),
					box(15, 0, 0, 16, 9, 13), box(9, 0, 0, 11, 1, 3), box(11, 0, 0, 13, 1, 3), box(12, 0, 0, 14, 2, 3), box(13, 0, 0, 15, 3, 3), box(14, 0, 0, 16, 4, 3), box(5, 0, 0, 7, 1, 3), box(3, 0, 0, 5, 1, 3),
					box(2, 0, 0, 4, 2, 3), box(1, 0, 0, 3, 3, 3), box(0, 0, 0, 2, 4, 3), box(0, 0, 0, 1, 9, 3), box(15, 9, 0, 16, 16, 13), box(9, 15, 0, 11, 16, 3), box(11, 15, 0, 13, 16, 3),
					box(12, 14, 0, 14, 16, 3), box(13, 13, 0, 15, 16, 3), box(14, 12, 0, 16, 16, 3), box(5, 15, 0, 7, 16, 3), box(3, 15, 0, 5, 16, 3), box(2, 14, 0, 4, 16, 3), box(1, 13, 0, 3, 16, 3),
					box(0, 12, 0, 2, 16, 3), box(0, 9, 0, 1, 16, 3), box(5, 15, 13, 7, 16, 15), box(3, 15, 13, 5, 16, 15), box(2, 14, 13, 4, 16, 15), box(1, 13, 13, 3, 16, 15), box(0, 12, 13, 2, 16, 15),
					box(0, 9, 3, 1, 16, 15), box(15, 9, 13, 16, 16, 15), box(9, 15, 13, 11, 16, 15), box(11, 15, 13, 13, 16, 15), box(12, 14, 13, 14, 16, 15), box(9, 15, 3, 15, 16, 13), box(1, 15, 3, 7, 16, 13),
					box(1, 0, 3, 7, 1, 13), box(9, 0, 3, 15, 1, 13), box(13, 13, 13, 15, 16, 15), box(15, 6.4087, -1.0, 16, 9.5913, 17), box(15, 6.4087, -1.0, 16, 9.5913, 17),
					box(15, 6.4087, 15, 16, 9.5913, 17), box(15, 6.4087, -1.0, 16, 9.5913, 0), box(15, 6.4087, -1.0, 16, 9.5913, 17), box(15, 6.4087, -1.0, 16, 9.5913, 17), box(0, 6.4087, -1.0, 1, 9.5913, 17),
					box(0, 6.4087, -1.0, 1, 9.5913, 17), box(0, 6.4087, -1.0, 1, 9.5913, 0), box(0, 6.4087, 15, 1, 9.5913, 17), box(0, 6.4087, -1.0, 1, 9.5913, 17), box(0, 6.4087, -1.0, 1, 9.5913, 17),
					box(6.4087, 0, -1.0, 9.5913, 1, 17), box(6.4087, 0, -1.0, 9.5913, 1, 17), box(6.4087, 0, -1.0, 9.5913, 1, 17), box(6.4087, 15, -1.0, 9.5913, 16, 17), box(6.4087, 15, -1.0, 9.5913, 16, 17),
					box(6.4087, 15, -1.0, 9.5913, 16, 17));
			// Variant used when a north or south face is clicked.
			case Z -> Shapes.or(box(14, 13, 0, 16, 15, 4), box(5, 13, 15, 7, 15, 16), box(3, 13, 15, 5, 15, 16), box(2, 13, 14, 4, 15, 16), box(1, 13, 13, 3, 15, 16), box(0, 3, 12, 2, 15, 16),
					box(0, 3, 7, 1, 15, 16), box(15, 13, 7, 16, 15, 16), box(9, 13, 15, 11, 15, 16), box(11, 13, 15, 13, 15, 16), box(12, 13, 14, 14, 15, 16), box(13, 13, 13, 15, 15, 16), box(14, 13, 12, 16, 15, 16),
					box(15, 0, 7, 16, 13, 16), box(9, 0, 15, 11, 3, 16), box(11, 0, 15, 13, 3, 16), box(12, 0, 14, 14, 3, 16), box(13, 0, 13, 15, 3, 16), box(14, 0, 12, 16, 3, 16), box(5, 0, 15, 7, 3, 16),
					box(3, 0, 15, 5, 3, 16), box(2, 0, 14, 4, 3, 16), box(1, 0, 13, 3, 3, 16), box(0, 0, 12, 2, 3, 16), box(0, 0, 7, 1, 3, 16), box(15, 0, 0, 16, 13, 7), box(9, 0, 0, 11, 3, 1), box(11, 0, 0, 13, 3, 1),
					box(12, 0, 0, 14, 3, 2), box(13, 0, 0, 15, 3, 3), box(14, 0, 0, 16, 3, 4), box(5, 0, 0, 7, 3, 1), box(3, 0, 0, 5, 3, 1), box(2, 0, 0, 4, 3, 2), box(1, 0, 0, 3, 3, 3), box(0, 0, 0, 2, 3, 4),
					box(0, 0, 0, 1, 3, 7), box(5, 13, 0, 7, 15, 1), box(3, 13, 0, 5, 15, 1), box(2, 13, 0, 4, 15, 2), box(1, 13, 0, 3, 15, 3), box(0, 13, 0, 2, 15, 4), box(0, 3, 0, 1, 15, 7), box(15, 13, 0, 16, 15, 7),
					box(9, 13, 0, 11, 15, 1), box(11, 13, 0, 13, 15, 1), box(12, 13, 0, 14, 15, 2), box(9, 3, 0, 15, 13, 1), box(1, 3, 0, 7, 13, 1), box(1, 3, 15, 7, 13, 16), box(9, 3, 15, 15, 13, 16),
					box(13, 13, 0, 15, 15, 3), box(15, -1.0, 6.4087, 16, 17, 9.5913), box(15, -1.0, 6.4087, 16, 17, 9.5913), box(15, 15, 6.4087, 16, 17, 9.5913), box(15, -1.0, 6.4087, 16, 0, 9.5913),
					box(15, -1.0, 6.4087, 16, 17, 9.5913), box(15, -1.0, 6.4087, 16, 17, 9.5913), box(0, -1.0, 6.4087, 1, 17, 9.5913), box(0, -1.0, 6.4087, 1, 17, 9.5913), box(0, -1.0, 6.4087, 1, 0, 9.5913),
					box(0, 15, 6.4087, 1, 17, 9.5913), box(0, -1.0, 6.4087, 1, 17, 9.5913), box(0, -1.0, 6.4087, 1, 17, 9.5913), box(6.4087, -1.0, 15, 9.5913, 17, 16), box(6.4087, -1.0, 15, 9.5913, 17, 16),
					box(6.4087, -1.0, 15, 9.5913, 17, 16), box(6.4087, -1.0, 0, 9.5913, 17, 1), box(6.4087, -1.0, 0, 9.5913, 17, 1), box(6.4087, -1.0, 0, 9.5913, 17, 1));
		}, WATERLOGGED);
	}

	/**
	 * This ignores position and context, so collision and outline both use the per-axis shape from
	 * the table.
	 */
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}

	/**
	 * The block lets skylight through only while it is dry, because a waterlogged state has a
	 * non-empty fluid state.
	 */
	public boolean propagatesSkylightDown(BlockState state) {
		return state.getFluidState().isEmpty();
	}

	/**
	 * A dry block takes nothing from passing light and a waterlogged one takes 1, as water does.
	 */
	@Override
	public int getLightDampening(BlockState state) {
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	/**
	 * Whatever the axis, the visual shape is empty even though collision uses the full box union.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	/**
	 * Both properties must be registered here, or the setValue calls in the constructor and at
	 * placement would fail.
	 */
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(AXIS, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// This compares with source water only, so placing into flowing water yields a dry block.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The axis follows the clicked face: clicking the east face of a block gives EAST, so the
		// axis is X and the case X shape applies.
		return super.getStateForPlacement(context).setValue(AXIS, context.getClickedFace().getAxis()).setValue(WATERLOGGED, flag);
	}

	/**
	 * Pillar rotation swaps X and Z on a quarter turn and leaves Y alone, so structure rotation
	 * keeps the slide lined up.
	 */
	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		return RotatedPillarBlock.rotatePillar(state, rot);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a still water source (false means not falling), so water can
		// flow out of it.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState,
			RandomSource random) {
		// Scheduling a water tick on any neighbour change lets the held water spread into cells
		// that have just opened.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
		// The menu comes from the block entity, so a block without one, or with one that is not a
		// MenuProvider, opens nothing.
		BlockEntity tileEntity = worldIn.getBlockEntity(pos);
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PoolroomsRedSlideBlockRotatedBlockEntity(pos, state);
	}

	@Override
	public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The base handling runs first; its result is dropped, and the answer comes from the block
		// entity alone.
		super.triggerEvent(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		// With no block entity the event is reported as unhandled.
		return blockEntity != null ? blockEntity.triggerEvent(eventID, eventParam) : false;
	}

	/**
	 * This replaces the default removal handling with the container helper, which updates
	 * neighbours so that comparators reading this block recompute.
	 */
	@Override
	protected void affectNeighborsAfterRemoval(BlockState blockstate, ServerLevel world, BlockPos blockpos, boolean flag) {
		Containers.updateNeighboursAfterDestroy(blockstate, world, blockpos);
	}

	@Override
	public boolean hasAnalogOutputSignal(BlockState state) {
		return true;
	}

	@Override
	public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos, Direction direction) {
		BlockEntity tileentity = world.getBlockEntity(pos);
		if (tileentity instanceof PoolroomsRedSlideBlockRotatedBlockEntity be)
			return AbstractContainerMenu.getRedstoneSignalFromContainer(be);
		else
			return 0;
	}
}
