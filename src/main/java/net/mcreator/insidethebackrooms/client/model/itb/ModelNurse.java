/*
 * Builds and animates a jointed humanoid mesh whose right hand holds a syringe. createBodyLayer
 * defines the part tree: each limb is a chain of upper segment, lower segment and end piece, and
 * each child's pivot sits at the lower edge of its parent's box. The constructor fetches those
 * parts by name into fields, so the names in both places must match. setupAnim runs each frame and
 * writes rotations from the walk cycle and age into the cached parts. Its special-state branch
 * runs last, so its values replace the defaults.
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

/**
 * Nurse model: tall, thin-limbed body with a syringe held in the right hand.
 * When the render state's {@code special} value is positive the right arm is
 * raised and the head follows the entity's yaw.
 */
public class ModelNurse extends EntityModel<ItbRenderState> {
	/**
	 * Key naming this model's layer; the constructor's lookups assume a root baked from the mesh
	 * that createBodyLayer returns.
	 */
	public static final ModelLayerLocation LAYER =
			new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "nurse"), "main");

	public final ModelPart body;
	public final ModelPart torso;
	public final ModelPart head;
	public final ModelPart arm_r;
	public final ModelPart forearm_r;
	public final ModelPart hand_r;
	public final ModelPart syringe;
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
	 * Walks the same hierarchy createBodyLayer builds: body holds torso and legs, torso holds head
	 * and both arms, and each limb nests segment inside segment, so a renamed or re-parented part
	 * must be changed here too.
	 */
	public ModelNurse(ModelPart root) {
		super(root);
		body = root.getChild("body");
		torso = body.getChild("torso");
		head = torso.getChild("head");
		arm_r = torso.getChild("arm_r");
		forearm_r = arm_r.getChild("forearm_r");
		hand_r = forearm_r.getChild("hand_r");
		syringe = hand_r.getChild("syringe");
		arm_l = torso.getChild("arm_l");
		forearm_l = arm_l.getChild("forearm_l");
		hand_l = forearm_l.getChild("hand_l");
		leg_r = body.getChild("leg_r");
		shin_r = leg_r.getChild("shin_r");
		foot_r = shin_r.getChild("foot_r");
		leg_l = body.getChild("leg_l");
		shin_l = leg_l.getChild("shin_l");
		foot_l = shin_l.getChild("foot_l");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Body pivot sits 9.9 units down; adding leg 7.5, shin 6.0 and foot 0.625 puts the soles
		// at 24.025. The second box is inflated by 0.2 on every side while keeping its texture
		// mapping.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(40, 12).addBox(-2.875F, -2.375F, -1.5F, 5.75F, 2.875F, 3.0F)
				.texOffs(0, 0).addBox(-3.625F, -0.5F, -2.25F, 7.25F, 6.5F, 4.625F, new CubeDeformation(0.2F)),
				PartPose.offset(0.0F, 9.9F, 0.0F));

		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
				.texOffs(58, 12).addBox(-2.625F, -3.0F, -1.5F, 5.25F, 3.0F, 2.875F)
				.texOffs(0, 12).addBox(-3.125F, -7.25F, -1.625F, 6.25F, 4.25F, 3.25F),
				PartPose.offset(0.0F, -2.4F, 0.0F));

		torso.addOrReplaceChild("head", CubeListBuilder.create()
				// neck
				.texOffs(36, 20).addBox(-1.0F, -1.375F, -1.0F, 2.0F, 1.625F, 2.0F)
				// head block
				.texOffs(47, 0).addBox(-2.25F, -6.0F, -2.625F, 4.5F, 4.75F, 4.75F)
				.texOffs(8, 20).addBox(-1.625F, -7.375F, -2.0F, 3.25F, 1.625F, 3.125F)
				.texOffs(22, 20).addBox(-2.5F, -5.75F, 0.875F, 4.875F, 3.0F, 1.625F),
				PartPose.offset(0.0F, -7.2F, 0.0F));

		// ===== RIGHT / SYRINGE ARM ===========================================
		PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
				.texOffs(66, 0).addBox(-1.0F, -0.75F, -1.0F, 1.875F, 6.75F, 1.875F),
				PartPose.offset(-3.995F, -6.255F, 0.0F));

		// Pivot at 5.985 is just above the 6.0 bottom of the upper arm box (-0.75 + 6.75), so the
		// forearm bends at the elbow; the same rule places hands, shins and feet.
		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
				.texOffs(26, 12).addBox(-0.875F, 0.0F, -0.875F, 1.625F, 5.0F, 1.625F),
				PartPose.offset(0.0F, 5.985F, 0.0F));

		// Hand pivot 5.04 sits at the forearm's 5.0 end. The syringe hangs from y 3.0, the hand
		// box's bottom, and a 1.3 rad tilt about X leans it forward, with the needle box running
		// from 5.5 to 8.5 past the barrel.
		PartDefinition hand_r = forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
				.texOffs(103, 12).addBox(-0.75F, 0.0F, -1.125F, 1.5F, 3.0F, 2.0F),
				PartPose.offset(0.0F, 5.04F, 0.0F));

		// syringe held in the right hand, tilted forward
		hand_r.addOrReplaceChild("syringe", CubeListBuilder.create()
				.texOffs(20, 12).addBox(-0.625F, 0.0F, -0.625F, 1.25F, 5.5F, 1.25F)
				.texOffs(45, 20).addBox(-0.125F, 5.5F, -0.125F, 0.25F, 3.0F, 0.25F)
				.texOffs(47, 20).addBox(-0.875F, -1.25F, -0.875F, 1.75F, 1.25F, 1.75F),
				PartPose.offsetAndRotation(0.0F, 3.0F, -0.5F, 1.3F, 0.0F, 0.0F));

		// ===== LEFT / RELAXED ARM =============================================
		PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
				.texOffs(74, 0).addBox(-1.0F, -0.75F, -1.0F, 1.875F, 6.75F, 1.875F),
				PartPose.offset(3.995F, -6.255F, 0.0F));

		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
				.texOffs(33, 12).addBox(-0.875F, 0.0F, -0.875F, 1.625F, 5.0F, 1.625F),
				PartPose.offset(0.0F, 5.985F, 0.0F));

		forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
				.texOffs(0, 20).addBox(-0.75F, 0.0F, -1.125F, 1.5F, 3.0F, 2.0F),
				PartPose.offset(0.0F, 5.04F, 0.0F));

		// ===== LEGS ===========================================================
		PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
				.texOffs(25, 0).addBox(-1.25F, 0.0F, -1.25F, 2.5F, 7.5F, 2.5F),
				PartPose.offset(-1.638F, 0.0F, 0.0F));

		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
				.texOffs(82, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F),
				PartPose.offset(0.0F, 7.5F, 0.0F));

		shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
				.texOffs(75, 12).addBox(-1.125F, 0.0F, -3.25F, 2.25F, 0.625F, 4.5F),
				PartPose.offset(0.0F, 6.0F, 0.0F));

		PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
				.texOffs(36, 0).addBox(-1.25F, 0.0F, -1.25F, 2.5F, 7.5F, 2.5F),
				PartPose.offset(1.638F, 0.0F, 0.0F));

		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
				.texOffs(91, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F),
				PartPose.offset(0.0F, 7.5F, 0.0F));

		shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
				.texOffs(89, 12).addBox(-1.125F, 0.0F, -3.25F, 2.25F, 0.625F, 4.5F),
				PartPose.offset(0.0F, 6.0F, 0.0F));

		// The sheet is 112 by 32 pixels, and every texOffs above must keep its box's UV region
		// inside it.
		return LayerDefinition.create(mesh, 112, 32);
	}

	@Override
	public void setupAnim(ItbRenderState s) {
		// The base call returns every part to its layer pose, so the rotations below and the += on
		// body.y start from the defined values each frame instead of piling up. At full stride the
		// bounce lifts the body 0.4 units, from 9.9 to 9.5. Because the cosine is taken as an
		// absolute value, this happens twice per leg cycle.
		super.setupAnim(s);
		float limbSwing = s.walkAnimationPos;
		// Capped at 1, so fast movement cannot push the legs past 0.6 rad.
		float limbSwingAmount = Math.min(1.0F, s.walkAnimationSpeed);
		float ms = s.ageInTicks;
		// 0.017453292 is pi/180 and converts degrees to radians.
		float netHeadYaw = s.yRot * 0.017453292F;
		float headPitch = s.xRot * 0.017453292F;

		// ---- legs walking -----------------------------------------------
		float swing = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
		// swing and legSwing are a quarter cycle apart. At full speed with cos = 1, the right leg
		// is at +0.6 rad and the left at -0.6, while both shins stay straight because sin = 0.
		float legSwing = Mth.sin(limbSwing * 0.6662F) * limbSwingAmount;
		leg_r.xRot = swing * 0.6F;
		leg_l.xRot = -swing * 0.6F;
		// Clamping at 0 bends each knee only one way. The right knee bends on the half cycle where
		// sin is negative and the left where it is positive, and neither rotates below straight.
		shin_r.xRot = Math.max(0F, -legSwing) * 1.0F;
		shin_l.xRot = Math.max(0F, legSwing) * 1.0F;

		// ---- relaxed left arm: slow hanging idle sway ------------------
		arm_l.xRot = -1.1F + Mth.sin(ms * 0.05F) * 0.15F;
		// The xRot above ranges from -1.25 to -0.95 rad over about 126 ticks; yaw and forearm bend
		// stay fixed.
		arm_l.yRot = 0.2F;
		forearm_l.xRot = -0.2F;

		// ---- RIGHT ARM: default pose, syringe held forward ---------------
		arm_r.xRot = -0.5F;
		// Both right-arm values are defaults, and the special branch overwrites them, so they show
		// only while special is zero or less.
		forearm_r.xRot = -0.9F;

		// ---- head: slow tilt and turn with an occasional twitch ----------
		head.xRot = 0.2F;
		// Slow roll of up to 0.25 rad, plus a 0.4 rad jolt whenever the fast sine exceeds 0.96.
		// That holds for roughly 9% of each 4.8-tick cycle, so the roll can peak at 0.65 rad.
		head.zRot = Mth.sin(ms * 0.03F) * 0.25F + (Mth.sin(ms * 1.3F) > 0.96F ? 0.4F : 0.0F);
		// Turn spans ±0.4 rad over about 300 ticks.
		head.yRot = Mth.sin(ms * 0.021F) * 0.4F;

		// ---- bounce ---------------------------------------------------------
		this.body.y += Math.abs(Mth.cos(limbSwing * 0.6662F)) * limbSwingAmount * -0.4F;

		// special state: right arm raised high, head held upright and following the yaw
		if (s.special > 0.0F) {
			// Placed after all defaults so these win: the arm is lifted to -1.9 rad with a nearly
			// straight forearm, the roll and twitch are cleared, and netHeadYaw replaces the idle
			// turn.
			arm_r.xRot = -1.9F;
			forearm_r.xRot = -0.2F;
			head.zRot = 0.0F;
			head.yRot = netHeadYaw;
		}
	}
}
