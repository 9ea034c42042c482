/*
 * Draws a Skin-Stealer as its disguised player, or as its normal mesh when it has no disguise.
 * extractRenderState turns the entity's disguise UUID into a skin texture and a slim flag on the
 * render state. That state must be filled before submit runs. submit, getTextureLocation and scale
 * all branch on whether state.skin is null. For a disguise, submit swaps the inherited model field
 * to a Disguise player model for the duration of the superclass call.
 */
package net.mcreator.insidethebackrooms.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.mcreator.insidethebackrooms.client.mesh.ItbMeshRenderer;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.mcreator.insidethebackrooms.entity.itb.SkinStealerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;

/**
 * Renders the Skin-Stealer wearing its disguised victim's skin on the vanilla player
 * model, wide or slim as the skin is. With no disguise it falls back to the mesh
 * renderer.
 */
public class SkinStealerRenderer<T extends SkinStealerEntity> extends ItbMeshRenderer<T> {

	/**
	 * Both disguise models are baked once per renderer, from the vanilla wide-arm and slim-arm
	 * player layers.
	 */
	private final EntityModel<ItbRenderState> wide;
	private final EntityModel<ItbRenderState> slim;

	public SkinStealerRenderer(EntityRendererProvider.Context context, String key, MeshAnimator animator, float shadowRadius, float scale) {
		super(context, key, animator, shadowRadius, scale);
		this.wide = new Disguise(context.bakeLayer(ModelLayers.PLAYER));
		this.slim = new Disguise(context.bakeLayer(ModelLayers.PLAYER_SLIM));
	}

	@Override
	public void extractRenderState(T entity, ItbRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		UUID uuid = entity.disguise();
		// No disguise clears skin explicitly, so the other three overrides fall back to the mesh
		// renderer's model, texture and scale.
		if (uuid == null) {
			state.skin = null;
			return;
		}
		PlayerSkin skin = null;
		// The connection can be null, and a player-list lookup misses when the UUID is not listed;
		// both cases use DefaultPlayerSkin.get(uuid), so skin is never null below.
		ClientPacketListener connection = Minecraft.getInstance().getConnection();
		if (connection != null) {
			PlayerInfo info = connection.getPlayerInfo(uuid);
			if (info != null) {
				skin = info.getSkin();
			}
		}
		if (skin == null) {
			skin = DefaultPlayerSkin.get(uuid);
		}
		state.skin = skin.body().texturePath();
		// The slim flag decides which of the two models submit swaps in.
		state.slim = skin.model() == PlayerModelType.SLIM;
	}

	@Override
	public void submit(ItbRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
		if (state.skin == null) {
			super.submit(state, poseStack, collector, camera);
			return;
		}
		// model is the superclass field that super.submit draws with; it is put back after the
		// call so the mesh model is used again by later non-disguised submits.
		EntityModel<ItbRenderState> own = model;
		model = state.slim ? slim : wide;
		super.submit(state, poseStack, collector, camera);
		model = own;
	}

	@Override
	public Identifier getTextureLocation(ItbRenderState state) {
		return state.skin != null ? state.skin : super.getTextureLocation(state);
	}

	@Override
	protected void scale(ItbRenderState state, PoseStack poseStack) {
		// 0.9375 is 15/16, and super.scale is skipped, so the constructor's scale argument has no
		// effect while disguised.
		if (state.skin != null) {
			// vanilla player size
			poseStack.scale(0.9375F, 0.9375F, 0.9375F);
		} else {
			super.scale(state, poseStack);
		}
	}

	/**
	 * The vanilla player model with head look and a simple walk swing for arms and legs.
	 */
	static class Disguise extends EntityModel<ItbRenderState> {

		private final ModelPart head;
		private final ModelPart rightArm;
		private final ModelPart leftArm;
		private final ModelPart rightLeg;
		private final ModelPart leftLeg;

		Disguise(ModelPart root) {
			super(root);
			this.head = root.getChild("head");
			this.rightArm = root.getChild("right_arm");
			this.leftArm = root.getChild("left_arm");
			this.rightLeg = root.getChild("right_leg");
			this.leftLeg = root.getChild("left_leg");
		}

		@Override
		public void setupAnim(ItbRenderState state) {
			super.setupAnim(state);
			// Render-state rotations are in degrees and model parts take radians, e.g. 90° gives
			// π/2.
			head.yRot = state.yRot * ((float) Math.PI / 180F);
			head.xRot = state.xRot * ((float) Math.PI / 180F);
			// vanilla swing math: arms and legs counter-swing with walkAnimationPos
			float pos = state.walkAnimationPos;
			float speed = state.walkAnimationSpeed;
			// Adding π negates the cosine, so the arms swing opposite each other; at pos 0 and
			// speed 1 the right arm is at -1 rad and the left at +1, the right leg at +1.4 and the
			// left leg at -1.4.
			rightArm.xRot = net.minecraft.util.Mth.cos(pos * 0.6662F + (float) Math.PI) * speed;
			leftArm.xRot = net.minecraft.util.Mth.cos(pos * 0.6662F) * speed;
			// Fixed, mirrored 0.03 rad outward tilt of the arms, independent of walking.
			rightArm.zRot = 0.03F;
			leftArm.zRot = -0.03F;
			rightLeg.xRot = net.minecraft.util.Mth.cos(pos * 0.6662F) * 1.4F * speed;
			leftLeg.xRot = net.minecraft.util.Mth.cos(pos * 0.6662F + (float) Math.PI) * 1.4F * speed;
		}
	}
}
