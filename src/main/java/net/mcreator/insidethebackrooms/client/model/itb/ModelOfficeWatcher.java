/*
 * Builds and animates a tall jointed humanoid whose left hand carries two thin flat plates.
 * createBodyLayer places each child's pivot at its parent segment's lower end, and the constructor
 * fetches the parts by name into fields. setupAnim rewrites their rotations each frame from the
 * walk cycle and age. The legs and right arm follow the walk cycle, while the left arm holds a
 * fixed bent pose. The head turns on a timer rather than following the entity's look direction.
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
 * Office Watcher model: tall humanoid with jointed arms and legs, a slowly
 * turning head and thin flat plates held in the left hand.
 */
public class ModelOfficeWatcher extends EntityModel<ItbRenderState> {
	/**
	 * Key naming this model's layer; the constructor's lookups assume a root baked from
	 * createBodyLayer's mesh.
	 */
	public static final ModelLayerLocation LAYER =
			new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "office_watcher"), "main");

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
	 * Mirrors createBodyLayer's tree: body holds torso and legs, torso holds head and arms, and
	 * limbs nest segment inside segment, so part names and parents must match there.
	 */
	public ModelOfficeWatcher(ModelPart root) {
		super(root);
		body = root.getChild("body");
		torso = body.getChild("torso");
		head = torso.getChild("head");
		arm_r = torso.getChild("arm_r");
		forearm_r = arm_r.getChild("forearm_r");
		hand_r = forearm_r.getChild("hand_r");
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

		// Pivot 2.6808 plus leg 11.34, shin 9.072 and foot 0.875 puts the soles about 23.97 units
		// down.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(75, 16).addBox(-3.75F, -3.375F, -2.0F, 7.5F, 3.875F, 3.875F),
				PartPose.offset(0.0F, 2.6808F, 0.0F));

		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
				.texOffs(53, 16).addBox(-3.5F, -4.25F, -1.875F, 6.875F, 4.25F, 3.75F)
				.texOffs(18, 16).addBox(-4.125F, -10.125F, -2.125F, 8.25F, 5.875F, 4.25F),
				PartPose.offset(0.0F, -3.36F, 0.0F));

		// Head pivot at -10.08 sits near the top of the upper torso box, which reaches -10.125.
		torso.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 27).addBox(-2.125F, -2.875F, -2.125F, 4.375F, 3.125F, 4.375F)
				.texOffs(50, 0).addBox(-2.75F, -9.875F, -2.875F, 5.5F, 7.125F, 5.5F),
				PartPose.offset(0.0F, -10.08F, 0.0F));

		PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
				.texOffs(28, 0).addBox(-1.25F, -1.0F, -1.25F, 2.5F, 11.0F, 2.5F),
				PartPose.offset(-5.2235F, -8.8515F, 0.0F));

		// 9.975 is just above the 10.0 end of the upper arm box (-1.0 + 11.0). Shin pivot 11.34
		// and foot pivot 9.072 likewise sit just inside the 11.375 and 9.125 segment lengths, so
		// joints overlap slightly.
		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
				.texOffs(0, 16).addBox(-1.125F, 0.0F, -1.125F, 2.125F, 8.375F, 2.125F),
				PartPose.offset(0.0F, 9.975F, 0.0F));

		forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
				.texOffs(56, 27).addBox(-1.0F, 0.0F, -1.5F, 1.875F, 4.25F, 2.5F),
				PartPose.offset(0.0F, 8.4F, 0.0F));

		PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
				.texOffs(39, 0).addBox(-1.25F, -1.0F, -1.25F, 2.5F, 11.0F, 2.5F),
				PartPose.offset(5.2235F, -8.8515F, 0.0F));

		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
				.texOffs(9, 16).addBox(-1.125F, 0.0F, -1.125F, 2.125F, 8.375F, 2.125F),
				PartPose.offset(0.0F, 9.975F, 0.0F));

		// The plates are 0.625 and 0.25 thick in X and reach up to 4.25 units toward negative Z.
		// They share the hand's pivot, so they move with forearm_l.
		forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
				// palm
				.texOffs(66, 27).addBox(-1.0F, 0.0F, -1.5F, 1.875F, 4.25F, 2.5F)
				// thin flat plates held in the hand
				.texOffs(95, 0).addBox(-0.375F, 2.0F, -4.25F, 0.625F, 6.0F, 4.625F)
				.texOffs(44, 16).addBox(-0.5F, 2.25F, -3.875F, 0.25F, 5.375F, 4.0F),
				PartPose.offset(0.0F, 8.4F, 0.0F));

		// ===== RIGHT LEG ======================================================
		PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-1.625F, 0.0F, -1.625F, 3.25F, 11.375F, 3.25F),
				PartPose.offset(-2.1294F, 0.0F, 0.0F));

		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
				.texOffs(73, 0).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 9.125F, 2.625F),
				PartPose.offset(0.0F, 11.34F, 0.0F));

		shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
				.texOffs(18, 27).addBox(-1.5F, 0.0F, -4.5F, 2.875F, 0.875F, 6.25F),
				PartPose.offset(0.0F, 9.072F, 0.0F));

		// ===== LEFT LEG =======================================================
		PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
				.texOffs(14, 0).addBox(-1.625F, 0.0F, -1.625F, 3.25F, 11.375F, 3.25F),
				PartPose.offset(2.1294F, 0.0F, 0.0F));

		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
				.texOffs(84, 0).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 9.125F, 2.625F),
				PartPose.offset(0.0F, 11.34F, 0.0F));

		shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
				.texOffs(37, 27).addBox(-1.5F, 0.0F, -4.5F, 2.875F, 0.875F, 6.25F),
				PartPose.offset(0.0F, 9.072F, 0.0F));

		// The sheet is 112 by 64 pixels, and every texOffs above must keep its box inside it.
		return LayerDefinition.create(mesh, 112, 64);
	}

	@Override
	public void setupAnim(ItbRenderState s) {
		// The base call restores every part's layer pose, so the body.y += bounce adds to 2.6808
		// each frame rather than accumulating. At full stride the bounce lifts the body 0.3 units.
		super.setupAnim(s);
		float limbSwing = s.walkAnimationPos;
		// Capped at 1, limiting legs to 0.55 rad and the right arm to 0.25 rad.
		float limbSwingAmount = Math.min(1.0F, s.walkAnimationSpeed);
		float ms = s.ageInTicks;
		float netHeadYaw = s.yRot * 0.017453292F;
		float headPitch = s.xRot * 0.017453292F;
		float swing = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
		// At full speed with cos = 1, legs sit at ±0.55 rad and shins are straight because sin =
		// 0.
		float legSwing = Mth.sin(limbSwing * 0.6662F) * limbSwingAmount;

		// ---- legs walking -----------------------------------------------
		leg_r.xRot = swing * 0.55F;
		leg_l.xRot = -swing * 0.55F;
		// The clamp bends each knee only on its own half cycle, up to 0.8 rad, and never below
		// straight.
		shin_r.xRot = Math.max(0F, -legSwing) * 0.8F;
		shin_l.xRot = Math.max(0F, legSwing) * 0.8F;

		// ---- arm pose and slow head turning -------------------------------
		arm_r.xRot = -swing * 0.25F;
		arm_r.zRot = 0.04F;
		// Left arm and forearm hold a bent pose regardless of walking, keeping the plates raised.
		arm_l.xRot = -0.55F;
		forearm_l.xRot = -0.9F;
		forearm_r.xRot = -0.08F;
		// Turn spans ±1.2 rad over about 180 ticks, independent of the entity's yaw.
		head.yRot = Mth.sin(ms * 0.035F) * 1.2F;
		head.xRot = 0.12F;

		// ---- bounce ---------------------------------------------------------
		this.body.y += Math.abs(Mth.cos(limbSwing * 0.6662F)) * limbSwingAmount * -0.3F;
	}
}
