/*
 * Defines and animates a jointed humanoid entity model with a walk cycle. createBodyLayer builds
 * body → torso → head and two three-link arms, and body → two three-link legs, on a 64×64 texture.
 * The constructor fetches the baked parts by those names. setupAnim drives legs, knees, arms and
 * elbows from one phase, walkAnimationPos × 0.6662, scaled by walk speed capped at 1. The head
 * tracks the look angles fully, and body height and torso tilt get additive bob and sway on top of
 * the base pose.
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

public class ModelNeighborhoodWatch extends EntityModel<ItbRenderState> {
	public static final ModelLayerLocation LAYER =
			new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "neighborhood_watch"), "main");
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

	public ModelNeighborhoodWatch(ModelPart root) {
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
		// Body pivot at y 9.9 is where both legs hang from, and the torso stacks upward from it at
		// −2.4.
		PartDefinition body = root.addOrReplaceChild("body",
				CubeListBuilder.create()
						.texOffs(9, 21)
						.addBox(-3.5f, -2.375f, -1.75f, 6.875f, 2.875f, 3.625f),
				PartPose.offset(0.0f, 9.9f, 0.0f));
		PartDefinition torso = body.addOrReplaceChild("torso",
				CubeListBuilder.create()
						.texOffs(31, 21)
						.addBox(-3.125f, -3.0f, -1.75f, 6.25f, 3.0f, 3.5f)
						.texOffs(30, 11)
						.addBox(-3.75f, -7.25f, -2.0f, 7.5f, 4.25f, 3.875f),
				PartPose.offset(0.0f, -2.4f, 0.0f));
		torso.addOrReplaceChild("head",
				CubeListBuilder.create()
						.texOffs(39, 29)
						.addBox(-1.0f, -1.375f, -1.0f, 2.0f, 1.625f, 2.0f)
						.texOffs(26, 0)
						.addBox(-2.25f, -6.0f, -2.75f, 4.5f, 4.75f, 5.125f),
				PartPose.offset(0.0f, -7.2f, 0.0f));
		// Shoulders sit at x ±4.775 on the torso, outside its ±3.75 chest box; each elbow at 5.7
		// and wrist at 4.8 sit near the bottom of their parent boxes.
		PartDefinition arm_r = torso.addOrReplaceChild("arm_r",
				CubeListBuilder.create()
						.texOffs(46, 0)
						.addBox(-1.125f, -0.875f, -1.125f, 2.25f, 6.625f, 2.25f),
				PartPose.offset(-4.775f, -6.075f, 0.0f));
		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r",
				CubeListBuilder.create()
						.texOffs(54, 11)
						.addBox(-1.0f, 0.0f, -1.0f, 2.0f, 4.75f, 2.0f),
				PartPose.offset(0.0f, 5.7f, 0.0f));
		forearm_r.addOrReplaceChild("hand_r",
				CubeListBuilder.create()
						.texOffs(51, 21)
						.addBox(-0.875f, 0.0f, -1.375f, 1.75f, 3.0f, 2.375f),
				PartPose.offset(0.0f, 4.8f, 0.0f));
		PartDefinition arm_l = torso.addOrReplaceChild("arm_l",
				CubeListBuilder.create()
						.texOffs(0, 11)
						.addBox(-1.125f, -0.875f, -1.125f, 2.25f, 6.625f, 2.25f),
				PartPose.offset(4.775f, -6.075f, 0.0f));
		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l",
				CubeListBuilder.create()
						.texOffs(0, 21)
						.addBox(-1.0f, 0.0f, -1.0f, 2.0f, 4.75f, 2.0f),
				PartPose.offset(0.0f, 5.7f, 0.0f));
		forearm_l.addOrReplaceChild("hand_l",
				CubeListBuilder.create()
						.texOffs(0, 29)
						.addBox(-0.875f, 0.0f, -1.375f, 1.75f, 3.0f, 2.375f),
				PartPose.offset(0.0f, 4.8f, 0.0f));
		PartDefinition leg_r = body.addOrReplaceChild("leg_r",
				CubeListBuilder.create()
						.texOffs(0, 0)
						.addBox(-1.5f, 0.0f, -1.5f, 3.0f, 7.5f, 3.0f),
				PartPose.offset(-1.95f, 0.0f, 0.0f));
		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r",
				CubeListBuilder.create()
						.texOffs(10, 11)
						.addBox(-1.25f, 0.0f, -1.25f, 2.375f, 6.0f, 2.375f),
				PartPose.offset(0.0f, 7.5f, 0.0f));
		shin_r.addOrReplaceChild("foot_r",
				CubeListBuilder.create()
						.texOffs(9, 29)
						.addBox(-1.375f, 0.0f, -3.25f, 2.625f, 0.625f, 4.5f),
				PartPose.offset(0.0f, 6.0f, 0.0f));
		PartDefinition leg_l = body.addOrReplaceChild("leg_l",
				CubeListBuilder.create()
						.texOffs(13, 0)
						.addBox(-1.5f, 0.0f, -1.5f, 3.0f, 7.5f, 3.0f),
				PartPose.offset(1.95f, 0.0f, 0.0f));
		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l",
				CubeListBuilder.create()
						.texOffs(20, 11)
						.addBox(-1.25f, 0.0f, -1.25f, 2.375f, 6.0f, 2.375f),
				PartPose.offset(0.0f, 7.5f, 0.0f));
		shin_l.addOrReplaceChild("foot_l",
				CubeListBuilder.create()
						.texOffs(24, 29)
						.addBox(-1.375f, 0.0f, -3.25f, 2.625f, 0.625f, 4.5f),
				PartPose.offset(0.0f, 6.0f, 0.0f));
		// Texture sheet is 64×64 here, unlike the 112-wide sheet of the other model in this
		// package, so texOffs values are not interchangeable between them.
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(ItbRenderState state) {
		// Only the two += lines at the end build on a value instead of replacing it; they assume
		// this call has reset the parts to their layer defaults, or the offsets would pile up
		// frame after frame.
		super.setupAnim(state);
		float limb = state.walkAnimationPos;
		float amount = Math.min(1.0f, state.walkAnimationSpeed);
		float age = state.ageInTicks;
		float yaw = state.yRot * ((float) Math.PI / 180f);
		float pitch = state.xRot * ((float) Math.PI / 180f);
		// sw and lift are the cosine and sine of one phase, so a full stride repeats every
		// 2π/0.6662 ≈ 9.43 units of walk position, and amount 0 stills every limb below.
		float sw = Mth.cos(limb * 0.6662f) * amount;
		float lift = Mth.sin(limb * 0.6662f) * amount;
		this.leg_r.xRot = sw * 0.8f;
		this.leg_l.xRot = -sw * 0.8f;
		// Knees bend only one way, each in its own half of the stride: with amount 1 and phase
		// π/2, lift is 1, so shin_l bends 1.1 rad and shin_r stays straight.
		this.shin_r.xRot = Math.max(0.0f, -lift) * 1.1f;
		this.shin_l.xRot = Math.max(0.0f, lift) * 1.1f;
		// Arms swing opposite to the leg on the same side, with 0.6 rad peak against the legs'
		// 0.8.
		this.arm_r.xRot = -sw * 0.6f;
		this.arm_l.xRot = sw * 0.6f;
		// Each elbow keeps a 0.15 rad bend and bends up to 0.4 more only while its arm swings
		// back: at sw 1, forearm_r is −0.55 and forearm_l −0.15.
		this.forearm_r.xRot = -0.15f - Math.max(0.0f, sw) * 0.4f;
		this.forearm_l.xRot = -0.15f - Math.max(0.0f, -sw) * 0.4f;
		this.arm_r.zRot = 0.06f + Mth.cos(age * 0.07f) * 0.02f;
		this.arm_l.zRot = -0.06f - Mth.cos(age * 0.07f) * 0.02f;
		this.head.yRot = yaw;
		this.head.xRot = pitch;
		// Lifts the body twice per stride, by up to 0.6 units at full speed, since abs of the
		// cosine peaks at both leg extremes; negative y is up in model space.
		this.body.y += Math.abs(Mth.cos(limb * 0.6662f)) * amount * -0.6f;
		// Idle torso sway of ±0.012 rad, one cycle every 2π/0.06 ≈ 105 ticks, added even while
		// walking.
		this.torso.xRot += Mth.sin(age * 0.06f) * 0.012f;
	}
}
