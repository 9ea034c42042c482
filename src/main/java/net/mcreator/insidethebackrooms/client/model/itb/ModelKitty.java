/*
 * Builds and animates a small four-legged model with a three-segment tail, driven by
 * ItbRenderState. createBodyLayer defines the part tree on a 64 by 32 texture. The constructor
 * looks those same parts up by name from the baked root, and setupAnim poses them each frame. Paws
 * hang off their legs and each tail segment hangs off the previous one, so rotating a parent
 * carries its children. setupAnim writes walk and tail motion first, then lets the sitting pose
 * overwrite most of it, and layers the special wobble on last.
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

/** Cat model; sitting and the "special" render state field adjust the pose. */
public class ModelKitty extends EntityModel<ItbRenderState> {

	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "kitty"), "main");
	public final ModelPart body, head, front_leg_r, front_paw_r, hind_leg_r, hind_paw_r, front_leg_l, front_paw_l, hind_leg_l, hind_paw_l, tail, tail2, tail3;

	/**
	 * Each lookup follows the hierarchy built in createBodyLayer: the string must match the name
	 * given there, and it must be requested from the same parent part.
	 */
	public ModelKitty(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.head = this.body.getChild("head");
		this.front_leg_r = this.body.getChild("front_leg_r");
		this.front_paw_r = this.front_leg_r.getChild("front_paw_r");
		this.hind_leg_r = this.body.getChild("hind_leg_r");
		this.hind_paw_r = this.hind_leg_r.getChild("hind_paw_r");
		this.front_leg_l = this.body.getChild("front_leg_l");
		this.front_paw_l = this.front_leg_l.getChild("front_paw_l");
		this.hind_leg_l = this.body.getChild("hind_leg_l");
		this.hind_paw_l = this.hind_leg_l.getChild("hind_paw_l");
		this.tail = this.body.getChild("tail");
		this.tail2 = this.tail.getChild("tail2");
		this.tail3 = this.tail2.getChild("tail3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// Only the body's offset is relative to the root, placing its pivot 16.6 units down; every
		// other offset is relative to its parent, so the head sits at (0, -1.8, -4.6) from the
		// body pivot.
		PartDefinition body = root.addOrReplaceChild("body",
			CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.125f, -2.25f, -4.625f, 4.25f, 4.375f, 9.25f)
				.texOffs(28, 0).addBox(-2.25f, -2.375f, -4.75f, 4.625f, 4.625f, 3.625f),
			PartPose.offset(0, 16.6f, 0));
		body.addOrReplaceChild("head",
			CubeListBuilder.create()
				.texOffs(45, 0).addBox(-2.25f, -3.625f, -3.75f, 4.625f, 3.875f, 3.75f)
				.texOffs(8, 28).addBox(-1.25f, -1.375f, -4.625f, 2.375f, 1.5f, 0.875f)
				.texOffs(34, 15).addBox(-2.75f, -1.875f, -3.25f, 5.375f, 1.875f, 2.625f)
				.texOffs(15, 28).addBox(-2.125f, -5.0f, -2.375f, 1.5f, 1.5f, 0.25f)
				.texOffs(19, 28).addBox(0.625f, -5.0f, -2.375f, 1.5f, 1.5f, 0.25f),
			PartPose.offset(0, -1.8f, -4.6f));

		PartDefinition frL = body.addOrReplaceChild("front_leg_r",
			CubeListBuilder.create().texOffs(20, 15).addBox(-0.75f, 0.0f, -0.75f, 1.5f, 3.25f, 1.5f),
			PartPose.offset(-1.2f, 1.4f, -3.4f));
		// The paw is offset 3 units down its leg, near the end of the 3.25-long leg cube, so it
		// pivots close to the leg's lower end and follows the leg's swing.
		frL.addOrReplaceChild("front_paw_r",
			CubeListBuilder.create()
				.texOffs(21, 23).addBox(-0.625f, 0.0f, -0.625f, 1.25f, 2.625f, 1.25f)
				.texOffs(57, 23).addBox(-0.75f, 2.375f, -1.25f, 1.5f, 0.625f, 1.875f),
			PartPose.offset(0, 3, 0));

		PartDefinition hrL = body.addOrReplaceChild("hind_leg_r",
			CubeListBuilder.create().texOffs(0, 15).addBox(-1.0f, -0.375f, -1.375f, 1.875f, 4.25f, 2.625f),
			PartPose.offset(-1.3f, 0.8f, 3.2f));
		hrL.addOrReplaceChild("hind_paw_r",
			CubeListBuilder.create()
				.texOffs(9, 23).addBox(-0.75f, 0.0f, -0.5f, 1.375f, 3.0f, 1.25f)
				.texOffs(41, 23).addBox(-0.75f, 2.375f, -1.375f, 1.5f, 0.625f, 2.0f),
			PartPose.offset(0, 3.6f, 0.6f));

		PartDefinition flL = body.addOrReplaceChild("front_leg_l",
			CubeListBuilder.create().texOffs(27, 15).addBox(-0.75f, 0.0f, -0.75f, 1.5f, 3.25f, 1.5f),
			PartPose.offset(1.2f, 1.4f, -3.4f));
		flL.addOrReplaceChild("front_paw_l",
			CubeListBuilder.create()
				.texOffs(27, 23).addBox(-0.625f, 0.0f, -0.625f, 1.25f, 2.625f, 1.25f)
				.texOffs(0, 28).addBox(-0.75f, 2.375f, -1.25f, 1.5f, 0.625f, 1.875f),
			PartPose.offset(0, 3, 0));

		PartDefinition hlL = body.addOrReplaceChild("hind_leg_l",
			CubeListBuilder.create().texOffs(10, 15).addBox(-1.0f, -0.375f, -1.375f, 1.875f, 4.25f, 2.625f),
			PartPose.offset(1.3f, 0.8f, 3.2f));
		hlL.addOrReplaceChild("hind_paw_l",
			CubeListBuilder.create()
				.texOffs(15, 23).addBox(-0.75f, 0.0f, -0.5f, 1.375f, 3.0f, 1.25f)
				.texOffs(49, 23).addBox(-0.75f, 2.375f, -1.375f, 1.5f, 0.625f, 2.0f),
			PartPose.offset(0, 3.6f, 0.6f));

		// The tail starts pitched at -0.9 rad. Tail2 and tail3 add 0.5 and 0.4 rad, and each
		// starts 3.3 and then 3.1 units along its parent, so the chain bends back down as it
		// extends.
		PartDefinition t1 = body.addOrReplaceChild("tail",
			CubeListBuilder.create().texOffs(51, 15).addBox(-0.5f, -0.5f, 0.0f, 1.125f, 1.125f, 3.375f),
			PartPose.offsetAndRotation(0, -1.6f, 4.4f, -0.9f, 0, 0));
		PartDefinition t2 = t1.addOrReplaceChild("tail2",
			CubeListBuilder.create().texOffs(0, 23).addBox(-0.5f, -0.5f, 0.0f, 1.0f, 1.0f, 3.25f),
			PartPose.offsetAndRotation(0, 0, 3.3f, 0.5f, 0, 0));
		t2.addOrReplaceChild("tail3",
			CubeListBuilder.create().texOffs(33, 23).addBox(-0.5f, -0.5f, 0.0f, 1.0f, 1.0f, 2.625f),
			PartPose.offsetAndRotation(0, 0, 3.1f, 0.4f, 0, 0));

		// The texOffs values above are positions within this 64 by 32 texture.
		return LayerDefinition.create(mesh, 64, 32);
	}

	@Override
	public void setupAnim(ItbRenderState state) {
		// The additive steps below build on the pose left after this call, so it must run first.
		// These are the tail pitch, the body and head y, and the head pitch.
		super.setupAnim(state);
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = Math.min(1.0f, state.walkAnimationSpeed);
		float ageInTicks = state.ageInTicks;
		// 0.017453292 is pi/180, converting degrees to radians; a yaw of 90 gives about 1.571.
		float netHeadYaw = state.yRot * 0.017453292f;
		float headPitch = state.xRot * 0.017453292f;
		float speed = 1.1f;
		float degree = 0.9f;
		float tailSpeed = 0.08f;
		float tailDegree = 0.35f;

		// Diagonal legs share a sign, so they swing together. With limbSwing 0 and walk speed 0.5,
		// legSwing is 0.5, giving 0.45 rad for front right and hind left and -0.45 for the other
		// two. Capping the amount at 1 bounds the swing to 0.9 rad.
		float legSwing = Mth.cos(limbSwing * speed) * limbSwingAmount;
		this.front_leg_r.xRot = legSwing * degree;
		this.front_leg_l.xRot = -legSwing * degree;
		this.hind_leg_r.xRot = -legSwing * degree;
		this.hind_leg_l.xRot = legSwing * degree;

		this.head.yRot = netHeadYaw;
		this.head.xRot = headPitch;
		// Each tail segment lags 0.8 rad behind the one before, so the sway travels down the tail
		// as a wave. At tailSpeed 0.08, one cycle takes about 78.5 ticks.
		this.tail.yRot = Mth.sin(ageInTicks * tailSpeed) * tailDegree;
		this.tail2.yRot = Mth.sin(ageInTicks * tailSpeed - 0.8f) * 0.3f;
		this.tail3.yRot = Mth.sin(ageInTicks * tailSpeed - 1.6f) * 0.3f;
		// Walking lifts the tail: at full amount 1.0, its pitch rises 0.6 rad above the pose it
		// already had.
		this.tail.xRot = this.tail.xRot + limbSwingAmount * 0.6f;

		// Sitting sets leg, paw and tail angles outright, discarding the walk swing and tail lift
		// computed above. Only body y, head y and head pitch are added to.
		if (state.sitting) {
			this.body.y = this.body.y + 1.9f;
			this.body.xRot = -0.55f;
			this.head.xRot = this.head.xRot + 0.5f;
			this.head.y = this.head.y - 0.2f;
			this.front_leg_r.xRot = 0.55f;
			this.front_leg_l.xRot = 0.55f;
			this.hind_leg_r.xRot = -0.9f;
			this.hind_leg_l.xRot = -0.9f;
			this.hind_paw_r.xRot = 1.1f;
			this.hind_paw_l.xRot = 1.1f;
			this.tail.xRot = 0.6f;
		}
		// "special" > 0 → head wobbles and tilts down, scaled by the value
		if (state.special > 0.0f) {
			// This runs after the sitting block, so it stacks on the sitting head pitch. For
			// example, special 0.5 gives a roll amplitude of 0.09 rad and lowers the pitch by
			// 0.125.
			this.head.zRot = Mth.sin(ageInTicks * 0.25f) * 0.18f * state.special;
			this.head.xRot = this.head.xRot - 0.25f * state.special;
		}
	}
}
