/*
 * Paints one flat textured quad across a horizontal run of wall blocks, choosing the picture and
 * its placement from a hash of the block position. The variant list is read lazily from
 * wall_paint.json on the first submit and cached in a static field. A client reload listener sets
 * that field back to null, so the next submit reads the file again. extractRenderState copies the
 * facing, the left and right run lengths and whether a level is present. submit builds the span
 * from these, keeps the variants that fit and emits four vertices with a translucent render type.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.block.WallPaintingBlock;
import net.mcreator.insidethebackrooms.block.entity.WallPaintingBlockEntity;
import net.mcreator.insidethebackrooms.init.ItbDirty;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.AddClientReloadListenersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The paint reads {@code wall_paint.json}, picks a variant that fits the span
 * of the run through this column, and paints nothing when no variant fits.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class WallPaintingRenderer implements BlockEntityRenderer<WallPaintingBlockEntity, WallPaintingRenderer.PaintingRenderState> {
	private static final Identifier SPEC = Identifier.fromNamespaceAndPath(
			"insidethebackrooms", "wall_paint.json");
	private static final float EPS = 0.004F;
	/**
	 * Null means the file has not been read yet; an empty list means there is nothing to paint.
	 */
	private static List<Variant> variants;

	private record Variant(Identifier sheet, float u0, float v0, float u1, float v1, int w, int h) {
	}

	public static class PaintingRenderState extends BlockEntityRenderState {
		boolean inLevel;
		Direction facing = Direction.NORTH;
		/**
		 * Run lengths on either side, taken from the block entity; submit adds them to this block
		 * to get the span.
		 */
		int left;
		int right;
	}

	public WallPaintingRenderer(BlockEntityRendererProvider.Context context) {
	}

	private static List<Variant> variants() {
		if (variants != null) return variants;
		// The field is set before reading, so a read that fails stays cached, either as empty or
		// as the entries read before the failure, until the next reload.
		variants = new ArrayList<>();
		try (Reader in = Minecraft.getInstance().getResourceManager().openAsReader(SPEC)) {
			JsonObject root = JsonParser.parseReader(in).getAsJsonObject();
			// Each entry needs an integer sheet, which selects
			// textures/entity/wall_paint_<sheet>.png, float u0, v0, u1 and v1, and integer w and h
			// in blocks. A missing key throws, which ends the loop at that entry.
			for (JsonElement e : root.getAsJsonArray("variants")) {
				JsonObject o = e.getAsJsonObject();
				variants.add(new Variant(
						Identifier.fromNamespaceAndPath("insidethebackrooms",
								"textures/entity/wall_paint_" + o.get("sheet").getAsInt() + ".png"),
						o.get("u0").getAsFloat(), o.get("v0").getAsFloat(),
						o.get("u1").getAsFloat(), o.get("v1").getAsFloat(),
						o.get("w").getAsInt(), o.get("h").getAsInt()));
			}
		} catch (Exception ex) {
			InsidethebackroomsMod.LOGGER.warn("the wall paintings could not be read", ex);
		}
		return variants;
	}

	/** Unit step along the wall, seen from the room. */
	private static int[] tangent(Direction facing) {
		// Returns the x and z step: NORTH gives +x, SOUTH gives −x, EAST gives +z, and WEST or any
		// other value gives −z.
		return switch (facing) {
			case NORTH -> new int[] {1, 0};
			case SOUTH -> new int[] {-1, 0};
			case EAST -> new int[] {0, 1};
			default -> new int[] {0, -1};
		};
	}

	@Override
	public PaintingRenderState createRenderState() {
		return new PaintingRenderState();
	}

	@Override
	public void extractRenderState(WallPaintingBlockEntity blockEntity, PaintingRenderState renderState,
			float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		BlockEntityRenderState.extractBase(blockEntity, renderState, breakProgress);
		// Without a level, inLevel stays false and submit paints nothing.
		renderState.inLevel = blockEntity.getLevel() != null;
		renderState.facing = blockEntity.getBlockState().getValue(WallPaintingBlock.FACING);
		renderState.left = blockEntity.left();
		renderState.right = blockEntity.right();
	}

	@Override
	public void submit(PaintingRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector,
			CameraRenderState cameraRenderState) {
		List<Variant> all = variants();
		if (all.isEmpty() || !renderState.inLevel) return;
		BlockPos pos = renderState.blockPos;
		Direction facing = renderState.facing;
		// For example, left 2 and right 1 give a span of 4 blocks.
		int span = 1 + renderState.left + renderState.right;
		// seeded by position, so the same block always shows the same painting
		long seed = Mth.getSeed(pos);
		List<Variant> fit = new ArrayList<>();
		// Only variants no wider than the span are kept; the pick is the seed modulo their count,
		// and floorMod keeps it non-negative when the seed is negative.
		for (Variant v : all) if (v.w <= span) fit.add(v);
		if (fit.isEmpty()) return;
		Variant v = fit.get((int) Math.floorMod(seed, (long) fit.size()));
		// higher bits of the seed place the painting along the span
		int start = (int) Math.floorMod(seed >> 17, (long) (span - v.w + 1)) - renderState.left;
		// hang height, with a little per-painting spread
		float y0 = (v.h == 1 ? 0.95F : 0.5F) + ((seed >> 29) & 0xF) / 15.0F * 0.3F;
		// A 2-wide variant on a span of 4 has 3 possible places, so start is 0 to 2 minus left 2,
		// that is −2 to 0 blocks from this one along the tangent. Four seed bits add 0 to 0.3 onto
		// a base height of 0.95 for one-high paintings or 0.5 for taller ones, and y1 sits h
		// above.
		float y1 = y0 + v.h;
		int[] t = tangent(facing);
		float nx = facing.getStepX(), nz = facing.getStepZ();
		// sit just off the wall face
		float wx = 0.5F - nx * (0.5F - EPS), wz = 0.5F - nz * (0.5F - EPS);
		// wx and wz put the plane EPS inside the block's edge on the side opposite the facing
		// step; for NORTH, whose z step is −1, it lies at z = 0.996. t0 and t1 are the painting's
		// two ends along the tangent, in blocks.
		float t0 = start, t1 = start + v.w;
		// Corners a and b are measured from the block's centre line, so for NORTH with start −2
		// and width 2, x runs from −2 to 0.
		float ax = wx + t[0] * (t0 - 0.5F), az = wz + t[1] * (t0 - 0.5F);
		float bx = wx + t[0] * (t1 - 0.5F), bz = wz + t[1] * (t1 - 0.5F);
		int lit = renderState.lightCoords;
		// The u0 edge goes at the t1 end and the u1 edge at the t0 end, with v1 along the bottom
		// at y0 and v0 along the top at y1; all four corners share the same light and normal.
		nodeCollector.submitCustomGeometry(poseStack, RenderTypes.entityTranslucent(v.sheet), (pose, vc) -> {
			vertex(vc, pose, bx, y0, bz, v.u0, v.v1, lit, nx, nz);
			vertex(vc, pose, ax, y0, az, v.u1, v.v1, lit, nx, nz);
			vertex(vc, pose, ax, y1, az, v.u1, v.v0, lit, nx, nz);
			vertex(vc, pose, bx, y1, bz, v.u0, v.v0, lit, nx, nz);
		});
	}

	private static void vertex(VertexConsumer vc, PoseStack.Pose pose, float x, float y, float z,
			float u, float v, int light, float nx, float nz) {
		vc.addVertex(pose, x, y, z)
				.setColor(0xFFFFFFFF)
				.setUv(u, v)
				.setOverlay(OverlayTexture.NO_OVERLAY)
				.setLight(light)
				.setNormal(pose, nx, 0.0F, nz);
	}

	// the painting may reach past its own block along the wall
	@Override
	public AABB getRenderBoundingBox(WallPaintingBlockEntity blockEntity) {
		// The box reaches 3 blocks out on both horizontal axes, and from 2 blocks below the block
		// to 2 above its top, so paintings that extend past their own block stay inside it.
		return new AABB(blockEntity.getBlockPos()).inflate(3.0D, 2.0D, 3.0D);
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(ItbDirty.WALL_PAINTING_ENTITY.get(), WallPaintingRenderer::new);
	}

	// drop the cached variants on resource reload so they are read again
	@SubscribeEvent
	public static void reload(AddClientReloadListenersEvent event) {
		event.addListener(
				Identifier.fromNamespaceAndPath("insidethebackrooms", "wall_paint"),
				(ResourceManagerReloadListener) resources -> variants = null);
	}
}
