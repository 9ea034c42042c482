/*
 * Defines a horizontally oriented, waterloggable block whose block entity acts as a container. The
 * constructor builds a per-facing shape table once, and getShape then only looks shapes up. On
 * placement, FACING comes from the player's view and WATERLOGGED from the water already at that
 * spot. While waterlogged, the block reports a water source fluid, keeps the water ticking on
 * neighbour updates and dampens light by one level. Menus, block events and comparator output are
 * delegated to the block entity at the same position, falling back to null, false or 0 when it is
 * absent or of another type.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.mcreator.insidethebackrooms.block.entity.PoolroomsRedSlideBlockBlockEntity;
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

/**
 * Combines SimpleWaterloggedBlock's fluid handling with EntityBlock, so each placed instance gets
 * its own PoolroomsRedSlideBlockBlockEntity.
 */
public class PoolroomsRedSlideBlockBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Shared with HorizontalDirectionalBlock, so it only ever holds the four horizontal
	 * directions.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * The same property vanilla waterloggable blocks use, which SimpleWaterloggedBlock's default
	 * bucket handling reads and writes.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Maps each state to its outline shape; it is filled in the constructor and must exist before
	 * any state is queried.
	 */
	private final Function<BlockState, VoxelShape> shapes;

	public PoolroomsRedSlideBlockBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 means the block cannot be mined, and 3600000 is its explosion resistance.
		// noOcclusion keeps neighbouring faces from being culled, and the false predicate stops
		// the block from conducting redstone power.
		super(properties.sound(SoundType.BONE_BLOCK).strength(-1, 3600000)
				.noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		// Runs after super because the shape table iterates over stateDefinition, which only
		// exists once Block's constructor has run.
		this.shapes = this.makeShapes();
		// Dry and north-facing by default; getStateForPlacement replaces both values whenever a
		// player places the block.
		registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
	}

	/**
	 * Each horizontal facing gets its own union of boxes in 1/16-block units; for example, box(0,
	 * 0, 3, 1, 9, 15) spans x 0 to 1/16, y 0 to 9/16 and z 3/16 to 15/16. WATERLOGGED is passed as
	 * an ignored property, so the wet and dry states of one facing share a single computed shape.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		return this.getShapeForEachState(s -> switch (s.getValue(FACING)) {
			// The thin strips from 6.4087 to 9.5913 are 3.1826 pixels wide and centred on 8, the
			// middle of the block. Several of them run from -1 to 17 along z, so this shape
			// overhangs the cell by one pixel at both ends.
			case NORTH -> Shapes.or(box(14, 12, 13, 16, 16, 15),
					box(5, 0, 13, 7, 1, 15), box(3, 0, 13, 5, 1, 15),
					box(2, 0, 13, 4, 2, 15), box(1, 0, 13, 3, 3, 15),
					box(0, 0, 3, 2, 4, 15), box(0, 0, 3, 1, 9, 15),
					box(15, 0, 13, 16, 9, 15), box(9, 0, 13, 11, 1, 15),
					box(11, 0, 13, 13, 1, 15), box(12, 0, 13, 14, 2, 15),
					box(13, 0, 13, 15, 3, 15), box(14, 0, 13, 16, 4, 15),
					box(15, 0, 0, 16, 9, 13), box(9, 0, 0, 11, 1, 3),
					box(11, 0, 0, 13, 1, 3), box(12, 0, 0, 14, 2, 3),
					box(13, 0, 0, 15, 3, 3), box(14, 0, 0, 16, 4, 3),
					box(5, 0, 0, 7, 1, 3), box(3, 0, 0, 5, 1, 3),
					box(2, 0, 0, 4, 2, 3), box(1, 0, 0, 3, 3, 3),
					box(0, 0, 0, 2, 4, 3), box(0, 0, 0, 1, 9, 3),
					box(15, 9, 0, 16, 16, 13), box(9, 15, 0, 11, 16, 3),
					box(11, 15, 0, 13, 16, 3), box(12, 14, 0, 14, 16, 3),
					box(13, 13, 0, 15, 16, 3), box(14, 12, 0, 16, 16, 3),
					box(5, 15, 0, 7, 16, 3), box(3, 15, 0, 5, 16, 3),
					box(2, 14, 0, 4, 16, 3), box(1, 13, 0, 3, 16, 3),
					box(0, 12, 0, 2, 16, 3), box(0, 9, 0, 1, 16, 3),
					box(5, 15, 13, 7, 16, 15), box(3, 15, 13, 5, 16, 15),
					box(2, 14, 13, 4, 16, 15), box(1, 13, 13, 3, 16, 15),
					box(0, 12, 13, 2, 16, 15), box(0, 9, 3, 1, 16, 15),
					box(15, 9, 13, 16, 16, 15), box(9, 15, 13, 11, 16, 15),
					box(11, 15, 13, 13, 16, 15), box(12, 14, 13, 14, 16, 15),
					box(9, 15, 3, 15, 16, 13), box(1, 15, 3, 7, 16, 13),
					box(1, 0, 3, 7, 1, 13), box(9, 0, 3, 15, 1, 13),
					box(13, 13, 13, 15, 16, 15), box(15, 6.4087, -1, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 17), box(15, 6.4087, 15, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 0), box(15, 6.4087, -1, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 17),
					box(0, 6.4087, -1, 1, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 0),
					box(0, 6.4087, 15, 1, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 17),
					box(0, 6.4087, -1, 1, 9.5913, 17), box(6.4087, 0, -1, 9.5913, 1, 17),
					box(6.4087, 0, -1, 9.5913, 1, 17), box(6.4087, 0, -1, 9.5913, 1, 17),
					box(6.4087, 15, -1, 9.5913, 16, 17), box(6.4087, 15, -1, 9.5913, 16, 17),
					box(6.4087, 15, -1, 9.5913, 16, 17));

			// Relative to NORTH, the axes swap: here the centred strips run along x, from -1 to
			// 17.
			case EAST -> Shapes.or(box(1, 12, 14, 3, 16, 16),
					box(1, 0, 5, 3, 1, 7), box(1, 0, 3, 3, 1, 5),
					box(1, 0, 2, 3, 2, 4), box(1, 0, 1, 3, 3, 3),
					box(1, 0, 0, 13, 4, 2), box(1, 0, 0, 13, 9, 1),
					box(1, 0, 15, 3, 9, 16), box(1, 0, 9, 3, 1, 11),
					box(1, 0, 11, 3, 1, 13), box(1, 0, 12, 3, 2, 14),
					box(1, 0, 13, 3, 3, 15), box(1, 0, 14, 3, 4, 16),
					box(3, 0, 15, 16, 9, 16), box(13, 0, 9, 16, 1, 11),
					box(13, 0, 11, 16, 1, 13), box(13, 0, 12, 16, 2, 14),
					box(13, 0, 13, 16, 3, 15), box(13, 0, 14, 16, 4, 16),
					box(13, 0, 5, 16, 1, 7), box(13, 0, 3, 16, 1, 5),
					box(13, 0, 2, 16, 2, 4), box(13, 0, 1, 16, 3, 3),
					box(13, 0, 0, 16, 4, 2), box(13, 0, 0, 16, 9, 1),
					box(3, 9, 15, 16, 16, 16), box(13, 15, 9, 16, 16, 11),
					box(13, 15, 11, 16, 16, 13), box(13, 14, 12, 16, 16, 14),
					box(13, 13, 13, 16, 16, 15), box(13, 12, 14, 16, 16, 16),
					box(13, 15, 5, 16, 16, 7), box(13, 15, 3, 16, 16, 5),
					box(13, 14, 2, 16, 16, 4), box(13, 13, 1, 16, 16, 3),
					box(13, 12, 0, 16, 16, 2), box(13, 9, 0, 16, 16, 1),
					box(1, 15, 5, 3, 16, 7), box(1, 15, 3, 3, 16, 5),
					box(1, 14, 2, 3, 16, 4), box(1, 13, 1, 3, 16, 3),
					box(1, 12, 0, 3, 16, 2), box(1, 9, 0, 13, 16, 1),
					box(1, 9, 15, 3, 16, 16), box(1, 15, 9, 3, 16, 11),
					box(1, 15, 11, 3, 16, 13), box(1, 14, 12, 3, 16, 14),
					box(3, 15, 9, 13, 16, 15), box(3, 15, 1, 13, 16, 7),
					box(3, 0, 1, 13, 1, 7), box(3, 0, 9, 13, 1, 15),
					box(1, 13, 13, 3, 16, 15), box(-1, 6.4087, 15, 17, 9.5913, 16),
					box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 1, 9.5913, 16),
					box(16, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 17, 9.5913, 16),
					box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 0, 17, 9.5913, 1),
					box(-1, 6.4087, 0, 17, 9.5913, 1), box(16, 6.4087, 0, 17, 9.5913, 1),
					box(-1, 6.4087, 0, 1, 9.5913, 1), box(-1, 6.4087, 0, 17, 9.5913, 1),
					box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 0, 6.4087, 17, 1, 9.5913),
					box(-1, 0, 6.4087, 17, 1, 9.5913), box(-1, 0, 6.4087, 17, 1, 9.5913),
					box(-1, 15, 6.4087, 17, 16, 9.5913), box(-1, 15, 6.4087, 17, 16, 9.5913),
					box(-1, 15, 6.4087, 17, 16, 9.5913));

			// WEST is EAST turned half a turn, with each coordinate c on x and z becoming 16 - c;
			// for example, EAST's box(1, 12, 14, 3, 16, 16) becomes box(13, 12, 0, 15, 16, 2)
			// here.
			case WEST -> Shapes.or(box(13, 12, 0, 15, 16, 2),
					box(13, 0, 9, 15, 1, 11),
					box(13, 0, 11, 15, 1, 13), box(13, 0, 12, 15, 2, 14),
					box(13, 0, 13, 15, 3, 15), box(3, 0, 14, 15, 4, 16),
					box(3, 0, 15, 15, 9, 16), box(13, 0, 0, 15, 9, 1),
					box(13, 0, 5, 15, 1, 7), box(13, 0, 3, 15, 1, 5),
					box(13, 0, 2, 15, 2, 4), box(13, 0, 1, 15, 3, 3),
					box(13, 0, 0, 15, 4, 2), box(0, 0, 0, 13, 9, 1),
					box(0, 0, 5, 3, 1, 7), box(0, 0, 3, 3, 1, 5),
					box(0, 0, 2, 3, 2, 4), box(0, 0, 1, 3, 3, 3),
					box(0, 0, 0, 3, 4, 2), box(0, 0, 9, 3, 1, 11),
					box(0, 0, 11, 3, 1, 13), box(0, 0, 12, 3, 2, 14),
					box(0, 0, 13, 3, 3, 15), box(0, 0, 14, 3, 4, 16),
					box(0, 0, 15, 3, 9, 16), box(0, 9, 0, 13, 16, 1),
					box(0, 15, 5, 3, 16, 7), box(0, 15, 3, 3, 16, 5),
					box(0, 14, 2, 3, 16, 4), box(0, 13, 1, 3, 16, 3),
					box(0, 12, 0, 3, 16, 2), box(0, 15, 9, 3, 16, 11),
					box(0, 15, 11, 3, 16, 13), box(0, 14, 12, 3, 16, 14),
					box(0, 13, 13, 3, 16, 15), box(0, 12, 14, 3, 16, 16),
					box(0, 9, 15, 3, 16, 16), box(13, 15, 9, 15, 16, 11),
					box(13, 15, 11, 15, 16, 13), box(13, 14, 12, 15, 16, 14),
					box(13, 13, 13, 15, 16, 15), box(13, 12, 14, 15, 16, 16),
					box(3, 9, 15, 15, 16, 16), box(13, 9, 0, 15, 16, 1),
					box(13, 15, 5, 15, 16, 7), box(13, 15, 3, 15, 16, 5),
					box(13, 14, 2, 15, 16, 4), box(3, 15, 1, 13, 16, 7),
					box(3, 15, 9, 13, 16, 15), box(3, 0, 9, 13, 1, 15),
					box(3, 0, 1, 13, 1, 7), box(13, 13, 1, 15, 16, 3),
					box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 0, 17, 9.5913, 1),
					box(15, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 0, 0, 9.5913, 1),
					box(-1, 6.4087, 0, 17, 9.5913, 1), box(-1, 6.4087, 0, 17, 9.5913, 1),
					box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 17, 9.5913, 16),
					box(-1, 6.4087, 15, 0, 9.5913, 16), box(15, 6.4087, 15, 17, 9.5913, 16),
					box(-1, 6.4087, 15, 17, 9.5913, 16), box(-1, 6.4087, 15, 17, 9.5913, 16),
					box(-1, 0, 6.4087, 17, 1, 9.5913), box(-1, 0, 6.4087, 17, 1, 9.5913),
					box(-1, 0, 6.4087, 17, 1, 9.5913), box(-1, 15, 6.4087, 17, 16, 9.5913),
					box(-1, 15, 6.4087, 17, 16, 9.5913), box(-1, 15, 6.4087, 17, 16, 9.5913));

			// Because FACING only takes horizontal values, this default branch is reached only for
			// SOUTH, which, like NORTH, runs its centred strips along z.
			default -> Shapes.or(box(0, 12, 1, 2, 16, 3),
					box(9, 0, 1, 11, 1, 3), box(11, 0, 1, 13, 1, 3),
					box(12, 0, 1, 14, 2, 3), box(13, 0, 1, 15, 3, 3),
					box(14, 0, 1, 16, 4, 13), box(15, 0, 1, 16, 9, 13),
					box(0, 0, 1, 1, 9, 3), box(5, 0, 1, 7, 1, 3),
					box(3, 0, 1, 5, 1, 3), box(2, 0, 1, 4, 2, 3),
					box(1, 0, 1, 3, 3, 3), box(0, 0, 1, 2, 4, 3),
					box(0, 0, 3, 1, 9, 16), box(5, 0, 13, 7, 1, 16),
					box(3, 0, 13, 5, 1, 16), box(2, 0, 13, 4, 2, 16),
					box(1, 0, 13, 3, 3, 16), box(0, 0, 13, 2, 4, 16),
					box(9, 0, 13, 11, 1, 16), box(11, 0, 13, 13, 1, 16),
					box(12, 0, 13, 14, 2, 16), box(13, 0, 13, 15, 3, 16),
					box(14, 0, 13, 16, 4, 16), box(15, 0, 13, 16, 9, 16),
					box(0, 9, 3, 1, 16, 16), box(5, 15, 13, 7, 16, 16),
					box(3, 15, 13, 5, 16, 16), box(2, 14, 13, 4, 16, 16),
					box(1, 13, 13, 3, 16, 16), box(0, 12, 13, 2, 16, 16),
					box(9, 15, 13, 11, 16, 16), box(11, 15, 13, 13, 16, 16),
					box(12, 14, 13, 14, 16, 16), box(13, 13, 13, 15, 16, 16),
					box(14, 12, 13, 16, 16, 16), box(15, 9, 13, 16, 16, 16),
					box(9, 15, 1, 11, 16, 3), box(11, 15, 1, 13, 16, 3),
					box(12, 14, 1, 14, 16, 3), box(13, 13, 1, 15, 16, 3),
					box(14, 12, 1, 16, 16, 3), box(15, 9, 1, 16, 16, 13),
					box(0, 9, 1, 1, 16, 3), box(5, 15, 1, 7, 16, 3),
					box(3, 15, 1, 5, 16, 3), box(2, 14, 1, 4, 16, 3),
					box(1, 15, 3, 7, 16, 13), box(9, 15, 3, 15, 16, 13),
					box(9, 0, 3, 15, 1, 13), box(1, 0, 3, 7, 1, 13),
					box(1, 13, 1, 3, 16, 3), box(0, 6.4087, -1, 1, 9.5913, 17),
					box(0, 6.4087, -1, 1, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 1),
					box(0, 6.4087, 16, 1, 9.5913, 17), box(0, 6.4087, -1, 1, 9.5913, 17),
					box(0, 6.4087, -1, 1, 9.5913, 17), box(15, 6.4087, -1, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 17), box(15, 6.4087, 16, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 1), box(15, 6.4087, -1, 16, 9.5913, 17),
					box(15, 6.4087, -1, 16, 9.5913, 17), box(6.4087, 0, -1, 9.5913, 1, 17),
					box(6.4087, 0, -1, 9.5913, 1, 17), box(6.4087, 0, -1, 9.5913, 1, 17),
					box(6.4087, 15, -1, 9.5913, 16, 17), box(6.4087, 15, -1, 9.5913, 16, 17),
					box(6.4087, 15, -1, 9.5913, 16, 17));
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns the precomputed shape with no per-call work, ignoring world, position and
		// context. Since getCollisionShape is not overridden, Block's default collision reads this
		// same shape.
		return this.shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// A dry block has an empty fluid state and lets skylight through; a waterlogged one
		// reports water and does not.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightDampening(BlockState state) {
		// Uses the same fluid test as propagatesSkylightDown, so the two light answers stay
		// consistent: 0 when dry, 1 when waterlogged.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Unlike the detailed outline from getShape, the visual shape is empty for every state, so
		// callers asking for it see no geometry.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// super runs first so inherited properties are kept. FACING and WATERLOGGED must be
		// registered here, or the constructor's setValue calls on the default state would have no
		// property to set.
		super.createBlockStateDefinition(builder);
		builder.add(FACING, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// True only for source water; flowing water has a different fluid type, so placing the
		// block into a current leaves it dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// FACING is the opposite of the player's horizontal look direction: a player looking north
		// places a south-facing block whose front points back at them.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Only the facing turns, for example CLOCKWISE_90 maps NORTH to EAST; WATERLOGGED is kept
		// as is.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirroring is done as a rotation chosen from the current facing. For example, FRONT_BACK
		// on an EAST-facing block yields CLOCKWISE_180, so the block ends up facing WEST.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// getSource(false) gives a non-falling water source, so a waterlogged block acts as still
		// source water; otherwise the inherited empty fluid state is returned.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
		if (state.getValue(WATERLOGGED)) {
			// Scheduling the water tick on every neighbour change lets the held water spread into
			// space that has just opened; dry blocks skip this step.
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		}
		// The inherited update still decides the returned state; this method itself never changes
		// FACING or WATERLOGGED.
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.getBlockEntity(pos);
		// Only a block entity that itself implements MenuProvider can open a menu; a missing or
		// different entity yields null, so no menu opens.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Binds a new block entity to this position and state each time the block is placed.
		return new PoolroomsRedSlideBlockBlockEntity(pos, state);
	}

	@Override
	public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The inherited handling still runs, but its result is dropped; only the block entity's
		// answer is returned.
		super.triggerEvent(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		// Returns false when no block entity exists at the position, so the event counts as
		// unhandled.
		return blockEntity != null && blockEntity.triggerEvent(eventID, eventParam);
	}

	@Override
	protected void affectNeighborsAfterRemoval(BlockState blockstate, ServerLevel world, BlockPos blockpos, boolean flag) {
		// Tells neighbouring output-signal readers, such as comparators, that this position has
		// changed after the block is removed.
		Containers.updateNeighboursAfterDestroy(blockstate, world, blockpos);
	}

	@Override
	public boolean hasAnalogOutputSignal(BlockState state) {
		// Always true, so comparators read this block through getAnalogOutputSignal.
		return true;
	}

	@Override
	public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos, Direction direction) {
		BlockEntity tileentity = world.getBlockEntity(pos);
		// Signal strength follows how full the container is: 0 when empty, otherwise 1 plus the
		// fill fraction times 14, rounded down. A half-full container gives 1 + 7 = 8, and a
		// missing or different block entity gives 0.
		return tileentity instanceof PoolroomsRedSlideBlockBlockEntity be ? AbstractContainerMenu.getRedstoneSignalFromContainer(be) : 0;
	}
}
