/*
 * Defines an unbreakable, waterloggable block backed by a block entity, whose outline is made of
 * thin strips on its faces and oriented by an axis taken from the clicked face. Shapes are
 * computed once per axis in the constructor and looked up by state. Placement, rotation and
 * neighbour updates keep AXIS and WATERLOGGED consistent with the world. Menus, block events and
 * comparator output are handed to the block entity at the same position, so those paths only work
 * while that entity exists.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideRotatedBlockEntity;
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

public class PoolroomsRedSlideRotatedBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Cached per-state outline, built once in the constructor from the complete state definition.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public PoolroomsRedSlideRotatedBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes the block unbreakable, and 3600000 blast resistance stops explosions;
		// noOcclusion and the false redstone predicate suit its partial outline.
		super(properties.sound(SoundType.BONE_BLOCK).strength(-1F, 3600000F).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		this.shapes = makeShapes();
		// Default is vertical axis and dry; getStateForPlacement replaces both when the block is
		// placed.
		this.registerDefaultState(this.stateDefinition.any().setValue(AXIS, Direction.Axis.Y).setValue(WATERLOGGED, false));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// getShapeForEachState runs the switch per state but treats WATERLOGGED as ignored, so wet
		// and dry states of one axis share one shape; coordinates are in pixels, 0 to 16 per
		// block.
		Function<BlockState, VoxelShape> models = getShapeForEachState(state -> switch (state.getValue(AXIS)) {
			// X axis: strips 6.4087 to 9.5913 wide, flush with each vertical side face, all
			// spanning y -1 to 17, so the outline reaches one pixel above and below the block.
			case X -> Shapes.or(box(6.4087, -1, 15, 9.5913, 17, 16),
					box(6.4087, -1, 15, 9.5913, 17, 16),
					box(6.4087, -1, 15, 9.5913, 17, 16),
					box(6.4087, -1, 15, 9.5913, 17, 16),
					box(6.4087, -1, 15, 9.5913, 17, 16),
					box(6.4087, -1, 0, 9.5913, 17, 1),
					box(6.4087, -1, 0, 9.5913, 17, 1),
					box(6.4087, -1, 0, 9.5913, 17, 1),
					box(6.4087, -1, 0, 9.5913, 17, 1),
					box(6.4087, -1, 0, 9.5913, 17, 1),
					box(0, -1, 6.4087, 1, 17, 9.5913),
					box(0, -1, 6.4087, 1, 17, 9.5913),
					box(0, -1, 6.4087, 1, 17, 9.5913),
					box(15, -1, 6.4087, 16, 17, 9.5913),
					box(15, -1, 6.4087, 16, 17, 9.5913),
					box(15, -1, 6.4087, 16, 17, 9.5913))
			;
			// Y axis: the strips run along z from -1 to 17 and lie on the east, west, bottom and
			// top faces, at mid height or mid width.
			case Y -> Shapes.or(box(15, 6.4087, -1, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 17),
					box(0, 6.4087, -1, 1, 9.5913, 17),
					box(0, 6.4087, -1, 1, 9.5913, 17),
					box(0, 6.4087, -1, 1, 9.5913, 17),
					box(0, 6.4087, -1, 1, 9.5913, 17),
					box(0, 6.4087, -1, 1, 9.5913, 17),
					box(6.4087, 0, -1, 9.5913, 1, 17),
					box(6.4087, 0, -1, 9.5913, 1, 17),
					box(6.4087, 0, -1, 9.5913, 1, 17),
					box(6.4087, 15, -1, 9.5913, 16, 17),
					box(6.4087, 15, -1, 9.5913, 16, 17),
					box(6.4087, 15, -1, 9.5913, 16, 17))
			;
			// Z axis: strips on the east and west faces at mid depth and on the north and south
			// faces at mid width, all spanning y -1 to 17.
			case Z -> Shapes.or(box(15, -1, 6.4087, 16, 17, 9.5913),
					box(15, -1, 6.4087, 16, 17, 9.5913),
					box(15, -1, 6.4087, 16, 17, 9.5913),
					box(15, -1, 6.4087, 16, 17, 9.5913),
					box(15, -1, 6.4087, 16, 17, 9.5913),
					box(0, -1, 6.4087, 1, 17, 9.5913),
					box(0, -1, 6.4087, 1, 17, 9.5913),
					box(0, -1, 6.4087, 1, 17, 9.5913),
					box(0, -1, 6.4087, 1, 17, 9.5913),
					box(0, -1, 6.4087, 1, 17, 9.5913),
					box(6.4087, -1, 15, 9.5913, 17, 16),
					box(6.4087, -1, 15, 9.5913, 17, 16),
					box(6.4087, -1, 15, 9.5913, 17, 16),
					box(6.4087, -1, 0, 9.5913, 17, 1),
					box(6.4087, -1, 0, 9.5913, 17, 1),
					box(6.4087, -1, 0, 9.5913, 17, 1))
			;
		}, WATERLOGGED);
		return models;
	}

	@Override
	public VoxelShape getShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Reads only the cached function, so the outline never depends on position or neighbours.
		return this.shapes.apply(blockstate);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Dry states let skylight through; a waterlogged state reports a water fluid state and so
		// blocks it.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightDampening(BlockState state) {
		// Dry states dampen no light; waterlogged states take one level off light passing through.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Both properties must be added here, or the setValue calls in the constructor and
		// placement would throw.
		builder.add(AXIS, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only a water source counts: flowing water has a different fluid type, and any other
		// fluid leaves the block dry.
		boolean waterloggedval = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Axis follows the clicked face: a top or bottom face gives Y, a north or south face gives
		// Z, an east or west face gives X.
		return super.getStateForPlacement(context).setValue(AXIS, context.getClickedFace().getAxis()).setValue(WATERLOGGED, waterloggedval);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// rotatePillar swaps X and Z on quarter turns, keeps the axis on a half turn, and leaves
		// WATERLOGGED unchanged.
		return RotatedPillarBlock.rotatePillar(state, rot);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// Waterlogged states report a still water source, so the block holds water like a
		// submerged block.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState,
		RandomSource random) {
		// Scheduling a water tick on every neighbour change lets the contained water spread into
		// newly opened space; super then applies the default handling.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
		// Only a block entity that is itself a MenuProvider is returned; null means no menu opens.
		BlockEntity tileEntity = worldIn.getBlockEntity(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PoolroomsRedSlideRotatedBlockEntity(pos, state);
	}

	@Override
	public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// Default handling runs first but its result is dropped; the return value comes from the
		// block entity alone and is false when there is none.
		super.triggerEvent(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null && blockEntity.triggerEvent(eventID, eventParam);
	}

	@Override
	protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
		// Tells neighbouring blocks that this one was removed, so comparators reading it refresh.
		Containers.updateNeighboursAfterDestroy(state, level, pos);
	}

	@Override
	public boolean hasAnalogOutputSignal(BlockState state) {
		// Always true, so comparators query getAnalogOutputSignal.
		return true;
	}

	@Override
	public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos, Direction direction) {
		BlockEntity tileentity = world.getBlockEntity(pos);
		// Strength is derived from how full the block entity's container is, 0 when empty; any
		// other or missing block entity gives 0.
		if (tileentity instanceof PoolroomsRedSlideRotatedBlockEntity be)
			return AbstractContainerMenu.getRedstoneSignalFromContainer(be);
		else
			return 0;
	}
}
