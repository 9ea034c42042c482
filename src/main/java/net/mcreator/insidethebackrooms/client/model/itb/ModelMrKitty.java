/*
 * Defines and animates a jointed humanoid entity model. createBodyLayer builds a part tree in
 * which body carries torso and the two legs, torso carries head and the two arms, and each limb is
 * a three-link chain ending in a hand or foot, mapped onto a 112×64 texture. The constructor looks
 * up the baked parts by the same names, and setupAnim re-poses them every frame from an
 * ItbRenderState. The pose is a fixed slouch with slow sine sway, plus head and left-arm jitter
 * once state.special reaches 3, and both arms raised while attackAnim is positive. Walking does
 * not move the legs.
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

public class ModelMrKitty extends EntityModel<ItbRenderState> {
	/**
	 * Key under which this model's layer is looked up, formed from the mod namespace, the path
	 * "mr_kitty" and the layer name "main".
	 */
	public static final ModelLayerLocation LAYER =
			new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "mr_kitty"), "main");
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
	 * Walks the tree built by createBodyLayer, each lookup going through the part's real parent,
	 * so the names and nesting here must match the addOrReplaceChild calls exactly or the lookup
	 * fails.
	 */
	public ModelMrKitty(ModelPart root) {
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
		PartDefinition body = root.addOrReplaceChild("body",
				CubeListBuilder.create()
						.texOffs(46, 12)
						.addBox(-3.625f, -2.625f, -1.875f, 7.25f, 3.125f, 3.75f),
				PartPose.offset(0.0f, 8.49f, 0.0f));
		// The 0.28 rad forward tilt baked here is the same base value setupAnim writes to
		// torso.xRot each frame, so the rest pose and the animated pose agree.
		PartDefinition torso = body.addOrReplaceChild("torso",
				CubeListBuilder.create()
						.texOffs(69, 12)
						.addBox(-3.25f, -3.25f, -1.75f, 6.625f, 3.25f, 3.625f)
						.texOffs(88, 0)
						.addBox(-3.875f, -7.875f, -2.0f, 7.875f, 4.625f, 4.125f)
						.texOffs(90, 12)
						.addBox(-3.625f, -12.375f, -1.25f, 3.375f, 3.0f, 3.625f, new CubeDeformation(0.2f))
						.texOffs(33, 12)
						.addBox(1.25f, -11.0f, 0.375f, 3.0f, 3.75f, 3.25f)
						.texOffs(18, 12)
						.addBox(-2.625f, -9.625f, 1.625f, 5.0f, 5.375f, 2.25f),
				PartPose.offsetAndRotation(0.0f, -2.64f, 0.0f, 0.28f, 0.0f, 0.0f));
		torso.addOrReplaceChild("head",
				CubeListBuilder.create()
						.texOffs(92, 21)
						.addBox(-1.125f, -1.625f, -1.125f, 2.375f, 1.875f, 2.375f)
						.texOffs(46, 0)
						.addBox(-2.25f, -6.75f, -2.625f, 4.625f, 5.25f, 5.0f)
						.texOffs(72, 21)
						.addBox(1.25f, -6.625f, -1.75f, 2.25f, 2.625f, 2.75f, new CubeDeformation(0.1f))
						.texOffs(83, 21)
						.addBox(-2.875f, -4.375f, -0.625f, 1.625f, 2.0f, 2.375f),
				PartPose.offset(0.0f, -7.92f, 0.0f));
		PartDefinition arm_r = torso.addOrReplaceChild("arm_r",
				CubeListBuilder.create()
						.texOffs(26, 0)
						.addBox(-1.125f, -1.0f, -1.125f, 2.375f, 8.625f, 2.375f)
						.texOffs(0, 21)
						.addBox(-1.625f, 2.0f, -1.375f, 2.0f, 3.625f, 2.625f),
				PartPose.offset(-4.9944f, -6.7444f, 0.0f));
		// Child offsets are measured from the parent's pivot: 7.6494 puts the elbow near the
		// bottom of the upper-arm box, which spans y −1 to 7.625.
		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r",
				CubeListBuilder.create()
						.texOffs(0, 12)
						.addBox(-1.0f, 0.0f, -1.0f, 2.0f, 6.5f, 2.0f)
						.texOffs(102, 21)
						.addBox(-1.0f, 3.0f, -0.375f, 1.75f, 2.375f, 1.625f),
				PartPose.offset(0.0f, 7.6494f, 0.0f));
		forearm_r.addOrReplaceChild("hand_r",
				CubeListBuilder.create()
						.texOffs(20, 21)
						.addBox(-0.875f, 0.0f, -1.375f, 1.875f, 3.25f, 2.5f)
						.texOffs(14, 28)
						.addBox(-1.0f, 3.0f, -0.75f, 0.5f, 2.625f, 0.5f)
						.texOffs(8, 28)
						.addBox(-0.25f, 3.0f, -0.75f, 0.5f, 3.0f, 0.5f)
						.texOffs(17, 28)
						.addBox(0.5f, 3.0f, -0.75f, 0.5f, 2.625f, 0.5f),
				PartPose.offset(0.0f, 6.4416f, 0.0f));
		PartDefinition arm_l = torso.addOrReplaceChild("arm_l",
				CubeListBuilder.create()
						.texOffs(36, 0)
						.addBox(-1.125f, -1.0f, -1.125f, 2.375f, 8.625f, 2.375f)
						.texOffs(10, 21)
						.addBox(-0.375f, 2.0f, -1.375f, 2.0f, 3.625f, 2.625f),
				PartPose.offset(4.9944f, -6.7444f, 0.0f));
		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l",
				CubeListBuilder.create()
						.texOffs(9, 12)
						.addBox(-1.0f, 0.0f, -1.0f, 2.0f, 6.5f, 2.0f)
						.texOffs(0, 28)
						.addBox(-1.0f, 3.0f, -0.375f, 1.75f, 2.375f, 1.625f),
				PartPose.offset(0.0f, 7.6494f, 0.0f));
		forearm_l.addOrReplaceChild("hand_l",
				CubeListBuilder.create()
						.texOffs(30, 21)
						.addBox(-0.875f, 0.0f, -1.375f, 1.875f, 3.25f, 2.5f)
						.texOffs(20, 28)
						.addBox(-1.0f, 3.0f, -0.75f, 0.5f, 2.625f, 0.5f)
						.texOffs(11, 28)
						.addBox(-0.25f, 3.0f, -0.75f, 0.5f, 3.0f, 0.5f)
						.texOffs(23, 28)
						.addBox(0.5f, 3.0f, -0.75f, 0.5f, 2.625f, 0.5f),
				PartPose.offset(0.0f, 6.4416f, 0.0f));
		// Legs hang from the body pivot at x ±2.0377 with no cube overlap into the torso; each
		// shin starts at y 8.25, the thigh box height, and each foot at 6.6, just short of the
		// 6.625 shin.
		PartDefinition leg_r = body.addOrReplaceChild("leg_r",
				CubeListBuilder.create()
						.texOffs(0, 0)
						.addBox(-1.625f, 0.0f, -1.625f, 3.125f, 8.25f, 3.125f),
				PartPose.offset(-2.0377f, 0.0f, 0.0f));
		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r",
				CubeListBuilder.create()
						.texOffs(66, 0)
						.addBox(-1.25f, 0.0f, -1.25f, 2.5f, 6.625f, 2.5f),
				PartPose.offset(0.0f, 8.25f, 0.0f));
		shin_r.addOrReplaceChild("foot_r",
				CubeListBuilder.create()
						.texOffs(40, 21)
						.addBox(-1.375f, 0.0f, -3.625f, 2.75f, 0.625f, 5.0f),
				PartPose.offset(0.0f, 6.6f, 0.0f));
		PartDefinition leg_l = body.addOrReplaceChild("leg_l",
				CubeListBuilder.create()
						.texOffs(13, 0)
						.addBox(-1.625f, 0.0f, -1.625f, 3.125f, 8.25f, 3.125f),
				PartPose.offset(2.0377f, 0.0f, 0.0f));
		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l",
				CubeListBuilder.create()
						.texOffs(77, 0)
						.addBox(-1.25f, 0.0f, -1.25f, 2.5f, 6.625f, 2.5f),
				PartPose.offset(0.0f, 8.25f, 0.0f));
		shin_l.addOrReplaceChild("foot_l",
				CubeListBuilder.create()
						.texOffs(56, 21)
						.addBox(-1.375f, 0.0f, -3.625f, 2.75f, 0.625f, 5.0f),
				PartPose.offset(0.0f, 6.6f, 0.0f));
		// Every texOffs above, plus its box's unwrapped size, has to fit inside this 112×64 sheet.
		return LayerDefinition.create(mesh, 112, 64);
	}

	@Override
	public void setupAnim(ItbRenderState state) {
		// All assignments below set absolute angles, so the frame's pose never depends on the
		// previous one.
		super.setupAnim(state);
		float limb = state.walkAnimationPos;
		float amount = Math.min(1.0f, state.walkAnimationSpeed);
		float age = state.ageInTicks;
		// Render-state angles are degrees; for example yRot 90 becomes 1.5708 rad, and the head
		// then turns 0.6 × that, about 0.94 rad.
		float yaw = state.yRot * ((float) Math.PI / 180f);
		float pitch = state.xRot * ((float) Math.PI / 180f);
		float stage = state.special;
		// Slow breathing sway: torso tilt stays within 0.26–0.30 rad, one cycle every 2π/0.03 ≈
		// 209 ticks.
		this.torso.xRot = 0.28f + Mth.sin(age * 0.03f) * 0.02f;
		this.head.xRot = 0.35f + pitch * 0.3f;
		this.head.yRot = yaw * 0.6f;
		this.head.zRot = 0.32f;
		this.arm_r.xRot = 0.05f + Mth.sin(age * 0.02f) * 0.02f;
		this.arm_l.xRot = 0.02f;
		this.arm_r.zRot = 0.08f;
		this.arm_l.zRot = -0.05f;
		this.forearm_r.xRot = -0.05f;
		this.forearm_l.xRot = -0.12f;
		this.leg_r.xRot = 0.0f;
		this.leg_l.xRot = 0.0f;
		this.shin_r.xRot = 0.08f;
		this.shin_l.xRot = 0.04f;
		// At stage 3 or more, tw is a product of a fast and a slow sine, so it stays within −1..1
		// but pulses in bursts; head roll then ranges 0.32 ± 0.35, from −0.03 to 0.67 rad, and the
		// left arm swings out by up to 0.3 rad more.
		if (stage >= 3.0f) {
			float tw = Mth.sin(age * 2.7f) * Mth.sin(age * 0.37f);
			this.head.zRot += tw * 0.35f;
			this.head.yRot += Mth.sin(age * 1.9f) * 0.2f;
			this.arm_l.zRot -= Math.abs(tw) * 0.3f;
		}
		// Runs after the stage block, so during an attack the arm and forearm xRot values replace
		// the idle ones, while arm_l.zRot keeps any twitch. swing is 0 at attackAnim 0 and 1 and
		// peaks at 0.5, where arm_r reaches −1.6 − 0.6 = −2.2 rad and arm_l −1.9 rad.
		if (state.attackAnim > 0.0f) {
			float swing = Mth.sin(state.attackAnim * (float) Math.PI);
			this.arm_r.xRot = -1.6f + swing * -0.6f;
			this.arm_l.xRot = -1.6f + swing * -0.3f;
			this.forearm_r.xRot = -0.3f;
			this.forearm_l.xRot = -0.3f;
		}
	}
}
