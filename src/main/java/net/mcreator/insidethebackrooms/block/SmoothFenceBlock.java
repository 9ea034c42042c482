/*
 * A fence post set at one of 16 by 16 pixel positions inside its block, stored in PX and PZ, whose
 * outline reaches toward at most two nearby posts. links scans the eight horizontal neighbours,
 * one block up or down included, and picks the nearest posts within 1.75 blocks that are not
 * within 60 degrees of one already picked. shape joins this post to the midpoint of each link with
 * a row of square columns. Everything is recomputed from the world on each shape query, so the
 * outline follows neighbour changes without any state update.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SmoothFenceBlock extends Block {

	/**
	 * Pixel offsets 0..15; the default of 8 puts the post just past the block centre.
	 */
	public static final IntegerProperty PX = IntegerProperty.create("px", 0, 15);
	public static final IntegerProperty PZ = IntegerProperty.create("pz", 0, 15);

	public SmoothFenceBlock(BlockBehaviour.Properties properties) {
		super(properties.noOcclusion());
		registerDefaultState(stateDefinition.any().setValue(PX, 8).setValue(PZ, 8));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(PX, PZ);
	}

	// post position as (x, z) fractions of the block
	public static double[] point(BlockState state) {
		// Centre of the chosen pixel: PX = 8 gives 8.5 / 16 = 0.53125, so points range from
		// 0.03125 to 0.96875 and posts in different blocks are at least 0.0625 apart.
		return new double[] { (state.getValue(PX) + 0.5) / 16, (state.getValue(PZ) + 0.5) / 16 };
	}

	// up to two nearest neighbouring posts within 1.75 blocks, relative to this block's origin
	public static List<double[]> links(BlockGetter level, BlockPos pos, BlockState state) {
		double[] p = point(state);
		List<double[]> cands = new ArrayList<>();
		BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				if (dx == 0 && dz == 0)
					continue;
				// For each column only the first fence found counts, lowest first; dy is dropped,
				// so links are measured horizontally.
				for (int dy = -1; dy <= 1; dy++) {
					BlockState s = level.getBlockState(m.set(pos.getX() + dx, pos.getY() + dy, pos.getZ() + dz));
					if (s.getBlock() instanceof SmoothFenceBlock) {
						double[] q = point(s);
						cands.add(new double[] { dx + q[0], dz + q[1] });
						break;
					}
				}
			}
		// Nearest first, so the greedy pass below prefers close posts.
		cands.sort((a, b) -> Double.compare(Math.hypot(a[0] - p[0], a[1] - p[1]), Math.hypot(b[0] - p[0], b[1] - p[1])));
		List<double[]> out = new ArrayList<>(2);
		for (double[] c : cands) {
			double cx = c[0] - p[0], cz = c[1] - p[1], cl = Math.hypot(cx, cz);
			// The 1.75 limit keeps direct and diagonal neighbours (1.0 and about 1.41 for aligned
			// posts) and drops posts offset further.
			if (cl > 1.75)
				continue;
			boolean ok = true;
			// Cosine of the angle between candidate and chosen link; neither length can be zero,
			// given the minimum spacing of posts.
			for (double[] o : out) {
				double ox = o[0] - p[0], oz = o[1] - p[1], ol = Math.hypot(ox, oz);
				if ((cx * ox + cz * oz) / (cl * ol) > 0.5) // within 60° of one already chosen
					ok = false;
			}
			if (ok)
				out.add(c);
			if (out.size() == 2)
				break;
		}
		return out;
	}

	// the post plus a row of boxes halfway towards each linked post
	private static VoxelShape shape(BlockGetter level, BlockPos pos, BlockState state) {
		double[] p = point(state);
		// reach down to the surface of smooth terrain below
		double bottom = -15;
		BlockState below = level.getBlockState(pos.below());
		if (below.getBlock() instanceof SmoothTerrainBlock)
			bottom = below.getValue(SmoothTerrainBlock.H) - 16;

		VoxelShape s = box(p[0], p[1], bottom);
		for (double[] q : links(level, pos, state)) {
			double mx = (p[0] + q[0]) / 2, mz = (p[1] + q[1]) / 2;
			// Four boxes at t = 0.25, 0.5, 0.75 and 1 up to the midpoint; for a link one block
			// long they sit 0.125 blocks apart, less than the 0.18-block column width, so they
			// overlap into a solid rail.
			for (int k = 1; k <= 4; k++) {
				double t = k / 4.0;
				s = Shapes.or(s, box(p[0] + (mx - p[0]) * t, p[1] + (mz - p[1]) * t, bottom));
			}
		}
		return s;
	}

	// square column of half-width r blocks around (x, z), from bottom up to 15.5px
	private static VoxelShape box(double x, double z, double bottom) {
		// Half-width 0.09 blocks is 1.44 pixels, so each column is about 2.9 pixels square.
		final double r = 0.09;
		return Block.box((x - r) * 16, bottom, (z - r) * 16, (x + r) * 16, 15.5, (z + r) * 16);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return shape(level, pos, state);
	}

	@Override
	protected boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

}
