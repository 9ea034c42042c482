/*
 * Builds and animates a four-limbed hound mesh whose parts hang in one tree from body. The body
 * carries the head, which carries the hair. On each side it also carries an arm–forearm–hand chain
 * and a leg–shin–foot chain. createBodyLayer lays out the boxes and rest poses on a 96×64 texture,
 * and the constructor finds the same parts by name in the baked root. Each frame, setupAnim reads
 * walk phase, walk speed, age, look angles and attack progress from the ItbRenderState and turns
 * those parts, so every child also follows its parent's turns.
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
 * Hound — long-limbed model with jointed arms and legs and a stringy hair
 * mane hanging from the head.
 */
public class ModelHound extends EntityModel<ItbRenderState> {
	/**
	 * Layer key (namespace insidethebackrooms, path hound, layer main) for this model's mesh.
	 */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "hound"), "main");
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart hair;
	public final ModelPart arm_r;
	public final ModelPart forearm_r;
	public final ModelPart hand_r;
	public final ModelPart leg_r;
	public final ModelPart shin_r;
	public final ModelPart foot_r;
	public final ModelPart arm_l;
	public final ModelPart forearm_l;
	public final ModelPart hand_l;
	public final ModelPart leg_l;
	public final ModelPart shin_l;
	public final ModelPart foot_l;

	/**
	 * Looks up each part by the name given in createBodyLayer, walking down the same parent chain;
	 * a child renamed or moved in the layer must be renamed or moved here too, or the lookup
	 * fails.
	 */
	public ModelHound(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.head = this.body.getChild("head");
		this.hair = this.head.getChild("hair");
		this.arm_r = this.body.getChild("arm_r");
		this.forearm_r = this.arm_r.getChild("forearm_r");
		this.hand_r = this.forearm_r.getChild("hand_r");
		this.leg_r = this.body.getChild("leg_r");
		this.shin_r = this.leg_r.getChild("shin_r");
		this.foot_r = this.shin_r.getChild("foot_r");
		this.arm_l = this.body.getChild("arm_l");
		this.forearm_l = this.arm_l.getChild("forearm_l");
		this.hand_l = this.forearm_l.getChild("hand_l");
		this.leg_l = this.body.getChild("leg_l");
		this.shin_l = this.leg_l.getChild("shin_l");
		this.foot_l = this.shin_l.getChild("foot_l");
	}

	/**
	 * Each child pivots just inside the far end of its parent's box, so joints overlap. The arm is
	 * 5.75 tall and the forearm pivots at 5.6; the forearm is 5.375 and the hand pivots at 5.2.
	 * Legs follow the same pattern, 6.5 → 6.3 and 6.625 → 6.4. Left parts mirror right parts in X
	 * offset and in the sign of zRot, and differ only in texture offsets.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Two main boxes meet at z = 0, one reaching forward to −8.5 and one back to 7.5, plus
		// seven 1.25-wide nubs spaced along the top at y −3.75; the part pivots at y 12.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-3.625F, -3.25F, -8.5F, 7.25F, 6.25F, 8.5F)
				.texOffs(32, 0).addBox(-3.0F, -2.625F, 0.0F, 6.0F, 5.0F, 7.5F)
				.texOffs(0, 34).addBox(-0.625F, -3.75F, -7.75F, 1.25F, 0.75F, 1.25F)
				.texOffs(6, 34).addBox(-0.625F, -3.75F, -5.75F, 1.25F, 0.75F, 1.25F)
				.texOffs(12, 34).addBox(-0.625F, -3.75F, -3.625F, 1.25F, 0.75F, 1.25F)
				.texOffs(18, 34).addBox(-0.625F, -3.75F, -1.5F, 1.25F, 0.75F, 1.25F)
				.texOffs(24, 34).addBox(-0.625F, -3.75F, 0.625F, 1.25F, 0.75F, 1.25F)
				.texOffs(30, 34).addBox(-0.625F, -3.75F, 2.75F, 1.25F, 0.75F, 1.25F)
				.texOffs(36, 34).addBox(-0.625F, -3.75F, 4.75F, 1.25F, 0.75F, 1.25F),
				PartPose.offset(0.0F, 12.0F, 0.0F));

		// Pivots at the body's front face (z −8.5) with a baked 0.35 rad pitch that setupAnim adds
		// to rather than replaces.
		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(8, 26).addBox(-1.25F, -1.375F, -3.25F, 2.375F, 2.625F, 3.625F)
				.texOffs(64, 0).addBox(-2.375F, -2.625F, -7.375F, 4.75F, 5.0F, 4.375F),
				PartPose.offsetAndRotation(0.0F, -1.0F, -8.5F, 0.35F, 0.0F, 0.0F));

		// A flat 0.5-thick cap with thin strands hanging from y 0.25. Nine run across the front at
		// alternating z −2.5 and −2.375, and four hang on each side at x −2.75 and 2.5, with
		// lengths from 5.5 to 9.25.
		head.addOrReplaceChild("hair", CubeListBuilder.create()
				.texOffs(21, 26).addBox(-2.625F, -0.25F, -2.375F, 5.25F, 0.5F, 4.625F)
				.texOffs(94, 16).addBox(-2.75F, 0.25F, -2.5F, 0.5F, 6.5F, 0.25F)
				.texOffs(38, 16).addBox(-2.125F, 0.25F, -2.375F, 0.5F, 7.875F, 0.25F)
				.texOffs(60, 0).addBox(-1.5F, 0.25F, -2.5F, 0.5F, 9.25F, 0.25F)
				.texOffs(68, 16).addBox(-0.75F, 0.25F, -2.375F, 0.5F, 7.25F, 0.25F)
				.texOffs(12, 16).addBox(-0.125F, 0.25F, -2.5F, 0.5F, 8.625F, 0.25F)
				.texOffs(0, 26).addBox(0.5F, 0.25F, -2.375F, 0.5F, 6.5F, 0.25F)
				.texOffs(40, 16).addBox(1.125F, 0.25F, -2.5F, 0.5F, 7.875F, 0.25F)
				.texOffs(62, 0).addBox(1.75F, 0.25F, -2.375F, 0.5F, 9.25F, 0.25F)
				.texOffs(70, 16).addBox(2.375F, 0.25F, -2.5F, 0.5F, 7.25F, 0.25F)
				.texOffs(2, 26).addBox(-2.75F, 0.25F, -2.25F, 0.25F, 5.5F, 0.875F)
				.texOffs(14, 16).addBox(-2.75F, 0.25F, -1.0F, 0.25F, 7.875F, 0.875F)
				.texOffs(62, 16).addBox(-2.75F, 0.25F, 0.125F, 0.25F, 7.125F, 0.875F)
				.texOffs(88, 16).addBox(-2.75F, 0.25F, 1.25F, 0.25F, 6.25F, 0.875F)
				.texOffs(5, 26).addBox(2.5F, 0.25F, -2.25F, 0.25F, 5.5F, 0.875F)
				.texOffs(17, 16).addBox(2.5F, 0.25F, -1.0F, 0.25F, 7.875F, 0.875F)
				.texOffs(65, 16).addBox(2.5F, 0.25F, 0.125F, 0.25F, 7.125F, 0.875F)
				.texOffs(91, 16).addBox(2.5F, 0.25F, 1.25F, 0.25F, 6.25F, 0.875F),
				PartPose.offset(0.0F, -2.7F, -5.2F));

		// Shoulder with baked pitch −0.25 and roll 0.12; arm_l uses −0.12 for the mirrored roll.
		PartDefinition arm_r = body.addOrReplaceChild("arm_r", CubeListBuilder.create()
				.texOffs(42, 16).addBox(-1.125F, 0.0F, -1.125F, 2.25F, 5.75F, 2.25F),
				PartPose.offsetAndRotation(-3.2F, 0.5F, -6.5F, -0.25F, 0.0F, 0.12F));

		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
				.texOffs(72, 16).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 5.375F, 1.75F),
				PartPose.offsetAndRotation(0.0F, 5.6F, 0.0F, 0.45F, 0.0F, 0.0F));

		forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
				.texOffs(68, 26).addBox(-1.25F, 0.0F, -2.625F, 2.375F, 0.875F, 3.25F)
				.texOffs(42, 34).addBox(-1.25F, 0.25F, -3.375F, 2.375F, 0.625F, 0.75F),
				PartPose.offsetAndRotation(0.0F, 5.2F, 0.0F, -0.2F, 0.0F, 0.0F));

		// Hip 6 units behind the body pivot with pitch −0.55; the shin's 1.25 and the foot's −0.65
		// add along the chain to give the rest bend.
		PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
				.texOffs(83, 0).addBox(-1.375F, 0.0F, -1.375F, 2.75F, 6.5F, 2.75F),
				PartPose.offsetAndRotation(-2.6F, 0.5F, 6.0F, -0.55F, 0.0F, 0.0F));

		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
				.texOffs(20, 16).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.625F, 2.0F),
				PartPose.offsetAndRotation(0.0F, 6.3F, 0.0F, 1.25F, 0.0F, 0.0F));

		shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
				.texOffs(42, 26).addBox(-1.125F, 0.0F, -2.75F, 2.25F, 1.0F, 3.625F),
				PartPose.offsetAndRotation(0.0F, 6.4F, 0.0F, -0.65F, 0.0F, 0.0F));

		PartDefinition arm_l = body.addOrReplaceChild("arm_l", CubeListBuilder.create()
				.texOffs(52, 16).addBox(-1.125F, 0.0F, -1.125F, 2.25F, 5.75F, 2.25F),
				PartPose.offsetAndRotation(3.2F, 0.5F, -6.5F, -0.25F, 0.0F, -0.12F));

		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
				.texOffs(80, 16).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 5.375F, 1.75F),
				PartPose.offsetAndRotation(0.0F, 5.6F, 0.0F, 0.45F, 0.0F, 0.0F));

		forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
				.texOffs(80, 26).addBox(-1.25F, 0.0F, -2.625F, 2.375F, 0.875F, 3.25F)
				.texOffs(49, 34).addBox(-1.25F, 0.25F, -3.375F, 2.375F, 0.625F, 0.75F),
				PartPose.offsetAndRotation(0.0F, 5.2F, 0.0F, -0.2F, 0.0F, 0.0F));

		PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
				.texOffs(0, 16).addBox(-1.375F, 0.0F, -1.375F, 2.75F, 6.5F, 2.75F),
				PartPose.offsetAndRotation(2.6F, 0.5F, 6.0F, -0.55F, 0.0F, 0.0F));

		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
				.texOffs(29, 16).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.625F, 2.0F),
				PartPose.offsetAndRotation(0.0F, 6.3F, 0.0F, 1.25F, 0.0F, 0.0F));

		shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
				.texOffs(55, 26).addBox(-1.125F, 0.0F, -2.75F, 2.25F, 1.0F, 3.625F),
				PartPose.offsetAndRotation(0.0F, 6.4F, 0.0F, -0.65F, 0.0F, 0.0F));

		// The 96×64 size must match the texture that all the texOffs above point into.
		return LayerDefinition.create(mesh, 96, 64);
	}

	@Override
	public void setupAnim(ItbRenderState state) {
		// Must come first: the limb lines below use += on the pose this call leaves, while
		// head.yRot, body.xRot and hair.xRot are assigned and discard it.
		super.setupAnim(state);
		float t = state.walkAnimationPos;
		float speed = Math.min(1.0F, state.walkAnimationSpeed);
		float age = state.ageInTicks;
		// Look angles arrive in degrees; for example, yRot 90 gives 1.571 rad, and at 70% that
		// becomes a head yaw of about 1.1 rad.
		float yawRad = state.yRot * ((float) Math.PI / 180F);
		float pitchRad = state.xRot * ((float) Math.PI / 180F);

		// Heavy loping gait — long limb swings, body bobs.
		float k = 0.9F;
		// With k = 0.9, one stride spans 2π/0.9 ≈ 6.98 units of walk position. At t = 0 and speed
		// 1, swing = 1, so arm_r gains 0.9, arm_l loses 0.9 and the legs swing the other way by
		// 0.8. Because sin is 0 there, no forearm or shin bend is added.
		float swing = Mth.cos(t * k) * speed;
		this.arm_r.xRot += swing * 0.9F;
		this.arm_l.xRot -= swing * 0.9F;
		// The max with 0 bends each forearm and shin only in its half of the cycle; for example,
		// at t·k = π/2 forearm_l gains 0.8 and shin_r gains 0.6, while forearm_r and shin_l stay
		// unbent.
		this.forearm_r.xRot += Math.max(0F, -Mth.sin(t * k)) * speed * 0.8F;
		this.forearm_l.xRot += Math.max(0F, Mth.sin(t * k)) * speed * 0.8F;
		this.leg_r.xRot -= swing * 0.8F;
		this.leg_l.xRot += swing * 0.8F;
		this.shin_r.xRot += Math.max(0F, Mth.sin(t * k)) * speed * 0.6F;
		this.shin_l.xRot += Math.max(0F, -Mth.sin(t * k)) * speed * 0.6F;
		// abs(sin) peaks twice per stride; at t·k = π/2 and speed 1 the body shifts −1.2 in y,
		// which is upward in model space.
		this.body.y += Math.abs(Mth.sin(t * k)) * speed * -1.2F;
		// Pitch rocks at twice the stride frequency, ±0.05 rad at full speed.
		this.body.xRot = Mth.sin(t * k * 2F) * speed * 0.05F;

		// Head: yaws with look direction, pitches, slight idle nod.
		this.head.yRot = yawRad * 0.7F;
		// Adds half the look pitch plus a nod of ±0.05 rad with a period of about 57 ticks
		// (2π/0.11), on top of the baked 0.35.
		this.head.xRot += pitchRad * 0.5F + Mth.sin(age * 0.11F) * 0.05F;
		// Roll is assigned, not added, and swings ±0.08 rad over about 126 ticks. The hair line
		// below reads head.xRot as set at this point, so it cancels 60% of look pitch and nod but
		// not the later attack tilt. Its sway grows from 0.3×0.08 at rest to 1.3×0.08 at full
		// speed.
		this.head.zRot = Mth.sin(age * 0.05F) * 0.08F;

		// Hair: follows the head, with extra swing proportional to motion.
		this.hair.xRot = -this.head.xRot * 0.6F + Mth.sin(age * 0.2F + t) * 0.08F * (0.3F + speed);

		// Attack: rear up and strike with both claws.
		if (state.attackAnim > 0F) {
			// For progress between 0 and 1, sin(attackAnim·π) rises to 1 at 0.5 and falls back. At
			// that peak the head pitches a further −0.6, arm_r −1.2 and arm_l −1.0. At attackAnim
			// 0 the block is skipped and the walk pose stands.
			float a = Mth.sin(state.attackAnim * (float) Math.PI);
			this.head.xRot -= a * 0.6F;
			this.arm_r.xRot -= a * 1.2F;
			this.arm_l.xRot -= a * 1.0F;
		}
	}
}
