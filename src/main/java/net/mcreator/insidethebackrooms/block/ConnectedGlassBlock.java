/*
 * Glass-like transparent block whose six boolean side properties record whether the neighbour in
 * each direction is the same block. The side values are worked out from all six neighbours when
 * the block is placed. After that, updateShape rewrites only the side facing the neighbour that
 * changed, so together they keep the properties in step with the world.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Transparent block whose six side properties track whether the neighbour in that direction is the same block. */
public class ConnectedGlassBlock extends TransparentBlock {
	/**
	 * Maps each direction to its boolean property; connect and updateShape both need this
	 * direction-to-property lookup.
	 */
	private static final Map<Direction, BooleanProperty> SIDES = new EnumMap<>(Direction.class);
	static {
		SIDES.put(Direction.NORTH, BlockStateProperties.NORTH);
		SIDES.put(Direction.SOUTH, BlockStateProperties.SOUTH);
		SIDES.put(Direction.EAST, BlockStateProperties.EAST);
		SIDES.put(Direction.WEST, BlockStateProperties.WEST);
		SIDES.put(Direction.UP, BlockStateProperties.UP);
		SIDES.put(Direction.DOWN, BlockStateProperties.DOWN);
	}

	public ConnectedGlassBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// All six sides start false, so a state that has not yet seen its neighbours counts as
		// unconnected.
		BlockState s = this.stateDefinition.any();
		for (BooleanProperty p : SIDES.values())
			s = s.setValue(p, false);
		this.registerDefaultState(s);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Only the six side properties are added, giving this block 64 possible states.
		SIDES.values().forEach(builder::add);
	}

	/**
	 * Reads the six neighbours and sets each side true only where that neighbour's block is this
	 * exact block, so two different blocks of this class do not connect.
	 */
	private BlockState connect(BlockState state, BlockGetter level, BlockPos pos) {
		for (Map.Entry<Direction, BooleanProperty> e : SIDES.entrySet())
			state = state.setValue(e.getValue(), level.getBlockState(pos.relative(e.getKey())).is(this));
		return state;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Placement is the only time all six sides are worked out from the world at once.
		return connect(this.defaultBlockState(), context.getLevel(), context.getClickedPos());
	}

	@Override
	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction dir,
			BlockPos neighbourPos, BlockState neighbour, RandomSource random) {
		// Only the side facing the changed neighbour is rewritten; without this, a side would stay
		// connected after its neighbour was removed.
		return state.setValue(SIDES.get(dir), neighbour.is(this));
	}
}
