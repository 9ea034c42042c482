package net.mcreator.insidethebackrooms.client.model;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.client.MeshLod;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.block.CustomUnbakedBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.pipeline.QuadBakingVertexConsumer;
import net.mcreator.insidethebackrooms.world.terrain.CaveShape;
import net.minecraft.client.Minecraft;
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Loader for the mesh prop models.
 *
 * <p>A prop is a block whose model was not authored as boxes: a custom
 * {@link net.mcreator.insidethebackrooms.neo.neoforge.client.model.block.CustomUnbakedBlockStateModel} loads a compiled quad
 * mesh from {@code assets/insidethebackrooms/itbmesh/} instead, selected by a blockstate whose model is
 * {@code insidethebackrooms:mesh_prop}.</p>
 */

@EventBusSubscriber(Dist.CLIENT)
public final class MeshPropModel {
	private MeshPropModel() {
	}

	public static final Identifier ID = Identifier.fromNamespaceAndPath("insidethebackrooms", "mesh_prop");

	@SubscribeEvent
	public static void register(RegisterBlockStateModels event) {
		event.registerModel(ID, Unbaked.CODEC);
	}

	/** Lift in blocks applied to a prop with this anchor at this position. */
	public static double anchorLift(BlockPos pos, String anchor) {
		return anchorShift(pos, anchor) / 16.0;
	}

	/**
	 * Sixteenths a prop is moved so that it rests on the cave surface in this column. Where no surface is found,
	 * floor anchors stay at 0 and other anchors move a full block.
	 */
	private static int anchorShift(BlockPos pos, String anchor) {
		if (anchor == null || anchor.isEmpty())
			return 0;
		// cave_wall anchors to the floor like a floor prop; its facing is worked out separately.
		boolean floor = anchor.equals("cave_floor") || anchor.equals("cave_wall");
		// Floor anchors search from the block's own height, others from one block higher.
		double surface = CaveShape.surface(CaveShape.SEED, pos.getX() + 0.5, pos.getZ() + 0.5, pos.getY() + (floor ? 0 : 1), floor);
		if (Double.isNaN(surface))
			return floor ? 0 : 16;
		// Rounded sixteenths from the block base to the surface, minus one for floor anchors so
		// the prop sinks slightly, plus one otherwise; e.g. a floor surface at y + 0.25 gives 4 -
		// 1 = 3.
		return (int) Math.round((surface - pos.getY()) * 16) + (floor ? -1 : 1);
	}

	/**
	 * Rotation and stand-off for a wall-anchored prop, derived from the cave density field: the horizontal gradient
	 * points toward the wall, the rotation turns the model's +Z onto it, and the stand-off is how far along it rock
	 * begins. Both are quantised in the caller's cache key.
	 *
	 * @return {@code [rotationYRad, standOffBlocks]}
	 */
	static float[] wallFacing(BlockPos pos, boolean push, int shift) {
		long seed = CaveShape.SEED;
		double cx = pos.getX() + 0.5, cz = pos.getZ() + 0.5;
		// Sample one block above (push) or below the anchored height.
		double y = pos.getY() + shift / 16.0 + (push ? 1.0 : -1.0);
		double gx = 0, gz = 0;
		// Central differences at distances 1 and 2 are summed to smooth the gradient.
		for (double r = 1.0; r <= 2.0; r += 1.0) {
			gx += CaveShape.densityNear(seed, cx + r, y, cz) - CaveShape.densityNear(seed, cx - r, y, cz);
			gz += CaveShape.densityNear(seed, cx, y, cz + r) - CaveShape.densityNear(seed, cx, y, cz - r);
		}
		double len = Math.sqrt(gx * gx + gz * gz);
		// A flat field gives no direction, so the prop keeps rotation 0 and no stand-off.
		if (len < 1.0E-6)
			return new float[] { 0, 0 };
		double wx = gx / len, wz = gz / len;
		// Angle that turns the model's +Z onto the direction (wx, wz).
		float angle = (float) Math.atan2(-wx, wz);
		// Walk along the direction until the field reports rock.
		float dist = 0;
		if (push)
			for (double t = 0.0; t <= 3.25; t += 0.125)
				if (CaveShape.densityNear(seed, cx + wx * t, y, cz + wz * t) >= 0) {
					// The stand-off is the first rock sample plus a quarter block; if no rock is
					// found within 3.25 blocks it stays 0.
					dist = (float) Math.max(0.0, t + 0.25);
					break;
				}
		return new float[] { angle, dist };
	}

