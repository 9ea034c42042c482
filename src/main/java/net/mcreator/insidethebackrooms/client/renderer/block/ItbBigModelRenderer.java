/*
 * Draws an oversized model for ItbBigModelBlock blocks, picked by a string id that the block
 * supplies, scaled by the block's scale and turned to its facing. extractRenderState copies the
 * facing, scale and light into a BigModelRenderState and resolves the model through a static cache
 * from id to state; submit then reads only that state. Enlarged bounds, a 256-block view distance
 * and off-screen rendering keep the model from being culled while parts of it can still be seen.
 */
package net.mcreator.insidethebackrooms.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.block.ItbBigModelBlock;
import net.mcreator.insidethebackrooms.block.entity.ItbBigModelBlockEntity;
import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

@EventBusSubscriber(value = Dist.CLIENT)
public class ItbBigModelRenderer implements BlockEntityRenderer<ItbBigModelBlockEntity, ItbBigModelRenderer.BigModelRenderState> {
	/**
	 * Filled on the first use of each id and never cleared, and shared by all renderer instances,
	 * so a registry change after the first lookup is not picked up.
	 */
	private static final Map<String, BlockState> MODELS = new HashMap<>();
	private static final BlockDisplayContext DISPLAY_CONTEXT = BlockDisplayContext.create();
	private final BlockModelResolver models;

	public static class BigModelRenderState extends BlockEntityRenderState {
		final BlockModelRenderState model = new BlockModelRenderState();
		boolean big;
		Direction facing = Direction.NORTH;
		float scale = 1.0F;
	}

	ItbBigModelRenderer(BlockEntityRendererProvider.Context context) {
		this.models = context.blockModelResolver();
	}

	/**
	 * Parses the id and takes the registered block's default state; only the first call for a
	 * given id reaches the registry.
	 */
	private static BlockState model(String id) {
		return MODELS.computeIfAbsent(id, key -> {
			Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(key));
			return block.defaultBlockState();
		});
	}

	@Override
	public BigModelRenderState createRenderState() {
		return new BigModelRenderState();
	}

	@Override
	public void extractRenderState(ItbBigModelBlockEntity blockEntity, BigModelRenderState renderState,
			float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		BlockEntityRenderState.extractBase(blockEntity, renderState, breakProgress);
		BlockState state = blockEntity.getBlockState();
		if (state.getBlock() instanceof ItbBigModelBlock block) {
			renderState.big = true;
			renderState.facing = state.getValue(ItbBigModelBlock.FACING);
			renderState.scale = block.scale();
			models.update(renderState.model, model(block.model()), DISPLAY_CONTEXT);
		} else {
			// With big false, submit draws nothing; facing and scale keep their last values.
			renderState.big = false;
		}
	}

	@Override
	public void submit(BigModelRenderState renderState, PoseStack poseStack,
			SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
		if (!renderState.big) return;
		float yRot = switch (renderState.facing) {
			case EAST -> 90;
			case SOUTH -> 180;
			case WEST -> 270;
			default -> 0;
		};
		// rotate and scale about the block centre
		poseStack.pushPose();
		// Translate to the centre, turn, scale, then translate back, so the rotation and the scale
		// both pivot on the block's vertical centre line.
		poseStack.translate(0.5D, 0.0D, 0.5D);
		poseStack.mulPose(Axis.YP.rotationDegrees(-yRot));
		poseStack.scale(renderState.scale, renderState.scale, renderState.scale);
		// This translation comes after the scale, so it moves in scaled units. At scale 1 the
		// model goes back to the block's corner at its own height. At scale 2 the offset (−0.5, 1,
		// −0.5) becomes (−1, 2, −1) in the world, which centres the model's 0..1 square on the
		// block and lifts it by two blocks.
		poseStack.translate(-0.5D, renderState.scale == 1.0F ? 0.0D : 1.0D, -0.5D);
		renderState.model.submit(poseStack, nodeCollector, renderState.lightCoords, OverlayTexture.NO_OVERLAY, 0);
		poseStack.popPose();
	}

	@Override
	public AABB getRenderBoundingBox(ItbBigModelBlockEntity blockEntity) {
		if (blockEntity.getBlockState().getBlock() instanceof ItbBigModelBlock block) {
			// generous bounds: the model reaches well beyond its own block
			float r = block.scale() == 1.0F ? 4.0F : block.scale() * 1.6F;
			return new AABB(blockEntity.getBlockPos()).inflate(r, 0.0D, r)
					.expandTowards(0.0D, block.scale() == 1.0F ? 16.0D : block.scale() * 3.0F, 0.0D);
		}
		return new AABB(blockEntity.getBlockPos());
	}

	@Override
	public int getViewDistance() {
		return 256;
	}

	@Override
	public boolean shouldRenderOffScreen() {
		// Lets the renderer draw even when its own block is off screen, since parts of the model
		// can still be in view then.
		return true;
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(ItbBlockEntities.BIG_MODEL.get(), ItbBigModelRenderer::new);
	}
}
