/*
 * Gives a block a floor or ceiling shape that depends on its position, derived from a cave density
 * field and split into four 8 by 8 pixel quarters. shapeAt samples density at the column corners,
 * reduces each quarter to a floor height l and a ceiling height u, and packs them into a long key;
 * build turns a key into a VoxelShape kept in a shared cache. Outline and collision both call
 * shapeAt on every query, so density sampling repeats each time and only shape construction is
 * cached. Occlusion and visual shapes are empty and face culling is off.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.insidethebackrooms.world.terrain.CaveShape;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SmoothCaveBlock extends Block {

	/**
	 * Keyed by the packed quarter bytes; computeIfAbsent lets several threads share one shape per
	 * key, and since l and u each lie in 0..8, the number of keys is bounded.
	 */
	private static final ConcurrentHashMap<Long, VoxelShape> SHAPES = new ConcurrentHashMap<>();
	/**
	 * Corner offsets (dx, dz); index k is a sampling corner in the first loop and a quarter in the
	 * second.
	 */
	private static final int[][] CORNER = { { 0, 0 }, { 1, 0 }, { 0, 1 }, { 1, 1 } };

	public SmoothCaveBlock(BlockBehaviour.Properties properties) {
		super(properties.noOcclusion().dynamicShape().forceSolidOn().isViewBlocking((s, l, p) -> false).isSuffocating((s, l, p) -> false)
				.isRedstoneConductor((s, l, p) -> false).isValidSpawn((s, l, p, t) -> false));
	}

	// samples the cave density at the four column corners and packs a floor height (l)
	// and ceiling height (u) per quarter into one byte each: l | u << 4, in steps of 2px
	public static VoxelShape shapeAt(BlockPos pos) {
		long seed = CaveShape.SEED;
		int x = pos.getX(), y = pos.getY(), z = pos.getZ();
		double[] lower = new double[4], upper = new double[4];
		int nb = 0, nt = 0;
		for (int k = 0; k < 4; k++) {
			double b = CaveShape.density(seed, x + CORNER[k][0], y, z + CORNER[k][1]);
			double t = CaveShape.density(seed, x + CORNER[k][0], y + 1, z + CORNER[k][1]);
			boolean bs = b >= 0, ts = t >= 0;
			if (bs) nb++;
			if (ts) nt++;
			// Where the sign flips along a vertical edge, cross is the linearly interpolated
			// height of the zero: b = 0.3, t = -0.1 gives 0.3 / 0.4 = 0.75, so lower = 0.75 and
			// upper = 0; non-negative density counts as filled.
			double cross = bs == ts ? 0 : b / (b - t);
			lower[k] = bs ? (ts ? 1 : cross) : 0;
			upper[k] = ts ? (bs ? 1 : 1 - cross) : 0;
		}
		long key = 0;
		for (int q = 0; q < 4; q++) {
			int qx = CORNER[q][0], qz = CORNER[q][1];
			double lo = 0, up = 0;
			for (int k = 0; k < 4; k++) {
				// The quarter's own corner weighs 0.5625, the two edge-adjacent corners 0.1875
				// each and the opposite corner 0.0625, summing to 1, so lo and up stay within
				// 0..1.
				double w = (CORNER[k][0] == qx ? 0.75 : 0.25) * (CORNER[k][1] == qz ? 0.75 : 0.25);
				lo += w * lower[k];
				up += w * upper[k];
			}
			int l, u;
			// Three or more filled bottom corners with at most one filled top corner give a floor
			// of round(lo * 8) steps, and the mirror case gives a ceiling; anything else is all or
			// nothing, so all eight corners filled gives (1 + 1) / 2 = 1, a full floor of 8.
			if (nb >= 3 && nt <= 1) {
				l = (int) Math.round(lo * 8);
				u = 0;
			} else if (nt >= 3 && nb <= 1) {
				l = 0;
				u = (int) Math.round(up * 8);
			} else {
				l = (lo + up) * 0.5 >= 0.5 ? 8 : 0;
				u = 0;
			}
			// A ceiling of 8 steps becomes l = 8, u = 0, so a full quarter always has the same
			// encoding.
			if (l + u >= 8) {
				l = 8;
				u = 0;
			}
			// Quarter q occupies bits 8q to 8q+7: l in the low nibble, u in the high one, both
			// fitting since each is at most 8.
			key |= (long) ((l | (u << 4))) << (q * 8);
		}
		return SHAPES.computeIfAbsent(key, SmoothCaveBlock::build);
	}

	// per-quarter bytes: l = floor height from the bottom, u = ceiling height from the top,
	// both in units of 2px
	private static VoxelShape build(long key) {
		VoxelShape s = Shapes.empty();
		for (int q = 0; q < 4; q++) {
			// Unpacks quarter q's byte; x0 and z0 select its 8 by 8 pixel corner.
			int v = (int) (key >>> (q * 8) & 0xff);
			int l = v & 0xf, u = v >>> 4;
			double x0 = CORNER[q][0] * 8, z0 = CORNER[q][1] * 8;
			// Each step is 2 pixels: l = 5 gives a floor box from y 0 to 10, and u = 3 gives a
			// ceiling box from y 10 to 16.
			if (l > 0)
				s = Shapes.or(s, Block.box(x0, 0, z0, x0 + 8, l * 2, z0 + 8));
			if (u > 0)
				s = Shapes.or(s, Block.box(x0, 16 - u * 2, z0, x0 + 8, 16, z0 + 8));
		}
		// optimize merges the per-quarter boxes before the caller stores the result in SHAPES.
		return s.optimize();
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return shapeAt(pos);
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return shapeAt(pos);
	}

	@Override
	protected VoxelShape getOcclusionShape(BlockState state) {
		return Shapes.empty();
	}

	@Override
	protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	@Override
	protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
		return 1f;
	}

	@Override
	protected boolean skipRendering(BlockState state, BlockState adjacent, Direction side) {
		// Never culls faces, even against another block of this kind.
		return false;
	}
}