	public record Unbaked(String mesh, Identifier texture, float scale, boolean cutout, String anchor, int light,
			int glow, List<Identifier> slots, boolean pane, List<String> slotLayers, List<Integer> slotGlow, boolean ao,
			int jitter, float jitterScale)
			implements
				CustomUnbakedBlockStateModel {
		public static final MapCodec<Unbaked> CODEC = RecordCodecBuilder.mapCodec(i -> i
				.group(Codec.STRING.fieldOf("mesh").forGetter(Unbaked::mesh),
						Identifier.CODEC.fieldOf("texture").forGetter(Unbaked::texture),
						Codec.FLOAT.optionalFieldOf("scale", 1.0F).forGetter(Unbaked::scale),
						Codec.BOOL.optionalFieldOf("cutout", false).forGetter(Unbaked::cutout),
						Codec.STRING.optionalFieldOf("anchor", "").forGetter(Unbaked::anchor),
						Codec.intRange(0, 15).optionalFieldOf("light", 0).forGetter(Unbaked::light),
						Codec.intRange(0, 15).optionalFieldOf("glow", 15).forGetter(Unbaked::glow),
						Identifier.CODEC.listOf().optionalFieldOf("slots", List.of()).forGetter(Unbaked::slots),
						Codec.BOOL.optionalFieldOf("pane", false).forGetter(Unbaked::pane),
						Codec.STRING.listOf().optionalFieldOf("slot_layers", List.of())
								.forGetter(Unbaked::slotLayers),
						Codec.intRange(-1, 15).listOf().optionalFieldOf("slot_glow", List.of())
								.forGetter(Unbaked::slotGlow),
						Codec.BOOL.optionalFieldOf("ao", false).forGetter(Unbaked::ao),
						Codec.intRange(0, 64).optionalFieldOf("jitter", 0).forGetter(Unbaked::jitter),
						Codec.floatRange(0.0F, 0.6F).optionalFieldOf("jitter_scale", 0.0F)
								.forGetter(Unbaked::jitterScale))
				.apply(i, Unbaked::new));

		@Override
		public MapCodec<? extends CustomUnbakedBlockStateModel> codec() {
			return CODEC;
		}

		public void resolveDependencies(ResolvableModel.Resolver resolver) {
		}

		public BlockStateModel bake(ModelBaker baker) {
			TextureAtlasSprite sprite = baker.materials().get(new Material(texture), () -> "itb mesh prop " + mesh)
					.sprite();
			TextureAtlasSprite[] more = new TextureAtlasSprite[slots.size()];
			for (int k = 0; k < more.length; k++) {
				int i = k;
				more[k] = baker.materials().get(new Material(slots.get(i)), () -> "itb mesh prop slot " + mesh)
						.sprite();
			}
			// Layers default to null, meaning the slot falls back to the model layer; extra
			// slot_layers entries beyond the slot count are ignored.
			ChunkSectionLayer[] layers = new ChunkSectionLayer[slots.size()];
			for (int k = 0; k < layers.length && k < slotLayers.size(); k++)
				layers[k] = switch (slotLayers.get(k)) {
				case "cutout" -> ChunkSectionLayer.CUTOUT;
				case "translucent" -> ChunkSectionLayer.TRANSLUCENT;
				default -> null;
				};
			int[] sg = new int[slots.size()];
			for (int k = 0; k < sg.length; k++) {
				int i = k;
				// A missing or -1 slot_glow entry falls back to the model glow.
				sg[k] = i < slotGlow.size() && slotGlow.get(i) >= 0 ? slotGlow.get(i) : glow;
			}
			// Pane props load a _side mesh and never use a far mesh; other props use _far only
			// when the file exists.
			return new Baked(sprite, more, layers, sg, load(mesh), pane ? load(mesh + "_side") : null,
					pane ? null : loadIfPresent(mesh + "_far"),
					scale, cutout ? ChunkSectionLayer.CUTOUT : ChunkSectionLayer.SOLID, anchor, light, glow, ao,
					jitter, jitterScale, new HashMap<>());
		}
	}

