/*
 * Builds and animates a jointed, two-legged model. createBodyLayer lays out a tree of boxes on a
 * 64 by 64 texture: the body carries the torso and both legs, and the torso carries the head and
 * both arms, each arm and leg split into three segments. The constructor fetches each part by the
 * name it was given there, walking down that same parent chain. setupAnim poses the parts every
 * frame from the render state. Each child turns with its parent, so a swing of leg_r also carries
 * shin_r and foot_r.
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

public class ModelWretch extends EntityModel<ItbRenderState> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(
			Identifier.fromNamespaceAndPath("insidethebackrooms", "wretch"), "main");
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
	 * root must come from a layer built by createBodyLayer, since getChild is looked up by name
	 * one level at a time and each name here has to match one added there.
	 */
	public ModelWretch(ModelPart root) {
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

		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 21).addBox(-2.625F, -2.5F, -1.375F, 5.125F, 3.0F, 2.75F),
				PartPose.offset(0.0F, 8.96F, 0.0F));

		// The torso pivot sits 2.56 above the body pivot, at 8.96 - 2.56 = 6.4, and the head pivot
		// 7.68 above that, at -1.28.
		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
				.texOffs(40, 12).addBox(-2.375F, -3.25F, -1.25F, 4.75F, 3.25F, 2.625F)
				.texOffs(8, 12).addBox(-2.75F, -7.625F, -1.5F, 5.625F, 4.5F, 2.875F),
				PartPose.offset(0.0F, -2.56F, 0.0F));

		torso.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(0, 28).addBox(-1.0F, -1.5F, -1.0F, 2.125F, 1.625F, 2.125F)
				.texOffs(0, 0).addBox(-2.375F, -6.375F, -2.875F, 4.75F, 5.125F, 5.5F),
				PartPose.offset(0.0F, -7.68F, 0.0F));

		// The shoulders sit 3.54 to either side of the torso pivot. Each forearm hangs 6.08 down
		// its 6.75-long upper arm, and each hand hangs 5.12 down its 5.125-long forearm, so every
		// joint lands at the lower end of the box above it.
		PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
				.texOffs(41, 0).addBox(-0.875F, -0.625F, -0.875F, 1.625F, 6.75F, 1.625F),
				PartPose.offset(-3.54F, -6.84F, 0.0F));

		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
				.texOffs(26, 12).addBox(-0.75F, 0.0F, -0.75F, 1.5F, 5.125F, 1.5F),
				PartPose.offset(0.0F, 6.08F, 0.0F));

		forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
				.texOffs(45, 21).addBox(-0.625F, 0.0F, -1.0F, 1.25F, 3.25F, 1.75F),
				PartPose.offset(0.0F, 5.12F, 0.0F));

		PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
				.texOffs(48, 0).addBox(-0.875F, -0.625F, -0.875F, 1.625F, 6.75F, 1.625F),
				PartPose.offset(3.54F, -6.84F, 0.0F));

		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
				.texOffs(33, 12).addBox(-0.75F, 0.0F, -0.75F, 1.5F, 5.125F, 1.5F),
				PartPose.offset(0.0F, 6.08F, 0.0F));

		forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
				.texOffs(52, 21).addBox(-0.625F, 0.0F, -1.0F, 1.25F, 3.25F, 1.75F),
				PartPose.offset(0.0F, 5.12F, 0.0F));

		// Each shin starts 8.0 below its hip, the full height of the 8.0-tall thigh box, and each
		// foot starts 6.4 below the top of its 6.375-tall shin.
		PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
				.texOffs(21, 0).addBox(-1.125F, 0.0F, -1.125F, 2.25F, 8.0F, 2.25F),
				PartPose.offset(-1.456F, 0.0F, 0.0F));

		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
				.texOffs(55, 0).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 6.375F, 1.75F),
				PartPose.offset(0.0F, 8.0F, 0.0F));

		shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
				.texOffs(17, 21).addBox(-1.0F, 0.0F, -3.5F, 2.0F, 0.625F, 4.75F),
				PartPose.offset(0.0F, 6.4F, 0.0F));

		PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
				.texOffs(31, 0).addBox(-1.125F, 0.0F, -1.125F, 2.25F, 8.0F, 2.25F),
				PartPose.offset(1.456F, 0.0F, 0.0F));

		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
				.texOffs(0, 12).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 6.375F, 1.75F),
				PartPose.offset(0.0F, 8.0F, 0.0F));

		shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
				.texOffs(31, 21).addBox(-1.0F, 0.0F, -3.5F, 2.0F, 0.625F, 4.75F),
				PartPose.offset(0.0F, 6.4F, 0.0F));

		// Every texOffs above counts in pixels of this 64 by 64 texture.
		return LayerDefinition.create(mesh, 64, 64);
	}

	@Override
	public void setupAnim(ItbRenderState state) {
		// The superclass call resets each part to its layer pose, so the += steps at the end build
		// on that pose rather than on the previous frame.
		super.setupAnim(state);
		float limb = state.walkAnimationPos;
		// Capping the speed at 1 keeps each swing within the amplitudes set below.
		float amount = Math.min(1.0F, state.walkAnimationSpeed);
		float age = state.ageInTicks;
		float yaw = state.yRot * ((float) Math.PI / 180F);
		float pitch = state.xRot * ((float) Math.PI / 180F);
		// sw and lift share one phase but stand a quarter cycle apart, so the knees bend between
		// the moments of widest stride.
		float sw = Mth.cos(limb * 0.6662F) * amount;
		float lift = Mth.sin(limb * 0.6662F) * amount;
		this.leg_r.xRot = sw * 0.8F;
		this.leg_l.xRot = -sw * 0.8F;
		// Each knee only folds forward. At phase 3π/2, lift = -1 and sw = 0, which gives shin_r
		// 1.1 and shin_l 0.
		this.shin_r.xRot = Math.max(0.0F, -lift) * 1.1F;
		this.shin_l.xRot = Math.max(0.0F, lift) * 1.1F;
		// Each arm swings against the leg on its own side.
		this.arm_r.xRot = -sw * 0.6F;
		this.arm_l.xRot = sw * 0.6F;
		// The forearms keep a bend of 0.15 and fold by up to 0.4 more while their own arm swings
		// forward. With sw = 1, forearm_r is -0.55 and forearm_l stays -0.15.
		this.forearm_r.xRot = -0.15F - Math.max(0.0F, sw) * 0.4F;
		this.forearm_l.xRot = -0.15F - Math.max(0.0F, -sw) * 0.4F;
		// The arms splay out by 0.06 each, with a slow mirrored idle sway of ±0.02 driven by
		// ageInTicks.
		this.arm_r.zRot = 0.06F + Mth.cos(age * 0.07F) * 0.02F;
		this.arm_l.zRot = -0.06F - Mth.cos(age * 0.07F) * 0.02F;
		this.head.yRot = yaw;
		this.head.xRot = pitch;
		// Negative y is up, so the body rises by up to 0.6, twice per stride, whenever either leg
		// is at full swing.
		this.body.y += Math.abs(Mth.cos(limb * 0.6662F)) * amount * -0.6F;
		// A slight sway of ±0.012 gives the torso motion even when standing.
		this.torso.xRot += Mth.sin(age * 0.06F) * 0.012F;
	}
}
