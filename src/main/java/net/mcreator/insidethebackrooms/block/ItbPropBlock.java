/*
 * Props take their outline from pixel boxes authored facing north and rotate them to the block's
 * facing. Each facing's shape is built once on first use and cached in a per-instance map. That
 * one shape serves as the outline and, only for solid props, as the collision shape. Non-solid
 * props drop collision twice: noCollision in the constructor and an empty collision shape.
 * Skylight and light pass straight through every prop.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Furniture and decoration prop facing one of four ways. Boxes are in pixel units (0..16),
 * authored facing north; an empty list gives a full cube. Non-solid props have no collision.
 */
public class ItbPropBlock extends ItbFacingBlock {
	/**
	 * Each row is {minX, minY, minZ, maxX, maxY, maxZ} in pixels, in the order Block.box takes
	 * them.
	 */
	private final double[][] boxes;
	private final boolean solid;
	/**
	 * Filled lazily by shape(), holding at most one entry per facing that has been asked for.
	 */
	private final Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);

	public ItbPropBlock(double[][] boxes, boolean solid, BlockBehaviour.Properties properties) {
		super(solid ? properties.noOcclusion() : properties.noOcclusion().noCollision());
		this.boxes = boxes;
		this.solid = solid;
	}

	/** Turns a north-facing box about the block centre, as ItbGroundPropBlock does. */
	private static VoxelShape rotated(double[] b, Direction facing) {
		return switch (facing) {
			// Mirrors both horizontal axes, so a north box {0,0,15,16,16,16} becomes
			// box(0,0,0,16,16,1), the strip at the opposite edge.
			case SOUTH -> Block.box(16 - b[3], b[1], 16 - b[5], 16 - b[0], b[4], 16 - b[2]);
			// New x comes from old z, and new z from old x; the same box {0,0,15,16,16,16} becomes
			// box(0,0,0,1,16,16).
			case EAST -> Block.box(16 - b[5], b[1], b[0], 16 - b[2], b[4], b[3]);
			case WEST -> Block.box(b[2], b[1], 16 - b[3], b[5], b[4], 16 - b[0]);
			default -> Block.box(b[0], b[1], b[2], b[3], b[4], b[5]);
		};
	}

	protected VoxelShape shape(BlockState state) {
		// Builds the union of every rotated box on the first call for a facing, and later calls
		// reuse it.
		return shapes.computeIfAbsent(state.getValue(FACING), f -> {
			VoxelShape s = Shapes.empty();
			for (double[] b : boxes)
				s = Shapes.or(s, rotated(b, f));
			// No boxes, as with a new double[0][], gives a full cube rather than an untargetable
			// empty shape; optimize merges the union.
			return s.isEmpty() ? Shapes.block() : s.optimize();
		});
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

	public int getLightDampening(BlockState state) {
		return 0;
	}
}