	private record Tris(float[] pos, float[] nrm, float[] uv, boolean[] lit, byte[] slot, int[] quad) {
	}

	/** An {@code _far} sibling is optional: props without one simply never take the LOD path. */
	@Nullable
	private static Tris loadIfPresent(String key) {
		var rl = Identifier.fromNamespaceAndPath("insidethebackrooms", "itbmesh/" + key + ".mesh");
		return Minecraft.getInstance().getResourceManager().getResource(rl).isPresent() ? load(key) : null;
	}

	@Nullable
	private static Tris load(String key) {
		var rl = Identifier.fromNamespaceAndPath("insidethebackrooms", "itbmesh/" + key + ".mesh");
		var res = Minecraft.getInstance().getResourceManager().getResource(rl);
		if (res.isEmpty()) {
			InsidethebackroomsMod.LOGGER.warn("mesh prop {} is missing", rl);
			return null;
		}
		try (InputStream in = res.get().open()) {
			ByteBuffer b = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
			byte[] magic = new byte[4];
			b.get(magic);
			// A file without the ITBM header is silently treated as absent.
			if (!"ITBM".equals(new String(magic, StandardCharsets.US_ASCII)))
				return null;
			int version = b.getInt();
			int nb = b.getInt();
			// Named entries in this block are read only to advance the buffer; their contents are
			// discarded.
			for (int i = 0; i < nb; i++) {
				int nl = b.getShort();
				byte[] name = new byte[nl];
				b.get(name);
				b.getInt();
				for (int k = 0; k < 6; k++)
					b.getFloat();
			}
			int nv = b.getInt();
			float[] pos = new float[nv * 3], nrm = new float[nv * 3], uv = new float[nv * 2];
			boolean[] lit = new boolean[nv];
			byte[] slot = new byte[nv];
			for (int i = 0; i < nv; i++) {
				for (int k = 0; k < 3; k++)
					pos[i * 3 + k] = b.getFloat();
				for (int k = 0; k < 3; k++)
					nrm[i * 3 + k] = b.getFloat();
				uv[i * 2] = b.getFloat();
				uv[i * 2 + 1] = b.getFloat();
				// Only a full 255 marks a vertex as lit; any other value is unlit.
				lit[i] = ((b.get() & 255) == 255);
				slot[i] = b.get();
				// Skips six trailing bytes per vertex that are not used here.
				b.position(b.position() + 6);
			}
			int nf = b.getInt();
			int[] quad = new int[nf * 4];
			// Version 2 and later store four indices per face; older files store triangles, which
			// become degenerate quads by repeating the third index.
			for (int f = 0; f < nf; f++)
				if (version >= 2)
					for (int k = 0; k < 4; k++)
						quad[f * 4 + k] = b.getInt();
				else {
					for (int k = 0; k < 3; k++)
						quad[f * 4 + k] = b.getInt();
					quad[f * 4 + 3] = quad[f * 4 + 2];
				}
			return new Tris(pos, nrm, uv, lit, slot, quad);
		} catch (Exception e) {
			InsidethebackroomsMod.LOGGER.error("mesh prop {} could not be read", rl, e);
			return null;
		}
	}

	private record Part(List<BakedQuad> quads, TextureAtlasSprite particle, int materialFlags, boolean ao)
			implements
				BlockStateModelPart {
		Part(List<BakedQuad> quads, TextureAtlasSprite particle) {
			this(quads, particle, flags(quads), false);
		}

		Part(List<BakedQuad> quads, TextureAtlasSprite particle, boolean ao) {
			this(quads, particle, flags(quads), ao);
		}

		private static int flags(List<BakedQuad> quads) {
			int f = 0;
			for (BakedQuad q : quads)
				f |= q.materialInfo().flags();
			return f;
		}

		@Override
		public List<BakedQuad> getQuads(@Nullable Direction side) {
			// All geometry rides on the null side, so none of it is culled per face.
			return side == null ? quads : List.of();
		}

		@Override
		public boolean useAmbientOcclusion() {
			return ao;
		}

		@Override
		public Material.Baked particleMaterial() {
			return new Material.Baked(particle, false);
		}
	}

