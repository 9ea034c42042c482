package net.mcreator.insidethebackrooms.client.model;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.block.CustomUnbakedBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.pipeline.QuadBakingVertexConsumer;
import net.mcreator.insidethebackrooms.world.terrain.StaircaseShape;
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
 * Floor number drawn as a curved row of digits along a ring around the stair column.
 * The digits come from a 4x3 glyph sheet; the label is the floor number of the block
 * below, and one baked quad list is cached per floor.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class StairNumberModel {

	/**
	 * Must match the model id that block-state JSON refers to when it selects this loader.
	 */
	public static final Identifier ID = Identifier.fromNamespaceAndPath("insidethebackrooms", "stair_number");

	/// Arc-length width and height of a single glyph cell.
	private static final float GLYPH_W = 0.62F;
	private static final float GLYPH_H = 1.05F;
	private static final float LABEL_Y0 = 1.25F;
	/// Radius of the ring the digits are drawn on.
	private static final float MARK_RADIUS = 5.38F;
	/// Split each glyph cell into this many thin quads so the label bends to follow
	/// {@link #MARK_RADIUS}'s circle instead of painting a straight chord across it.
	private static final int ARC_STEPS = 4;

	/// Fullbright emission for every quad.
	private static final int LIGHT = 15;

	private StairNumberModel() {
	}

	@SubscribeEvent
	public static void register(RegisterBlockStateModels event) {
		event.registerModel(ID, Unbaked.CODEC);
	}

	/// Resolves the glyph sheet sprite and hands it to the baked model.
	public record Unbaked(Identifier texture) implements CustomUnbakedBlockStateModel {
		public static final MapCodec<Unbaked> CODEC = RecordCodecBuilder.mapCodec(instance ->
				instance.group(Identifier.CODEC.fieldOf("texture").forGetter(Unbaked::texture)).apply(instance, Unbaked::new)
		);

		@Override
		public MapCodec<? extends CustomUnbakedBlockStateModel> codec() {
			return CODEC;
		}

		public void resolveDependencies(ResolvableModel.Resolver resolver) {
			// A raw texture reference, not a nested model — nothing further to resolve.
		}

		public BlockStateModel bake(ModelBaker baker) {
			TextureAtlasSprite sprite = baker.materials().get(new Material(texture), () -> "itb stair numbers").sprite();
			// A fresh cache on every bake, so quads built against an earlier atlas sprite are
			// dropped on resource reload.
			return new Baked(sprite, new HashMap<>());
		}
	}

	/// A fixed list of quads (all unculled) with its sprite as particle.
	private record Part(List<BakedQuad> quads, TextureAtlasSprite particle, int materialFlags) implements BlockStateModelPart {
		/**
		 * Material flags are the OR of every quad's flags; an empty list gives 0.
		 */
		Part(List<BakedQuad> quads, TextureAtlasSprite particle) {
			this(quads, particle, flags(quads));
		}

		private static int flags(List<BakedQuad> quads) {
			int flags = 0;
			for (BakedQuad quad : quads)
				flags |= quad.materialInfo().flags();
			return flags;
		}

		@Override
		public List<BakedQuad> getQuads(@Nullable Direction side) {
			// Quads come back only for the unculled (null) side, so a neighbouring block never
			// hides the label.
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

	/// Builds one quad list per floor number lazily on first collect and caches it.
	private record Baked(TextureAtlasSprite sprite, Map<Integer, Part> cache) implements DynamicBlockStateModel {
		@Override
		public Material.Baked particleMaterial() {
			return new Material.Baked(sprite, false);
		}

		@Override
		public int materialFlags() {
			// Nonzero only when the glyph sheet is animated.
			return sprite.contents().isAnimated() ? 2 : 0;
		}

		@Override
		public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> parts) {
			// The label is the floor of the block below, not this block's own position.
			int floor = StaircaseShape.floorAt(pos.getY() - 1);
			Part part;
			// One plain HashMap is shared by every collectParts call on this baked model, so reads
			// and inserts are serialised here.
			synchronized (cache) {
				part = cache.computeIfAbsent(floor, label ->
						new Part(build(Integer.toString(label)), sprite)
				);
			}
			parts.add(part);
		}

		private List<BakedQuad> build(String label) {
			List<BakedQuad> out = new ArrayList<>();
			QuadBakingVertexConsumer consumer = new QuadBakingVertexConsumer();
			// Angle on the ring at which the label is centred.
			final double CENTRE = Math.toRadians(StaircaseShape.NUMBER_A);
			float totalArc = GLYPH_W * label.length();
			float y0 = LABEL_Y0;
			float y1 = y0 + GLYPH_H;
			for (int i = 0; i < label.length(); i++) {
				// Each character is a glyph index on the 4-wide sheet. For example, '6' gives
				// column 2, row 1, so u0 = 0.5 and v0 ≈ 0.333.
				int d = label.charAt(i) - '0';
				float u0 = (d % 4) * 0.25F;
				float v0 = (d / 4) * 0.33333334F;
				float u1 = u0 + 0.25F;
				float v1 = v0 + 0.33333334F;
				for (int step = 0; step < ARC_STEPS; step++) {
					float t0 = step / (float) ARC_STEPS;
					float t1 = (step + 1) / (float) ARC_STEPS;
					// Arc length divided by radius gives radians, measured from the label's
					// centre. For "12", totalArc is 1.24, so the first slice starts 0.62 / 5.38 ≈
					// 0.115 rad before CENTRE and each slice spans about 0.029 rad.
					double angle0 = CENTRE + ((i * GLYPH_W + t0 * GLYPH_W - totalArc / 2) / MARK_RADIUS);
					double angle1 = CENTRE + ((i * GLYPH_W + t1 * GLYPH_W - totalArc / 2) / MARK_RADIUS);
					float x0 = (float) (Math.cos(angle0) * MARK_RADIUS);
					float z0 = (float) (Math.sin(angle0) * MARK_RADIUS);
					float x1 = (float) (Math.cos(angle1) * MARK_RADIUS);
					float z1 = (float) (Math.sin(angle1) * MARK_RADIUS);
					// The normal is the negated radial direction at the slice midpoint, so it
					// points toward the ring's axis.
					float nx = (float) -Math.cos((angle0 + angle1) / 2);
					float nz = (float) -Math.sin((angle0 + angle1) / 2);
					// U is interpolated with the same t as the geometry, so the glyph stays
					// continuous across slices.
					float left = u0 + (u1 - u0) * t0;
					float right = u0 + (u1 - u0) * t1;
					consumer.setSprite(this.sprite, ChunkSectionLayer.CUTOUT, Sheets.cutoutBlockItemSheet());
					consumer.setDirection(Direction.getApproximateNearest(nx, 0, nz));
					consumer.setShade(true);
					consumer.setTintIndex(-1);
					consumer.setAmbientOcclusion(false);
					consumer.setLightEmission(LIGHT);
					// The bottom edge takes v1 and the top edge v0, which keeps the glyph upright
					// with V growing down the sheet.
					vertex(consumer, x0, y0, z0, left, v1, nx, nz);
					vertex(consumer, x1, y0, z1, right, v1, nx, nz);
					vertex(consumer, x1, y1, z1, right, v0, nx, nz);
					vertex(consumer, x0, y1, z0, left, v0, nx, nz);
					out.add(consumer.bakeQuad());
				}
			}
			// Leave no emission-state residue on the consumer.
			consumer.setLightEmission(0);
			return out;
		}

		private void vertex(QuadBakingVertexConsumer consumer, float x, float y, float z, float u, float v, float nx, float nz) {
			consumer.addVertex(x, y, z);
			consumer.setUv(sprite.getU(u), sprite.getV(v));
			consumer.setColor(255, 255, 255, 255);
			consumer.setNormal(nx, 0, nz);
		}
	}
}
