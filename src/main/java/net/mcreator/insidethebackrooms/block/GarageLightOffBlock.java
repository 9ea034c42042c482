/*
 * Defines an unbreakable, unlit light fitting that faces one of four horizontal directions and
 * carries a TEMPORARY flag. Its outline is a thin strip laid along the facing axis near the top of
 * the block, cached per state when the block is constructed. Random ticks are switched on, and
 * each one is passed, with its world and position, to LightsOutManager.onLampRandomTick.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.mcreator.insidethebackrooms.backrooms.LightsOutManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GarageLightOffBlock extends Block {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * This flag is stored in the block state and defaults to false. This class never reads it or
	 * sets it true, and it does not change the shape.
	 */
	public static final BooleanProperty TEMPORARY = BooleanProperty.create("temporary");

	/**
	 * Built once after the Block constructor has run. Because TEMPORARY doubles the number of
	 * states, each facing's shape is computed for both flag values and comes out the same.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public GarageLightOffBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 and resistance 3600000 mean the block cannot be mined or blown up.
		// noOcclusion leaves neighbouring faces drawn.
		super(properties.sound(SoundType.METAL).strength(-1, 3600000).noOcclusion()

				.randomTicks().isRedstoneConductor((bs, br, bp) -> false));
		registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH).setValue(TEMPORARY, false));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState((state) -> {
			VoxelShape shape;
			switch (state.getValue(FACING)) {
				// The strip runs along z from -1 to 17, one sixteenth past each side of the block,
				// at heights 13 to 16. SOUTH reuses these boxes because the shape is symmetric
				// front to back.
				case NORTH -> shape = Shapes.or(box(6, 13, -1, 10, 15, 17), box(5.75, 15, -1.25, 10.25, 16, 17.25));
				// EAST and WEST share one shape: the NORTH strip turned a quarter so it runs along
				// x instead of z.
				case EAST -> shape = Shapes.or(box(-1, 13, 6, 17, 15, 10), box(-1.25, 15, 5.75, 17.25, 16, 10.25));
				case WEST -> shape = Shapes.or(box(-1, 13, 6, 17, 15, 10), box(-1.25, 15, 5.75, 17.25, 16, 10.25));
				default -> shape = Shapes.or(box(6, 13, -1, 10, 15, 17), box(5.75, 15, -1.25, 10.25, 16, 17.25));
			}
			return shape;
		});
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns the cached shape. TEMPORARY and the world position have no effect on it.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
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
		builder.add(FACING, TEMPORARY);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Makes the block face the placer: looking west gives FACING EAST.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite());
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
	public void randomTick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// The base random-tick behaviour runs first. Then the manager is called on every random
		// tick, with only the world and position, not the state.
		super.randomTick(blockstate, world, pos, random);
		LightsOutManager.onLampRandomTick(world, pos);
	}
}
