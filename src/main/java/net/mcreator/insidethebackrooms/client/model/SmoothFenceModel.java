/*
 * Builds a fence's render geometry at draw time from the block's state and its neighbours, so the
 * fence can follow uneven terrain. A client event registers the model's codec under ID, and the
 * codec reads one texture identifier. Baking resolves that texture to a single sprite held by
 * Baked. For each block, collectParts asks SmoothFenceBlock for the post point and linked
 * neighbour points, and samples ground heights through SmoothTerrainModel. It then emits post,
 * rail and picket quads through column, beam and quad into one list, which it wraps in a Part.
 */
package net.mcreator.insidethebackrooms.client.model;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.block.SmoothFenceBlock;
import net.mcreator.insidethebackrooms.block.SmoothTerrainBlock;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Dynamic model for the smooth fence: a post at the block's point, and two rails plus a row of
 * pickets running toward each linked neighbour, all following the ground height underneath.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class SmoothFenceModel {
	/**
	 * Key under which register binds the codec; block-state model files must use this ID to select
	 * the model.
	 */
	public static final Identifier ID = Identifier.fromNamespaceAndPath("insidethebackrooms", "smooth_fence");

	/**
	 * Half-extents, not full sizes, because column and beam take half-widths: the post is 0.14
	 * wide and POST_H tall above its ground.
	 */
	private static final float POST = 0.070f;
	private static final float POST_H = 0.98f;
	private static final float PICKET_W = 0.050f;
	/**
	 * PICKET_W is measured along the link and PICKET_T across it; PICKET_H is the picket's height
	 * above the local ground.
	 */
	private static final float PICKET_T = 0.022f;
	private static final float PICKET_H = 0.84f;
	private static final float SPACING = 0.200f;
	/**
	 * Half-thickness along the rail normal and half-height, as passed to beam.
	 */
	private static final float RAIL_T = 0.022f;
	private static final float RAIL_H = 0.040f;

	private SmoothFenceModel() {}

	@SubscribeEvent
	public static void register(RegisterBlockStateModels event) {
		event.registerModel(ID, Unbaked.CODEC);
	}

	public record Unbaked(Identifier texture) implements CustomUnbakedBlockStateModel {
		/**
		 * The map form needs one required "texture" field; a model entry without it fails to
		 * decode.
		 */
		public static final MapCodec<Unbaked> CODEC = RecordCodecBuilder.mapCodec(i -> i
				.group(Identifier.CODEC.fieldOf("texture").forGetter(Unbaked::texture)).apply(i, Unbaked::new));

		@Override
		public MapCodec<? extends CustomUnbakedBlockStateModel> codec() {
			return CODEC;
		}

		public void resolveDependencies(ResolvableModel.Resolver resolver) {}

		public BlockStateModel bake(ModelBaker baker) {
			// The sprite is looked up once here; every quad and the particle texture share it.
			return new Baked(baker.materials().get(new Material(texture), () -> "itb smooth fence").sprite());
		}
	}

	private record Part(List<BakedQuad> quads, TextureAtlasSprite particle, int materialFlags)
			implements BlockStateModelPart {
		Part(List<BakedQuad> quads, TextureAtlasSprite particle) {
			// Combines the flags of every quad with OR, so the part reports a flag if any of its
			// quads carries it.
			this(quads, particle, flags(quads));
		}

		private static int flags(List<BakedQuad> quads) {
			int f = 0;
			for (BakedQuad q : quads)
				f |= q.materialInfo().flags();
			return f;
		}

		@Override
		public List<BakedQuad> getQuads(@Nullable Direction side) {
			// Every quad is returned only for the null side, so no face is culled against
			// neighbouring blocks.
			return side == null ? quads : List.of();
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

	private record Baked(TextureAtlasSprite sprite) implements DynamicBlockStateModel {
		@Override
		public Material.Baked particleMaterial() {
			return new Material.Baked(sprite, false);
		}

		@Override
		public int materialFlags() {
			return sprite.contents().isAnimated() ? 2 : 0;
		}

		/** Ground height under the given local x/z, relative to the block's y. */
		private static float ground(BlockAndTintGetter level, BlockPos pos, double lx, double lz) {
			// The sample is taken one block below, and the result is an absolute y that is made
			// relative to the block at the final return.
			double g = SmoothTerrainModel.surfaceAt(level, pos.getX() + lx, pos.getY() - 1, pos.getZ() + lz);
			if (Double.isNaN(g)) {
				// Fall back to whatever block the post itself sits on.
				BlockState below = level.getBlockState(pos.below());
				// H counts sixteenths of the block below, so H=16 gives 0 (flush with this block's
				// floor) and H=8 gives -0.5.
				return below.getBlock() instanceof SmoothTerrainBlock
						? below.getValue(SmoothTerrainBlock.H) / 16F - 1f : 0f;
			}
			return (float) (g - pos.getY());
		}

		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
				List<BlockStateModelPart> parts) {
			if (!(state.getBlock() instanceof SmoothFenceBlock)) return;
			// p[0] and p[1] are the post's local x and z; each entry in links is a neighbour's
			// local x/z in the same frame.
			double[] p = SmoothFenceBlock.point(state);
			List<double[]> links = SmoothFenceBlock.links(level, pos, state);
			List<BakedQuad> out = new ArrayList<>(120);
			QuadBakingVertexConsumer q = new QuadBakingVertexConsumer();

			float px = (float) p[0], pz = (float) p[1];
			float gp = ground(level, pos, px, pz);

			// Post at the block's point, turned toward the first link.
			float dx0 = 1f, dz0 = 0f;
			// With no links, the post keeps its +x facing.
			if (!links.isEmpty()) {
				float lx = (float) (links.get(0)[0] - px), lz = (float) (links.get(0)[1] - pz);
				float ll = (float) Math.hypot(lx, lz);
				dx0 = lx / ll; dz0 = lz / ll;
			}
			// The post starts 0.06 below the ground so no gap shows on a slope.
			column(q, out, px, pz, dx0, dz0, POST, POST, gp - 0.06f, gp + POST_H, true);

			for (double[] l : links) {
				// Rails and pickets run only to the midpoint, so the linked neighbour draws the
				// other half. For example, p=(0.5,0.5) and l=(1.5,0.5) give m=(1.0,0.5) and
				// len=0.5.
				float mx = (float) (p[0] + l[0]) / 2f, mz = (float) (p[1] + l[1]) / 2f;
				float dx = mx - px, dz = mz - pz;
				float len = (float) Math.hypot(dx, dz);
				if (len < 0.001f) continue;
				float ux = dx / len, uz = dz / len;
				// Canonical sign so the normal points the same way from both ends of a link.
				float sx = ux, sz = uz;
				// For example, u=(-1,0) flips to (1,0), so both blocks get normal (0,1). The rail
				// offset then lands on the same side from both ends, and the two halves line up.
				if (sx < -1e-4f || (Math.abs(sx) <= 1e-4f && sz < 0f)) { sx = -sx; sz = -sz; }
				float nx = -sz, nz = sx;

				// Two railings, each its own thin beam with true rectangular cross-section.
				float gm = ground(level, pos, mx, mz);
				// Each rail starts at the post's ground height and ends at the midpoint's, so it
				// tilts with the terrain.
				for (float hr : new float[] { 0.26f, 0.66f }) {
					beam(q, out, px - nx * 0.035f, gp + hr, pz - nz * 0.035f,
							mx - nx * 0.035f, gm + hr, mz - nz * 0.035f, nx, nz, RAIL_T, RAIL_H);
				}

				// Pickets.
				for (float s = 0.17f; s < len - 0.02f; s += SPACING) {
					float cx = px + ux * s, cz = pz + uz * s;
					float g = ground(level, pos, cx, cz);
					// Pickets shift 0.012 toward +normal while rails shift 0.035 toward -normal,
					// so the two sit on opposite sides of the line. Each picket is grounded at its
					// own sampled height.
					column(q, out, cx + nx * 0.012f, cz + nz * 0.012f, ux, uz,
							PICKET_W, PICKET_T, g - 0.05f, g + PICKET_H, true);
					// A narrower block, PICKET_W tall, sits on top of each picket as its tip.
					column(q, out, cx + nx * 0.012f, cz + nz * 0.012f, ux, uz,
							PICKET_W * 0.55f, PICKET_T, g + PICKET_H, g + PICKET_H + PICKET_W, true);
				}
			}
			parts.add(new Part(out, sprite));
		}

		/**
		 * An upright rectangular prism (4 sides + optional cap). {@code wAlong}/{@code wAcross} are the
		 * half-extents along and across the direction (ux,uz). No bottom face.
		 */
		private void column(QuadBakingVertexConsumer q, List<BakedQuad> out, float cx, float cz, float ux, float uz,
				float wAlong, float wAcross, float y0, float y1, boolean top) {
			// The normal is u turned a quarter turn in the x/z plane; the footprint corners run
			// around the centre from it.
			float nx = -uz, nz = ux;
			// Footprint rectangle.
			float[][] b = {
					{ cx - ux * wAlong - nx * wAcross, cz - uz * wAlong - nz * wAcross },
					{ cx + ux * wAlong - nx * wAcross, cz + uz * wAlong - nz * wAcross },
					{ cx + ux * wAlong + nx * wAcross, cz + uz * wAlong + nz * wAcross },
					{ cx - ux * wAlong + nx * wAcross, cz - uz * wAlong + nz * wAcross } };
			for (int i = 0; i < 4; i++) {
				float[] a = b[i], c = b[(i + 1) % 4];
				// The corner order makes each side's computed normal point away from the column's
				// centre.
				quad(q, out, new float[][] { { c[0], y1, c[1] }, { c[0], y0, c[1] }, { a[0], y0, a[1] }, { a[0], y1, a[1] } });
			}
			// No bottom face is drawn, because the base always sits below ground level.
			if (top)
				quad(q, out, new float[][] { { b[0][0], y1, b[0][1] }, { b[3][0], y1, b[3][1] }, { b[2][0], y1, b[2][1] }, { b[1][0], y1, b[1][1] } });
		}

		/**
		 * A railing beam from (ax,ay,az) to (bx,by,bz), {@code t} half-thick along the normal and
		 * {@code h} half-high, with four long faces and open ends.
		 */
		private void beam(QuadBakingVertexConsumer q, List<BakedQuad> out,
				float ax, float ay, float az, float bx, float by, float bz, float nx, float nz, float t, float h) {
			// Eight corners: centre of each end, +/- t along the normal, +/- h vertically.
			float[][] c = new float[8][];
			int k = 0;
			for (float[] e : new float[][] { { ax, ay, az }, { bx, by, bz } }) {
				for (int sy = -1; sy <= 1; sy += 2)
					for (int sn = -1; sn <= 1; sn += 2)
						c[k++] = new float[] { e[0] + nx * t * sn, e[1] + h * sy, e[2] + nz * t * sn };
			}
			// c[0..3] at end a, c[4..7] at end b; within each end, bit 1 = top, bit 0 = +normal side.
			quad(q, out, new float[][] { c[2], c[3], c[7], c[6] }); // top
			quad(q, out, new float[][] { c[0], c[4], c[5], c[1] }); // bottom
			quad(q, out, new float[][] { c[3], c[1], c[5], c[7] }); // +normal side
			quad(q, out, new float[][] { c[2], c[6], c[4], c[0] }); // -normal side
		}

		private void quad(QuadBakingVertexConsumer q, List<BakedQuad> out, float[][] v) {
			float ux = v[1][0] - v[0][0], uy = v[1][1] - v[0][1], uz = v[1][2] - v[0][2];
			float wx = v[2][0] - v[0][0], wy = v[2][1] - v[0][1], wz = v[2][2] - v[0][2];
			float nx = uy * wz - uz * wy, ny = uz * wx - ux * wz, nz = ux * wy - uy * wx;
			float nl = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
			// A face whose first three vertices give a zero-area triangle is dropped rather than
			// baked with an undefined normal.
			if (nl < 1e-9f) return;
			nx /= nl; ny /= nl; nz /= nl;

			// The consumer keeps its state between quads, so every setting is applied again before
			// each face.
			q.setSprite(sprite, ChunkSectionLayer.SOLID, Sheets.cutoutBlockItemSheet());
			// The face direction is the axis nearest the computed normal and decides how the face
			// is shaded.
			q.setDirection(Direction.getApproximateNearest(nx, ny, nz));
			q.setShade(true);
			q.setTintIndex(-1);
			q.setAmbientOcclusion(false);

			// UV extents come from the edge lengths v0→v3 and v0→v1, capped at 1. One block unit
			// maps to the whole sprite, so a 0.5-long rail face uses half the texture without
			// stretching.
			float w = (float) Math.min(1, Math.hypot(Math.hypot(v[3][0] - v[0][0], v[3][1] - v[0][1]), v[3][2] - v[0][2]));
			float h = (float) Math.min(1, Math.hypot(ux, Math.hypot(uy, uz)));
			float[][] uv = { { 0, 0 }, { 0, h }, { w, h }, { w, 0 } };
			for (int i = 0; i < 4; i++) {
				q.addVertex(v[i][0], v[i][1], v[i][2]);
				q.setUv(sprite.getU(uv[i][0]), sprite.getV(uv[i][1]));
				q.setColor(255, 255, 255, 255);
				q.setNormal(nx, ny, nz);
			}
			// bakeQuad uses the four vertices added above.
			out.add(q.bakeQuad());
		}
	}
}
