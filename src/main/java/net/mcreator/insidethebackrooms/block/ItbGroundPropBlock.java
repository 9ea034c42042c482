/*
 * Builds a rotatable floor prop whose shape is the union of pixel boxes, turned to the placed
 * FACING and lowered by the DROP state. Rotate and mirror change only FACING. shape() builds each
 * shape lazily and caches it per facing and drop, and the same shape serves as the outline and,
 * for solid props, the collision.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Floor decoration. Solid: collision equals the visual shape so the player walks
 * on top; non-solid: no collision.
 *
 * {@code DROP} lowers the shape by that many pixels (0 = no drop).
 */
public class ItbGroundPropBlock extends Block {
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	/**
	 * Drop ranges from 0 to 15 pixels, so a box moves down by less than one block; this matches
	 * the 16 cache slots given to each facing.
	 */
	public static final IntegerProperty DROP = IntegerProperty.create("drop", 0, 15);
	/**
	 * Each row is {x1, y1, z1, x2, y2, z2} in pixels for a north-facing prop.
	 */
	private final double[][] boxes;
	private final boolean solid;
	private final Map<Integer, VoxelShape> shapes = new HashMap<>();

	public ItbGroundPropBlock(double[][] boxes, boolean solid, BlockBehaviour.Properties properties) {
		super(solid ? properties.noOcclusion() : properties.noOcclusion().noCollision());
		this.boxes = boxes;
		this.solid = solid;
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(DROP, 0));
	}

	/**
	 * SOUTH mirrors x and z around the block centre (x from 2 to 5 becomes 11 to 14), EAST and
	 * WEST swap the x and z axes, and y is only lowered by drop.
	 */
	private static VoxelShape rotated(double[] b, Direction facing, double drop) {
		double fx1 = b[0], fy1 = b[1] - drop, fz1 = b[2], fx2 = b[3], fy2 = b[4] - drop, fz2 = b[5];
		return switch (facing) {
			case SOUTH -> Block.box(16 - fx2, fy1, 16 - fz2, 16 - fx1, fy2, 16 - fz1);
			case EAST -> Block.box(16 - fz2, fy1, fx1, 16 - fz1, fy2, fx2);
			case WEST -> Block.box(fz1, fy1, 16 - fx2, fz2, fy2, 16 - fx1);
			default -> Block.box(fx1, fy1, fz1, fx2, fy2, fz2);
		};
	}

	private VoxelShape shape(BlockState state) {
		Direction facing = state.getValue(FACING);
		int drop = state.getValue(DROP);
		// EAST has 2D value 3, so drop 4 gives key 52; keys never collide because drop stays below
		// 16.
		return shapes.computeIfAbsent(facing.get2DDataValue() * 16 + drop, k -> {
			VoxelShape s = Shapes.empty();
			for (double[] b : this.boxes)
				s = Shapes.or(s, rotated(b, facing, drop));
			// An empty boxes array gives an empty union, so the prop falls back to a full cube.
			return s.isEmpty() ? Shapes.block() : s.optimize();
		});
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, DROP);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The prop faces the placer: a player looking north places it facing SOUTH.
		return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	protected BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	protected BlockState mirror(BlockState state, Mirror mirror) {
		// The mirror is applied as the rotation that maps the current facing onto its mirror
		// image.
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return shape(state);
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return solid ? shape(state) : Shapes.empty();
	}

	@Override
	protected boolean propagatesSkylightDown(BlockState state) {
		return true;
	}
}
