/*
 * Each facing gets a shape of eight full-width slabs hanging from y 16. They reach down to y 2 at
 * the wall and only to y 14 at z 2.65–6.15, giving a stepped overhang. The shapes are computed
 * once per state through getShapeForEachState, and WATERLOGGED is ignored so states that differ
 * only in water share a shape. getShape then looks up the cached function.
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

/** The poolrooms half block hung upside down from the ceiling. */
public class PoolroomsHalfBlockUpSideDownBlock extends PoolroomsHalfBlockBlock {
	/**
	 * Initialised during construction, after the parent constructor has set up the state
	 * definition that getShapeForEachState walks.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public PoolroomsHalfBlockUpSideDownBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState(state -> {
			switch (state.getValue(FACING)) {
				case WEST -> {
					// The default layout with x and z swapped: the wall sits at x 15.65–16.15 and
					// each slab spans the whole z width.
					return Shapes.or(box(15.65, 2, 0, 16.15, 16, 16),

							box(14.65, 4, 0, 16.15, 16, 16), box(12.65, 5, 0, 15.15, 16, 16), box(10.65, 7, 0, 14.15, 16, 16),
							box(8.65, 9, 0, 12.15, 16, 16), box(6.65, 11, 0, 10.15, 16, 16), box(4.65, 12, 0, 8.15, 16, 16),
							box(2.65, 14, 0, 6.15, 16, 16)

					);
				}
				case SOUTH -> {
					// The default layout with z mirrored: 15.65–16.15 becomes -0.15–0.35, placing
					// the wall on the north edge.
					return Shapes.or(box(0, 2, -0.15, 16, 16, 0.35),

							box(0, 4, -0.15, 16, 16, 1.35), box(0, 5, 0.85, 16, 16, 3.35), box(0, 7, 1.85, 16, 16, 5.35),
							box(0, 9, 3.85, 16, 16, 7.35), box(0, 11, 5.85, 16, 16, 9.35), box(0, 12, 7.85, 16, 16, 11.35),
							box(0, 14, 9.85, 16, 16, 13.35)

					);
				}
				case EAST -> {
					// The west layout with x mirrored, so the wall slab hangs from x -0.15–0.35.
					return Shapes.or(box(-0.15, 2, 0, 0.35, 16, 16),

							box(-0.15, 4, 0, 1.35, 16, 16), box(0.85, 5, 0, 3.35, 16, 16), box(1.85, 7, 0, 5.35, 16, 16),
							box(3.85, 9, 0, 7.35, 16, 16), box(5.85, 11, 0, 9.35, 16, 16), box(7.85, 12, 0, 11.35, 16, 16),
							box(9.85, 14, 0, 13.35, 16, 16)

					);
				}
				default -> {
					// Against the south wall, slab bottoms rise 2, 4, 5, 7, 9, 11, 12, 14 as z
					// moves from 16.15 toward 2.65.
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
}
