/*
 * Builds a stooped humanoid as a tree of named parts and poses it each frame from an
 * ItbRenderState. createBodyLayer defines the hierarchy, boxes, texture offsets and rest poses;
 * the constructor fetches each part from the baked root by the same names and keeps references;
 * setupAnim writes rotations onto them. Head and arms hang from body through the forward-pitched
 * torso and so inherit its lean, while the legs attach directly to body.
 */
package net.mcreator.insidethebackrooms.client.model.itb;

import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * SCP-106, The Old Man. A stooped, lurching humanoid; the upper torso + head
 * are pitched forward (see the +X rotation on the torso) and the arms hang low.
 *
 * Pivots are in MC model units: body origin (0, 9.9, 0).
 */
public class ModelScp106 extends EntityModel<ItbRenderState> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(
			Identifier.fromNamespaceAndPath("insidethebackrooms", "scp_106"), "main");

	public final ModelPart body;
	public final ModelPart torso;
	public final ModelPart head;
	public final ModelPart arm_r;
	public final ModelPart forearm_r;
	public final ModelPart hand_r;
	public final ModelPart arm_l;
	public final ModelPart forearm_l;
	public final ModelPart hand_l;
	public final ModelPart leg_r;
	public final ModelPart shin_r;
	public final ModelPart foot_r;
	public final ModelPart leg_l;
	public final ModelPart shin_l;
	public final ModelPart foot_l;

	/**
	 * Each name and parent chain must match createBodyLayer, e.g. hand_r sits under forearm_r,
	 * arm_r and torso; a mismatch fails here at construction.
	 */
	public ModelScp106(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.torso = this.body.getChild("torso");
		this.head = this.torso.getChild("head");
		this.arm_r = this.torso.getChild("arm_r");
		this.forearm_r = this.arm_r.getChild("forearm_r");
		this.hand_r = this.forearm_r.getChild("hand_r");
		this.arm_l = this.torso.getChild("arm_l");
		this.forearm_l = this.arm_l.getChild("forearm_l");
		this.hand_l = this.forearm_l.getChild("hand_l");
		this.leg_r = this.body.getChild("leg_r");
		this.shin_r = this.leg_r.getChild("shin_r");
		this.foot_r = this.shin_r.getChild("foot_r");
		this.leg_l = this.body.getChild("leg_l");
		this.shin_l = this.leg_l.getChild("shin_l");
		this.foot_l = this.shin_l.getChild("foot_l");
	}

	/**
	 * Child offsets sit at the end of the parent box so joints bend there: forearms at 6.384 just
	 * past the upper arm's bottom (-0.75 + 7.125), hands at 5.376 past the 5.375 forearm, shins at
	 * the 7.5 leg length, feet at the 6.0 shin length.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition root = meshdefinition.getRoot();

		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 11)
				.addBox(-2.75F, -2.375F, -1.5F, 5.5F, 2.875F, 2.875F), PartPose.offset(0.0F, 9.9F, 0.0F));

		// Waist — pitched forward by XRot 0.3 (slack stance).
		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(18, 11)
				.addBox(-2.5F, -3.0F, -1.375F, 5.0F, 3.0F, 2.75F).texOffs(71, 0)
				.addBox(-3.0F, -7.25F, -1.5F, 6.0F, 4.25F, 3.125F),
				PartPose.offsetAndRotation(0.0F, -2.4F, 0.0F, 0.3F, 0.0F, 0.0F));

		// As a torso child placed 7.2 above its pivot, the head rides the torso's 0.3 pitch.
		PartDefinition head = torso.addOrReplaceChild("head", CubeListBuilder.create().texOffs(76, 11)
				.addBox(-1.0F, -1.375F, -1.0F, 2.0F, 1.625F, 2.0F).texOffs(0, 0)
				.addBox(-2.25F, -6.25F, -2.625F, 4.5F, 5.125F, 4.75F), PartPose.offset(0.0F, -7.2F, 0.0F));

		PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(39, 0)
				.addBox(-0.875F, -0.75F, -0.875F, 1.75F, 7.125F, 1.75F), PartPose.offset(-3.8F, -6.3F, 0.0F));
		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create().texOffs(90, 0)
				.addBox(-0.75F, 0.0F, -0.75F, 1.5F, 5.375F, 1.5F), PartPose.offset(0.0F, 6.384F, 0.0F));
		// Below the palm box, three 0.375-wide boxes hang from y 3 at x -0.75, -0.25 and 0.375.
		forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create().texOffs(62, 11)
				.addBox(-0.75F, 0.0F, -1.125F, 1.375F, 3.0F, 1.875F).texOffs(85, 11)
				.addBox(-0.75F, 3.0F, -0.625F, 0.375F, 2.75F, 0.375F).texOffs(87, 11)
				.addBox(-0.25F, 3.0F, -0.625F, 0.375F, 2.75F, 0.375F).texOffs(89, 11)
				.addBox(0.375F, 3.0F, -0.625F, 0.375F, 2.75F, 0.375F), PartPose.offset(0.0F, 5.376F, 0.0F));

		PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(47, 0)
				.addBox(-0.875F, -0.75F, -0.875F, 1.75F, 7.125F, 1.75F), PartPose.offset(3.8F, -6.3F, 0.0F));
		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create().texOffs(97, 0)
				.addBox(-0.75F, 0.0F, -0.75F, 1.5F, 5.375F, 1.5F), PartPose.offset(0.0F, 6.384F, 0.0F));
		forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create().texOffs(69, 11)
				.addBox(-0.75F, 0.0F, -1.125F, 1.375F, 3.0F, 1.875F).texOffs(91, 11)
				.addBox(-0.75F, 3.0F, -0.625F, 0.375F, 2.75F, 0.375F).texOffs(93, 11)
				.addBox(-0.25F, 3.0F, -0.625F, 0.375F, 2.75F, 0.375F).texOffs(95, 11)
				.addBox(0.375F, 3.0F, -0.625F, 0.375F, 2.75F, 0.375F), PartPose.offset(0.0F, 5.376F, 0.0F));

		PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(19, 0)
				.addBox(-1.25F, 0.0F, -1.25F, 2.375F, 7.5F, 2.375F), PartPose.offset(-1.56F, 0.0F, 0.0F));
		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create().texOffs(55, 0)
				.addBox(-1.0F, 0.0F, -1.0F, 1.875F, 6.0F, 1.875F), PartPose.offset(0.0F, 7.5F, 0.0F));
		shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create().texOffs(34, 11)
				.addBox(-1.0F, 0.0F, -3.25F, 2.125F, 0.625F, 4.5F), PartPose.offset(0.0F, 6.0F, 0.0F));

		PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(29, 0)
				.addBox(-1.25F, 0.0F, -1.25F, 2.375F, 7.5F, 2.375F), PartPose.offset(1.56F, 0.0F, 0.0F));
		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create().texOffs(63, 0)
				.addBox(-1.0F, 0.0F, -1.0F, 1.875F, 6.0F, 1.875F), PartPose.offset(0.0F, 7.5F, 0.0F));
		shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create().texOffs(48, 11)
				.addBox(-1.0F, 0.0F, -3.25F, 2.125F, 0.625F, 4.5F), PartPose.offset(0.0F, 6.0F, 0.0F));

		return LayerDefinition.create(meshdefinition, 112, 32);
	}

	@Override
	public void setupAnim(ItbRenderState state) {
		super.setupAnim(state);
		float lLegAng = state.walkAnimationPos;
		// Clamping speed to 1 caps thigh swing at 0.6 rad whatever the walk speed.
		float lLegAmo = Math.min(1.0F, state.walkAnimationSpeed);
		float lTicks = state.ageInTicks;
		// State angles are in degrees; multiplying by π/180 gives the radians that ModelPart
		// rotations use.
		float netYaw = state.yRot * (float) (Math.PI / 180.0);
		float netPitch = state.xRot * (float) (Math.PI / 180.0);
		// Worked: phase 0 at full speed gives sw 1, so leg_r 0.6, leg_l -0.6, shin_r 0.1, shin_l
		// 0.9; each shin bends only while its own thigh angle is negative, and the 0.1 keeps a
		// slight knee bend at rest.
		float sw = Mth.cos(lLegAng * 0.45F) * lLegAmo;
		// SCP-106 lurches quietly — slow, restrained strides.
		this.leg_r.xRot = sw * 0.6F;
		this.leg_l.xRot = -sw * 0.6F;
		this.shin_r.xRot = Math.max(0.0F, -sw) * 0.8F + 0.1F;
		this.shin_l.xRot = Math.max(0.0F, sw) * 0.8F + 0.1F;
		// Long heavy arms swinging loosely with each lurching step.
		this.arm_r.xRot = -0.5F + sw * 0.2F;
		this.arm_l.xRot = -0.45F - sw * 0.2F;
		this.forearm_r.xRot = -0.35F;
		this.forearm_l.xRot = -0.4F;
		this.head.yRot = netYaw * 0.7F;
		this.head.xRot = netPitch * 0.5F + 0.25F;
		// Periodic glitch: a brief head jerk.
		float lGlitch = Mth.sin(lTicks * 0.9F) > 0.97F ? 0.3F : 0.0F;
		this.head.zRot = 0.15F + lGlitch;
		this.torso.zRot = lGlitch * 0.3F;
		// These assignments replace the walk values for arms and forearms; sin(attackAnim·π) is 0
		// at both ends and 1 at 0.5, where arm_r reaches -2.2 and arm_l -1.9.
		if (state.attackAnim > 0.0F) {
			float lA = Mth.sin(state.attackAnim * (float) Math.PI);
			this.arm_r.xRot = -1.6F + lA * -0.6F;
			this.arm_l.xRot = -1.6F + lA * -0.3F;
			this.forearm_r.xRot = -0.3F;
			this.forearm_l.xRot = -0.3F;
		}
	}
}
