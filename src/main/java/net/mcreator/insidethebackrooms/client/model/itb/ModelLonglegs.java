/*
 * Builds and animates the Longlegs entity model with the same part names and parent chain as the
 * Librarian, but with much longer limbs on a 128×128 texture. setupAnim maps one walk phase to the
 * leg, shin, arm and forearm swings and bobs the body. It also adds a slow time-driven sway to
 * both arms' zRot, lets the head follow yaw and pitch fully, and finally adds an idle sway to the
 * torso's layer tilt.
 */
package net.mcreator.insidethebackrooms.client.model.itb;

import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

// Longlegs — tall and gaunt: small torso over long, segmented limbs.
// Idle motion: a slow torso sway.
public class ModelLonglegs extends EntityModel<ItbRenderState> {
	// texture size: 128x128
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "longlegs"), "main");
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
	 * Names and parent chain must match createBodyLayer exactly, or getChild fails when the model
	 * is built.
	 */
	public ModelLonglegs(ModelPart root) {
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
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// The pivot sits high because the leg reaches the shin at 29.24, the shin reaches the foot
		// at 23.392 and the foot is 2.375 tall: −30.9712+55.007≈24.04, the ground line of entity
		// models.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(91, 53).addBox(-5f, -6.875f, -2.625f, 9.875f, 7.375f, 5.125f, new CubeDeformation(0f)), PartPose.offset(0f, -30.9712f, 0f));
		// This 0.25 rad tilt is the base that the idle sway at the end of setupAnim adds to.
		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(62, 53).addBox(-4.5f, -8.625f, -2.5f, 9f, 8.625f, 5f, new CubeDeformation(0f)).texOffs(0, 34).addBox(-5.375f, -20.625f, -2.75f, 10.75f, 12f, 5.625f, new CubeDeformation(0f)), PartPose.offsetAndRotation(0f, -6.88f, 0f, 0.25f, 0f, 0f));
		torso.addOrReplaceChild("head", CubeListBuilder.create().texOffs(34, 34).addBox(-5f, -6.375f, -5f, 10f, 6.625f, 10f, new CubeDeformation(0f)).texOffs(34, 53).addBox(-3.25f, -13.125f, -3.875f, 6.5f, 6.875f, 7.25f, new CubeDeformation(0f)), PartPose.offset(0f, -20.64f, 0f));
		PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(66, 0).addBox(-1.625f, -1.25f, -1.625f, 3.25f, 22.875f, 3.25f, new CubeDeformation(0f)), PartPose.offset(-6.8875f, -19.0275f, 0f));
		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create().texOffs(94, 0).addBox(-1.375f, 0f, -1.375f, 2.75f, 18.125f, 2.75f, new CubeDeformation(0f)), PartPose.offset(0f, 21.5688f, 0f));
		forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create().texOffs(0, 69).addBox(-1.25f, 0f, -2f, 2.5f, 8.625f, 3.375f, new CubeDeformation(0f)), PartPose.offset(0f, 18.1632f, 0f));
		PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(80, 0).addBox(-1.625f, -1.25f, -1.625f, 3.25f, 22.875f, 3.25f, new CubeDeformation(0f)), PartPose.offset(6.8875f, -19.0275f, 0f));
		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create().texOffs(106, 0).addBox(-1.375f, 0f, -1.375f, 2.75f, 18.125f, 2.75f, new CubeDeformation(0f)), PartPose.offset(0f, 21.5688f, 0f));
		forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create().texOffs(13, 69).addBox(-1.25f, 0f, -2f, 2.5f, 8.625f, 3.375f, new CubeDeformation(0f)), PartPose.offset(0f, 18.1632f, 0f));
		PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(0, 0).addBox(-2.125f, 0f, -2.125f, 4.25f, 29.25f, 4.25f, new CubeDeformation(0f)), PartPose.offset(-2.795f, 0f, 0f));
		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create().texOffs(36, 0).addBox(-1.75f, 0f, -1.75f, 3.5f, 23.375f, 3.5f, new CubeDeformation(0f)), PartPose.offset(0f, 29.24f, 0f));
		shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create().texOffs(75, 34).addBox(-1.875f, 0f, -9.25f, 3.75f, 2.375f, 12.875f, new CubeDeformation(0f)), PartPose.offset(0f, 23.392f, 0f));
		PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(18, 0).addBox(-2.125f, 0f, -2.125f, 4.25f, 29.25f, 4.25f, new CubeDeformation(0f)), PartPose.offset(2.795f, 0f, 0f));
		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create().texOffs(51, 0).addBox(-1.75f, 0f, -1.75f, 3.5f, 23.375f, 3.5f, new CubeDeformation(0f)), PartPose.offset(0f, 29.24f, 0f));
		shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create().texOffs(0, 53).addBox(-1.875f, 0f, -9.25f, 3.75f, 2.375f, 12.875f, new CubeDeformation(0f)), PartPose.offset(0f, 23.392f, 0f));
		return LayerDefinition.create(mesh, 128, 128);
	}
	@Override
	public void setupAnim(ItbRenderState state) {
		// Resets every part to its layer pose, so the += on body.y and torso.xRot start from their
		// defaults each frame.
		super.setupAnim(state);
		float walk = state.walkAnimationPos;
		float ws = Math.min(1.0F, state.walkAnimationSpeed);
		float time = state.ageInTicks;
		float yaw = state.yRot * ((float) Math.PI / 180F);
		float pit = state.xRot * ((float) Math.PI / 180F);
		// At ws=1 and walk=0, leg=1, giving leg_r 0.8 and leg_l −0.8; the shins bend up to 1.1,
		// each on the opposite half of the sine.
		float leg = Mth.cos(walk * 0.6662F) * ws;
		float lift = Mth.sin(walk * 0.6662F) * ws;
		this.leg_r.xRot = leg * 0.8F;
		this.leg_l.xRot = -leg * 0.8F;
		this.shin_r.xRot = Math.max(0f, -lift) * 1.1f;
		this.shin_l.xRot = Math.max(0f, lift) * 1.1f;
		// gangly swinging arms
		this.arm_r.xRot = -leg * 0.6F;
		this.arm_l.xRot = leg * 0.6F;
		// A −0.15 base bend plus extra only while that side's upper-arm xRot is negative: leg=1
		// gives forearm_r −0.55 and forearm_l −0.15.
		this.forearm_r.xRot = -0.15F - Math.max(0f, leg) * 0.4F;
		this.forearm_l.xRot = -0.15F - Math.max(0f, -leg) * 0.4F;
		// Runs on ageInTicks, so it continues while standing still; arm_r.zRot stays between 0.04
		// and 0.08 over about 90 ticks, and arm_l takes the opposite sign so the mirrored arms
		// move symmetrically.
		this.arm_r.zRot = 0.06F + Mth.cos(time * 0.07F) * 0.02F;
		this.arm_l.zRot = -0.06F - Mth.cos(time * 0.07F) * 0.02F;
		// Unlike the Librarian, the head takes the full yaw and pitch, in radians.
		this.head.yRot = yaw;
		this.head.xRot = pit;
		// Twice the Librarian's bob: y grows downward, so the body rises by up to 0.6 where
		// |cos|=1.
		this.body.y += Math.abs(Mth.cos(walk * 0.6662F)) * ws * -0.6F;
		// idle: slow torso sway
		this.torso.xRot += Mth.sin(time * 0.06F) * 0.012F;
	}
}
