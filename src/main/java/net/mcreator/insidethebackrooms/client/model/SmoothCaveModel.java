/*
 * Registers a custom block-state model type that draws cave blocks as a smooth surface. Model JSON
 * supplies a texture, which baking turns into a sprite. At render time each block reads signed
 * densities from a per-thread cache. For every lattice edge whose two ends differ in sign, it
 * joins the cached surface points of the four cells around that edge into one quad. Vertex colours
 * come from the position and the per-corner normal. The caches are cleared whenever the cave seed
 * changes.
 */
package net.mcreator.insidethebackrooms.client.model;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.block.CustomUnbakedBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.pipeline.QuadBakingVertexConsumer;
import net.mcreator.insidethebackrooms.world.terrain.CaveShape;
import net.mcreator.insidethebackrooms.world.terrain.TerrainShape;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block model that renders cave terrain as a smooth iso-surface instead of cubes: the density field
 * from {@link CaveShape#densityHalf} is sampled on a half-block lattice and a surface quad is emitted
 * for every lattice edge whose endpoints lie on different sides of the surface.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class SmoothCaveModel {
	public static final Identifier ID = Identifier.fromNamespaceAndPath("insidethebackrooms", "smooth_cave");

	/** Texture offset period in blocks. */
	private static final int PERIOD = 4;

	private SmoothCaveModel() {
	}

	@SubscribeEvent
	public static void register(RegisterBlockStateModels event) {
		// Maps ID to the codec, so model JSON that names this type is decoded into Unbaked.
		event.registerModel(ID, Unbaked.CODEC);
	}

	public record Unbaked(Identifier texture) implements CustomUnbakedBlockStateModel {
		/**
		 * The only field is a required "texture" identifier.
		 */
		public static final MapCodec<Unbaked> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(Identifier.CODEC.fieldOf("texture").forGetter(Unbaked::texture)).apply(i, Unbaked::new));

		@Override
		public MapCodec<? extends CustomUnbakedBlockStateModel> codec() {
			return CODEC;
		}

		/**
		 * Nothing to resolve ahead of time; the texture is looked up directly when baking.
		 */
		public void resolveDependencies(ResolvableModel.Resolver resolver) {
		}

		public BlockStateModel bake(ModelBaker baker) {
			// The supplier builds a description string only when the lookup needs one.
			return new Baked(baker.materials().get(new Material(texture), () -> "itb smooth cave " + texture).sprite());
		}
	}

	private record Baked(TextureAtlasSprite sprite) implements DynamicBlockStateModel {
		@Override
		public Material.Baked particleMaterial() {
			return new Material.Baked(sprite, false);
		}

		@Override
		public int materialFlags() {
			// Reports flag 2 only for an animated sprite; otherwise no flags.
			return sprite.contents().isAnimated() ? 2 : 0;
		}

		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> parts) {
			long seed = CaveShape.SEED;
			// The per-thread cache is shared by every block this thread renders, so neighbouring
			// blocks reuse each other's densities and surface points.
			Memo g = MEMO.get();
			// Must run before any lookup so that values from another seed are dropped.
			g.use(seed);
			int bx = pos.getX(), by = pos.getY(), bz = pos.getZ();
			List<BakedQuad> quads = null;
			QuadBakingVertexConsumer q = null;
			// These are allocated only at the first sign-changing edge, so blocks wholly inside or
			// outside the surface allocate nothing.
			float[][] v = null;
			// Each block covers 2x2x2 lattice cells; check the three positive edges of each cell corner.
			for (int cell = 0; cell < 8; cell++) {
				// The low three bits of cell pick the x, y and z offsets; for example, cell 5
				// (binary 101) with bx = 3, by = 0, bz = 0 gives (7, 0, 1).
				int cx = bx * 2 + (cell & 1), cy = by * 2 + (cell >> 1 & 1), cz = bz * 2 + (cell >> 2 & 1);
				double d0 = g.d(cx, cy, cz);
				for (int axis = 0; axis < 3; axis++) {
					// Only the edge toward the positive neighbour is tested. Each edge is
					// therefore handled by the one block holding its lower end, and no quad is
					// emitted twice.
					double d1 = g.d(cx + (axis == 0 ? 1 : 0), cy + (axis == 1 ? 1 : 0), cz + (axis == 2 ? 1 : 0));
					// A density of exactly zero counts as solid, the same as in compute.
					if (d0 >= 0 == d1 >= 0) continue;
					if (v == null) {
						v = new float[4][6];
						q = new QuadBakingVertexConsumer();
						quads = new ArrayList<>(8);
					}
					// The four cells sharing this edge give the quad's corners.
					boolean ok = true;
					// Stops at the first neighbouring cell that has no surface point; the quad is
					// then skipped.
					for (int k = 0; k < 4 && ok; k++) ok = g.point(cx + AROUND[axis][k][0], cy + AROUND[axis][k][1], cz + AROUND[axis][k][2], v[k]);
					// Whether the lower end is solid decides the winding and the facing of the
					// quad.
					if (ok) quad(q, quads, v, d0 >= 0, bx, by, bz, seed);
				}
			}
			// quads can still be empty here if every candidate quad was skipped.
			if (quads != null && !quads.isEmpty()) parts.add(new Part(quads, sprite));
		}

		/** Bakes one surface quad from four corner points, each carrying its own position and normal. */
		private void quad(QuadBakingVertexConsumer q, List<BakedQuad> out, float[][] v, boolean forward, int bx, int by, int bz, long seed) {
			// Crossing the two diagonals gives a normal whose length is twice the area of a flat
			// quad.
			float ex = v[2][0] - v[0][0], ey = v[2][1] - v[0][1], ez = v[2][2] - v[0][2];
			float fx = v[3][0] - v[1][0], fy = v[3][1] - v[1][1], fz = v[3][2] - v[1][2];
			float nx = ey * fz - ez * fy, ny = ez * fx - ex * fz, nz = ex * fy - ey * fx;
			if (!forward) {
				nx = -nx;
				ny = -ny;
				nz = -nz;
			}
			float ax = Math.abs(nx), ay = Math.abs(ny), az = Math.abs(nz);
			// A collapsed quad has no usable normal or projection and is dropped.
			if (ax + ay + az < 1e-9f) return;
			// Project the texture onto the plane that drops the dominant axis of the normal.
			int d = ay >= ax && ay >= az ? 1 : ax >= az ? 0 : 2;
			float ua = Float.MAX_VALUE, ub = Float.MAX_VALUE;
			for (float[] p : v) {
				// The texture axes are a = z for an x-facing quad and x otherwise, and b = z for a
				// y-facing quad and y otherwise.
				ua = Math.min(ua, d == 0 ? p[2] : p[0]);
				ub = Math.min(ub, d == 1 ? p[2] : p[1]);
			}
			int fa = (int) Math.floor(ua), fb = (int) Math.floor(ub);
			// fa - oa rounds fa down to a multiple of PERIOD. For example, ua = -5.3 gives fa =
			// -6, oa = 2 and a base of -8, so a corner at -5.3 maps to a = 2.7 and u = 0.3375.
			int oa = Math.floorMod(fa, PERIOD), ob = Math.floorMod(fb, PERIOD);

			q.setSprite(sprite, ChunkSectionLayer.SOLID, Sheets.cutoutBlockItemSheet());
			q.setDirection(Direction.getApproximateNearest(nx, ny, nz));
			// Shading is turned off here; tint instead darkens the colour by the vertex normal's
			// y.
			q.setShade(false);
			q.setTintIndex(-1);
			q.setAmbientOcclusion(true);
			for (int i = 0; i < 4; i++) {
				// Reversing the corner order flips the winding to match the flipped normal.
				float[] p = v[forward ? i : 3 - i];
				float a = (d == 0 ? p[2] : p[0]) - fa + oa, b = (d == 1 ? p[2] : p[1]) - fb + ob;
				float u = a / 8.0F, w = b / 8.0F;
				// Corners come from neighbouring cells, so positions relative to the block may
				// fall outside 0 to 1.
				q.addVertex(p[0] - bx, p[1] - by, p[2] - bz);
				// For side projections V is flipped, so larger y moves toward the top of the
				// sprite.
				q.setUv(sprite.getU(u), sprite.getV(d == 1 ? w : 1 - w));
				int c = tint(seed, p);
				// Unpacks the 0xRRGGBB value from tint, fully opaque.
				q.setColor(c >> 16 & 255, c >> 8 & 255, c & 255, 255);
				// Per-corner normal from the interpolated density gradient.
				q.setNormal(p[3], p[4], p[5]);
			}
			out.add(q.bakeQuad());
		}

		/** Vertex colour: banded base stone, darker floors, cooler ceilings and calcite deposits. */
		private static int tint(long seed, float[] p) {
			float ny = p[4];
			// The floor weight rises from 0 at ny = 0.35 to 1 at ny = 0.75; for example, ny = 0.55
			// gives 0.5.
			double floor = Math.max(0.0, Math.min(1.0, (ny - 0.35) / 0.4));
			// The ceiling weight rises from 0 at ny = -0.3 to 1 at ny = -0.8.
			double ceil = Math.max(0.0, Math.min(1.0, (-ny - 0.3) / 0.5));
			double band = 0.5 + 0.5 * Math.sin((p[1] + 2.2 * TerrainShape.noise(seed, p[0] / 31.0, p[2] / 31.0, 391)) * 0.9);
			double patch = TerrainShape.noise(seed, p[0] / 13.0 + p[1] / 19.0, p[2] / 13.0 - p[1] / 23.0, 392);
			double r = 0.93 + 0.07 * band;
			double gr = 0.9 + 0.07 * band;
			double b = 0.86 + 0.1 * band;
			// Each adjustment blends the colour toward a target by its weight: first floor, then
			// ceiling, then calcite.
			r += (0.62 - r) * floor;
			gr += (0.58 - gr) * floor;
			b += (0.53 - b) * floor;
			r += (0.74 - r) * ceil;
			gr += (0.77 - gr) * ceil;
			b += (0.81 - b) * ceil;
			double cal = CaveShape.calcite(seed, p[0], p[1], p[2]);
			if (cal > 0.0) {
				double grow = 0.5 + 0.5 * Math.sin(p[1] * 2.6 + 3.0 * TerrainShape.noise(seed, p[0] / 3.0, p[2] / 3.0, 393));
				double iron = Math.max(0.0, TerrainShape.noise(seed, p[0] / 9.0 + p[1] / 14.0, p[2] / 9.0, 394));
				double cr = 0.97 - 0.1 * grow - 0.08 * iron;
				double cg = 0.9 - 0.15 * grow - 0.16 * iron;
				double cb = 0.76 - 0.2 * grow - 0.24 * iron;
				// Calcite never fully replaces the stone colour; at most 85% is blended in.
				double k = 0.85 * cal;
				r += (cr - r) * k;
				gr += (cg - gr) * k;
				b += (cb - b) * k;
			}
			// With ny in [-1, 1], the normal term scales brightness from 0.8 to 1.0.
			double l = (0.9 + 0.1 * patch) * (0.9 + 0.1 * ny);
			// Each channel is clamped to 0..255 before packing.
			int ri = (int) Math.max(0.0, Math.min(255.0, r * l * 255.0));
			int gi = (int) Math.max(0.0, Math.min(255.0, gr * l * 255.0));
			int bi = (int) Math.max(0.0, Math.min(255.0, b * l * 255.0));
			return ri << 16 | gi << 8 | bi;
		}
	}

	// Offsets of the four lattice cells around an edge along each axis, in winding order.
	private static final int[][][] AROUND = {{{0, -1, -1}, {0, 0, -1}, {0, 0, 0}, {0, -1, 0}}, {{-1, 0, 0}, {0, 0, 0}, {0, 0, -1}, {-1, 0, -1}}, {{-1, -1, 0}, {0, -1, 0}, {0, 0, 0}, {-1, 0, 0}},};

	/** Hash caches for lattice densities and per-cell surface points, cleared when the seed changes. */
	private static final class Memo {
		/**
		 * Both sizes are powers of two, as slot requires for masking.
		 */
		static final int SIZE = 1 << 16;
		static final int POINTS = 1 << 14;

		/**
		 * Direct-mapped: a colliding coordinate simply overwrites the slot, with no probing.
		 */
		final long[] key = new long[SIZE];
		final double[] val = new double[SIZE];
		/**
		 * Needed because key 0 is a valid coordinate and arrays start zeroed.
		 */
		final boolean[] has = new boolean[SIZE];
		long seed;

		void use(long seed) {
			// The initial seed is 0, so a zero seed skips the clear; the arrays are empty then
			// anyway.
			if (this.seed != seed) {
				Arrays.fill(has, false);
				Arrays.fill(pstate, (byte) 0);
				this.seed = seed;
			}
		}

		double d(int hx, int hy, int hz) {
			long k = key(hx, hy, hz);
			int i = slot(k, SIZE);
			// Returns the cached value on a hit; on a miss, computes the density and stores it.
			if (has[i] && key[i] == k) return val[i];
			double v = CaveShape.densityHalf(seed, hx, hy, hz);
			key[i] = k;
			val[i] = v;
			has[i] = true;
			return v;
		}

		// pstate: 0 = empty, 1 = no surface in the cell, 2 = point cached in pval (position + normal).
		final long[] pkey = new long[POINTS];
		/**
		 * Misses are cached as state 1, so empty cells are not recomputed.
		 */
		final byte[] pstate = new byte[POINTS];
		final float[] pval = new float[6 * POINTS];

		/**
		 * Copies the six floats (position and normal) into out and returns whether the cell holds
		 * a surface.
		 */
		boolean point(int cx, int cy, int cz, float[] out) {
			long k = key(cx, cy, cz);
			int i = slot(k, POINTS);
			if (pstate[i] != 0 && pkey[i] == k) {
				if (pstate[i] == 1) return false;
				System.arraycopy(pval, i * 6, out, 0, 6);
				return true;
			}
			boolean ok = compute(cx, cy, cz, out);
			pkey[i] = k;
			pstate[i] = (byte) (ok ? 2 : 1);
			if (ok) System.arraycopy(out, 0, pval, i * 6, 6);
			return ok;
		}

		/** Surface point of a lattice cell: mean of its edge crossings, with the interpolated gradient as normal. */
		private boolean compute(int cx, int cy, int cz, float[] out) {
			// Densities of the cell's eight corners, indexed by the same bit layout as cell in
			// collectParts.
			double[] c = new double[8];
			int solid = 0;
			for (int i = 0; i < 8; i++) {
				c[i] = d(cx + (i & 1), cy + (i >> 1 & 1), cz + (i >> 2 & 1));
				if (c[i] >= 0) solid++;
			}
			// All corners on one side means no crossing; mixed signs guarantee that n below is at
			// least 1.
			if (solid == 0 || solid == 8) return false;
			double sx = 0, sy = 0, sz = 0;
			int n = 0;
			for (int i = 0; i < 8; i++) for (int axis = 0; axis < 3; axis++) {
				if ((i >> axis & 1) != 0) continue;
				int j = i | 1 << axis;
				if (c[i] >= 0 == c[j] >= 0) continue;
				// The linear zero crossing lies in [0, 1). For example, c[i] = 0.3 and c[j] = -0.1
				// give t = 0.75.
				double t = c[i] / (c[i] - c[j]);
				sx += (i & 1) + (axis == 0 ? t : 0);
				sy += (i >> 1 & 1) + (axis == 1 ? t : 0);
				sz += (i >> 2 & 1) + (axis == 2 ? t : 0);
				n++;
			}
			double px = sx / n, py = sy / n, pz = sz / n;
			// Trilinear blend of the central-difference gradients at the cell corners.
			double gx = 0, gy = 0, gz = 0;
			for (int i = 0; i < 8; i++) {
				int hx = cx + (i & 1), hy = cy + (i >> 1 & 1), hz = cz + (i >> 2 & 1);
				double w = ((i & 1) == 0 ? 1 - px : px) * ((i >> 1 & 1) == 0 ? 1 - py : py) * ((i >> 2 & 1) == 0 ? 1 - pz : pz);
				// The central differences span two lattice steps, so they also read densities
				// outside the cell.
				gx += w * (d(hx + 1, hy, hz) - d(hx - 1, hy, hz));
				gy += w * (d(hx, hy + 1, hz) - d(hx, hy - 1, hz));
				gz += w * (d(hx, hy, hz + 1) - d(hx, hy, hz - 1));
			}
			double len = Math.sqrt(gx * gx + gy * gy + gz * gz);
			if (len < 1e-9) {
				// degenerate gradient: fall back to an upward normal
				gy = -1.0;
				len = 1.0;
			}
			// The lattice is half-block, so halving converts cell-local coordinates into world
			// block coordinates.
			out[0] = (float) ((cx + px) * 0.5);
			out[1] = (float) ((cy + py) * 0.5);
			out[2] = (float) ((cz + pz) * 0.5);
			// The negated gradient points from solid (density at or above 0) toward empty space.
			out[3] = (float) (-gx / len);
			out[4] = (float) (-gy / len);
			out[5] = (float) (-gz / len);
			return true;
		}
	}

	// The caches are not synchronized, so each thread gets its own.
	private static final ThreadLocal<Memo> MEMO = ThreadLocal.withInitial(Memo::new);

	/**
	 * Packs x and z into 26 bits each and y into 12. Coordinates that differ by multiples of 2^26,
	 * or of 4096 in y, share a key.
	 */
	private static long key(int x, int y, int z) {
		return ((long) x & (1 << 26) - 1) << 38 | ((long) z & (1 << 26) - 1) << 12 | (long) y & 4095;
	}

	/**
	 * Mixes the key by multiplication and an xor-shift, then masks; size must be a power of two.
	 */
	private static int slot(long k, int size) {
		long m = k * -7046029254386353131L;
		return (int) ((m ^ m >>> 29) & size - 1);
	}

	/**
	 * materialFlags is the OR of every quad's flags.
	 */
	private record Part(List<BakedQuad> quads, TextureAtlasSprite particle, int materialFlags) implements BlockStateModelPart {
		Part(List<BakedQuad> quads, TextureAtlasSprite particle) {
			this(quads, particle, flags(quads));
		}

		private static int flags(List<BakedQuad> quads) {
			int f = 0;
			for (BakedQuad q : quads) f |= q.materialInfo().flags();
			return f;
		}

		@Override
		public List<BakedQuad> getQuads(@Nullable Direction side) {
			// All quads are returned only for the null side, so none are culled per face against
			// neighbouring blocks.
			return side == null ? quads : List.of();
		}

		@Override
		public boolean useAmbientOcclusion() {
			return true;
		}

		@Override
		public Material.Baked particleMaterial() {
			return new Material.Baked(particle, false);
		}
	}
}
