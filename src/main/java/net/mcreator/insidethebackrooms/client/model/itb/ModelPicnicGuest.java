/*
 * Builds and poses a humanoid model with hat and basket parts, held in a fixed folded-leg,
 * bent-arm pose. createBodyLayer defines the part tree and texture layout, the constructor fetches
 * the baked parts by the same names, and setupAnim sets the pose each frame from the render state.
 * Only the head changes over time. It sways slowly, nods faster or holds a fixed upward tilt
 * according to the state's special value, and turns part of the way toward the yaw.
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

public class ModelPicnicGuest extends EntityModel<ItbRenderState> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "picnic_guest"), "main");
	public final ModelPart body;
	public final ModelPart torso;
	public final ModelPart head;
	public final ModelPart hat;
	public final ModelPart arm_r;
	public final ModelPart forearm_r;
	public final ModelPart hand_r;
	public final ModelPart arm_l;
	public final ModelPart forearm_l;
	public final ModelPart hand_l;
	public final ModelPart basket;
	public final ModelPart leg_r;
	public final ModelPart shin_r;
	public final ModelPart foot_r;
	public final ModelPart leg_l;
	public final ModelPart shin_l;
	public final ModelPart foot_l;

	/**
	 * Names must match createBodyLayer exactly, since getChild fails on a missing child. hat hangs
	 * from head and basket from torso, so both follow those parts rather than the arms.
	 */
	public ModelPicnicGuest(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.torso = this.body.getChild("torso");
		this.head = this.torso.getChild("head");
		this.hat = this.head.getChild("hat");
		this.arm_r = this.torso.getChild("arm_r");
		this.forearm_r = this.arm_r.getChild("forearm_r");
		this.hand_r = this.forearm_r.getChild("hand_r");
		this.arm_l = this.torso.getChild("arm_l");
		this.forearm_l = this.arm_l.getChild("forearm_l");
		this.hand_l = this.forearm_l.getChild("hand_l");
		this.basket = this.torso.getChild("basket");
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
		// Offsets are pivots relative to the parent, with +Y down. Down a leg, 10.37 + 7.25 (shin)
		// + 5.8 (foot) + 0.625 (foot height) = 24.045, so in the unposed layer the soles meet y
		// 24, the entity ground line.
		PartDefinition body_d = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(56, 24).addBox(-2.875f, -2.375f, -1.5f, 5.625f, 2.875f, 3.0f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 10.3700f, 0.0f));
		PartDefinition torso_d = body_d.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(74, 24).addBox(-2.625f, -2.875f, -1.375f, 5.125f, 2.875f, 2.875f, new CubeDeformation(0.0f))
				.texOffs(0, 24).addBox(-3.125f, -7.0f, -1.625f, 6.125f, 4.0f, 3.25f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, -2.3200f, 0.0f));
		PartDefinition head_d = torso_d.addOrReplaceChild("head", CubeListBuilder.create().texOffs(83, 32).addBox(-1.0f, -1.375f, -1.0f, 1.875f, 1.5f, 1.875f, new CubeDeformation(0.0f))
				.texOffs(75, 0).addBox(-2.125f, -5.75f, -2.5f, 4.25f, 4.625f, 4.5f, new CubeDeformation(0.0f))
				.texOffs(28, 32).addBox(-2.375f, -4.75f, 0.75f, 4.625f, 3.625f, 1.375f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, -6.9600f, 0.0f));
		// The hat pivot sits 5.15 above the head pivot and 0.25 toward -Z. Its first box is a 13
		// by 13 slab, 0.625 thick, centred on that pivot, with two smaller boxes stacked above it.
		head_d.addOrReplaceChild("hat", CubeListBuilder.create().texOffs(0, 0).addBox(-6.5f, -0.625f, -6.5f, 13.0f, 0.625f, 13.0f, new CubeDeformation(0.0f))
				.texOffs(40, 15).addBox(-2.625f, -3.25f, -2.625f, 5.25f, 2.625f, 5.25f, new CubeDeformation(0.0f))
				.texOffs(34, 24).addBox(-2.75f, -1.25f, -2.75f, 5.375f, 0.75f, 5.375f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, -5.1500f, -0.2500f));
		PartDefinition arm_r_d = torso_d.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(0, 15).addBox(-0.875f, -0.75f, -0.875f, 1.875f, 6.25f, 1.875f, new CubeDeformation(0.0f)),
				PartPose.offset(-3.9056f, -6.0356f, 0.0f));
		PartDefinition forearm_r_d = arm_r_d.addOrReplaceChild("forearm_r", CubeListBuilder.create().texOffs(20, 24).addBox(-0.75f, 0.0f, -0.75f, 1.625f, 4.625f, 1.625f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 5.5100f, 0.0f));
		forearm_r_d.addOrReplaceChild("hand_r", CubeListBuilder.create().texOffs(41, 32).addBox(-0.75f, 0.0f, -1.125f, 1.5f, 2.875f, 1.875f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 4.6400f, 0.0f));
		PartDefinition arm_l_d = torso_d.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(8, 15).addBox(-0.875f, -0.75f, -0.875f, 1.875f, 6.25f, 1.875f, new CubeDeformation(0.0f)),
				PartPose.offset(3.9056f, -6.0356f, 0.0f));
		PartDefinition forearm_l_d = arm_l_d.addOrReplaceChild("forearm_l", CubeListBuilder.create().texOffs(27, 24).addBox(-0.75f, 0.0f, -0.75f, 1.625f, 4.625f, 1.625f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 5.5100f, 0.0f));
		forearm_l_d.addOrReplaceChild("hand_l", CubeListBuilder.create().texOffs(49, 32).addBox(-0.75f, 0.0f, -1.125f, 1.5f, 2.875f, 1.875f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 4.6400f, 0.0f));
		// The pivot is 1 down and 4.5 toward -Z from the torso pivot, in front of the body. The
		// five boxes form a base, two uprights at x -3.25 and 2.625, a bar joining their tops at y
		// -6.75, and a thin slab at y -4.
		torso_d.addOrReplaceChild("basket", CubeListBuilder.create().texOffs(16, 15).addBox(-3.5f, -3.5f, -2.25f, 7.0f, 3.5f, 4.375f, new CubeDeformation(0.0f))
				.texOffs(77, 32).addBox(-3.25f, -6.25f, -0.25f, 0.625f, 3.0f, 0.625f, new CubeDeformation(0.0f))
				.texOffs(80, 32).addBox(2.625f, -6.25f, -0.25f, 0.625f, 3.0f, 0.625f, new CubeDeformation(0.0f))
				.texOffs(0, 38).addBox(-3.25f, -6.75f, -0.25f, 6.375f, 0.625f, 0.625f, new CubeDeformation(0.0f))
				.texOffs(57, 32).addBox(-3.0f, -4.0f, -1.75f, 6.0f, 0.625f, 3.625f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, -1.0000f, -4.5000f));
		PartDefinition leg_r_d = body_d.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(53, 0).addBox(-1.25f, 0.0f, -1.25f, 2.5f, 7.25f, 2.5f, new CubeDeformation(0.0f)),
				PartPose.offset(-1.6022f, 0.0f, 0.0f));
		PartDefinition shin_r_d = leg_r_d.addOrReplaceChild("shin_r", CubeListBuilder.create().texOffs(62, 15).addBox(-1.0f, 0.0f, -1.0f, 2.0f, 5.75f, 2.0f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 7.2500f, 0.0f));
		shin_r_d.addOrReplaceChild("foot_r", CubeListBuilder.create().texOffs(0, 32).addBox(-1.125f, 0.0f, -3.125f, 2.125f, 0.625f, 4.375f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 5.8000f, 0.0f));
		PartDefinition leg_l_d = body_d.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(64, 0).addBox(-1.25f, 0.0f, -1.25f, 2.5f, 7.25f, 2.5f, new CubeDeformation(0.0f)),
				PartPose.offset(1.6022f, 0.0f, 0.0f));
		PartDefinition shin_l_d = leg_l_d.addOrReplaceChild("shin_l", CubeListBuilder.create().texOffs(71, 15).addBox(-1.0f, 0.0f, -1.0f, 2.0f, 5.75f, 2.0f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 7.2500f, 0.0f));
		shin_l_d.addOrReplaceChild("foot_l", CubeListBuilder.create().texOffs(14, 32).addBox(-1.125f, 0.0f, -3.125f, 2.125f, 0.625f, 4.375f, new CubeDeformation(0.0f)),
				PartPose.offset(0.0f, 5.8000f, 0.0f));
		return LayerDefinition.create(mesh, 96, 64);
	}

	@Override
	public void setupAnim(ItbRenderState s) {
		// Must stay first, because in current Minecraft it resets each part to its layer pose.
		// This keeps the constant body.y += 9.5 below from adding up across frames.
		super.setupAnim(s);
		float limb = s.walkAnimationPos;
		float speed = Math.min(1.0f, s.walkAnimationSpeed);
		float age = s.ageInTicks;
		float yaw   = s.yRot * ((float) Math.PI / 180.0f);
		float pitch = s.xRot * ((float) Math.PI / 180.0f);
		// +Y is down, so this drops the body pivot from 10.37 to 19.87. The legs are attached at
		// that pivot and fold forward from the lower point.
		body.y += 9.5F;
		// Mirrored signs on yRot and zRot splay the legs symmetrically. Taken about X alone, the
		// shin's 1.9 rad bend outweighs the leg's -1.45 rad (about 83 degrees forward), so before
		// the splay the shin ends 0.45 rad back from straight down.
		leg_r.xRot = -1.45F;
		leg_l.xRot = -1.45F;
		leg_r.yRot = 0.35F;
		leg_l.yRot = -0.35F;
		shin_r.xRot = 1.9F;
		shin_l.xRot = 1.9F;
		shin_r.zRot = 0.5F;
		shin_l.zRot = -0.5F;
		// The forearms add -0.6 to the arms' -0.7 about X, so the lower arms point 1.3 rad forward
		// of rest before the ±0.2 zRot tilt.
		arm_r.xRot = -0.7F;
		arm_l.xRot = -0.7F;
		arm_r.zRot = 0.2F;
		arm_l.zRot = -0.2F;
		forearm_r.xRot = -0.6F;
		forearm_l.xRot = -0.6F;
		// Base sway is 0.35 ± 0.03 rad, with a period of 2π/0.05 ≈ 126 ticks.
		head.xRot = 0.35f + Mth.sin(age * 0.05f) * 0.03f;
		// A special value strictly between 0 and 1.5 adds a ±0.08 nod that repeats every ≈ 10.5
		// ticks. Zero or below keeps only the sway.
		if (s.special > 0.0f && s.special < 1.5f) head.xRot += Mth.sin(age * 0.6f) * 0.08f;
		// Placed after the sway and nod so it overrides both. From 1.5 up, including exactly 1.5,
		// the head holds still at -0.25 rad.
		if (s.special >= 1.5f) head.xRot = -0.25f;
		// The head follows only 30% of the yaw, so 90 degrees (≈ 1.571 rad) turns it about 0.471
		// rad.
		head.yRot = yaw * 0.3f;
	}
}
