/*
 * Defines a decorative block that players cannot break and that faces one of four horizontal
 * directions, each with its own outline shape made of many small boxes. The shapes for every state
 * are built once per block instance in makeShapes and looked up by getShape. Placement turns the
 * block toward the placer, and rotate and mirror remap FACING when structures are transformed.
 * Light and skylight pass straight through it.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LvLRunObject4Block extends Block {
	/**
	 * Reuses the vanilla horizontal property, so FACING has only NORTH, EAST, SOUTH and WEST,
	 * which is what the switch in makeShapes relies on.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * Field initializers run after super() has built stateDefinition, so makeShapes can already
	 * see every FACING state here.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public LvLRunObject4Block(BlockBehaviour.Properties properties) {
		// Hardness -1 makes the block unbreakable in survival, and the huge resistance stops
		// explosions. noOcclusion keeps neighbouring faces rendered because the shape is not a
		// full cube.
		super(properties.sound(SoundType.METAL).strength(-1, 3.6E6f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
		// NORTH is the default state, used whenever no FACING value is set explicitly.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// Coordinates are in sixteenths of a block. Several boxes reach y 21.7, so the shape rises
		// above this block's top face. Each case is the NORTH model turned about the vertical
		// axis. For example, NORTH box(4.1, 6, 1.8, 13.3, 8.4, 13.7) becomes EAST box(2.3, 6, 4.1,
		// 14.2, 8.4, 13.3): the new x is 16 minus the old z (16-13.7=2.3, 16-1.8=14.2), and the
		// new z is the old x.
		return getShapeForEachState(state -> switch (state.getValue(FACING)) {
			case NORTH -> Shapes.or(box(0, 0, 0, 0.75, 14, 0.75), box(15.25, 0, 0, 16, 14, 0.75), box(15.25, 0, 15.25, 16, 14, 16),
					box(0.05, 13.3, 0.05, 15.9, 13.9, 15.9),
					box(0.05, 5.5, 0.05, 15.9, 6.1, 15.9),
					box(0, 0, 15.25, 0.75, 14, 16), box(4.1, 6, 1.8, 13.3, 8.4, 13.7),
					box(11.3, 7, 13.8, 11.4, 10.3, 13.9),
					box(11.3, 10.2, 13.8, 11.4, 13, 13.9),
					box(11.26393, 12.90356, 13.6, 11.36393, 15.20356, 13.7),
					box(12.5, 8.4, 1.8, 13, 8.5, 13.7),
					box(4.6, 6.3, 1.6, 13, 7.2, 13.4),
					box(4.3, 7.4, 1.5, 4.6, 8.3, 3.4), box(5.1, 7.6, 1.5, 5.4, 8, 3.4),
					box(5.7, 7.6, 1.5, 6, 8, 3.4), box(6.3, 7.6, 1.5, 6.6, 8, 3.4),
					box(2.3, 13.9, 2, 13.7, 15.9, 12.4),
					box(12.8, 14.7, 1.8, 13.3, 15.2, 9.7), box(3.1, 14.3, 1.8, 3.6, 15.7, 9.7), box(4.5, 14.3, 1.8, 12.2, 14.4, 9.7),
					box(2.3, 15.9, 11.2, 13.7, 16.7, 12.4), box(2.3, 15.9, 2, 2.7, 21.6, 11.2),
					box(2.6, 20.4, 2, 3.2, 21.7, 11.2), box(12.8, 20.4, 2, 13.4, 21.7, 11.2),
					box(13.3, 15.9, 2, 13.7, 21.6, 11.2), box(2.7, 21.1, 2, 13.3, 21.7, 11.2),
					box(2.5, 16.55, 9.85, 13.4, 21.65, 11.15),
					box(2.5, 15.8, 2.2, 13.2, 21.3, 11.2));
			case EAST -> Shapes.or(box(15.25, 0, 0, 16, 14, 0.75), box(15.25, 0, 15.25, 16, 14, 16), box(0, 0, 15.25, 0.75, 14, 16),
					box(0.1, 13.3, 0.05, 15.95, 13.9, 15.9),
					box(0.1, 5.5, 0.05, 15.95, 6.1, 15.9), box(0, 0, 0, 0.75, 14, 0.75),
					box(2.3, 6, 4.1, 14.2, 8.4, 13.3), box(2.1, 7, 11.3, 2.2, 10.3, 11.4),
					box(2.1, 10.2, 11.3, 2.2, 13, 11.4),
					box(2.3, 12.90356, 11.26393, 2.4, 15.20356, 11.36393),
					box(2.3, 8.4, 12.5, 14.2, 8.5, 13),
					box(2.6, 6.3, 4.6, 14.4, 7.2, 13),
					box(12.6, 7.4, 4.3, 14.5, 8.3, 4.6),
					box(12.6, 7.6, 5.1, 14.5, 8, 5.4),
					box(12.6, 7.6, 5.7, 14.5, 8, 6), box(12.6, 7.6, 6.3, 14.5, 8, 6.6),
					box(3.6, 13.9, 2.3, 14, 15.9, 13.7),
					box(6.3, 14.7, 12.8, 14.2, 15.2, 13.3), box(6.3, 14.3, 3.1, 14.2, 15.7, 3.6),
					box(6.3, 14.3, 4.5, 14.2, 14.4, 12.2),
					box(3.6, 15.9, 2.3, 4.8, 16.7, 13.7),
					box(4.8, 15.9, 2.3, 14, 21.6, 2.7), box(4.8, 20.4, 2.6, 14, 21.7, 3.2),
					box(4.8, 20.4, 12.8, 14, 21.7, 13.4), box(4.8, 15.9, 13.3, 14, 21.6, 13.7),
					box(4.8, 21.1, 2.7, 14, 21.7, 13.3),
					box(4.85, 16.55, 2.5, 6.15, 21.65, 13.4),
					box(4.8, 15.8, 2.5, 13.8, 21.3, 13.2));
			case WEST -> Shapes.or(box(0, 0, 15.25, 0.75, 14, 16), box(0, 0, 0, 0.75, 14, 0.75), box(15.25, 0, 0, 16, 14, 0.75),
					box(0.05, 13.3, 0.1, 15.9, 13.9, 15.95),
					box(0.05, 5.5, 0.1, 15.9, 6.1, 15.95), box(15.25, 0, 15.25, 16, 14, 16),
					box(1.8, 6, 2.7, 13.7, 8.4, 11.9),
					box(13.8, 7, 4.6, 13.9, 10.3, 4.7), box(13.8, 10.2, 4.6, 13.9, 13, 4.7),
					box(13.6, 12.90356, 4.63607, 13.7, 15.20356, 4.73607),
					box(1.8, 8.4, 3, 13.7, 8.5, 3.5),
					box(1.6, 6.3, 3, 13.4, 7.2, 11.4), box(1.5, 7.4, 11.4, 3.4, 8.3, 11.7),
					box(1.5, 7.6, 10.6, 3.4, 8, 10.9), box(1.5, 7.6, 10, 3.4, 8, 10.3), box(1.5, 7.6, 9.4, 3.4, 8, 9.7),
					box(2, 13.9, 2.3, 12.4, 15.9, 13.7), box(1.8, 14.7, 2.7, 9.7, 15.2, 3.2),
					box(1.8, 14.3, 12.4, 9.7, 15.7, 12.9), box(1.8, 14.3, 3.8, 9.7, 14.4, 11.5),
					box(11.2, 15.9, 2.3, 12.4, 16.7, 13.7), box(2, 15.9, 13.3, 11.2, 21.6, 13.7),
					box(2, 20.4, 12.8, 11.2, 21.7, 13.4), box(2, 20.4, 2.6, 11.2, 21.7, 3.2),
					box(2, 15.9, 2.3, 11.2, 21.6, 2.7), box(2, 21.1, 2.7, 11.2, 21.7, 13.3),
					box(9.85, 16.55, 2.6, 11.15, 21.65, 13.5),
					box(2.2, 15.8, 2.8, 11.2, 21.3, 13.5));
			// SOUTH is the only horizontal value left, so it falls through to this default branch.
			default -> Shapes.or(box(15.25, 0, 15.25, 16, 14, 16), box(0, 0, 15.25, 0.75, 14, 16), box(0, 0, 0, 0.75, 14, 0.75),
					box(0.1, 13.3, 0.1, 15.95, 13.9, 15.95),
					box(0.1, 5.5, 0.1, 15.95, 6.1, 15.95),
					box(15.25, 0, 0, 16, 14, 0.75), box(2.7, 6, 2.3, 11.9, 8.4, 14.2),
					box(4.6, 7, 2.1, 4.7, 10.3, 2.2),
					box(4.6, 10.2, 2.1, 4.7, 13, 2.2),
					box(4.63607, 12.90356, 2.3, 4.73607, 15.20356, 2.4),
					box(3, 8.4, 2.3, 3.5, 8.5, 14.2),
					box(3, 6.3, 2.6, 11.4, 7.2, 14.4),
					box(11.4, 7.4, 12.6, 11.7, 8.3, 14.5),
					box(10.6, 7.6, 12.6, 10.9, 8, 14.5),
					box(10, 7.6, 12.6, 10.3, 8, 14.5),
					box(9.4, 7.6, 12.6, 9.7, 8, 14.5),
					box(2.3, 13.9, 3.6, 13.7, 15.9, 14),
					box(2.7, 14.7, 6.3, 3.2, 15.2, 14.2),
					box(12.4, 14.3, 6.3, 12.9, 15.7, 14.2), box(3.8, 14.3, 6.3, 11.5, 14.4, 14.2),
					box(2.3, 15.9, 3.6, 13.7, 16.7, 4.8), box(13.3, 15.9, 4.8, 13.7, 21.6, 14),
					box(12.8, 20.4, 4.8, 13.4, 21.7, 14), box(2.6, 20.4, 4.8, 3.2, 21.7, 14),
					box(2.3, 15.9, 4.8, 2.7, 21.6, 14), box(2.7, 21.1, 4.8, 13.3, 21.7, 14),
					box(2.6, 16.55, 4.85, 13.5, 21.65, 6.15),
					box(2.8, 15.8, 4.8, 13.5, 21.3, 13.8));
		});
	}

	@Override
	public VoxelShape getShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Reads from the table built at construction, so no boxes are merged again on each query.
		return this.shapes.apply(blockstate);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState blockstate) {
		// Returns true so skylight passes through this block.
		return true;
	}

	@Override
	public int getLightDampening(BlockState blockstate) {
		// Returns zero so the block does not dim light passing through it.
		return 0;
	}

	@Override
	public VoxelShape getVisualShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The visual shape is empty even though getShape returns the full model.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// FACING must be registered here; otherwise the setValue calls in the constructor and in
		// placement would fail.
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The block faces back toward the player. A player looking north places it with FACING
		// SOUTH, which selects the default shape.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Structure rotation turns only the facing; the cached shapes follow automatically because
		// they are keyed by state.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// A mirror is turned into the rotation it causes on the current facing, and then the
		// rotate method above applies it.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
}
