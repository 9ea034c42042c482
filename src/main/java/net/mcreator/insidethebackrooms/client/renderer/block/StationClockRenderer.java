/*
 * Draws a station clock's three hands as separate block models over the clock block, each turned
 * about the face centre to show the current time. extractRenderState asks StationClockBlockEntity
 * for the present time and the three hand angles, takes the facing and light, and resolves the
 * hour, minute and second hand models; submit reads only that state. The angles depend only on
 * what the static now() returns and not on any field of the clock's own block entity.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.insidethebackrooms.block.StationClockBlock;
import net.mcreator.insidethebackrooms.block.entity.StationClockBlockEntity;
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
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The platform clock. The hands read the current time each frame and turn
 * about the centre of the clock face.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class StationClockRenderer implements BlockEntityRenderer<StationClockBlockEntity, StationClockRenderer.ClockRenderState> {
	/**
	 * One display context, shared by every instance, is used to resolve all three hand models.
	 */
	private static final BlockDisplayContext DISPLAY_CONTEXT = BlockDisplayContext.create();
	private final BlockModelResolver models;

	public static class ClockRenderState extends BlockEntityRenderState {
		final BlockModelRenderState hourHand = new BlockModelRenderState();
		final BlockModelRenderState minuteHand = new BlockModelRenderState();
		final BlockModelRenderState secondHand = new BlockModelRenderState();
		boolean clock;
		Direction facing = Direction.NORTH;
		/**
		 * Holds the hour, minute and second angles in that order, as submit passes them on. It is
		 * replaced by the array that angles returns on each valid frame.
		 */
		float[] angles = new float[3];
	}

	StationClockRenderer(BlockEntityRendererProvider.Context context) {
		this.models = context.blockModelResolver();
	}

	@Override
	public ClockRenderState createRenderState() {
		return new ClockRenderState();
	}

	@Override
	public void extractRenderState(StationClockBlockEntity blockEntity, ClockRenderState renderState, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		BlockEntityRenderState.extractBase(blockEntity, renderState, breakProgress);
		BlockState state = blockEntity.getBlockState();
		renderState.clock = state.getBlock() instanceof StationClockBlock;
		// The facing is read and the hands resolved only while the block is still a
		// StationClockBlock; otherwise submit skips the clock.
		if (!renderState.clock) return;
		renderState.angles = StationClockBlockEntity.angles(StationClockBlockEntity.now());
		renderState.facing = state.getValue(StationClockBlock.FACING);
		// All three hand models are resolved again each frame from the default states of their own
		// blocks.
		this.models.update(renderState.hourHand, ItbBlocks.SUBWAY_CLOCK_HAND_H.get().defaultBlockState(), DISPLAY_CONTEXT);
		this.models.update(renderState.minuteHand, ItbBlocks.SUBWAY_CLOCK_HAND_M.get().defaultBlockState(), DISPLAY_CONTEXT);
		this.models.update(renderState.secondHand, ItbBlocks.SUBWAY_CLOCK_HAND_S.get().defaultBlockState(), DISPLAY_CONTEXT);
	}

	@Override
	public void submit(ClockRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
		if (!renderState.clock) return;
		float[] a = renderState.angles;
		float yRot = switch (renderState.facing) {
			case EAST -> 90;
			case SOUTH -> 180;
			case WEST -> 270;
			default -> 0;
		};
		// The facing turn about the vertical line through the block centre is pushed once and
		// shared by all three hands.
		poseStack.pushPose();
		poseStack.translate(0.5D, 0.0D, 0.5D);
		poseStack.mulPose(Axis.YP.rotationDegrees(-yRot));
		poseStack.translate(-0.5D, 0.0D, -0.5D);
		hand(renderState.hourHand, a[0], poseStack, nodeCollector, renderState.lightCoords);
		hand(renderState.minuteHand, a[1], poseStack, nodeCollector, renderState.lightCoords);
		hand(renderState.secondHand, a[2], poseStack, nodeCollector, renderState.lightCoords);
		poseStack.popPose();
	}

	/**
	 * Spins one hand by clockwise degrees about the point (0.5, 0.5) on the z = 0 plane of the
	 * turned frame. Its own push and pop keep each spin from adding onto the next, so the minute
	 * hand does not also carry the hour angle.
	 */
	private static void hand(BlockModelRenderState model, float clockwise, PoseStack poseStack, SubmitNodeCollector nodeCollector, int light) {
		poseStack.pushPose();
		poseStack.translate(0.5D, 0.5D, 0.0D);
		poseStack.mulPose(Axis.ZP.rotationDegrees(clockwise));
		poseStack.translate(-0.5D, -0.5D, 0.0D);
		model.submit(poseStack, nodeCollector, light, OverlayTexture.NO_OVERLAY, 0);
		poseStack.popPose();
	}

	@Override
	public int getViewDistance() {
		// The hands are not drawn beyond 64 blocks.
		return 64;
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(ItbBlockEntities.CLOCK.get(), StationClockRenderer::new);
	}
}
