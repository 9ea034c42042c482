package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideSideBlockEntity;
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
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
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

/** Red poolrooms slide tube in a side bend; same tube section as PoolroomsRedSlideBlock. */
public class PoolroomsRedSlideSideBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Shapes are built once per block instance and looked up per state, so getShape does no
	 * allocation at run time.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public PoolroomsRedSlideSideBlock(BlockBehaviour.Properties properties) {
		// Strength -1 makes the block unbreakable in survival, and the blast resistance of 3600000
		// keeps explosions from removing it. Not being a redstone conductor stops it from passing
		// power through like a solid block.
		super(properties.sound(SoundType.BONE_BLOCK).strength(-1, 3600000).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		// The default state must set every property registered in createBlockStateDefinition,
		// otherwise lookups on an unset property fail.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// WATERLOGGED is passed as an ignored property, so both waterlogged variants of a facing
		// share one shape.
		return getShapeForEachState(state -> {
			return switch (state.getValue(FACING)) {
				// Four thin rails, two side rails at x 0..1 and 15..16 and a top and bottom rail
				// centred between 6.4087 and 9.5913, run from -1 to 17 along the slide. The
				// geometry therefore pokes one pixel past each end of the block. Repeated boxes
				// add no volume to the union.
				case NORTH -> Shapes.or(box(15, 6.4087, -1, 16, 9.5913, 17), box(15, 6.4087, -1, 16, 9.5913, 17), box(15, 6.4087, -1, 16, 9.5913, 17),
						box(15, 6.4087, -1, 16, 9.5913, 17), box(15, 6.4087, -1, 16, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 17),
						box(0, 6.4087, -1, 1, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 17),
						box(0, 6.4087, -1, 1, 9.5913, 17), box(6.4087, 0, -1, 9.5913, 1, 17), box(6.4087, 0, -1, 9.5913, 1, 17),
						box(6.4087, 0, -1, 9.5913, 1, 17), box(6.4087, 15, -1, 9.5913, 16, 17), box(6.4087, 15, -1, 9.5913, 16, 17),
						box(6.4087, 15, -1, 9.5913, 16, 17));
				// EAST and WEST run the rails along x instead of z; the two produce the same
				// union.
				case EAST -> Shapes.or(box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 17, 9.5913, 16),
						box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 0, 17, 9.5913, 1),
						box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 0, 6.4087, 17, 1, 9.5913),
						box(-1, 0, 6.4087, 17, 1, 9.5913), box(-1, 0, 6.4087, 17, 1, 9.5913), box(-1, 15, 6.4087, 17, 16, 9.5913),
						box(-1, 15, 6.4087, 17, 16, 9.5913), box(-1, 15, 6.4087, 17, 16, 9.5913));
				case WEST -> Shapes.or(box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 0, 17, 9.5913, 1),
						box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 17, 9.5913, 16),
						box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 0, 6.4087, 17, 1, 9.5913),
						box(-1, 0, 6.4087, 17, 1, 9.5913), box(-1, 0, 6.4087, 17, 1, 9.5913), box(-1, 15, 6.4087, 17, 16, 9.5913),
						box(-1, 15, 6.4087, 17, 16, 9.5913), box(-1, 15, 6.4087, 17, 16, 9.5913));
				// SOUTH falls through here; its union equals NORTH's, since only the order of the
				// side rails differs.
				default -> Shapes.or(box(0, 6.4087, -1, 1, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 17),
						box(0, 6.4087, -1, 1, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 17), box(15, 6.4087, -1, 16, 9.5913, 17), box(15, 6.4087, -1, 16, 9.5913, 17),
						box(15, 6.4087, -1, 16, 9.5913, 17), box(15, 6.4087, -1, 16, 9.5913, 17), box(15, 6.4087, -1, 16, 9.5913, 17), box(6.4087, 0, -1, 9.5913, 1, 17),
						box(6.4087, 0, -1, 9.5913, 1, 17), box(6.4087, 0, -1, 9.5913, 1, 17), box(6.4087, 15, -1, 9.5913, 16, 17), box(6.4087, 15, -1, 9.5913, 16, 17),
						box(6.4087, 15, -1, 9.5913, 16, 17));
			};
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Skylight passes only while the block holds no water; waterlogged states dim light by one
		// level.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightDampening(BlockState state) {
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty visual shape leaves the outline and collision shape untouched but lets light
		// and rendering treat the block as hollow.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The block faces back toward the placing player, and it starts waterlogged only when
		// placed into a water source or flow of type WATER.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirroring is expressed as a rotation of the current facing, which keeps FACING
		// horizontal.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing,
			BlockPos facingPos, BlockState facingState, RandomSource random) {
		if (state.getValue(WATERLOGGED)) {
			// A waterlogged block must reschedule the water tick on neighbour changes so the
			// contained water keeps flowing out.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.getBlockEntity(pos);
		// Returns null when the block entity is missing or offers no menu, so no screen opens.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PoolroomsRedSlideSideBlockEntity(pos, state);
	}

	@Override
	public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.triggerEvent(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		// Block events are forwarded to the block entity; with no entity the event reports
		// unhandled.
		return blockEntity != null && blockEntity.triggerEvent(eventID, eventParam);
	}

	@Override
	protected void affectNeighborsAfterRemoval(BlockState blockstate, ServerLevel world, BlockPos blockpos, boolean flag) {
		// Drops the container contents and updates neighbours when the block is removed.
		Containers.updateNeighboursAfterDestroy(blockstate, world, blockpos);
	}

	@Override
	public boolean hasAnalogOutputSignal(BlockState state) {
		return true;
	}

	@Override
	public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos, Direction direction) {
		BlockEntity tileentity = world.getBlockEntity(pos);
		// Comparators read fill level from the block entity's contents; a missing or foreign
		// entity gives signal 0.
		if (tileentity instanceof PoolroomsRedSlideSideBlockEntity be)
			return AbstractContainerMenu.getRedstoneSignalFromContainer(be);
		else
			return 0;
	}
}
