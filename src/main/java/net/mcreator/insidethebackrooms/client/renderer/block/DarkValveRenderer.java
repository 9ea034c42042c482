/*
 * Draws a valve block's wheel as its own block model, turned each frame by an angle that eases
 * toward a target taken from the block entity's progress. extractRenderState runs before submit
 * and copies what submit needs into a ValveRenderState: the valve flag, facing, light, eased angle
 * and resolved wheel model. The eased angle is kept in the block entity's shownAngle field, so it
 * carries over between frames, while submit reads only the render state. The static registration
 * method ties the renderer to the VALVE block entity type on the client.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.insidethebackrooms.block.DarkValveBlock;
import net.mcreator.insidethebackrooms.block.entity.DarkValveBlockEntity;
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
 * Draws the valve wheel, turned to the block's facing and spun about its own
 * Z axis by the valve's progress.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class DarkValveRenderer implements BlockEntityRenderer<DarkValveBlockEntity, DarkValveRenderer.ValveRenderState> {
	private static final BlockDisplayContext DISPLAY_CONTEXT = BlockDisplayContext.create();
	private final BlockModelResolver models;

	public static class ValveRenderState extends BlockEntityRenderState {
		final BlockModelRenderState wheel = new BlockModelRenderState();
		/**
		 * False when the block here is no longer a DarkValveBlock; submit then draws nothing, and
		 * the other fields keep whatever the last valid frame left in them.
		 */
		boolean valve;
		Direction facing = Direction.NORTH;
		float angle;
	}

	DarkValveRenderer(BlockEntityRendererProvider.Context context) {
		this.models = context.blockModelResolver();
	}

	@Override
	public ValveRenderState createRenderState() {
		return new ValveRenderState();
	}

	@Override
	public void extractRenderState(DarkValveBlockEntity blockEntity, ValveRenderState renderState, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		BlockEntityRenderState.extractBase(blockEntity, renderState, breakProgress);
		BlockState state = blockEntity.getBlockState();
		renderState.valve = state.getBlock() instanceof DarkValveBlock;
		// The early return means FACING is only read from a state known to be a valve.
		if (!renderState.valve) return;
		// Each frame the shown angle closes 12% of the remaining gap, so from 0 toward a target of
		// 90 it reads 10.8, then 20.3, slowing as it nears the target; a negative shownAngle
		// counts as not yet shown. The step is taken once per extracted frame, and partialTick is
		// not used.
		float target = DarkValveBlockEntity.angle(blockEntity.progress());
		// the first frame or a large jump snaps to the target instead of easing
		if (blockEntity.shownAngle < 0 || Math.abs(target - blockEntity.shownAngle) > 720)
			blockEntity.shownAngle = target;
		else
			blockEntity.shownAngle += (target - blockEntity.shownAngle) * 0.12F;
		renderState.angle = blockEntity.shownAngle;
		renderState.facing = state.getValue(DarkValveBlock.FACING);
		this.models.update(renderState.wheel, ItbBlocks.DARK_POOL_VALVE_WHEEL.get().defaultBlockState(), DISPLAY_CONTEXT);
	}

	@Override
	public void submit(ValveRenderState renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
		if (!renderState.valve) return;
		// turn to the facing around the block centre, then spin the wheel about its own centre
		float yRot = switch (renderState.facing) {
			case EAST -> 90;
			case SOUTH -> 180;
			case WEST -> 270;
			default -> 0;
		};
		// Pose calls multiply onto the current matrix, so the model is first spun about the point
		// (0.5, 0.5) on its z = 0 plane, and that result is then turned about the vertical line
		// through the block centre; push and pop keep both out of later draws.
		poseStack.pushPose();
		poseStack.translate(0.5D, 0.0D, 0.5D);
		poseStack.mulPose(Axis.YP.rotationDegrees(-yRot));
		poseStack.translate(-0.5D, 0.0D, -0.5D);
		poseStack.translate(0.5D, 0.5D, 0.0D);
		poseStack.mulPose(Axis.ZP.rotationDegrees(-renderState.angle));
		poseStack.translate(-0.5D, -0.5D, 0.0D);
		// The light comes from extractBase, and no damage overlay is applied.
		renderState.wheel.submit(poseStack, nodeCollector, renderState.lightCoords, OverlayTexture.NO_OVERLAY, 0);
		poseStack.popPose();
	}

	@Override
	public int getViewDistance() {
		return 48;
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(ItbBlockEntities.VALVE.get(), DarkValveRenderer::new);
	}
}