	private record Baked(TextureAtlasSprite sprite, TextureAtlasSprite[] slots, ChunkSectionLayer[] slotLayer,
			int[] slotGlow, @Nullable Tris mesh, @Nullable Tris side, @Nullable Tris far, float scale,
			ChunkSectionLayer layer, String anchor, int light, int glow, boolean ao, int jitter,
			float jitterScale, Map<Integer, Part> cache)
			implements
				DynamicBlockStateModel {
		@Override
		public Material.Baked particleMaterial() {
			return new Material.Baked(sprite, false);
		}

		@Override
		public int materialFlags() {
			// Bit 1 is set if any layer is translucent, bit 2 if any sprite is animated.
			boolean tr = layer.translucent(), anim = sprite.contents().isAnimated();
			for (ChunkSectionLayer l : slotLayer)
				tr |= l != null && l.translucent();
			for (TextureAtlasSprite s : slots)
				anim |= s != null && s.contents().isAnimated();
			return (tr ? 1 : 0) | (anim ? 2 : 0);
		}

		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
				List<BlockStateModelPart> parts) {
			// A missing or unreadable main mesh leaves the block with no geometry.
			if (mesh == null)
				return;
			if (side != null) {
				// Connection mask from the pane's side properties; an unconnected pane shows its east and west wings.
				int mask = (state.getOptionalValue(BlockStateProperties.NORTH).orElse(false) ? 1 : 0)
						| (state.getOptionalValue(BlockStateProperties.EAST).orElse(false) ? 2 : 0)
						| (state.getOptionalValue(BlockStateProperties.SOUTH).orElse(false) ? 4 : 0)
						| (state.getOptionalValue(BlockStateProperties.WEST).orElse(false) ? 8 : 0);
				// An unconnected pane draws its east (2) and west (8) wings.
				if (mask == 0)
					mask = 0b1010;
				Part p;
				// The cache is a plain HashMap shared by every position, so lookups and inserts
				// must hold its lock.
				synchronized (cache) {
					// Bit 20 marks pane keys; the low four bits hold the connection mask.
					p = cache.get(0x100000 | mask);
					if (p == null) {
						var quads = new ArrayList<BakedQuad>();
						build(mesh, 0, 0, quads);
						for (int k = 0; k < 4; k++)
							if ((mask & (1 << k)) != 0)
								build(side, k, 0, quads);
						p = new Part(quads, sprite);
						cache.put(0x100000 | mask, p);
					}
				}
				parts.add(p);
				return;
			}
			Direction f = state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
					? state.getValue(BlockStateProperties.HORIZONTAL_FACING)
					: Direction.NORTH;
			int shift = anchorShift(pos, anchor);
			// Whether the far mesh is used is part of the cache key, so near and far parts are cached separately.
			boolean useFar = far != null && level != BlockAndTintGetter.EMPTY
					&& MeshLod.farProp(pos);
			Tris drawn = useFar ? far : mesh;
			// js starts at 2, the middle step, so unjittered keys use scale 1.
			int ja = 0, js = 2;
			if (anchor.endsWith("_wall")) {
				float[] w = wallFacing(pos, anchor.equals("cave_wall"), shift);
				// Angle is quantised to 64 steps around the circle and stand-off to eighths of a
				// block capped at 31; e.g. an angle of pi/2 gives ai 16, and a stand-off of 1.3
				// gives pi 10.
				int ai = Math.floorMod(Math.round(w[0] / (Mth.PI * 2) * 64), 64), pi = Math.min(31, Math.round(w[1] * 8));
				// Bit 26 marks wall keys so they never collide with floor keys; shift + 96 keeps
				// the low field non-negative for shifts down to -96 sixteenths.
				int key = 0x4000000 | (useFar ? 1 << 24 : 0) | ai << 16 | pi << 9 | (shift + 96);
				Part p;
				synchronized (cache) {
					p = cache.get(key);
					if (p == null) {
						var quads = new ArrayList<BakedQuad>(drawn.quad.length / 4);
						float angle = ai * (Mth.PI * 2) / 64, push = pi / 8.0F;
						// A wall prop is turned to its facing and moved toward the wall by its stand-off.
						buildJittered(drawn, angle, 1.0F, shift / 16.0F, -(float) Math.sin(angle) * push,
								(float) Math.cos(angle) * push, quads);
						p = new Part(quads, sprite, ao);
						cache.put(key, p);
					}
				}
				parts.add(p);
				return;
			}
			// Jittered props take a rotation step and a scale step hashed from the position; both are quantised so the
			// cache stays bounded.
			if (jitter > 0) {
				long h = Mth.getSeed(pos);
				int hh = (int) (h ^ (h >>> 32));
				// floorMod keeps the step within 0..jitter-1 even when the hash is negative.
				ja = Math.floorMod(hh, jitter);
				// Five scale steps; a continuous value would give every prop its own {@link Part}.
				js = Math.floorMod(hh >>> 11, 5);
				// Jittered props ignore the block's facing; rotation comes only from ja.
				f = Direction.NORTH;
			}
			// Key layout: far flag at bit 24, jitter rotation step from bit 14, scale step at bits
			// 11-13, facing ordinal times 256 plus shift + 96 in the low bits; a shift above 159
			// or below -96 would spill into the facing bits.
			int key = (useFar ? 1 << 24 : 0) | ja << 14 | js << 11 | (f.ordinal() * 256) + shift + 96;
			Part p;
			synchronized (cache) {
				p = cache.get(key);
				if (p == null) {
					var quads = new ArrayList<BakedQuad>(drawn.quad.length / 4);
					int turns = switch (f) {
					case EAST -> 1;
					case SOUTH -> 2;
					case WEST -> 3;
					default -> 0;
					};
					if (jitter > 0)
						buildJittered(drawn, (float) (ja * 2 * Math.PI / jitter), 1.0F + jitterScale * (js - 2) / 2.0F, shift / 16.0F, 0.0F, 0.0F, quads);
					else
						build(drawn, turns, shift / 16.0F, quads);
					p = new Part(quads, sprite, ao);
					cache.put(key, p);
				}
			}
			parts.add(p);
		}

