/*
 * Renders the tank block entity as a block model scaled threefold, plus a water column and glass
 * panes built by hand. On each extraction, extractRenderState eases the block entity's shownFill
 * toward DarkPoolHud.fill() and copies it into TankRenderState. It also resolves the tank model
 * into that state. submit draws the scaled model, then emits the water and glass in one
 * translucent custom-geometry callback around a vertical axis. That geometry uses 24 slices of
 * 15°, with px and pz turning a radius and an angle into x and z.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.insidethebackrooms.block.entity.DarkTankBlockEntity;
import net.mcreator.insidethebackrooms.client.DarkPoolHud;
import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.block.model.BlockDisplayContext;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Dark Pool tank: the pedestal block model scaled 3x, plus a water column whose
 * height follows {@link net.mcreator.insidethebackrooms.client.DarkPoolHud#fill()}
 * and glass panes on the {@link #WINDOW} slices.
 */
@EventBusSubscriber(Dist.CLIENT)
public class DarkTankRenderer implements BlockEntityRenderer<DarkTankBlockEntity, DarkTankRenderer.TankRenderState> {
	/**
	 * S is the model scale; the radii and heights below are in unscaled block units around the
	 * tank axis, and the glass radius is larger than the water's so the panes sit just outside the
	 * water walls.
	 */
	private static final float S = 3;
	private static final float WATER_R = 2.22f;
	private static final float GLASS_R = 2.27f;
	private static final float WATER_Y0 = 0.2f;
	private static final float WATER_H = 5.65f;
	private static final float WIN_Y0 = 0.75f;
	private static final float WIN_Y1 = 5.4375f;
	/** 15° slices that get glass panes. */
	private static final int[] WINDOW = {-1, 0, 1, 11, 12, 13};
	/** slices of the water column, 15° each. */
	private static final int SIDES = 24;

	/**
	 * Both sprites must be on the block atlas, because the custom geometry is drawn with
	 * entityTranslucent on LOCATION_BLOCKS.
	 */
	private static final SpriteId WATER = new SpriteId(TextureAtlas.LOCATION_BLOCKS, Identifier.withDefaultNamespace("block/water_still"));
	private static final SpriteId GLASS = new SpriteId(TextureAtlas.LOCATION_BLOCKS,
			Identifier.fromNamespaceAndPath("insidethebackrooms", "block/dark_pool_tank_glass"));

	private static final BlockDisplayContext DISPLAY_CONTEXT = BlockDisplayContext.create();

	private final BlockModelResolver models;
	private final SpriteGetter sprites;

	DarkTankRenderer(BlockEntityRendererProvider.Context context) {
		this.models = context.blockModelResolver();
		this.sprites = context.sprites();
	}

	public static class TankRenderState extends BlockEntityRenderState {
		final BlockModelRenderState tank = new BlockModelRenderState();
		float fill; // eased toward DarkPoolHud.fill()
	}

	@Override
	public TankRenderState createRenderState() {
		return new TankRenderState();
	}

	@Override
	public void extractRenderState(DarkTankBlockEntity be, TankRenderState state, float partialTick, Vec3 cameraPos, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		BlockEntityRenderState.extractBase(be, state, breakProgress);
		float fill = DarkPoolHud.fill();
		// A negative shownFill marks the first extraction, so the value snaps to fill. After that,
		// each frame closes 3% of the gap, which takes about 23 frames to halve it (0.97^23 ≈
		// 0.5).
		if (be.shownFill < 0) {
			be.shownFill = fill;
		} else {
			be.shownFill += (fill - be.shownFill) * 0.03f; // 3 % of the remaining gap per extracted frame
		}
		state.fill = be.shownFill;
		// The model always comes from the default state of DARK_POOL_TANK_MODEL, not from the
		// block entity's own block state.
		models.update(state.tank, ItbBlocks.DARK_POOL_TANK_MODEL.get().defaultBlockState(), DISPLAY_CONTEXT);
	}

