/*
 * Unbreakable, non-occluding wooden chair whose FACING state chooses one of four precomputed
 * shapes. Each shape is the seat and backrest boxes of the north-facing layout, turned about the
 * block's vertical axis. The chair lets skylight through, dampens no light and has an empty visual
 * shape. Placement, rotate and mirror all act only on FACING.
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

public class ChairBlock extends Block {
	/**
	 * Reuses the vanilla horizontal facing property, so only the four horizontal directions can
	 * occur.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * An instance field initializer runs after the Block constructor has built stateDefinition, so
	 * getShapeForEachState can walk every state of this block here; a static field could not.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public ChairBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(-1F, 3600000F).noOcclusion().isRedstoneConductor((bs, br, bp) -> {
			return false;
		}));
		// North is the default facing and also the orientation of the boxes stored in NORTH.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	// seat and backrest boxes of the north-facing chair, {x0,y0,z0,x1,y1,z1} in 0..16
	private static final double[][] NORTH = {{5.2, 0, 4.4, 12.2, 7.4, 11.6}, {3.8, 7.4, 4.6, 6.0, 17.1, 11.4}};

	/**
	 * Each box keeps its y range (the backrest reaches 17.1, above the block top) and only its x
	 * and z bounds are turned, with every min staying below its max.
	 */
	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState(state -> {
			VoxelShape out = Shapes.empty();
			for (double[] b : NORTH) {
				double x0 = b[0], z0 = b[2], x1 = b[3], z1 = b[5];
				double[] t = switch (state.getValue(FACING)) {
					// A half turn mirrors both axes: the seat x 5.2..12.2, z 4.4..11.6 becomes x
					// 3.8..10.8, z 4.4..11.6.
					case SOUTH -> new double[]{16 - x1, 16 - z1, 16 - x0, 16 - z0};
					// A quarter turn: the seat becomes x 4.4..11.6, z 5.2..12.2, so the new x
					// comes from z and the new z from x.
					case EAST -> new double[]{16 - z1, x0, 16 - z0, x1};
					// The opposite quarter turn: the seat becomes x 4.4..11.6, z 3.8..10.8.
					case WEST -> new double[]{z0, 16 - x1, z1, 16 - x0};
					default -> new double[]{x0, z0, x1, z1};
				};
				out = Shapes.or(out, box(t[0], b[1], t[1], t[2], b[4], t[3]));
			}
			return out;
		});
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// A lookup in the table built once for each state, with no geometry worked out per call.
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
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The chair faces against the placer's horizontal look direction, so a player looking
		// north places a chair facing south, towards them.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into the rotation it implies for the current facing and applied
		// through rotate above.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
}
