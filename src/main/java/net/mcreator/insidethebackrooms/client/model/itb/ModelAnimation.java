/*
 * Builds a small humanoid model whose parts are nested body, torso, head and arms, with legs
 * hanging off the body, and poses it each frame from an ItbRenderState. createBodyLayer defines
 * the part tree and the constructor looks up each part by the same child names, so the two must
 * stay in step. setupAnim calls super.setupAnim first, then sets leg, arm and head angles, and
 * lets an attack pose override the arm values last.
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
 * Plain humanoid rig for the animation entity, with procedural walk, idle and
 * attack motion.
 */
public class ModelAnimation extends EntityModel<ItbRenderState> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "animation"), "main");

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
	 * Each lookup walks the same parent chain createBodyLayer builds, so renaming or re-parenting
	 * a part there must be mirrored here or the lookup fails.
	 */
	public ModelAnimation(ModelPart root) {
        super(root);
		this.body = root.getChild("body");
		this.torso = body.getChild("torso");
		this.head = torso.getChild("head");
		this.arm_r = torso.getChild("arm_r");
		this.forearm_r = arm_r.getChild("forearm_r");
		this.hand_r = forearm_r.getChild("hand_r");
		this.arm_l = torso.getChild("arm_l");
		this.forearm_l = arm_l.getChild("forearm_l");
		this.hand_l = forearm_l.getChild("hand_l");
		this.leg_r = body.getChild("leg_r");
		this.shin_r = leg_r.getChild("shin_r");
		this.foot_r = shin_r.getChild("foot_r");
		this.leg_l = body.getChild("leg_l");
		this.shin_l = leg_l.getChild("shin_l");
		this.foot_l = shin_l.getChild("foot_l");
	}

	/**
	 * Every PartPose offset is relative to its parent's pivot. For example, body sits at y 12.25,
	 * torso at -2 from it (10.25), and head at -6 from the torso (4.25).
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		PartDefinition body = root.addOrReplaceChild("body",
				CubeListBuilder.create().texOffs(28, 9).addBox(-2.25F, -2.0F, -1.25F, 4.625F, 2.5F, 2.375F),
				PartPose.offset(0F, 12.25F, 0F)
		);

		PartDefinition torso = body.addOrReplaceChild("torso",
				CubeListBuilder.create()
						.texOffs(43, 9).addBox(-2.125F, -2.5F, -1.125F, 4.25F, 2.5F, 2.25F)
						.texOffs(0, 9).addBox(-2.5F, -6.0F, -1.25F, 5.0F, 3.5F, 2.625F),
				PartPose.offset(0F, -2F, 0F)
		);

		torso.addOrReplaceChild("head",
				CubeListBuilder.create()
						.texOffs(36, 16).addBox(-0.75F, -1.25F, -0.75F, 1.625F, 1.375F, 1.625F)
						.texOffs(0, 0).addBox(-1.875F, -5.0F, -2.375F, 3.75F, 4.0F, 4.25F),
				PartPose.offset(0F, -6F, 0F)
		);

		// Arm pivots sit 3.15 to each side of the torso centre. Each forearm hangs 4.75 below its
		// arm, and each hand hangs 4 below its forearm, which matches the forearm box height of 4.
		PartDefinition arm_r = torso.addOrReplaceChild("arm_r",
				CubeListBuilder.create().texOffs(35, 0).addBox(-0.75F, -0.625F, -0.75F, 1.5F, 5.375F, 1.5F),
				PartPose.offset(-3.15F, -5.25F, 0F)
		);
		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r",
				CubeListBuilder.create().texOffs(16, 9).addBox(-0.625F, 0F, -0.625F, 1.25F, 4F, 1.25F),
				PartPose.offset(0F, 4.75F, 0F)
		);
		forearm_r.addOrReplaceChild("hand_r",
				CubeListBuilder.create().texOffs(24, 16).addBox(-0.625F, 0F, -0.875F, 1.125F, 2.5F, 1.5F),
				PartPose.offset(0F, 4F, 0F)
		);

		PartDefinition arm_l = torso.addOrReplaceChild("arm_l",
				CubeListBuilder.create().texOffs(42, 0).addBox(-0.75F, -0.625F, -0.75F, 1.5F, 5.375F, 1.5F),
				PartPose.offset(3.15F, -5.25F, 0F)
		);
		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l",
				CubeListBuilder.create().texOffs(22, 9).addBox(-0.625F, 0F, -0.625F, 1.25F, 4F, 1.25F),
				PartPose.offset(0F, 4.75F, 0F)
		);
		forearm_l.addOrReplaceChild("hand_l",
				CubeListBuilder.create().texOffs(30, 16).addBox(-0.625F, 0F, -0.875F, 1.125F, 2.5F, 1.5F),
				PartPose.offset(0F, 4F, 0F)
		);

		// Legs pivot at the body's origin, offset 1.3 to each side. The shin offset of 6.25 equals
		// the leg box height, and the foot offset of 5 equals the shin height, so the joints meet
		// end to end.
		PartDefinition leg_r = body.addOrReplaceChild("leg_r",
				CubeListBuilder.create().texOffs(17, 0).addBox(-1F, 0F, -1F, 2F, 6.25F, 2F),
				PartPose.offset(-1.3F, 0F, 0F)
		);
		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r",
				CubeListBuilder.create().texOffs(49, 0).addBox(-0.75F, 0F, -0.75F, 1.625F, 5F, 1.625F),
				PartPose.offset(0F, 6.25F, 0F)
		);
		shin_r.addOrReplaceChild("foot_r",
				CubeListBuilder.create().texOffs(0, 16).addBox(-0.875F, 0F, -2.75F, 1.75F, 0.5F, 3.75F),
				PartPose.offset(0F, 5F, 0F)
		);

		PartDefinition leg_l = body.addOrReplaceChild("leg_l",
				CubeListBuilder.create().texOffs(26, 0).addBox(-1F, 0F, -1F, 2F, 6.25F, 2F),
				PartPose.offset(1.3F, 0F, 0F)
		);
		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l",
				CubeListBuilder.create().texOffs(56, 0).addBox(-0.75F, 0F, -0.75F, 1.625F, 5F, 1.625F),
				PartPose.offset(0F, 6.25F, 0F)
		);
		shin_l.addOrReplaceChild("foot_l",
				CubeListBuilder.create().texOffs(12, 16).addBox(-0.875F, 0F, -2.75F, 1.75F, 0.5F, 3.75F),
				PartPose.offset(0F, 5F, 0F)
		);

		// The 64x32 texture size must cover every texOffs used above, or the UVs run off the
		// sheet.
		return LayerDefinition.create(mesh, 64, 32);
	}

	@Override
	public void setupAnim(ItbRenderState state) {
		super.setupAnim(state);
		final float WALK_SPEED = 0.6662F;
		final float WALK_AMOUNT = 0.8F;
		float limbSwing = state.walkAnimationPos;
		// Clamping to 1 caps how far limbs swing when the walk speed runs high.
		float limbSwingAmount = Math.min(1F, state.walkAnimationSpeed);
		float ticks = state.ageInTicks;
		// The render state holds angles in degrees, while ModelPart rotations take radians.
		float yawRadians = state.yRot * ((float) Math.PI / 180F);
		float pitchRadians = state.xRot * ((float) Math.PI / 180F);

		// swing and lift are a quarter cycle apart. At limbSwing 0, swing equals the amount and
		// lift is 0, so the legs get xRot of plus and minus 0.8 times the amount.
		float swing = Mth.cos(limbSwing * WALK_SPEED) * limbSwingAmount;
		float lift = Mth.sin(limbSwing * WALK_SPEED) * limbSwingAmount;

		leg_r.xRot = swing * WALK_AMOUNT;
		leg_l.xRot = -swing * WALK_AMOUNT;
		// Each shin bends only on its own half of the cycle. For example, lift -0.5 gives shin_r
		// 0.55 and shin_l 0.
		shin_r.xRot = Math.max(0F, -lift) * 1.1F;
		shin_l.xRot = Math.max(0F, lift) * 1.1F;

		arm_r.xRot = -swing * 0.6F;
		arm_l.xRot = swing * 0.6F;
		// Both forearms keep a -0.15 bend, and each bends up to 0.4 further while its arm swings
		// back.
		forearm_r.xRot = -0.15F - Math.max(0F, swing) * 0.4F;
		forearm_l.xRot = -0.15F - Math.max(0F, -swing) * 0.4F;
		// Idle breathing drift, small enough to read as posture rather than motion.
		arm_r.zRot = 0.06F + Mth.cos(ticks * 0.07F) * 0.02F;
		arm_l.zRot = -0.06F - Mth.cos(ticks * 0.07F) * 0.02F;

		head.yRot = yawRadians;
		head.xRot = pitchRadians;

		// Body bobs with walk cadence; torso sways slowly over time.
		body.y += Math.abs(Mth.cos(limbSwing * WALK_SPEED)) * limbSwingAmount * -0.6F;
		// The += steps here and on body.y add to the pose left by super.setupAnim. They assume
		// that pose is the default one each frame; otherwise the offsets would build up.
		torso.xRot += Mth.sin(ticks * 0.06F) * 0.012F;

		// This block runs last, so it overrides the walk values for all four arm parts. a peaks at
		// attackAnim 0.5 (sin of pi/2 is 1), giving arm_r -2.2 and arm_l -1.9.
		if (state.attackAnim > 0F) {
			float a = Mth.sin(state.attackAnim * (float) Math.PI);
			arm_r.xRot = -1.6F + a * -0.6F;
			arm_l.xRot = -1.6F + a * -0.3F;
			forearm_r.xRot = -0.3F;
			forearm_l.xRot = -0.3F;
		}
	}
}