		private void build(Tris mesh, int turns, float lift, List<BakedQuad> out) {
			var q = new QuadBakingVertexConsumer();
			float[] p = mesh.pos, n = mesh.nrm, uv = mesh.uv;
			int[] t = mesh.quad;
			for (int i = 0; i < t.length; i += 4) {
				int a = t[i], b = t[i + 1], c = t[i + 2], d = t[i + 3];
				// A quad counts as lit only if all four corners are.
				boolean lit = mesh.lit[a] && mesh.lit[b] && mesh.lit[c] && mesh.lit[d];
				// Slot 0 is the base texture; slot n uses slots[n - 1] with its own layer and glow.
				int sl = mesh.slot[a] & 0xFF;
				// Slot indices past the end of slots fall back to the base sprite.
				var sp = sl > 0 && sl <= slots.length ? slots[sl - 1] : sprite;
				// The quad's direction comes from the sum of its corner normals.
				float nx = n[a * 3] + n[b * 3] + n[c * 3] + n[d * 3];
				float ny = n[a * 3 + 1] + n[b * 3 + 1] + n[c * 3 + 1] + n[d * 3 + 1];
				float nz = n[a * 3 + 2] + n[b * 3 + 2] + n[c * 3 + 2] + n[d * 3 + 2];
				float[] rn = turn(nx, nz, turns);
				var ly = sl > 0 && sl <= slotLayer.length && slotLayer[sl - 1] != null ? slotLayer[sl - 1] : layer;
				q.setSprite(sp, ly, Sheets.cutoutBlockItemSheet());
				q.setDirection(Direction.getApproximateNearest(rn[0], ny, rn[1]));
				// Lit quads skip directional shading and ambient occlusion so they read as
				// self-lit.
				q.setShade(!lit);
				q.setTintIndex(-1);
				q.setAmbientOcclusion(ao && !lit);
				// Lit quads emit the slot's glow (or the model's), never less than the base light.
				q.setLightEmission(lit ? Math.max(sl > 0 && sl <= slotGlow.length ? slotGlow[sl - 1] : glow, light) : light);
				for (int k = 0; k < 4; k++) {
					int idx = t[i + k];
					float x = p[idx * 3] * scale, y = p[idx * 3 + 1] * scale, z = p[idx * 3 + 2] * scale;
					float[] xz = turn(x, z, turns);
					// Mesh coordinates are centred on the block, so 0.5 moves them to the block's
					// middle.
					q.addVertex(xz[0] + 0.5F, y + lift, xz[1] + 0.5F);
					q.setUv(sp.getU(uv[idx * 2]), sp.getV(uv[idx * 2 + 1]));
					q.setColor(255, 255, 255, 255);
					float[] vn = turn(n[idx * 3], n[idx * 3 + 2], turns);
					q.setNormal(vn[0], n[idx * 3 + 1], vn[1]);
				}
				out.add(q.bakeQuad());
				// Emission is reset so it does not carry into the next quad.
				q.setLightEmission(0);
			}
		}

