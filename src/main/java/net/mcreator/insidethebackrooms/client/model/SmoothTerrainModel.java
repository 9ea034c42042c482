package net.mcreator.insidethebackrooms.client.model;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.block.SmoothTerrainBlock;
import net.mcreator.insidethebackrooms.client.MeshLod;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.block.CustomUnbakedBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.pipeline.QuadBakingVertexConsumer;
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
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Custom block-state model for {@link SmoothTerrainBlock}: tessellates the terrain as a continuous
 * mesh whose per-corner heights are averaged from the surrounding columns' surface heights
 * (block y + the block's in-block surface offset).
 *
 * <p>All geometry is baked as {@link BakedQuad}s through a {@link QuadBakingVertexConsumer}.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class SmoothTerrainModel {
	public static final Identifier ID = Identifier.fromNamespaceAndPath("insidethebackrooms", "smooth_terrain");

	private SmoothTerrainModel() {
	}

	@SubscribeEvent
	public static void register(RegisterBlockStateModels event) {
		event.registerModel(ID, Unbaked.CODEC);
	}

	/** Surface height (world y units, continuous) of the smooth-terrain column at (x, z), scanning ±3
	 * from the given y downwards from the top. Returns NaN if no smooth-terrain block is near. */
	public static double columnHeight(BlockGetter level, BlockPos.MutableBlockPos m, int x, int y, int z) {
		// The scan runs from the top down, so the highest smooth-terrain block within y-3..y+3
		// wins. Stacked blocks therefore report the upper surface.
		for (int dy = 3; dy >= -3; dy--) {
			BlockState s = level.getBlockState(m.set(x, y + dy, z));
			if (s.getBlock() instanceof SmoothTerrainBlock)
				return (y + dy) + SmoothTerrainBlock.surface(s);
		}
		return Double.NaN;
	}

	/** The four corner heights (NW, NE, SW, SE, absolute world y) for the smooth-terrain column at
	 * (x, y, z): each = mean of the valid columns in the nearest 2x2 of the 3x3 column
	 * neighbourhood, so corners are shared between neighbouring columns. */
	public static double[] corners(BlockGetter level, BlockPos.MutableBlockPos m, int x, int y, int z, double own) {
		// 3x3 column heights indexed (dx+1)*3 + (dz+1). The centre uses the caller's own height
		// instead of a fresh scan, so the column being meshed counts even when the scan window
		// would miss it.
		double[] col = new double[9];
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				col[(dx + 1) * 3 + (dz + 1)] = dx == 0 && dz == 0 ? own : columnHeight(level, m, x + dx, y, z + dz);
		// Corner (i, j) averages the columns at offsets a in {i-1, i} and b in {j-1, j}. For
		// example, corner 3 (SE, i=j=1) averages the centre, east, south and south-east columns.
		double[] h = new double[4]; // [x + 2*z]: 0 NW, 1 NE, 2 SW, 3 SE
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 2; j++) {
				double sum = 0;
				int n = 0;
				for (int a = i - 1; a <= i; a++)
					for (int b = j - 1; b <= j; b++) {
						double v = col[(a + 1) * 3 + (b + 1)];
						if (!Double.isNaN(v)) {
							sum += v;
							n++;
						}
					}
				// n is never 0 here: the 2x2 block nearest each corner always includes the centre
				// column, which holds own. If own is NaN, every corner that depends on it averages
				// to NaN too.
				h[i + 2 * j] = sum / n;
			}
		return h;
	}

	/** Continuous surface height (world y units) at any point (px, pz), bilinearly interpolated from
	 * the four cell corners' shared heights — the same field the mesh renders. Returns NaN if no
	 * smooth-terrain column is near. */
	public static double surfaceAt(BlockGetter level, double px, int yHint, double pz) {
		BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
		// Math.floor, unlike a cast, keeps negative coordinates in the correct cell. For example,
		// px = -0.3 gives x = -1 and fx = 0.7.
		int x = (int) Math.floor(px), z = (int) Math.floor(pz);
		for (int dy = 3; dy >= -3; dy--) {
			BlockState s = level.getBlockState(m.set(x, yHint + dy, z));
			if (s.getBlock() instanceof SmoothTerrainBlock) {
				int y = yHint + dy;
				double[] h = corners(level, m, x, y, z, y + SmoothTerrainBlock.surface(s));
				double fx = px - x, fz = pz - z; // bilinear: h[0]=NW, h[1]=NE, h[2]=SW, h[3]=SE
				// At fx = fz = 0 this returns h[0], and at fx = fz = 1 it returns h[3]. It matches
				// the mesh only where the top is planar; otherwise the mesh is split into two
				// triangles.
				return h[0] * (1 - fx) * (1 - fz) + h[1] * fx * (1 - fz) + h[2] * (1 - fx) * fz + h[3] * fx * fz;
			}
		}
		return Double.NaN;
	}

	/**
	 * The model definition (JSON {@code type: insidethebackrooms:smooth_terrain}). {@code scale} =
	 * world blocks per top-texture repeat. Optional {@code top2}/{@code scale2}: a second top material
	 * chosen per corner by the block's blend value. Optional {@code blades}: foliage cards scattered
	 * over the top ({@code blade_density} cards per block, {@code blade_size} base height).
	 */
	public record Unbaked(Identifier top, Optional<Identifier> top2, Identifier side, int scale,
	                      Optional<Identifier> blades, float bladeDensity, int scale2,
	                      float bladeSize) implements CustomUnbakedBlockStateModel {
		public static final MapCodec<Unbaked> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
				Identifier.CODEC.fieldOf("top").forGetter(Unbaked::top),
				Identifier.CODEC.optionalFieldOf("top2").forGetter(Unbaked::top2),
				Identifier.CODEC.fieldOf("side").forGetter(Unbaked::side),
				Codec.INT.optionalFieldOf("scale", 1).forGetter(Unbaked::scale),
				Identifier.CODEC.optionalFieldOf("blades").forGetter(Unbaked::blades),
				Codec.FLOAT.optionalFieldOf("blade_density", 0f).forGetter(Unbaked::bladeDensity),
				Codec.INT.optionalFieldOf("scale2", 0).forGetter(Unbaked::scale2),
				Codec.FLOAT.optionalFieldOf("blade_size", 0.32f).forGetter(Unbaked::bladeSize))
				.apply(i, Unbaked::new));

		@Override
		public MapCodec<? extends CustomUnbakedBlockStateModel> codec() {
			return CODEC;
		}

		@Override
		public void resolveDependencies(ResolvableModel.Resolver resolver) {
		}

		private static TextureAtlasSprite sprite(ModelBaker baker, Identifier r) {
			return baker.materials().get(new Material(r), () -> "itb smooth terrain " + r).sprite();
		}

		@Override
		public BlockStateModel bake(ModelBaker baker) {
			return new Baked(sprite(baker, top), top2.map(r -> sprite(baker, r)).orElse(null),
					sprite(baker, side), blades.map(r -> sprite(baker, r)).orElse(null),
					Math.max(1, scale), bladeDensity, scale2 > 0 ? scale2 : Math.max(1, scale), bladeSize);
		}
	}

	/** One face of one block: a list of baked quads culled by the whole face direction. */
	private record Part(List<BakedQuad> quads, Direction side, TextureAtlasSprite particle, int materialFlags)
			implements BlockStateModelPart {
		Part(List<BakedQuad> quads, Direction side, TextureAtlasSprite particle) {
			// Material flags are the union of all quads' flags.
			this(quads, side, particle, quads.stream().mapToInt(q -> q.materialInfo().flags()).reduce(0, (a, b) -> a | b));
		}

		@Override
		public List<BakedQuad> getQuads(@Nullable Direction side) {
			return side == this.side ? quads : List.of();
		}

		@Override
		public boolean useAmbientOcclusion() {
			return false;
		}

		@Override
		public Material.Baked particleMaterial() {
			return new Material.Baked(particle, false);
		}
	}

	private record Baked(TextureAtlasSprite top, @Nullable TextureAtlasSprite top2, TextureAtlasSprite side,
	                     @Nullable TextureAtlasSprite blades, int scale, float density, int scale2,
	                     float bladeSize) implements DynamicBlockStateModel {
		@Override
		public Material.Baked particleMaterial() {
			return new Material.Baked(top, false);
		}

		@Override
		public int materialFlags() {
			int f = 0;
			for (TextureAtlasSprite s : new TextureAtlasSprite[] {top, top2, side, blades})
				if (s != null && s.contents().isAnimated())
					f |= 2; // animated-sprite flag
			return f;
		}

		private static double blendAt(BlockAndTintGetter level, BlockPos.MutableBlockPos m, int x, int y, int z) {
			for (int dy = 3; dy >= -3; dy--) {
				BlockState s = level.getBlockState(m.set(x, y + dy, z));
				if (s.getBlock() instanceof SmoothTerrainBlock)
					return s.getValue(SmoothTerrainBlock.E);
			}
			return Double.NaN;
		}

		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
		                         List<BlockStateModelPart> parts) {
			if (!(state.getBlock() instanceof SmoothTerrainBlock))
				return;
			int x = pos.getX(), y = pos.getY(), z = pos.getZ();
			BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();

			// Shared corner heights (absolute y).
			double[] abs = SmoothTerrainModel.corners(level, m, x, y, z, y + SmoothTerrainBlock.surface(state));
			float[] h = new float[4]; // [x + 2*z]: NW NE SW SE, relative to y, clamped
			for (int k = 0; k < 4; k++)
				h[k] = (float) Math.max(-0.95, Math.min(1.95, abs[k] - y));

			// Top material selector: same 3x3 corner averaging on the blocks' blend values, centred on
			// zero; negative-infinity sentinel = pure top.
			float[] e = new float[4];
			boolean cut = false;
			if (top2 != null) {
				double[] col = new double[9];
				for (int dx = -1; dx <= 1; dx++)
					for (int dz = -1; dz <= 1; dz++)
						col[(dx + 1) * 3 + (dz + 1)] = dx == 0 && dz == 0 ? state.getValue(SmoothTerrainBlock.E)
								: blendAt(level, m, x + dx, y, z + dz);
				for (int i = 0; i < 2; i++)
					for (int j = 0; j < 2; j++) {
						double sum = 0;
						int n = 0;
						for (int a = i - 1; a <= i; a++)
							for (int b = j - 1; b <= j; b++) {
								double v = col[(a + 1) * 3 + (b + 1)];
								if (!Double.isNaN(v)) {
									sum += v;
									n++;
								}
							}
						// Subtracting 7.5 puts zero at the selector crossing, so a positive value
						// selects top2. Blend values read NaN from columns without smooth terrain
						// and are skipped, as in corners().
						e[i + 2 * j] = (float) (sum / n - 7.5);
					}
				cut = true;
			} else
				for (int k = 0; k < 4; k++)
					e[k] = Float.NEGATIVE_INFINITY;

			List<BakedQuad> ground = new ArrayList<>(12);
			QuadBakingVertexConsumer q = new QuadBakingVertexConsumer();

			// Top: a single quad when the corners are planar and one material covers it; otherwise
			// two triangles along the diagonal with the smaller height difference, each cut at the
			// selector's zero crossing when the materials mix.
			float[][] c = {{0, h[0], 0, e[0]}, {1, h[1], 0, e[1]}, {0, h[2], 1, e[2]}, {1, h[3], 1, e[3]}};
			int over = 0;
			for (float v : e)
				if (v > 0) over++;
			// The corners are planar when the two diagonals have equal midpoints. Only then can a
			// single quad represent the surface without a bend.
			boolean diag = Math.abs(h[0] + h[3] - h[1] - h[2]) < 1e-4f; // h[0]=NW, h[1]=NE, h[2]=SW, h[3]=SE
			if (diag && (!cut || over == 0 || over == 4)) {
				poly(q, ground, new float[][] {c[0], c[2], c[3], c[1]}, cut && over == 4 ? top2 : top, x, z);
			} else if (Math.abs(h[0] - h[3]) <= Math.abs(h[1] - h[2])) { // NW-SE diagonal
				split(q, ground, c[0], c[2], c[3], x, z, cut);
				split(q, ground, c[0], c[3], c[1], x, z, cut);
			} else { // NE-SW diagonal
				split(q, ground, c[0], c[2], c[1], x, z, cut);
				split(q, ground, c[1], c[2], c[3], x, z, cut);
			}

			parts.add(new Part(ground, Direction.UP, top));

			// Walls: only towards neighbouring columns without smooth terrain, following the
			// per-corner heights.
			if (Double.isNaN(SmoothTerrainModel.columnHeight(level, m, x, y, z - 1)))
				parts.add(new Part(side(q, Direction.NORTH, 1, 0, h[1], 0, 0, h[0]), Direction.NORTH, top));
			if (Double.isNaN(SmoothTerrainModel.columnHeight(level, m, x, y, z + 1)))
				parts.add(new Part(side(q, Direction.SOUTH, 0, 1, h[2], 1, 1, h[3]), Direction.SOUTH, top));
			if (Double.isNaN(SmoothTerrainModel.columnHeight(level, m, x - 1, y, z)))
				parts.add(new Part(side(q, Direction.WEST, 0, 0, h[0], 0, 1, h[2]), Direction.WEST, top));
			if (Double.isNaN(SmoothTerrainModel.columnHeight(level, m, x + 1, y, z)))
				parts.add(new Part(side(q, Direction.EAST, 1, 1, h[3], 1, 0, h[1]), Direction.EAST, top));

			// Foliage cards; skipped at far LOD and with density 0.
			if (blades != null && density > 0 && !MeshLod.far(pos))
				parts.add(new Part(blades(q, x, y, z, h, e), Direction.UP, top));
		}

		private void split(QuadBakingVertexConsumer q, List<BakedQuad> out, float[] a, float[] b, float[] c,
		                   int x, int z, boolean cut) {
			float[][] t = {a, b, c};
			int pos = 0;
			for (float[] v : t)
				if (v[3] > 0)
					pos++;
			if (!cut || pos == 0 || pos == 3) {
				poly(q, out, new float[][] {a, b, c}, cut && pos == 3 ? top2 : top, x, z);
				return;
			}
			// Cut the mixed triangle: positive/negative sub-polygons share the zero-crossing points.
			List<float[]> plus = new ArrayList<>(4), minus = new ArrayList<>(4);
			for (int i = 0; i < 3; i++) {
				float[] p = t[i], n = t[(i + 1) % 3];
				(p[3] > 0 ? plus : minus).add(p);
				if ((p[3] > 0) != (n[3] > 0)) {
					// This is linear interpolation to the selector's zero. k lies in (0, 1]
					// because p and n have opposite signs. The crossing point's selector is set to
					// 0 and is shared by both sub-polygons so they meet without a gap.
					float k = p[3] / (p[3] - n[3]);
					float[] cr = {p[0] + (n[0] - p[0]) * k, p[1] + (n[1] - p[1]) * k,
							p[2] + (n[2] - p[2]) * k, 0};
					plus.add(cr);
					minus.add(cr);
				}
			}
			poly(q, out, plus.toArray(new float[0][]), top2, x, z);
			poly(q, out, minus.toArray(new float[0][]), top, x, z);
		}

		private void poly(QuadBakingVertexConsumer q, List<BakedQuad> out, float[][] v, TextureAtlasSprite sp,
		                  int x, int z) {
			// Weld near-duplicate consecutive vertices (split points landing on existing corners).
			List<float[]> pts = new ArrayList<>(4);
			for (float[] p : v) {
				float[] last = pts.isEmpty() ? null : pts.get(pts.size() - 1);
				// Crossings that land on a corner (k near 1) would repeat a vertex. Welding them
				// avoids zero-length edges.
				if (last == null || Math.abs(last[0] - p[0]) + Math.abs(last[1] - p[1]) + Math.abs(last[2] - p[2]) > 1e-5f)
					pts.add(p);
			}
			// Drop a closing duplicate (last point equal to the first).
			if (pts.size() > 1) {
				float[] f = pts.get(0), l = pts.get(pts.size() - 1);
				if (Math.abs(l[0] - f[0]) + Math.abs(l[1] - f[1]) + Math.abs(l[2] - f[2]) <= 1e-5f)
					pts.remove(pts.size() - 1);
			}
			if (pts.size() < 3)
				return;
			v = pts.toArray(new float[0][]);

			// Newell's normal on the actual winding, flipped up.
			float nx = 0, ny = 0, nz = 0;
			for (int i = 0; i < v.length; i++) {
				float[] a = v[i], b = v[(i + 1) % v.length];
				nx += (a[1] - b[1]) * (a[2] + b[2]);
				ny += (a[2] - b[2]) * (a[0] + b[0]);
				nz += (a[0] - b[0]) * (a[1] + b[1]);
			}
			float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
			// Slivers with near-zero area have no usable normal and are dropped rather than
			// divided by ~0.
			if (len < 1e-7f)
				return; // degenerate sliver
			// The normal is flipped upward whatever the winding, so lighting stays correct for top
			// faces on both sides of a split.
			if (ny < 0) { nx = -nx; ny = -ny; nz = -nz; }
			nx /= len;
			ny /= len;
			nz /= len;

			q.setSprite(sp, ChunkSectionLayer.SOLID, Sheets.cutoutBlockItemSheet());
			q.setDirection(Direction.UP);
			q.setShade(true);
			q.setTintIndex(-1);
			q.setAmbientOcclusion(false);
			for (int i = 0; i < 4; i++) { // triangles repeat their last vertex to fill the quad
				// A quad needs four vertices, so a triangle's last point is reused, producing a
				// degenerate fourth corner.
				float[] p = v[Math.min(i, v.length - 1)];
				// World-position UV so the texture tiles continuously every sc blocks; floorMod keeps
				// negative coordinates in range.
				int sc = sp == top2 ? scale2 : scale;
				// For example, with sc = 4 at x = -3, floorMod gives 1, so u runs from 0.25 to 0.5
				// across this block.
				float u = (Math.floorMod(x, sc) + p[0]) / sc;
				float w = (Math.floorMod(z, sc) + p[2]) / sc;
				q.addVertex(p[0], p[1], p[2]);
				q.setUv(sp.getU(u), sp.getV(w));
				q.setColor(255, 255, 255, 255);
				q.setNormal(nx, ny, nz);
			}
			out.add(q.bakeQuad());
		}

		private List<BakedQuad> side(QuadBakingVertexConsumer q, Direction d, float ax, float az, float ah,
		                             float bx, float bz, float bh) {
			List<BakedQuad> out = new ArrayList<>(1);
			side(q, out, d, ax, az, ah, bx, bz, bh);
			return out;
		}

		/** Cardinal side quad from the block bottom up to the two corner heights; {@code v} comes
		 * from block-local y, measured down from the top of the block. */
		private void side(QuadBakingVertexConsumer q, List<BakedQuad> out, Direction d, float ax, float az,
		                  float ah, float bx, float bz, float bh) {
			// When both corners sit at or below the bottom, there is no wall to draw. Negative
			// heights are then clamped to 0 so the quad never inverts.
			if (ah <= 0.01f && bh <= 0.01f)
				return;
			ah = Math.max(0, ah);
			bh = Math.max(0, bh);
			q.setSprite(side, ChunkSectionLayer.SOLID, Sheets.cutoutBlockItemSheet());
			q.setDirection(d);
			q.setShade(true);
			q.setTintIndex(-1);
			q.setAmbientOcclusion(false);
			float nx = d.getStepX(), nz = d.getStepZ();
			// UV coordinate along the face: z for east/west (facing axis x), x for north/south.
			float[][] v = {{ax, ah, az}, {ax, 0, az}, {bx, 0, bz}, {bx, bh, bz}};
			for (float[] p : v) {
				float along = d.getAxis() == Direction.Axis.X ? p[2] : p[0];
				q.addVertex(p[0], p[1], p[2]);
				// v is flipped so the texture's top edge sits at block top. Heights above 1 are
				// capped so v stays within the sprite.
				q.setUv(side.getU(along), side.getV(1 - Math.min(1, p[1])));
				q.setColor(255, 255, 255, 255);
				q.setNormal(nx, 0, nz);
			}
			out.add(q.bakeQuad());
		}

		/**
		 * Foliage cards scattered over the top from a per-block position hash: each card gets a
		 * hashed position, size and angle and stands on the interpolated surface height.
		 */
		private java.util.List<BakedQuad> blades(QuadBakingVertexConsumer q, int x, int y, int z, float[] h,
		                                         float[] e) {
			java.util.List<BakedQuad> out = new java.util.ArrayList<>();
			// The hash is deterministic per block position, so the cards stay put across rebuilds.
			// The RandomSource passed to collectParts is not used.
			long seed = (long) x * 3129871 ^ (long) z * 116129781 ^ (long) y * 42317861;
			seed = seed * seed * 42317861 + seed * 11;
			// Integer part = guaranteed cards; the fractional part adds one more card by hash chance.
			int n = (int) density + (((seed >>> 20) & 15) < (density - (int) density) * 16 ? 1 : 0);
			for (int k = 0; k < n; k++) {
				long r = seed + (long) k * -7046029254386353131L;
				r = (r ^ (r >>> 31)) * -4658895280553007687L;
				// The 0.04-0.96 margin keeps card centres off the block edges.
				float bx = 0.04f + ((r >>> 8) & 255) / 255f * 0.92f, bz = 0.04f + ((r >>> 16) & 255) / 255f * 0.92f;
				// Blades only where the interpolated selector value is at most -1.5.
				if (e[0] * (1 - bx) * (1 - bz) + e[1] * bx * (1 - bz) + e[2] * (1 - bx) * bz
						+ e[3] * bx * bz > -1.5f)
					continue;
				float size = bladeSize * (1 + ((r >>> 24) & 255) / 255f * 0.69f);
				float base = h[0] * (1 - bx) * (1 - bz) + h[1] * bx * (1 - bz)
						+ h[2] * (1 - bx) * bz + h[3] * bx * bz - 0.02f; // sink slightly below the surface
				// An angle of 0..π covers every orientation, because each card is drawn from both
				// sides.
				float ang = ((r >>> 32) & 255) / 255f * (float) Math.PI;
				for (int c = 0; c < 2; c++) { // two crossed cards, each drawn front and back
					float a = ang + c * (float) Math.PI / 2, dx = (float) Math.cos(a) * size * 0.55f,
							dz = (float) Math.sin(a) * size * 0.55f;
					card(q, out, bx - dx, bz - dz, bx + dx, bz + dz, base, base + size, false);
					card(q, out, bx - dx, bz - dz, bx + dx, bz + dz, base, base + size, true);
				}
			}
			return out;
		}

		private void card(QuadBakingVertexConsumer q, List<BakedQuad> out, float x0, float z0,
		                  float x1, float z1, float y0, float y1, boolean back) {
			// CUTOUT lets the blade sprite's transparent pixels be discarded, unlike the SOLID
			// ground.
			q.setSprite(blades, ChunkSectionLayer.CUTOUT, Sheets.cutoutBlockItemSheet());
			q.setDirection(Direction.UP);
			q.setShade(true);
			q.setTintIndex(-1);
			q.setAmbientOcclusion(false);
			float[][] v = back
					? new float[][] {{x1, y1, z1, 1, 0}, {x1, y0, z1, 1, 1}, {x0, y0, z0, 0, 1}, {x0, y1, z0, 0, 0}}
					: new float[][] {{x0, y1, z0, 0, 0}, {x0, y0, z0, 0, 1}, {x1, y0, z1, 1, 1}, {x1, y1, z1, 1, 0}};
			for (float[] p : v) {
				q.addVertex(p[0], p[1], p[2]);
				q.setUv(blades.getU(p[3]), blades.getV(p[4]));
				q.setColor(255, 255, 255, 255);
				q.setNormal(0, 1, 0);
			}
			out.add(q.bakeQuad());
		}
	}
}
