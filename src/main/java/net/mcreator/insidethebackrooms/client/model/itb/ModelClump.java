/*
 * Builds and animates the client model of an eight-tentacled creature: a bulky body with a hinged
 * jaw and eight three-segment arms spaced evenly around it. createBodyLayer defines the part tree
 * and texture layout. The constructor fetches each named part from the baked root so the animation
 * can reach it. setupAnim rewrites part rotations and body scale every frame from the render
 * state. Part names in the constructor must match those in createBodyLayer, and the attack offsets
 * in setupAnim are applied after the base poses so they add to them.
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
 * The generic parameter ties the model to ItbRenderState, whose walk, age, aggression and attack
 * fields drive setupAnim; the root part handed to the superclass is the same one the constructor
 * walks.
 */
public class ModelClump extends EntityModel<ItbRenderState> {

	/**
	 * Key for this model's layer, built from namespace insidethebackrooms, path clump and layer
	 * name main; the root the constructor receives is the one baked under this key.
	 */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath(
			"insidethebackrooms", "clump"), "main");

	/**
	 * Parent of the jaw and all eight arms, so the breathing scale and walking sway applied to it
	 * carry every other part along.
	 */
	public final ModelPart body;
	public final ModelPart jaw;

	/**
	 * Each arm, fore and hand triple is one tentacle chain: the arm hangs off the body, the fore
	 * off the arm and the hand off the fore, so rotating an upper segment moves every segment
	 * below it.
	 */
	public final ModelPart arm_0;
	public final ModelPart fore_0;
	public final ModelPart hand_0;

	public final ModelPart arm_1;
	public final ModelPart fore_1;
	public final ModelPart hand_1;

	public final ModelPart arm_2;
	public final ModelPart fore_2;
	public final ModelPart hand_2;

	public final ModelPart arm_3;
	public final ModelPart fore_3;
	public final ModelPart hand_3;

	public final ModelPart arm_4;
	public final ModelPart fore_4;
	public final ModelPart hand_4;

	public final ModelPart arm_5;
	public final ModelPart fore_5;
	public final ModelPart hand_5;

	public final ModelPart arm_6;
	public final ModelPart fore_6;
	public final ModelPart hand_6;

	public final ModelPart arm_7;
	public final ModelPart fore_7;
	public final ModelPart hand_7;

	/**
	 * Looks up parts by the exact names used in createBodyLayer, walking the same parent chain;
	 * renaming a part in one place but not the other breaks the lookup when the model is built.
	 */
	public ModelClump(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		// The jaw is fetched from body rather than root because createBodyLayer attaches it there.
		this.jaw = this.body.getChild("jaw");
		this.arm_0 = this.body.getChild("arm_0");
		this.fore_0 = this.arm_0.getChild("fore_0");
		this.hand_0 = this.fore_0.getChild("hand_0");
		this.arm_1 = this.body.getChild("arm_1");
		this.fore_1 = this.arm_1.getChild("fore_1");
		this.hand_1 = this.fore_1.getChild("hand_1");
		this.arm_2 = this.body.getChild("arm_2");
		this.fore_2 = this.arm_2.getChild("fore_2");
		this.hand_2 = this.fore_2.getChild("hand_2");
		this.arm_3 = this.body.getChild("arm_3");
		this.fore_3 = this.arm_3.getChild("fore_3");
		this.hand_3 = this.fore_3.getChild("hand_3");
		this.arm_4 = this.body.getChild("arm_4");
		this.fore_4 = this.arm_4.getChild("fore_4");
		this.hand_4 = this.fore_4.getChild("hand_4");
		this.arm_5 = this.body.getChild("arm_5");
		this.fore_5 = this.arm_5.getChild("fore_5");
		this.hand_5 = this.fore_5.getChild("hand_5");
		this.arm_6 = this.body.getChild("arm_6");
		this.fore_6 = this.arm_6.getChild("fore_6");
		this.hand_6 = this.fore_6.getChild("hand_6");
		this.arm_7 = this.body.getChild("arm_7");
		this.fore_7 = this.arm_7.getChild("fore_7");
		this.hand_7 = this.fore_7.getChild("hand_7");
	}

	/**
	 * Builds the part tree in model units. The eight arms share identical box sizes and child
	 * poses and differ only in texture offsets, anchor and yaw. Their anchors lie on a circle of
	 * radius 19 around the body axis at 22.5° plus multiples of 45°: arm_0 sits at (19 sin 22.5°,
	 * 19 cos 22.5°) = (7.271, 17.5537) with yaw π/8 = 0.3927, and each later arm adds π/4 to the
	 * yaw.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// The body pivot is offset to y 24 and every box sits at negative y, from -50 down to -4,
		// so the whole mass rises above that pivot; the 40 by 30 by 40 box is the main trunk and
		// the smaller boxes stack on or beside it.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-20f, -34f, -20f, 40f, 30f, 40f)
				.texOffs(0, 71).addBox(-16f, -44f, -14f, 32f, 12f, 28f)
				.texOffs(0, 112).addBox(-12f, -30f, -22.5f, 24f, 22f, 3f)
				.texOffs(121, 71).addBox(-23f, -24f, -10f, 4f, 16f, 20f)
				.texOffs(170, 71).addBox(19f, -26f, -8f, 4f, 18f, 18f)
				.texOffs(55, 112).addBox(-10f, -50f, -6f, 18f, 8f, 14f),
				PartPose.offset(0f, 24f, 0f));

		// The jaw box starts at y 0, so its pivot is its top edge, placed just in front of the
		// body at z -21; setupAnim's xRot swings it about that edge.
		body.addOrReplaceChild("jaw", CubeListBuilder.create()
				.texOffs(174, 155).addBox(-9f, 0f, -1.5f, 18f, 6f, 2.5f),
				PartPose.offset(0f, -12f, -21f));

		// The arm box runs 12 units along +z from its pivot, and a yaw of π/8 turns +z onto (sin
		// π/8, cos π/8), the same direction as the anchor from the body centre, so the arm points
		// straight outward.
		PartDefinition arm_0 = body.addOrReplaceChild("arm_0", CubeListBuilder.create()
				.texOffs(120, 112).addBox(-1.75f, -1f, 0f, 3.625f, 3.625f, 12f),
				PartPose.offsetAndRotation(7.271f, -10f, 17.5537f, 0f, 0.3927f, 0f));

		// The fore pivot sits at z 11.5, just inside the end of the 12-unit arm; its rest pitch of
		// -1.2 equals the base value setupAnim assigns, so at zero walk speed the animated bend
		// matches this one.
		PartDefinition fore_0 = arm_0.addOrReplaceChild("fore_0", CubeListBuilder.create()
				.texOffs(160, 138).addBox(-1.625f, -1.625f, 0f, 3.25f, 3.25f, 11f),
				PartPose.offsetAndRotation(0f, 0.8f, 11.5f, -1.2f, 0f, 0f));

		// The hand attaches at z 10.8, near the end of the 11-unit fore; its first box is a 4-unit
		// palm and the four thin boxes starting at z 4 are fingers whose lengths alternate between
		// 2.625 and 3.25.
		fore_0.addOrReplaceChild("hand_0", CubeListBuilder.create()
				.texOffs(0, 170).addBox(-2.375f, -1f, 0f, 4.75f, 2f, 4f)
				.texOffs(72, 177).addBox(-2.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(144, 170).addBox(-1f, -0.5f, 4f, 0.75f, 1f, 3.25f)
				.texOffs(80, 177).addBox(0.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(153, 170).addBox(1.375f, -0.5f, 4f, 0.75f, 1f, 3.25f),
				PartPose.offset(0f, 0f, 10.8f));

		// Same shape as arm_0, turned one step of π/4 further around the body: anchor (17.5537,
		// 7.271) and yaw 3π/8 = 1.1781.
		PartDefinition arm_1 = body.addOrReplaceChild("arm_1", CubeListBuilder.create()
				.texOffs(152, 112).addBox(-1.75f, -1f, 0f, 3.625f, 3.625f, 12f),
				PartPose.offsetAndRotation(17.5537f, -10f, 7.271f, 0f, 1.1781f, 0f));

		PartDefinition fore_1 = arm_1.addOrReplaceChild("fore_1", CubeListBuilder.create()
				.texOffs(189, 138).addBox(-1.625f, -1.625f, 0f, 3.25f, 3.25f, 11f),
				PartPose.offsetAndRotation(0f, 0.8f, 11.5f, -1.2f, 0f, 0f));

		fore_1.addOrReplaceChild("hand_1", CubeListBuilder.create()
				.texOffs(18, 170).addBox(-2.375f, -1f, 0f, 4.75f, 2f, 4f)
				.texOffs(88, 177).addBox(-2.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(162, 170).addBox(-1f, -0.5f, 4f, 0.75f, 1f, 3.25f)
				.texOffs(96, 177).addBox(0.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(171, 170).addBox(1.375f, -0.5f, 4f, 0.75f, 1f, 3.25f),
				PartPose.offset(0f, 0f, 10.8f));

		PartDefinition arm_2 = body.addOrReplaceChild("arm_2", CubeListBuilder.create()
				.texOffs(184, 112).addBox(-1.75f, -1f, 0f, 3.625f, 3.625f, 12f),
				PartPose.offsetAndRotation(17.5537f, -10f, -7.271f, 0f, 1.9635f, 0f));

		PartDefinition fore_2 = arm_2.addOrReplaceChild("fore_2", CubeListBuilder.create()
				.texOffs(0, 155).addBox(-1.625f, -1.625f, 0f, 3.25f, 3.25f, 11f),
				PartPose.offsetAndRotation(0f, 0.8f, 11.5f, -1.2f, 0f, 0f));

		fore_2.addOrReplaceChild("hand_2", CubeListBuilder.create()
				.texOffs(36, 170).addBox(-2.375f, -1f, 0f, 4.75f, 2f, 4f)
				.texOffs(104, 177).addBox(-2.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(180, 170).addBox(-1f, -0.5f, 4f, 0.75f, 1f, 3.25f)
				.texOffs(112, 177).addBox(0.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(189, 170).addBox(1.375f, -0.5f, 4f, 0.75f, 1f, 3.25f),
				PartPose.offset(0f, 0f, 10.8f));

		PartDefinition arm_3 = body.addOrReplaceChild("arm_3", CubeListBuilder.create()
				.texOffs(0, 138).addBox(-1.75f, -1f, 0f, 3.625f, 3.625f, 12f),
				PartPose.offsetAndRotation(7.271f, -10f, -17.5537f, 0f, 2.7489f, 0f));

		PartDefinition fore_3 = arm_3.addOrReplaceChild("fore_3", CubeListBuilder.create()
				.texOffs(29, 155).addBox(-1.625f, -1.625f, 0f, 3.25f, 3.25f, 11f),
				PartPose.offsetAndRotation(0f, 0.8f, 11.5f, -1.2f, 0f, 0f));

		fore_3.addOrReplaceChild("hand_3", CubeListBuilder.create()
				.texOffs(54, 170).addBox(-2.375f, -1f, 0f, 4.75f, 2f, 4f)
				.texOffs(120, 177).addBox(-2.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(198, 170).addBox(-1f, -0.5f, 4f, 0.75f, 1f, 3.25f)
				.texOffs(128, 177).addBox(0.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(207, 170).addBox(1.375f, -0.5f, 4f, 0.75f, 1f, 3.25f),
				PartPose.offset(0f, 0f, 10.8f));

		PartDefinition arm_4 = body.addOrReplaceChild("arm_4", CubeListBuilder.create()
				.texOffs(32, 138).addBox(-1.75f, -1f, 0f, 3.625f, 3.625f, 12f),
				PartPose.offsetAndRotation(-7.271f, -10f, -17.5537f, 0f, 3.5343f, 0f));

		PartDefinition fore_4 = arm_4.addOrReplaceChild("fore_4", CubeListBuilder.create()
				.texOffs(58, 155).addBox(-1.625f, -1.625f, 0f, 3.25f, 3.25f, 11f),
				PartPose.offsetAndRotation(0f, 0.8f, 11.5f, -1.2f, 0f, 0f));

		fore_4.addOrReplaceChild("hand_4", CubeListBuilder.create()
				.texOffs(72, 170).addBox(-2.375f, -1f, 0f, 4.75f, 2f, 4f)
				.texOffs(136, 177).addBox(-2.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(0, 177).addBox(-1f, -0.5f, 4f, 0.75f, 1f, 3.25f)
				.texOffs(144, 177).addBox(0.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(9, 177).addBox(1.375f, -0.5f, 4f, 0.75f, 1f, 3.25f),
				PartPose.offset(0f, 0f, 10.8f));

		PartDefinition arm_5 = body.addOrReplaceChild("arm_5", CubeListBuilder.create()
				.texOffs(64, 138).addBox(-1.75f, -1f, 0f, 3.625f, 3.625f, 12f),
				PartPose.offsetAndRotation(-17.5537f, -10f, -7.271f, 0f, 4.3197f, 0f));

		PartDefinition fore_5 = arm_5.addOrReplaceChild("fore_5", CubeListBuilder.create()
				.texOffs(87, 155).addBox(-1.625f, -1.625f, 0f, 3.25f, 3.25f, 11f),
				PartPose.offsetAndRotation(0f, 0.8f, 11.5f, -1.2f, 0f, 0f));

		fore_5.addOrReplaceChild("hand_5", CubeListBuilder.create()
				.texOffs(90, 170).addBox(-2.375f, -1f, 0f, 4.75f, 2f, 4f)
				.texOffs(152, 177).addBox(-2.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(18, 177).addBox(-1f, -0.5f, 4f, 0.75f, 1f, 3.25f)
				.texOffs(160, 177).addBox(0.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(27, 177).addBox(1.375f, -0.5f, 4f, 0.75f, 1f, 3.25f),
				PartPose.offset(0f, 0f, 10.8f));

		PartDefinition arm_6 = body.addOrReplaceChild("arm_6", CubeListBuilder.create()
				.texOffs(96, 138).addBox(-1.75f, -1f, 0f, 3.625f, 3.625f, 12f),
				PartPose.offsetAndRotation(-17.5537f, -10f, 7.271f, 0f, 5.1051f, 0f));

		PartDefinition fore_6 = arm_6.addOrReplaceChild("fore_6", CubeListBuilder.create()
				.texOffs(116, 155).addBox(-1.625f, -1.625f, 0f, 3.25f, 3.25f, 11f),
				PartPose.offsetAndRotation(0f, 0.8f, 11.5f, -1.2f, 0f, 0f));

		fore_6.addOrReplaceChild("hand_6", CubeListBuilder.create()
				.texOffs(108, 170).addBox(-2.375f, -1f, 0f, 4.75f, 2f, 4f)
				.texOffs(168, 177).addBox(-2.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(36, 177).addBox(-1f, -0.5f, 4f, 0.75f, 1f, 3.25f)
				.texOffs(176, 177).addBox(0.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(45, 177).addBox(1.375f, -0.5f, 4f, 0.75f, 1f, 3.25f),
				PartPose.offset(0f, 0f, 10.8f));

		// The last arm, at yaw 15π/8 = 5.8905, mirrors arm_0 across x and sits beside it at
		// positive z, which is why the attack swing moves these two together.
		PartDefinition arm_7 = body.addOrReplaceChild("arm_7", CubeListBuilder.create()
				.texOffs(128, 138).addBox(-1.75f, -1f, 0f, 3.625f, 3.625f, 12f),
				PartPose.offsetAndRotation(-7.271f, -10f, 17.5537f, 0f, 5.8905f, 0f));

		PartDefinition fore_7 = arm_7.addOrReplaceChild("fore_7", CubeListBuilder.create()
				.texOffs(145, 155).addBox(-1.625f, -1.625f, 0f, 3.25f, 3.25f, 11f),
				PartPose.offsetAndRotation(0f, 0.8f, 11.5f, -1.2f, 0f, 0f));

		fore_7.addOrReplaceChild("hand_7", CubeListBuilder.create()
				.texOffs(126, 170).addBox(-2.375f, -1f, 0f, 4.75f, 2f, 4f)
				.texOffs(184, 177).addBox(-2.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(54, 177).addBox(-1f, -0.5f, 4f, 0.75f, 1f, 3.25f)
				.texOffs(192, 177).addBox(0.25f, -0.5f, 4f, 0.75f, 1f, 2.625f)
				.texOffs(63, 177).addBox(1.375f, -0.5f, 4f, 0.75f, 1f, 3.25f),
				PartPose.offset(0f, 0f, 10.8f));

		// Texture size that all the UV offsets above are measured against; changing it rescales
		// every mapped face.
		return LayerDefinition.create(mesh, 220, 256);
	}

	/**
	 * Called each frame. Each rotation and scale it touches is assigned outright from the state,
	 * so nothing accumulates between frames. The attack terms are the exception: they are added on
	 * top of values set earlier in this same call.
	 */
	@Override
	public void setupAnim(ItbRenderState state) {
		// The base call runs first so the assignments below are the final word on each part.
		super.setupAnim(state);
		// limb advances the stride waves below, while amount only scales their size.
		float limb = state.walkAnimationPos;
		// Clamped to 1 so a fast walk cannot exceed the designed swing: the arm stride is at most
		// ±0.35 rad and the fore at most ±0.4 rad, and at 0 both vanish and only the idle terms
		// remain.
		float amount = Math.min(1f, state.walkAnimationSpeed);
		float age = state.ageInTicks;
		float yaw = state.yRot * Mth.DEG_TO_RAD;
		float pitch = state.xRot * Mth.DEG_TO_RAD;

		// Slow, lumbering walk
		float t = limb * 0.9f;

		// Breathing: the fat body pulses subtly
		float breathe = Mth.sin(age * 0.08f);
		// breathe runs from -1 to 1 with a period of 2π/0.08 ≈ 78.5 ticks, so height scales
		// between 0.975 and 1.025.
		this.body.yScale = 1f + breathe * 0.025f;
		// Width and depth move opposite to height, between 0.988 and 1.012, so the body widens as
		// it squats and thins as it stretches.
		this.body.xScale = 1f - breathe * 0.012f;
		this.body.zScale = 1f - breathe * 0.012f;

		// Body sways when walking (heavy lumbering gait)
		this.body.yRot = Mth.sin(t * 0.5f) * 0.05f * amount;

		// Jaw opens, chomps aggressively, rattles gently at rest
		this.jaw.xRot = 0.15f + (state.aggressive
				? 0.35f + Mth.sin(age * 0.5f) * 0.15f
				: Mth.sin(age * 0.05f) * 0.05f);

		// Tentacles reach and drag as they walk, flex and curl at rest
		// Each limb has its own subtle idle curl phase offset by limb index
		this.arm_0.xRot = -0.35f + Mth.sin(t + 0.0f) * 0.35f * amount + Mth.sin(age * 0.07f + 0.0f) * 0.05f;
		// The fore follows cos of the same phase the arm follows with sin, a quarter cycle apart,
		// and at rest it holds -1.2, the bend defined in the layer.
		this.fore_0.xRot = -1.2f + Mth.cos(t + 0.0f) * 0.4f * amount;
		// Hands ignore walking and only twitch with age, between 0.52 and 0.68 rad, a bend the
		// layer itself does not give them.
		this.hand_0.xRot = 0.6f + Mth.sin(age * 0.2f + 0.0f) * 0.08f;

		// Each arm's stride phase adds 0.785 ≈ π/4, so arm_k trails arm_0 by k eighths of a cycle
		// and arm_4, at 3.14, moves opposite to arm_0. The idle curl instead adds 1 radian per
		// arm, so neighbours curl out of step. At rest and age 0, arm_1.xRot = -0.35 + sin(1)·0.05
		// ≈ -0.308.
		this.arm_1.xRot = -0.35f + Mth.sin(t + 0.785f) * 0.35f * amount + Mth.sin(age * 0.07f + 1.0f) * 0.05f;
		this.fore_1.xRot = -1.2f + Mth.cos(t + 0.785f) * 0.4f * amount;
		this.hand_1.xRot = 0.6f + Mth.sin(age * 0.2f + 1.0f) * 0.08f;

		this.arm_2.xRot = -0.35f + Mth.sin(t + 1.57f) * 0.35f * amount + Mth.sin(age * 0.07f + 2.0f) * 0.05f;
		this.fore_2.xRot = -1.2f + Mth.cos(t + 1.57f) * 0.4f * amount;
		this.hand_2.xRot = 0.6f + Mth.sin(age * 0.2f + 2.0f) * 0.08f;

		this.arm_3.xRot = -0.35f + Mth.sin(t + 2.355f) * 0.35f * amount + Mth.sin(age * 0.07f + 3.0f) * 0.05f;
		this.fore_3.xRot = -1.2f + Mth.cos(t + 2.355f) * 0.4f * amount;
		this.hand_3.xRot = 0.6f + Mth.sin(age * 0.2f + 3.0f) * 0.08f;

		this.arm_4.xRot = -0.35f + Mth.sin(t + 3.14f) * 0.35f * amount + Mth.sin(age * 0.07f + 4.0f) * 0.05f;
		this.fore_4.xRot = -1.2f + Mth.cos(t + 3.14f) * 0.4f * amount;
		this.hand_4.xRot = 0.6f + Mth.sin(age * 0.2f + 4.0f) * 0.08f;

		this.arm_5.xRot = -0.35f + Mth.sin(t + 3.925f) * 0.35f * amount + Mth.sin(age * 0.07f + 5.0f) * 0.05f;
		this.fore_5.xRot = -1.2f + Mth.cos(t + 3.925f) * 0.4f * amount;
		this.hand_5.xRot = 0.6f + Mth.sin(age * 0.2f + 5.0f) * 0.08f;

		this.arm_6.xRot = -0.35f + Mth.sin(t + 4.71f) * 0.35f * amount + Mth.sin(age * 0.07f + 6.0f) * 0.05f;
		this.fore_6.xRot = -1.2f + Mth.cos(t + 4.71f) * 0.4f * amount;
		this.hand_6.xRot = 0.6f + Mth.sin(age * 0.2f + 6.0f) * 0.08f;

		this.arm_7.xRot = -0.35f + Mth.sin(t + 5.495f) * 0.35f * amount + Mth.sin(age * 0.07f + 7.0f) * 0.05f;
		this.fore_7.xRot = -1.2f + Mth.cos(t + 5.495f) * 0.4f * amount;
		this.hand_7.xRot = 0.6f + Mth.sin(age * 0.2f + 7.0f) * 0.08f;

		// Attack: tentacles 0 and 7 swing and the jaw opens wider
		if (state.attackAnim > 0f) {
			// swing = sin(attackAnim·π) rises from 0 to 1 at attackAnim 0.5 and falls back to 0 at
			// 1; at 0.25 it is about 0.707.
			float swing = Mth.sin(state.attackAnim * Mth.PI);
			// Subtracting after the base pose is set makes the strike add to the walk: at swing 1,
			// arm_0 tilts 1.2 rad past its normal angle, for example from about -0.35 to about
			// -1.55 at rest.
			this.arm_0.xRot -= swing * 1.2f;
			this.arm_7.xRot -= swing * 1.2f;
			// The jaw base is 0.15 plus either 0.35 ± 0.15 when aggressive (0.35 to 0.65 in total)
			// or ± 0.05 otherwise (0.10 to 0.20); a full swing adds 0.5 on top, so an aggressive
			// strike can open it to 1.15.
			this.jaw.xRot += swing * 0.5f;
		}
	}
}