		/**
		 * Builds the mesh rotated by {@code angle} radians about Y, scaled by {@code k} about the pivot height, lifted by
		 * {@code lift} and moved horizontally by {@code ox}/{@code oz}.
		 */
		private void buildJittered(Tris mesh, float angle, float k, float lift, float ox, float oz, List<BakedQuad> out) {
			var q = new QuadBakingVertexConsumer();
			float[] p = mesh.pos, n = mesh.nrm, uv = mesh.uv;
			int[] t = mesh.quad;
			float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
			// Ceiling props scale about the top of the block, all others about the bottom.
			float pivot = anchor.startsWith("cave_ceiling") ? 1.0F : 0.0F;
			for (int i = 0; i < t.length; i += 4) {
				int a = t[i], b = t[i + 1], cc = t[i + 2], d = t[i + 3];
				boolean lit = mesh.lit[a] && mesh.lit[b] && mesh.lit[cc] && mesh.lit[d];
				int sl = mesh.slot[a] & 0xFF;
				var sp = sl > 0 && sl <= slots.length ? slots[sl - 1] : sprite;
				float nx = n[a * 3] + n[b * 3] + n[cc * 3] + n[d * 3];
				float ny = n[a * 3 + 1] + n[b * 3 + 1] + n[cc * 3 + 1] + n[d * 3 + 1];
				float nz = n[a * 3 + 2] + n[b * 3 + 2] + n[cc * 3 + 2] + n[d * 3 + 2];
				var ly = sl > 0 && sl <= slotLayer.length && slotLayer[sl - 1] != null ? slotLayer[sl - 1] : layer;
				q.setSprite(sp, ly, Sheets.cutoutBlockItemSheet());
				// Direction and normals are rotated along with the geometry.
				q.setDirection(Direction.getApproximateNearest(nx * c - nz * s, ny, nx * s + nz * c));
				q.setShade(!lit);
				q.setTintIndex(-1);
				q.setAmbientOcclusion(ao && !lit);
				q.setLightEmission(lit ? Math.max(sl > 0 && sl <= slotGlow.length ? slotGlow[sl - 1] : glow, light) : light);
				for (int m = 0; m < 4; m++) {
					int idx = t[i + m];
					float x = p[idx * 3] * scale * k, y = p[idx * 3 + 1] * scale, z = p[idx * 3 + 2] * scale * k;
					// Height is scaled about the pivot so the anchored end stays in place; e.g.
					// pivot 1, y 0.5, k 1.2 gives 0.4.
					y = pivot + (y - pivot) * k;
					q.addVertex(x * c - z * s + 0.5F + ox, y + lift, x * s + z * c + 0.5F + oz);
					q.setUv(sp.getU(uv[idx * 2]), sp.getV(uv[idx * 2 + 1]));
					q.setColor(255, 255, 255, 255);
					float vx = n[idx * 3], vz = n[idx * 3 + 2];
					q.setNormal(vx * c - vz * s, n[idx * 3 + 1], vx * s + vz * c);
				}
				out.add(q.bakeQuad());
				q.setLightEmission(0);
			}
		}

		private static float[] turn(float x, float z, int turns) {
			for (int k = 0; k < turns; k++) {
				// Each turn rotates (x, z) to (-z, x), a quarter turn about Y.
				float nx = -z;
				z = x;
				x = nx;
			}
			return new float[] { x, z };
		}
	}

}
