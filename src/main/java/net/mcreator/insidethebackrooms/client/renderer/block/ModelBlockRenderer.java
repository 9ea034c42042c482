package net.mcreator.insidethebackrooms.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * Shared body of the model block renderers: the block (drawn invisible as a block) is drawn as its
 * fixed entity model with {@code textures/block/<id>.png}, turned to the block's facing.
 */
abstract class ModelBlockRenderer<T extends BlockEntity> implements BlockEntityRenderer<T, ModelBlockRenderer.State> {
	/** The models are fixed geometry; their setupAnim reads nothing from this. */
	private static final LivingEntityRenderState STILL = new LivingEntityRenderState();
	/**
	 * One model instance per renderer, shared by every block entity it draws.
	 */
	private final EntityModel<LivingEntityRenderState> model;
	private final RenderType type;

	public static class State extends BlockEntityRenderState {
		float yRot;
	}

	ModelBlockRenderer(EntityModel<LivingEntityRenderState> model, String texture) {
		this.model = model;
		// Built once per renderer. Cutout keeps transparent texels transparent.
		this.type = RenderTypes.entityCutout(Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/block/" + texture + ".png"));
	}

	@Override
	public State createRenderState() {
		return new State();
	}

	@Override
	public void extractRenderState(T blockEntity, State renderState, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		// Fills the base fields, including the lightCoords that submit reads.
		BlockEntityRenderState.extractBase(blockEntity, renderState, breakProgress);
		BlockState state = blockEntity.getBlockState();
		// A block without a horizontal facing draws unrotated.
		renderState.yRot = state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
				? state.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot() : 0F;
	}

	@Override
	public void submit(State renderState, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
		poseStack.pushPose();
		// Entity models stand on y 24 px with y growing down: flip them and lift by 1.5 blocks so
		// the model's ground line meets the block's floor.
		poseStack.translate(0.5D, 1.5D, 0.5D);
		// The scale below is applied to the model first, so the flip happens before this turn
		// about the vertical axis.
		poseStack.mulPose(Axis.YP.rotationDegrees(180F - renderState.yRot));
		// Mirroring x and y together is a half turn about z, which keeps the model's handedness.
		poseStack.scale(-1F, -1F, 1F);
		// A colour of -1 is opaque white, meaning no tint.
		nodeCollector.submitModel(model, STILL, poseStack, type, renderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, null, 0, null);
		// Matches the pushPose above, so the transforms do not leak into later renderers.
		poseStack.popPose();
	}
}
