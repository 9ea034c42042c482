/*
 * Builds and animates a jointed humanoid model whose left forearm carries a long thin tube part.
 * createBodyLayer defines the part tree and texture layout, the constructor fetches the baked
 * parts by the same names, and setupAnim poses them each frame from the render state. Walk
 * position and speed drive a leg swing, knee bend and body bob. The state's special value picks
 * either a reaching-arm pose or a drooping, twitching idle pose.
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

public class ModelPatient extends EntityModel<ItbRenderState> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "patient"), "main");
	public final ModelPart body;
	public final ModelPart torso;
	public final ModelPart head;
	public final ModelPart arm_r;
	public final ModelPart forearm_r;
	public final ModelPart hand_r;
	public final ModelPart arm_l;
	public final ModelPart forearm_l;
	public final ModelPart hand_l;
	public final ModelPart tube;
	public final ModelPart leg_r;
	public final ModelPart shin_r;
	public final ModelPart foot_r;
	public final ModelPart leg_l;
	public final ModelPart shin_l;
	public final ModelPart foot_l;

	/**
	 * Child names must match the strings in createBodyLayer exactly, since getChild fails on a
	 * missing name when the model is built. Because of the nesting, turning torso also carries the
	 * head and both arms.
	 */
	public ModelPatient(ModelPart root) {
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
		this.tube = this.forearm_l.getChild("tube");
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
		// Pose offsets place each pivot relative to its parent's pivot, with +Y pointing down.
		// Summing down a leg, 8.7015 + 8.1375 (shin) + 6.51 (foot) + 0.625 (foot height) = 23.974,
		// which puts the soles just above y 24, the ground line of entity models.
		PartDefinition body_d = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(47, 17).addBox(-2.625f, -2.5f, -1.375f, 5.125f, 3.0f, 2.625f, new CubeDeformation(0.0f))
				.texOffs(42, 0).addBox(-3.25f, -0.5f, -2.0f, 6.625f, 5.5f, 4.0f, new CubeDeformation(0.15f)),
				PartPose.offset(0.0f, 8.7015f, 0.0f));
		PartDefinition torso_d = body_d.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(32, 17).addBox(-2.375f, -3.125f, -1.25f, 4.625f, 3.125f, 2.625f, new CubeDeformation(0.0f))
				.texOffs(0, 17).addBox(-2.75f, -7.5f, -1.5f, 5.625f, 4.375f, 2.875f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, -2.48f, 0.0f));
		torso_d.addOrReplaceChild("head", CubeListBuilder.create().texOffs(10, 25).addBox(-1.0f, -1.5f, -1.0f, 2.0f, 1.625f, 2.0f, new CubeDeformation(0.0f))
				.texOffs(22, 0).addBox(-2.375f, -6.25f, -2.625f, 4.625f, 5.0f, 5.0f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, -7.44f, 0.0f));
		PartDefinition arm_r_d = torso_d.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(64, 0).addBox(-0.875f, -0.625f, -0.875f, 1.625f, 7.25f, 1.625f, new CubeDeformation(0.0f)),
				PartPose.offset(-3.5270f, -6.6030f, 0.0f));
		PartDefinition forearm_r_d = arm_r_d.addOrReplaceChild("forearm_r", CubeListBuilder.create().texOffs(18, 17).addBox(-0.75f, 0.0f, -0.75f, 1.5f, 5.5f, 1.5f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 6.5968f, 0.0f));
		forearm_r_d.addOrReplaceChild("hand_r", CubeListBuilder.create().texOffs(91, 17).addBox(-0.625f, 0.0f, -1.0f, 1.25f, 3.125f, 1.75f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 5.5552f, 0.0f));
		PartDefinition arm_l_d = torso_d.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(71, 0).addBox(-0.875f, -0.625f, -0.875f, 1.625f, 7.25f, 1.625f, new CubeDeformation(0.0f)),
				PartPose.offset(3.5270f, -6.6030f, 0.0f));
		PartDefinition forearm_l_d = arm_l_d.addOrReplaceChild("forearm_l", CubeListBuilder.create().texOffs(25, 17).addBox(-0.75f, 0.0f, -0.75f, 1.5f, 5.5f, 1.5f, new CubeDeformation(0.0f))
				.texOffs(0, 25).addBox(-1.25f, 2.0f, -1.25f, 2.375f, 1.25f, 2.375f, new CubeDeformation(0.1f)),
				PartPose.offset(0.0f, 6.5968f, 0.0f));
		forearm_l_d.addOrReplaceChild("hand_l", CubeListBuilder.create().texOffs(98, 17).addBox(-0.625f, 0.0f, -1.0f, 1.25f, 3.125f, 1.75f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 5.5552f, 0.0f));
		// The pivot sits 2.6 down the left forearm and 1 unit toward -Z, tilted 0.2 rad about X
		// and 0.1 rad about Z. The 16-unit tube trails from there and follows every forearm turn.
		forearm_l_d.addOrReplaceChild("tube", CubeListBuilder.create().texOffs(0, 0).addBox(-0.25f, 0.0f, -0.25f, 0.375f, 16.0f, 0.375f, new CubeDeformation(0.0f)),
				PartPose.offsetAndRotation(0.0f, 2.6000f, -1.0f, 0.2000f, 0.0000f, 0.1000f));
		PartDefinition leg_r_d = body_d.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(2, 0).addBox(-1.125f, 0.0f, -1.125f, 2.25f, 8.125f, 2.25f, new CubeDeformation(0.0f)),
				PartPose.offset(-1.4508f, 0.0f, 0.0f));
		PartDefinition shin_r_d = leg_r_d.addOrReplaceChild("shin_r", CubeListBuilder.create().texOffs(78, 0).addBox(-0.875f, 0.0f, -0.875f, 1.75f, 6.5f, 1.75f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 8.1375f, 0.0f));
		shin_r_d.addOrReplaceChild("foot_r", CubeListBuilder.create().texOffs(63, 17).addBox(-1.0f, 0.0f, -3.375f, 2.0f, 0.625f, 4.625f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 6.5100f, 0.0f));
		PartDefinition leg_l_d = body_d.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(12, 0).addBox(-1.125f, 0.0f, -1.125f, 2.25f, 8.125f, 2.25f, new CubeDeformation(0.0f)),
				PartPose.offset(1.4508f, 0.0f, 0.0f));
		PartDefinition shin_l_d = leg_l_d.addOrReplaceChild("shin_l", CubeListBuilder.create().texOffs(86, 0).addBox(-0.875f, 0.0f, -0.875f, 1.75f, 6.5f, 1.75f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 8.1375f, 0.0f));
		shin_l_d.addOrReplaceChild("foot_l", CubeListBuilder.create().texOffs(77, 17).addBox(-1.0f, 0.0f, -3.375f, 2.0f, 0.625f, 4.625f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 6.5100f, 0.0f));
		return LayerDefinition.create(mesh, 104, 32);
	}

	@Override
	public void setupAnim(ItbRenderState s) {
		// Runs first because in current Minecraft it resets every part to its layer pose. That way
		// the += on body.y at the end starts from 8.7015 each frame instead of piling up.
		super.setupAnim(s);
		float limb = s.walkAnimationPos;
		// Clamping caps all walk amplitudes, so a speed of 1.5 animates exactly like 1.0.
		float speed = Math.min(1.0f, s.walkAnimationSpeed);
		float age = s.ageInTicks;
		float yaw   = s.yRot * ((float) Math.PI / 180.0f);
		float pitch = s.xRot * ((float) Math.PI / 180.0f);
		// swing and bob are a quarter cycle apart. At limb 0 and speed 1, swing = 1 gives leg_r 1
		// rad and leg_l -1 rad, while bob = 0 leaves both knees straight. At limb ≈ 1.745 the legs
		// pass level and bob reaches 1.
		float swing = Mth.cos(limb * 0.9f) * speed;
		float bob = Mth.sin(limb * 0.9f) * speed;
		// Shuffling walk (hunched, irregular)
		leg_r.xRot =  swing * 1.0F;
		leg_l.xRot = -swing * 1.0F;
		// Math.max lets each knee bend only one way and only on its half of the cycle. bob = 1
		// gives shin_r 0 and shin_l 1.4 rad, and bob = -1 gives the reverse.
		shin_r.xRot = Math.max(0, -bob) * 1.4F;
		shin_l.xRot = Math.max(0,  bob) * 1.4F;
		// Occasional twitch, used by the idle pose
		float twitch = Mth.sin(age * 1.7f) > 0.9f ? 1.0f : 0.0f;
		if (s.special > 0.0f) {
			// Special state: reaching arms
			arm_r.xRot = -1.6f + Mth.sin(age * 0.9f) * 0.6f;
			arm_l.xRot = -1.6f - Mth.sin(age * 0.9f) * 0.6f;
			forearm_r.xRot = -0.3f;
			forearm_l.xRot = -0.3f;
			torso.xRot = 0.35f;
			head.xRot = -0.3f;
			head.yRot = yaw;
		} else {
			// At twitch 1, arm_r.xRot jumps from 0.05 to 0.35 and head.zRot gains 0.5, so
			// head.zRot spans -0.3 to 0.8. head.xRot drifts between 0.4 and 0.6 over about 314
			// ticks.
			arm_r.xRot = 0.05f + twitch * 0.3f;
			arm_l.xRot = 0.05f;
			forearm_r.xRot = -0.05f;
			head.xRot = 0.5f + Mth.sin(age * 0.02f) * 0.1f;
			head.zRot = Mth.sin(age * 0.05f) * 0.3f + twitch * 0.5f;
			torso.zRot = twitch * 0.08f;
		}
		// Bob body
		body.y += Math.abs(Mth.cos(limb * 0.9f)) * speed * -0.6f;
	}
}
