/*
 * Builds and animates a hunched humanoid. The body carries the two leg–shin–foot chains and a
 * torso, and the torso carries the head and both arm–forearm–hand chains, so torso tilt moves head
 * and arms with it. createBodyLayer lays out boxes and rest offsets on a 112×32 texture, and the
 * constructor fetches the same names from the baked root. setupAnim mostly assigns angles outright
 * each frame from the ItbRenderState. It then applies a fixed pose and an attack override last, so
 * later blocks win over earlier ones.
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
 * Irradiated — a hunched humanoid with a forward-tilted torso, jointed arms
 * and legs, and splayed feet.
 */
public class ModelIrradiated extends EntityModel<ItbRenderState> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "irradiated"), "main");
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
	 * Lookups must mirror createBodyLayer's tree: here the arms hang from torso, while the legs
	 * hang from body.
	 */
	public ModelIrradiated(ModelPart root) {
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
	 * Joints sit at their parent's far end: the 7.75 leg puts the shin at 7.75, and the 6.25 shin
	 * puts the foot at 6.2. The arm box reaches 5.875 below its pivot, so the forearm sits at
	 * 5.89, and the 5.0 forearm puts the hand at 4.96. Left parts mirror right parts in X only.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(60, 12).addBox(-3.75F, -2.5F, -2.0F, 7.5F, 3.0F, 3.875F),
				PartPose.offset(0.0F, 9.43F, 0.0F));

		// Torso pivots 2.48 above the body pivot with a baked 0.25 rad pitch, which setupAnim
		// later adds to.
		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
				.texOffs(84, 12).addBox(-3.375F, -3.125F, -1.875F, 6.875F, 3.125F, 3.75F)
				.texOffs(0, 12).addBox(-4.125F, -7.5F, -2.125F, 8.125F, 4.375F, 4.25F)
				.texOffs(26, 12).addBox(-2.5F, -8.5F, 2.75F, 5.0F, 6.0F, 2.5F),
				PartPose.offsetAndRotation(0.0F, -2.48F, 0.0F, 0.25F, 0.0F, 0.0F));

		torso.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(52, 22).addBox(-1.0F, -1.5F, -1.0F, 2.0F, 1.625F, 2.0F)
				.texOffs(28, 0).addBox(-2.5F, -6.875F, -2.875F, 5.0F, 5.625F, 5.25F),
				PartPose.offset(0.0F, -7.44F, 0.0F));

		PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
				.texOffs(49, 0).addBox(-1.25F, -1.0F, -1.25F, 2.5F, 6.875F, 2.5F),
				PartPose.offset(-5.1894F, -6.2194F, 0.0F));

		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
				.texOffs(42, 12).addBox(-1.0F, 0.0F, -1.0F, 2.125F, 5.0F, 2.125F),
				PartPose.offset(0.0F, 5.89F, 0.0F));

		forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
				.texOffs(0, 22).addBox(-1.0F, 0.0F, -1.5F, 1.875F, 3.125F, 2.5F),
				PartPose.offset(0.0F, 4.96F, 0.0F));

		PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
				.texOffs(60, 0).addBox(-1.25F, -1.0F, -1.25F, 2.5F, 6.875F, 2.5F),
				PartPose.offset(5.1894F, -6.2194F, 0.0F));

		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
				.texOffs(51, 12).addBox(-1.0F, 0.0F, -1.0F, 2.125F, 5.0F, 2.125F),
				PartPose.offset(0.0F, 5.89F, 0.0F));

		forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
				.texOffs(10, 22).addBox(-1.0F, 0.0F, -1.5F, 1.875F, 3.125F, 2.5F),
				PartPose.offset(0.0F, 4.96F, 0.0F));

		PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-1.625F, 0.0F, -1.625F, 3.25F, 7.75F, 3.25F),
				PartPose.offset(-2.1158F, 0.0F, 0.0F));

		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
				.texOffs(71, 0).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 6.25F, 2.625F),
				PartPose.offset(0.0F, 7.75F, 0.0F));

		shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
				.texOffs(20, 22).addBox(-1.375F, 0.0F, -3.375F, 2.875F, 0.625F, 4.625F),
				PartPose.offset(0.0F, 6.2F, 0.0F));

		PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
				.texOffs(14, 0).addBox(-1.625F, 0.0F, -1.625F, 3.25F, 7.75F, 3.25F),
				PartPose.offset(2.1158F, 0.0F, 0.0F));

		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
				.texOffs(82, 0).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 6.25F, 2.625F),
				PartPose.offset(0.0F, 7.75F, 0.0F));

		shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
				.texOffs(36, 22).addBox(-1.375F, 0.0F, -3.375F, 2.875F, 0.625F, 4.625F),
				PartPose.offset(0.0F, 6.2F, 0.0F));

		return LayerDefinition.create(mesh, 112, 32);
	}

	@Override
	public void setupAnim(ItbRenderState state) {
		// Runs before the pose code; most parts below are then assigned, but body.y and torso.xRot
		// use += and build on what this leaves.
		super.setupAnim(state);
		float t = state.walkAnimationPos;
		float speed = Math.min(1.0F, state.walkAnimationSpeed);
		float age = state.ageInTicks;
		float yawRad = state.yRot * ((float) Math.PI / 180F);
		float pitchRad = state.xRot * ((float) Math.PI / 180F);

		// Lurching shamble gait — built on the 0.6662 stride.
		float k = 0.6662F;
		// With k = 0.6662, a stride spans 2π/0.6662 ≈ 9.43 walk units. swing and lift are a
		// quarter cycle apart, and both scale with speed capped at 1.
		float swing = Mth.cos(t * k) * speed;
		float lift = Mth.sin(t * k) * speed;

		// Legs swing opposite (leg_r forward when negative).
		this.leg_r.xRot = swing * 0.5F;
		// At t = 0 and speed 1, leg_r is 0.5 and leg_l −0.5. Shins bend one at a time: at t·k =
		// 3π/2, lift = −1, so shin_r = 1.1 and shin_l = 0.
		this.leg_l.xRot = -swing * 0.5F;
		this.shin_r.xRot = Math.max(0F, -lift) * 1.1F;
		this.shin_l.xRot = Math.max(0F, lift) * 1.1F;

		// Arms swing against the legs; forearms stay slightly bent.
		this.arm_r.xRot = -swing * 0.6F;
		this.arm_l.xRot = swing * 0.6F;
		// Forearms keep a −0.15 bend and add up to −0.4 more on their side of swing; for example,
		// swing = 1 gives forearm_r −0.55 and forearm_l −0.15.
		this.forearm_r.xRot = -0.15F - Math.max(0F, swing) * 0.4F;
		this.forearm_l.xRot = -0.15F - Math.max(0F, -swing) * 0.4F;
		// Arms roll outward by 0.06 ±0.02 rad over about 90 ticks; the left arm uses the opposite
		// sign.
		this.arm_r.zRot = 0.06F + Mth.cos(age * 0.07F) * 0.02F;
		this.arm_l.zRot = -0.06F - Mth.cos(age * 0.07F) * 0.02F;

		// Head tracks the look direction.
		this.head.yRot = yawRad;
		// Full look yaw and pitch in radians, assigned so no rest angle remains.
		this.head.xRot = pitchRad;

		// Body sway + a subtle bob through the stride.
		this.body.y += Math.abs(Mth.cos(t * k)) * speed * -0.6F;
		// The body.y term above uses abs(cos), giving two bobs per stride of up to −0.6 at t = 0
		// and full speed. Here the torso sways ±0.012 rad over about 105 ticks.
		this.torso.xRot += Mth.sin(age * 0.06F) * 0.012F;

		// Fixed pose: left arm held still, head tilted, torso bent further forward.
		this.arm_l.xRot = 0.1F;
		this.arm_l.zRot = -0.05F;
		this.head.zRot = 0.25F;
		this.torso.xRot += 0.25F;

		// Attack: both arms raised forward in a strike.
		if (state.attackAnim > 0F) {
			// For progress between 0 and 1, a peaks at 1 when attackAnim is 0.5, putting arm_r at
			// −2.2 and arm_l at −1.9. Any attackAnim above 0 already sets both arms to about −1.6
			// and both forearms to −0.3, replacing the earlier angles for those parts.
			float a = Mth.sin(state.attackAnim * (float) Math.PI);
			this.arm_r.xRot = -1.6F + a * -0.6F;
			this.arm_l.xRot = -1.6F + a * -0.3F;
			this.forearm_r.xRot = -0.3F;
			this.forearm_l.xRot = -0.3F;
		}
	}
}
