/*
 * Builds and animates a humanoid entity model that holds a balloon, for the client renderer.
 * createBodyLayer describes a tree of named parts and the fixed boxes hung beneath them. The
 * constructor looks up those parts by the same string names and keeps them in fields. setupAnim
 * adds idle and walk motion to those fields' rotations and offsets on each render pass, on top of
 * whatever pose super.setupAnim leaves.
 */
package net.mcreator.insidethebackrooms.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class ModelpartygoerV2 extends EntityModel<LivingEntityRenderState> {
	/**
	 * Pairs the model's namespace and path with the layer name "main". The root passed to the
	 * constructor must be baked from the tree that createBodyLayer builds.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "modelpartygoer_v_2"), "main");
	public final ModelPart Partygoer;
	public final ModelPart BODY;
	public final ModelPart ArmR;
	public final ModelPart ArmRLower;
	public final ModelPart ArmL;
	public final ModelPart ArmLLower;
	public final ModelPart Balloon;
	public final ModelPart Head;
	public final ModelPart LegR;
	public final ModelPart LowerLegR;
	public final ModelPart LegL;
	public final ModelPart LowerLegL;

	/**
	 * Each getChild call follows the parent chain built in createBodyLayer. Balloon hangs under
	 * ArmL, so it moves with the left arm, and the legs hang under Partygoer rather than BODY.
	 * Renaming a part in only one of the two methods makes the lookup fail when the model is
	 * built.
	 */
	public ModelpartygoerV2(ModelPart root) {
		super(root);
		this.Partygoer = root.getChild("Partygoer");
		this.BODY = this.Partygoer.getChild("BODY");
		this.ArmR = this.BODY.getChild("ArmR");
		this.ArmRLower = this.ArmR.getChild("ArmRLower");
		this.ArmL = this.BODY.getChild("ArmL");
		this.ArmLLower = this.ArmL.getChild("ArmLLower");
		this.Balloon = this.ArmL.getChild("Balloon");
		this.Head = this.BODY.getChild("Head");
		this.LegR = this.Partygoer.getChild("LegR");
		this.LowerLegR = this.LegR.getChild("LowerLegR");
		this.LegL = this.Partygoer.getChild("LegL");
		this.LowerLegL = this.LegL.getChild("LowerLegL");
	}

	/**
	 * Named joints (Partygoer, BODY, arms, legs, Head, Balloon) carry most of the pivots. The
	 * cube_rN children hold the boxes and their fixed rotations. Part offsets are relative to the
	 * parent's pivot, in model units.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Root joint for the whole figure. setupAnim moves its y to bob everything, legs included.
		PartDefinition Partygoer = partdefinition.addOrReplaceChild("Partygoer", CubeListBuilder.create(), PartPose.offset(-0.05F, -1.3318F, 0.4682F));
		PartDefinition BODY = Partygoer.addOrReplaceChild("BODY", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Yaw of -1.5708 rad (a quarter turn) turns boxes modelled along one axis to face another.
		// Putting this rotation on the child leaves BODY's own rotation at zero, so setupAnim's
		// sway on BODY starts from an unrotated joint.
		PartDefinition cube_r1 = BODY
				.addOrReplaceChild("cube_r1",
						CubeListBuilder.create().texOffs(24, 44).addBox(-1.45F, -10.375F, 5.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(28, 81).addBox(-1.45F, -10.375F, -6.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(0, 0).addBox(-1.95F, -18.375F, -7.0F, 4.0F, 8.0F, 14.0F, new CubeDeformation(0.0F))
								.texOffs(80, 9).addBox(-2.45F, -8.125F, -4.0F, 5.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
								.texOffs(40, 68).addBox(-2.45F, -15.125F, -5.0F, 5.0F, 7.0F, 10.0F, new CubeDeformation(0.0F))
								.texOffs(40, 48).addBox(-1.95F, -10.375F, -6.0F, 4.0F, 8.0F, 12.0F, new CubeDeformation(0.0F))
								.texOffs(100, 88).addBox(-1.55F, -9.975F, -3.0F, 3.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
								.texOffs(56, 109).addBox(-1.05F, -9.675F, -2.0F, 2.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 9.4568F, -0.4682F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r2 = BODY
				.addOrReplaceChild("cube_r2",
						CubeListBuilder.create().texOffs(100, 102).addBox(1.55F, -13.125F, -3.0F, 1.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 9.4568F, 0.1318F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r3 = BODY
				.addOrReplaceChild("cube_r3",
						CubeListBuilder.create().texOffs(72, 110).addBox(1.55F, -13.125F, -2.0F, 1.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 5.4568F, -0.2682F, 0.0F, -1.5708F, 0.0F));
		// Pivot at the right shoulder, 8 units to the side of BODY's origin. The zRot and xRot
		// added in setupAnim swing the whole arm about this point.
		PartDefinition ArmR = BODY.addOrReplaceChild("ArmR", CubeListBuilder.create(), PartPose.offset(-8.0F, -7.1432F, -0.4682F));
		PartDefinition cube_r4 = ArmR
				.addOrReplaceChild("cube_r4",
						CubeListBuilder.create().texOffs(108, 33).addBox(-2.5F, 4.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.4F, -0.575F, 0.55F, 0.0219F, -1.3963F, 0.0219F));
		PartDefinition cube_r5 = ArmR
				.addOrReplaceChild("cube_r5",
						CubeListBuilder.create().texOffs(108, 53).addBox(-1.5F, -1.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-0.3F, -0.175F, 0.05F, 0.0219F, -1.3963F, 0.0219F));
		PartDefinition cube_r6 = ArmR.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(114, 102).addBox(-1.95F, -18.375F, 6.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(8.0F, 17.0F, 0.0F, 0.0F, -1.5708F, -0.0436F));
		// Only this joint, the arm and leg joints and Head have a starting rotation of their own.
		// setupAnim never touches ArmRLower, so the elbow bend is fixed.
		PartDefinition ArmRLower = ArmR.addOrReplaceChild("ArmRLower", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.5F, 7.125F, -0.05F, 0.0F, -0.0873F, -0.0436F));
		PartDefinition cube_r7 = ArmRLower
				.addOrReplaceChild("cube_r7",
						CubeListBuilder.create().texOffs(20, 109).addBox(-1.5F, -1.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.393F, -1.3966F, 1.3759F));
		// Left shoulder pivot, sitting 2 units lower than ArmR's. It carries both the forearm and
		// the balloon.
		PartDefinition ArmL = BODY.addOrReplaceChild("ArmL", CubeListBuilder.create(), PartPose.offset(8.1F, -5.1432F, -0.4682F));
		PartDefinition cube_r8 = ArmL
				.addOrReplaceChild("cube_r8",
						CubeListBuilder.create().texOffs(108, 43).addBox(-1.5F, 4.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-0.4F, -2.575F, 0.55F, 0.0219F, 1.3963F, -0.0219F));
		PartDefinition cube_r9 = ArmL
				.addOrReplaceChild("cube_r9",
						CubeListBuilder.create().texOffs(32, 109).addBox(-1.5F, -1.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.3F, -2.175F, 0.05F, 0.0219F, 1.3963F, -0.0219F));
		PartDefinition cube_r10 = ArmL.addOrReplaceChild("cube_r10",
				CubeListBuilder.create().texOffs(114, 107).addBox(-2.05F, -18.375F, 6.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-8.0F, 15.0F, 0.0F, 0.0F, 1.5708F, 0.0436F));
		PartDefinition ArmLLower = ArmL.addOrReplaceChild("ArmLLower", CubeListBuilder.create(), PartPose.offset(0.5F, 6.325F, -0.05F));
		PartDefinition cube_r11 = ArmLLower
				.addOrReplaceChild("cube_r11",
						CubeListBuilder.create().texOffs(44, 109).addBox(-1.5F, -1.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.8146F, 0.2178F, -1.3907F));
		// The balloon is made of stacked slices, mostly 1 unit thick, whose widths rise from 3 to
		// 11 and fall back, giving a rounded outline. A 1×23×1 box hangs from below them as the
		// string. Its pivot sits near the balloon's centre, so the wiggle in setupAnim tilts the
		// balloon about there.
		PartDefinition Balloon = ArmL.addOrReplaceChild("Balloon",
				CubeListBuilder.create().texOffs(68, 100).addBox(-0.5F, 7.1978F, -0.5F, 1.0F, 23.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(0, 44).addBox(-1.5F, 6.1978F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
						.texOffs(106, 68).addBox(-2.5F, 5.1978F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(106, 74).addBox(-2.5F, 4.1978F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(20, 102).addBox(-3.0F, 3.9478F, -3.0F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
						.texOffs(80, 35).addBox(-3.5F, 3.1978F, -3.5F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
						.texOffs(70, 68).addBox(-4.5F, 2.1978F, -4.5F, 9.0F, 1.0F, 9.0F, new CubeDeformation(0.0F))
						.texOffs(0, 71).addBox(-4.5F, 1.1978F, -4.5F, 9.0F, 1.0F, 9.0F, new CubeDeformation(0.0F))
						.texOffs(72, 48).addBox(-4.5F, 0.1978F, -4.5F, 9.0F, 1.0F, 9.0F, new CubeDeformation(0.0F))
						.texOffs(0, 48).addBox(-5.0F, -0.4022F, -5.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
						.texOffs(36, 0).addBox(-5.5F, -0.8022F, -5.5F, 11.0F, 1.0F, 11.0F, new CubeDeformation(0.0F))
						.texOffs(36, 12).addBox(-5.5F, -1.8022F, -5.5F, 11.0F, 1.0F, 11.0F, new CubeDeformation(0.0F))
						.texOffs(36, 24).addBox(-5.5F, -2.8022F, -5.5F, 11.0F, 1.0F, 11.0F, new CubeDeformation(0.0F))
						.texOffs(36, 36).addBox(-5.5F, -3.8022F, -5.5F, 11.0F, 1.0F, 11.0F, new CubeDeformation(0.0F))
						.texOffs(0, 60).addBox(-5.0F, -4.1022F, -5.0F, 10.0F, 1.0F, 10.0F, new CubeDeformation(0.0F))
						.texOffs(72, 58).addBox(-4.5F, -4.8022F, -4.5F, 9.0F, 1.0F, 9.0F, new CubeDeformation(0.0F))
						.texOffs(70, 78).addBox(-4.5F, -5.8022F, -4.5F, 9.0F, 1.0F, 9.0F, new CubeDeformation(0.0F))
						.texOffs(0, 81).addBox(-3.5F, -6.8022F, -3.5F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
						.texOffs(80, 0).addBox(-4.0F, -6.4022F, -4.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
						.texOffs(28, 85).addBox(-3.5F, -7.8022F, -3.5F, 7.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
						.texOffs(12, 44).addBox(-1.5F, -8.8022F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
						.texOffs(106, 80).addBox(-2.5F, -8.1022F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(80, 43).addBox(-2.0F, 5.6978F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-1.45F, -17.8228F, -7.7F));
		// The starting pitch of about 0.218 rad tilts the head forward. The look and head-cock
		// rotations in setupAnim are added to this.
		PartDefinition Head = BODY.addOrReplaceChild("Head",
				CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -11.5582F, -1.1582F, 0.2179F, -0.0095F, 0.0603F));
		PartDefinition cube_r12 = Head
				.addOrReplaceChild("cube_r12",
						CubeListBuilder.create().texOffs(0, 104).addBox(-1.95F, -19.375F, -3.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
								.texOffs(72, 103).addBox(-1.95F, -13.475F, -3.0F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-0.5F, 16.115F, -0.61F, 0.0F, -1.5708F, 0.0F));

		PartDefinition cube_r13 = Head
				.addOrReplaceChild("cube_r13",
						CubeListBuilder.create().texOffs(82, 110).addBox(-0.95F, -19.375F, -3.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(-1.0F, 15.815F, -1.01F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r14 = Head.addOrReplaceChild("cube_r14",
				CubeListBuilder.create().texOffs(56, 88).addBox(-2.95F, -22.375F, -4.0F, 5.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-0.5F, 20.615F, 0.59F, 0.0F, -1.5708F, 0.0F));
		PartDefinition cube_r15 = Head.addOrReplaceChild("cube_r15",
				CubeListBuilder.create().texOffs(80, 22).addBox(-2.95F, -24.375F, -3.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 21.315F, -0.11F, 0.0F, -1.5708F, 0.0F));
		// The legs are children of Partygoer, not BODY. Torso sway therefore leaves them in place,
		// while the root bob still lifts them.
		PartDefinition LegR = Partygoer.addOrReplaceChild("LegR", CubeListBuilder.create(), PartPose.offset(-4.0F, 9.4568F, -0.4682F));
		PartDefinition cube_r16 = LegR.addOrReplaceChild("cube_r16",
				CubeListBuilder.create().texOffs(0, 111).addBox(-1.45F, -3.125F, 2.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(104, 22).addBox(-1.95F, -1.125F, 2.5F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));
		// Knee pivot 6.625 units below the hip. The child box offset of -6.625 cancels it, so the
		// boxes line up with the upper leg.
		PartDefinition LowerLegR = LegR.addOrReplaceChild("LowerLegR", CubeListBuilder.create(), PartPose.offset(-0.5F, 6.625F, 0.05F));
		PartDefinition cube_r17 = LowerLegR.addOrReplaceChild("cube_r17",
				CubeListBuilder.create().texOffs(20, 93).addBox(-2.95F, 12.875F, 1.5F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
						.texOffs(80, 88).addBox(-2.45F, 5.875F, 2.0F, 5.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.5F, -6.625F, -0.05F, 0.0F, -1.5708F, 0.0F));
		PartDefinition LegL = Partygoer.addOrReplaceChild("LegL", CubeListBuilder.create(), PartPose.offset(4.0F, 9.4568F, -0.4682F));
		PartDefinition cube_r18 = LegL.addOrReplaceChild("cube_r18",
				CubeListBuilder.create().texOffs(106, 9).addBox(-1.95F, -1.125F, -6.5F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(112, 0).addBox(-1.45F, -3.125F, -6.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));
		PartDefinition LowerLegL = LegL.addOrReplaceChild("LowerLegL", CubeListBuilder.create(), PartPose.offset(0.5F, 6.625F, 0.05F));
		PartDefinition cube_r19 = LowerLegL.addOrReplaceChild("cube_r19",
				CubeListBuilder.create().texOffs(44, 100).addBox(-2.95F, 12.875F, -7.5F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
						.texOffs(0, 89).addBox(-2.45F, 5.875F, -7.0F, 5.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.5F, -6.625F, -0.05F, 0.0F, -1.5708F, 0.0F));
		// The texture is 128×128. Every texOffs origin plus its box's unwrapped size has to fit
		// inside it.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// Every change below uses += or a y offset. The motion builds on the pose left by this
		// call; if that pose were not restored on each frame, the values would pile up.
		super.setupAnim(state);
		float limbSwing = state.walkAnimationPos;
		// Walk speed is capped at 1, so each walk amplitude below is at most its constant. For
		// example, the legs swing at most 1.1 rad.
		float limbSwingAmount = Math.min(1.0f, state.walkAnimationSpeed);
		float ageInTicks = state.ageInTicks;
		float netHeadYaw = state.yRot;
		float headPitch = state.xRot;
		// The idle weight fades out three times faster than the walk fades in. At speed 0 it is 1;
		// at 0.1 it is 1 - 0.3 = 0.7; from about 0.334 up it is 0, so the idle moves stop during a
		// full walk.
		float idle = 1.0f - Math.min(1.0f, limbSwingAmount * 3.0f);

		// Idle posing
		float t = ageInTicks;
		// Gentle bob
		this.Partygoer.y += Math.abs(Mth.sin(t * 0.11F)) * -0.35F * idle;
		// Subtle torso sway (pitch + roll)
		this.BODY.xRot += Mth.sin(t * 0.07F) * 0.025F * idle;
		// The sway has a period of about 2π/0.045 ≈ 140 ticks and a peak of 0.035 rad, roughly 2°.
		this.BODY.zRot += Mth.sin(t * 0.045F) * 0.035F * idle;
		// Occasional head cock (roll) with follow-through
		float headCock = Mth.clamp((Mth.sin(t * 0.021F) - 0.6F) * 2.5F, 0.0F, 1.0F) * 0.42F;
		// sin(t*0.021) tops 0.6 for about 30% of each roughly 299-tick cycle. Only then is
		// headCock non-zero. Scaling by 2.5 maps the range from 0.6 to 1 onto 0 to 1, and the
		// clamp keeps it there before the ×0.42. For example, sin = 0.8 gives 0.2×2.5×0.42 = 0.21
		// rad.
		this.Head.zRot += (headCock + Mth.sin(t * 0.05F) * 0.04F) * idle;
		// Follow look yaw/pitch subtly
		this.Head.yRot += netHeadYaw * 0.017453292F * 0.7F;
		// 0.017453292 converts degrees to radians. At a yaw of 30°, 0.5236×0.7 ≈ 0.367 rad is
		// added. These two lines ignore idle, so the head keeps tracking while walking.
		this.Head.xRot += headPitch * 0.017453292F * 0.5F;
		// Idle hand motion
		this.ArmR.zRot += Mth.sin(t * 0.06F) * 0.04F * idle;
		// The +1.0 phase shift keeps the left arm out of step with the right arm's sway. The walk
		// term at the end adds to the same xRot.
		this.ArmL.xRot += Mth.sin(t * 0.05F + 1.0F) * 0.03F * idle;
		// Balloon wiggle
		this.Balloon.zRot += Mth.sin(t * 0.04F) * 0.04F;
		this.Balloon.xRot += Mth.cos(t * 0.035F) * 0.03F;

		// The 0.6662 factor sets the stride rate, from one cosine cycle every 2π/0.6662 ≈ 9.43
		// units of walk position. The +π on the left leg puts it in opposite phase to the right
		// leg.
		this.LegR.xRot += Mth.cos(limbSwing * 0.6662F) * 1.1F * limbSwingAmount;
		this.LegL.xRot += Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.1F * limbSwingAmount;
		// Math.max(0, sin) lets each knee bend only one way, during half of its cycle. For
		// example, sin = -0.5 gives 0, and sin = 1 at full speed gives 0.9 rad.
		this.LowerLegR.xRot += Math.max(0, Mth.sin(limbSwing * 0.6662F)) * 0.9F * limbSwingAmount;
		this.LowerLegL.xRot += Math.max(0, Mth.sin(limbSwing * 0.6662F + (float) Math.PI)) * 0.9F * limbSwingAmount;
		// The right arm uses the left leg's phase and the left arm the right leg's, so each arm
		// swings against the leg on its own side. The left arm swings at 0.2 rad against the right
		// arm's 0.8.
		this.ArmR.xRot += Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount;
		this.ArmL.xRot += Mth.cos(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
	}
}