	@Override
	public void submit(TankRenderState state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
		pose.pushPose();
		// Moves the origin to the block's +x,+z corner, which is the axis that both the scaled
		// model and the water and glass are built around.
		pose.translate(1, 0, 1);

		pose.pushPose();
		pose.scale(S, S, S);
		// Inside the 3x space, -0.5 centres the unit model on the axis, and the y step of 1 lifts
		// it by 3 blocks.
		pose.translate(-0.5f, 1.0f, -0.5f);
		state.tank.submit(pose, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
		pose.popPose();

		// water and glass in unscaled block units
		TextureAtlasSprite water = sprites.get(WATER);
		TextureAtlasSprite glass = sprites.get(GLASS);
		float fill = state.fill;
		int light = state.lightCoords;
		collector.submitCustomGeometry(pose, RenderTypes.entityTranslucent(TextureAtlas.LOCATION_BLOCKS), (p, vc) -> {
			// Below 0.002 the water is skipped. Otherwise top = 0.2 + 5.65·min(1, fill), e.g. fill
			// 0.5 gives 3.025, and any fill above 1 caps at 5.85.
			if (fill > 0.002f) {
				water(p, vc, water, light, WATER_Y0 + WATER_H * Math.min(1f, fill));
			}
			glass(p, vc, glass, light);
		});
		pose.popPose();
	}

	/**
	 * Angle 0 maps to (0, -r), pointing toward -z, and 90° maps to (-r, 0).
	 */
	private static float px(float r, float a) {
		return (float) -(r * Math.sin(Math.toRadians(a)));
	}

	private static float pz(float r, float a) {
		return (float) -(r * Math.cos(Math.toRadians(a)));
	}

	private static void vertex(PoseStack.Pose pose, VertexConsumer vc, float x, float y, float z, float u, float v, int color, int light, float nx, float ny, float nz) {
		vc.addVertex(pose, x, y, z).setColor(color).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(pose, nx, ny, nz);
	}

	/** Water column up to {@code top}: side walls in 1-unit bands per slice, plus a top fan. */
	private static void water(PoseStack.Pose pose, VertexConsumer vc, TextureAtlasSprite sp, int light, float top) {
		int col = 0xD0386A80;
		float u0 = sp.getU0();
		float u1 = sp.getU1();
		float v0 = sp.getV0();
		float v1 = sp.getV1();
		for (int k = 0; k < SIDES; k++) {
			// Slice k spans 15k ± 7.5°, e.g. k = 0 covers -7.5° to 7.5°, so slice centres lie on
			// multiples of 15°.
			float a0 = 360f / SIDES * k - 180f / SIDES;
			float a1 = a0 + 360f / SIDES;
			float x0 = px(WATER_R, a0), z0 = pz(WATER_R, a0);
			float x1 = px(WATER_R, a1), z1 = pz(WATER_R, a1);
			// outward normal of the slice
			float nx = px(1, a0 + 180f / SIDES), nz = pz(1, a0 + 180f / SIDES);
			// Walls are cut into one-block bands so the texture repeats instead of stretching. vv
			// shortens V for a partial last band, e.g. top 3.025 gives bands ending at 1.2, 2.2
			// and 3.025, the last using 0.825 of the V range. The 0.001 margin avoids a
			// zero-height band when top lands on a boundary.
			for (float y = WATER_Y0; y < top - 0.001f; y += 1f) {
				float y1 = Math.min(top, y + 1f);
				float vv = v0 + (v1 - v0) * (y1 - y);
				vertex(pose, vc, x0, y, z0, u0, v0, col, light, nx, 0, nz);
				vertex(pose, vc, x1, y, z1, u1, v0, col, light, nx, 0, nz);
				vertex(pose, vc, x1, y1, z1, u1, vv, col, light, nx, 0, nz);
				vertex(pose, vc, x0, y1, z0, u0, vv, col, light, nx, 0, nz);
			}
			float um = (u0 + u1) / 2;
			float vm = (v0 + v1) / 2;
			// Each slice adds one quad whose first and last vertices are both the centre, so it
			// draws as a triangle of the upward-facing top fan.
			vertex(pose, vc, 0, top, 0, um, vm, col, light, 0, 1, 0);
			vertex(pose, vc, x1, top, z1, u1, v1, col, light, 0, 1, 0);
			vertex(pose, vc, x0, top, z0, u0, v1, col, light, 0, 1, 0);
			vertex(pose, vc, 0, top, 0, um, vm, col, light, 0, 1, 0);
		}
	}

	/** Glass panes on the WINDOW slices, drawn with both windings. */
	private static void glass(PoseStack.Pose pose, VertexConsumer vc, TextureAtlasSprite sp, int light) {
		int col = 0xFFFFFFFF;
		float u0 = sp.getU0();
		float u1 = sp.getU1();
		float v0 = sp.getV0();
		float v1 = sp.getV1();
		// Slice -1 covers the same angles as slice 23, so the panes form two 45° arcs centred at
		// 0° and 180°.
		for (int k : WINDOW) {
			float a0 = 360f / SIDES * k - 180f / SIDES;
			float a1 = a0 + 360f / SIDES;
			float x0 = px(GLASS_R, a0), z0 = pz(GLASS_R, a0);
			float x1 = px(GLASS_R, a1), z1 = pz(GLASS_R, a1);
			// outward normal of the slice
			float nx = px(1, a0 + 180f / SIDES), nz = pz(1, a0 + 180f / SIDES);
			// side with the outward normal
			vertex(pose, vc, x0, WIN_Y0, z0, u0, v1, col, light, nx, 0, nz);
			vertex(pose, vc, x1, WIN_Y0, z1, u1, v1, col, light, nx, 0, nz);
			vertex(pose, vc, x1, WIN_Y1, z1, u1, v0, col, light, nx, 0, nz);
			vertex(pose, vc, x0, WIN_Y1, z0, u0, v0, col, light, nx, 0, nz);
			// side with the inward normal
			vertex(pose, vc, x0, WIN_Y1, z0, u0, v0, col, light, -nx, 0, -nz);
			// The second copy reverses the vertex order as well as the normal, so the pane shows
			// from inside and outside the tank.
			vertex(pose, vc, x1, WIN_Y1, z1, u1, v0, col, light, -nx, 0, -nz);
			vertex(pose, vc, x1, WIN_Y0, z1, u1, v1, col, light, -nx, 0, -nz);
			vertex(pose, vc, x0, WIN_Y0, z0, u0, v1, col, light, -nx, 0, -nz);
		}
	}

	@Override
	public AABB getRenderBoundingBox(DarkTankBlockEntity be) {
		// Reaches 3.5 blocks sideways from the block and 9 blocks above it, enclosing the
		// threefold model and the water column drawn around the block's corner.
		return new AABB(be.getBlockPos()).inflate(3.5, 0, 3.5).expandTowards(0, 8 + 1, 0);
	}

	public int getViewDistance() {
		return 96;
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Registered through the constructor, which takes the model resolver and sprite getter
		// from the context.
		event.registerBlockEntityRenderer(ItbBlockEntities.TANK.get(), DarkTankRenderer::new);
	}
}
