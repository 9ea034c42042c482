/*
 * Each facing gets a stepped shape of eight full-height slabs that narrow as they move away from
 * the wall. The shapes are computed once per state through getShapeForEachState. WATERLOGGED is
 * passed as an ignored property, so states that differ only in water share a shape. getShape then
 * only looks up the cached function.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The poolrooms half block turned on its side against a wall. */
public class PoolroomsHalfBlockSidewaysBlock extends PoolroomsHalfBlockBlock {
	/**
	 * Initialised during construction, after the parent constructor has set up the state
	 * definition that getShapeForEachState walks.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public PoolroomsHalfBlockSidewaysBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState(state -> {
			switch (state.getValue(FACING)) {
				case WEST -> {
					// The default layout with x and z swapped: the wall strip moves from z
					// 15.65–16.15 to x 15.65–16.15, spanning z 0 to 14.
					return Shapes.or(box(15.65, 0, 0, 16.15, 16, 14),

							box(14.65, 0, 0, 16.15, 16, 12), box(12.65, 0, 0, 15.15, 16, 11), box(10.65, 0, 0, 14.15, 16, 9),
							box(8.65, 0, 0, 12.15, 16, 7), box(6.65, 0, 0, 10.15, 16, 5), box(4.65, 0, 0, 8.15, 16, 4),
							box(2.65, 0, 0, 6.15, 16, 2)

					);
				}
				case SOUTH -> {
					// The default layout with z mirrored: z 15.65–16.15 becomes z -0.15–0.35, so
					// the wall is on the north edge.
					return Shapes.or(box(0, 0, -0.15, 14, 16, 0.35),

							box(0, 0, -0.15, 12, 16, 1.35), box(0, 0, 0.85, 11, 16, 3.35), box(0, 0, 1.85, 9, 16, 5.35),
							box(0, 0, 3.85, 7, 16, 7.35), box(0, 0, 5.85, 5, 16, 9.35), box(0, 0, 7.85, 4, 16, 11.35),
							box(0, 0, 9.85, 2, 16, 13.35)

					);
				}
				case EAST -> {
					// The west layout with x mirrored: x 15.65–16.15 becomes x -0.15–0.35.
					return Shapes.or(box(-0.15, 0, 0, 0.35, 16, 14),

							box(-0.15, 0, 0, 1.35, 16, 12), box(0.85, 0, 0, 3.35, 16, 11), box(1.85, 0, 0, 5.35, 16, 9),
							box(3.85, 0, 0, 7.35, 16, 7), box(5.85, 0, 0, 9.35, 16, 5), box(7.85, 0, 0, 11.35, 16, 4),
							box(9.85, 0, 0, 13.35, 16, 2)

					);
				}
				default -> {
					// Against the south wall, x widths run 14, 12, 11, 9, 7, 5, 4, 2 as z moves
					// away, with the outer box 0.15 pixel past the cell.
					return Shapes.or(box(0, 0, 15.65, 14, 16, 16.15),

							box(0, 0, 14.65, 12, 16, 16.15), box(0, 0, 12.65, 11, 16, 15.15), box(0, 0, 10.65, 9, 16, 14.15),
							box(0, 0, 8.65, 7, 16, 12.15), box(0, 0, 6.65, 5, 16, 10.15), box(0, 0, 4.65, 4, 16, 8.15),
							box(0, 0, 2.65, 2, 16, 6.15)

					);
				}
			}
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}
}
