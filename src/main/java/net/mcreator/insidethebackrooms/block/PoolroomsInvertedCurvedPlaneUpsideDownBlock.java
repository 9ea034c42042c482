/*
 * Defines a rotatable, waterloggable decorative block whose hit box is a thin wall, a thin plate
 * and a lip built from unions of boxes, one shape for each horizontal facing. The shape table is
 * built once per instance through makeShapes and looked up by state in getShape. Placement sets
 * FACING from the player's view and WATERLOGGED from water at the clicked spot. The remaining
 * overrides keep water behaviour and skylight consistent with WATERLOGGED, and keep FACING
 * consistent under rotation and mirroring.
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

public class PoolroomsInvertedCurvedPlaneUpsideDownBlock extends Block implements SimpleWaterloggedBlock {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Built once in the field initializer, so the per-state shape table exists before any call to
	 * getShape.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public PoolroomsInvertedCurvedPlaneUpsideDownBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes the block unbreakable by mining, and 3600000 gives it very high blast
		// resistance; noOcclusion stops it from hiding neighbouring faces, and the lambda makes it
		// never conduct redstone.
		super(properties.sound(SoundType.TUFF_BRICKS).strength(-1, 3600000).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		// The default state faces north and holds no water, which is what
		// super.getStateForPlacement starts from before placement overrides both values.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
	}

	/**
	 * getShapeForEachState runs the lambda once per state and leaves WATERLOGGED out of the key,
	 * so waterlogged and dry states share one shape. Only FACING chooses the geometry.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		// Box coordinates are in sixteenths of a block and may go past 0..16, so parts of the
		// shape stick out of the block's own cell.
		return getShapeForEachState(state -> switch (state.getValue(FACING)) {
			case NORTH -> {
				// For NORTH the wall is the 1-pixel slice at z 15..16, the south edge of the cell.
				// Its bottom runs from y -1 to 16, and later boxes stretch it down to y -5.
				VoxelShape shape = box(0, -1, 15, 16, 16, 16);
				shape = Shapes.or(shape, box(0, 0, 15, 16, 16, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 15, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 13, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 14, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 12, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 11, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 10, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 9, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 8, 16));
				shape = Shapes.or(shape, box(0, -1, 15, 16, 7, 16));
				shape = Shapes.or(shape, box(0, -1, 15, 16, 6, 16));
				shape = Shapes.or(shape, box(0, -1, 15, 16, 5, 16));
				shape = Shapes.or(shape, box(0, -2, 15, 16, 4, 16));
				shape = Shapes.or(shape, box(0, -2, 15, 16, 3, 16));
				shape = Shapes.or(shape, box(0, -3, 15, 16, 2, 16));
				shape = Shapes.or(shape, box(0, -4, 15, 16, 1, 16));
				shape = Shapes.or(shape, box(0, -4, 15, 16, 0, 16));
				shape = Shapes.or(shape, box(0, -5, 15, 16, -1, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 15, 16));
				shape = Shapes.or(shape, box(0, 0, 15, 16, 16, 16));
				// A horizontal plate from y -1 to 2 runs from the wall out to z -2, two pixels
				// past the north edge.
				shape = Shapes.or(shape, box(0, -1, -2, 16, 2, 15));
				// These three 1-pixel slices at z 12..15 fill y -5 to -1 beside the wall, forming
				// a lip below the cell.
				shape = Shapes.or(shape, box(0, -5, 14, 16, -1, 15));
				shape = Shapes.or(shape, box(0, -5, 13, 16, -1, 14));
				shape = Shapes.or(shape, box(0, -5, 12, 16, -1, 13));
				yield shape;
			}
			case EAST -> {
				VoxelShape shape = box(0, -1, 0, 1, 16, 16);
				shape = Shapes.or(shape, box(0, 0, 0, 1, 16, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 15, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 13, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 14, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 12, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 11, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 10, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 9, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 8, 16));
				shape = Shapes.or(shape, box(0, -1, 0, 1, 7, 16));
				shape = Shapes.or(shape, box(0, -1, 0, 1, 6, 16));
				shape = Shapes.or(shape, box(0, -1, 0, 1, 5, 16));
				shape = Shapes.or(shape, box(0, -2, 0, 1, 4, 16));
				shape = Shapes.or(shape, box(0, -2, 0, 1, 3, 16));
				shape = Shapes.or(shape, box(0, -3, 0, 1, 2, 16));
				shape = Shapes.or(shape, box(0, -4, 0, 1, 1, 16));
				shape = Shapes.or(shape, box(0, -4, 0, 1, 0, 16));
				shape = Shapes.or(shape, box(0, -5, 0, 1, -1, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 15, 16));
				shape = Shapes.or(shape, box(0, 0, 0, 1, 16, 16));
				// For EAST the plate runs from x 1 to x 18, which mirrors the NORTH plate turned a
				// quarter turn.
				shape = Shapes.or(shape, box(1, -1, 0, 18, 2, 16));
				shape = Shapes.or(shape, box(1, -5, 0, 2, -1, 16));
				shape = Shapes.or(shape, box(2, -5, 0, 3, -1, 16));
				shape = Shapes.or(shape, box(3, -5, 0, 4, -1, 16));
				yield shape;
			}
			case WEST -> {
				VoxelShape shape = box(15, -1, 0, 16, 16, 16);
				shape = Shapes.or(shape, box(15, 0, 0, 16, 16, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 15, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 13, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 14, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 12, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 11, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 10, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 9, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 8, 16));
				shape = Shapes.or(shape, box(15, -1, 0, 16, 7, 16));
				shape = Shapes.or(shape, box(15, -1, 0, 16, 6, 16));
				shape = Shapes.or(shape, box(15, -1, 0, 16, 5, 16));
				shape = Shapes.or(shape, box(15, -2, 0, 16, 4, 16));
				shape = Shapes.or(shape, box(15, -2, 0, 16, 3, 16));
				shape = Shapes.or(shape, box(15, -3, 0, 16, 2, 16));
				shape = Shapes.or(shape, box(15, -4, 0, 16, 1, 16));
				shape = Shapes.or(shape, box(15, -4, 0, 16, 0, 16));
				shape = Shapes.or(shape, box(15, -5, 0, 16, -1, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 15, 16));
				shape = Shapes.or(shape, box(15, 0, 0, 16, 16, 16));
				// For WEST the wall sits at x 15..16, and the plate reaches out to x -2.
				shape = Shapes.or(shape, box(-2, -1, 0, 15, 2, 16));
				shape = Shapes.or(shape, box(14, -5, 0, 15, -1, 16));
				shape = Shapes.or(shape, box(13, -5, 0, 14, -1, 16));
				shape = Shapes.or(shape, box(12, -5, 0, 13, -1, 16));
				yield shape;
			}
			// FACING only holds horizontal values, so this branch handles SOUTH. Its wall is at z
			// 0..1 and its plate reaches z 18.
			default -> {
				VoxelShape shape = box(0, -1, 0, 16, 16, 1);
				shape = Shapes.or(shape, box(0, 0, 0, 16, 16, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 15, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 13, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 14, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 12, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 11, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 10, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 9, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 8, 1));
				shape = Shapes.or(shape, box(0, -1, 0, 16, 7, 1));
				shape = Shapes.or(shape, box(0, -1, 0, 16, 6, 1));
				shape = Shapes.or(shape, box(0, -1, 0, 16, 5, 1));
				shape = Shapes.or(shape, box(0, -2, 0, 16, 4, 1));
				shape = Shapes.or(shape, box(0, -2, 0, 16, 3, 1));
				shape = Shapes.or(shape, box(0, -3, 0, 16, 2, 1));
				shape = Shapes.or(shape, box(0, -4, 0, 16, 1, 1));
				shape = Shapes.or(shape, box(0, -4, 0, 16, 0, 1));
				shape = Shapes.or(shape, box(0, -5, 0, 16, -1, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 15, 1));
				shape = Shapes.or(shape, box(0, 0, 0, 16, 16, 1));
				shape = Shapes.or(shape, box(0, -1, 1, 16, 2, 18));
				shape = Shapes.or(shape, box(0, -5, 1, 16, -1, 2));
				shape = Shapes.or(shape, box(0, -5, 2, 16, -1, 3));
				shape = Shapes.or(shape, box(0, -5, 3, 16, -1, 4));
				yield shape;
			}
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The state's shape comes from the prebuilt table, so no geometry is rebuilt per call.
		// Collision also uses this shape unless the block has collision turned off.
		return this.shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Skylight passes down only while the block holds no fluid. Per getFluidState, that means
		// only when WATERLOGGED is false.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightDampening(BlockState state) {
		// The block is fully see-through to light when dry and dims light by one level when
		// waterlogged.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// An empty visual shape keeps this block from casting shading on, or hiding faces of, the
		// blocks around it.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Both properties must be registered here before setValue can use them in the constructor
		// or at placement.
		builder.add(FACING, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// This is true only for a water source at the clicked spot. Flowing water has a different
		// fluid type and gives false.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// FACING is the reverse of the player's view: a player looking east gets FACING WEST, so
		// the plate reaches toward them at x -2.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only FACING changes, so WATERLOGGED survives structure rotation.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		Direction directionToRotate = state.getValue(FACING);
		// Mirroring is turned into the rotation that maps this facing to its mirror image and
		// applied through rotate above. For example, a front-back mirror turns NORTH into SOUTH
		// while EAST stays EAST.
		return state.rotate(mirrorIn.getRotation(directionToRotate));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged state reports a still water source, so it renders and acts as water. A dry
		// state falls back to the superclass value.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState,
			RandomSource random) {
		if (state.getValue(WATERLOGGED)) {
			// Whenever a neighbour changes, a water tick is scheduled so the held water can spread
			// into space that has just opened up.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}
}
