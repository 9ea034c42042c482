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

/** The poolrooms half block hung upside down from the ceiling. */
public class PoolroomsHalfBlockUpSideDownBlock extends Block implements SimpleWaterloggedBlock {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Shapes are precomputed once per instance, so each getShape call costs one lookup.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public PoolroomsHalfBlockUpSideDownBlock(BlockBehaviour.Properties properties) {
		// It is unbreakable by hand and nearly immune to explosions, and it neither occludes
		// neighbours nor conducts redstone.
		super(properties.sound(SoundType.TUFF_BRICKS).strength(-1, 3600000).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState(state -> {
			switch (state.getValue(FACING)) {
				case WEST -> {
					return Shapes.or(box(15.65, 2, 0, 16.15, 16, 16),

							box(14.65, 4, 0, 16.15, 16, 16), box(12.65, 5, 0, 15.15, 16, 16), box(10.65, 7, 0, 14.15, 16, 16),
							box(8.65, 9, 0, 12.15, 16, 16), box(6.65, 11, 0, 10.15, 16, 16), box(4.65, 12, 0, 8.15, 16, 16),
							box(2.65, 14, 0, 6.15, 16, 16)

					);
				}
				case SOUTH -> {
					return Shapes.or(box(0, 2, -0.15, 16, 16, 0.35),

							box(0, 4, -0.15, 16, 16, 1.35), box(0, 5, 0.85, 16, 16, 3.35), box(0, 7, 1.85, 16, 16, 5.35),
							box(0, 9, 3.85, 16, 16, 7.35), box(0, 11, 5.85, 16, 16, 9.35), box(0, 12, 7.85, 16, 16, 11.35),
							box(0, 14, 9.85, 16, 16, 13.35)

					);
				}
				case EAST -> {
					return Shapes.or(box(-0.15, 2, 0, 0.35, 16, 16),

							box(-0.15, 4, 0, 1.35, 16, 16), box(0.85, 5, 0, 3.35, 16, 16), box(1.85, 7, 0, 5.35, 16, 16),
							box(3.85, 9, 0, 7.35, 16, 16), box(5.85, 11, 0, 9.35, 16, 16), box(7.85, 12, 0, 11.35, 16, 16),
							box(9.85, 14, 0, 13.35, 16, 16)

					);
				}
				default -> {
					return Shapes.or(box(0, 2, 15.65, 16, 16, 16.15),

							box(0, 4, 14.65, 16, 16, 16.15), box(0, 5, 12.65, 16, 16, 15.15), box(0, 7, 10.65, 16, 16, 14.15),
							box(0, 9, 8.65, 16, 16, 12.15), box(0, 11, 6.65, 16, 16, 10.15), box(0, 12, 4.65, 16, 16, 8.15),
							box(0, 14, 2.65, 16, 16, 6.15)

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
		// Skylight is let through only while the block is dry.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightDampening(BlockState state) {
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty visual shape means rendering ignores the steps, while collision still follows
		// the shape above.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The block is waterlogged only when placed into water.
		boolean waterlogged = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// The block faces opposite to where the placer looks.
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
		// A water tick is re-queued after each neighbour update so that the stored water keeps
		// flowing.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
}
