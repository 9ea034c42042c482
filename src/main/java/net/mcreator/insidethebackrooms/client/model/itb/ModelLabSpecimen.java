/*
 * Defines and animates a ten-legged creature model for entities drawn with ItbRenderState.
 * createBodyLayer builds the mesh and bakes it onto a 256 by 256 texture. The mesh has a
 * block-shaped body, three thin tubes on top, and ten legs spaced evenly in a ring, each leg a
 * chain of upper limb, forearm and hand. The constructor looks up those parts under the same names
 * and keeps them in fields. setupAnim writes rotations, scales and a vertical offset into them
 * each frame from the walk position, walk speed and age in ticks. Because each forearm is a child
 * of its limb and each hand a child of its forearm, rotating a limb carries the rest of that leg
 * with it.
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

public class ModelLabSpecimen extends EntityModel<ItbRenderState> {
	/**
	 * Identifies this model's layer by namespace insidethebackrooms, path lab_specimen and layer
	 * name main; the code that bakes createBodyLayer and builds this model must use the same key.
	 */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "lab_specimen"), "main");

	/**
	 * Parent of every other part, so its scale, roll and bob in setupAnim also move the tubes and
	 * all ten legs.
	 */
	public final ModelPart body;
	public final ModelPart tube_0;
	public final ModelPart tube_1;
	public final ModelPart tube_2;

	/**
	 * limb_n hangs from body, fore_n from limb_n and hand_n from fore_n, so each index from 0 to 9
	 * names one whole leg.
	 */
	public final ModelPart limb_0, fore_0, hand_0;
	public final ModelPart limb_1, fore_1, hand_1;
	public final ModelPart limb_2, fore_2, hand_2;
	public final ModelPart limb_3, fore_3, hand_3;
	public final ModelPart limb_4, fore_4, hand_4;
	public final ModelPart limb_5, fore_5, hand_5;
	public final ModelPart limb_6, fore_6, hand_6;
	public final ModelPart limb_7, fore_7, hand_7;
	public final ModelPart limb_8, fore_8, hand_8;
	public final ModelPart limb_9, fore_9, hand_9;

	/**
	 * Walks the baked tree down the same parent chain that createBodyLayer built, and each name
	 * must exist under that exact parent; for example, hand_3 is found only under fore_3, never
	 * directly under body.
	 */
	public ModelLabSpecimen(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.tube_0 = this.body.getChild("tube_0");
		this.tube_1 = this.body.getChild("tube_1");
		this.tube_2 = this.body.getChild("tube_2");

		this.limb_0 = this.body.getChild("limb_0");
		this.fore_0 = this.limb_0.getChild("fore_0");
		this.hand_0 = this.fore_0.getChild("hand_0");

		this.limb_1 = this.body.getChild("limb_1");
		this.fore_1 = this.limb_1.getChild("fore_1");
		this.hand_1 = this.fore_1.getChild("hand_1");

		this.limb_2 = this.body.getChild("limb_2");
		this.fore_2 = this.limb_2.getChild("fore_2");
		this.hand_2 = this.fore_2.getChild("hand_2");

		this.limb_3 = this.body.getChild("limb_3");
		this.fore_3 = this.limb_3.getChild("fore_3");
		this.hand_3 = this.fore_3.getChild("hand_3");

		this.limb_4 = this.body.getChild("limb_4");
		this.fore_4 = this.limb_4.getChild("fore_4");
		this.hand_4 = this.fore_4.getChild("hand_4");

		this.limb_5 = this.body.getChild("limb_5");
		this.fore_5 = this.limb_5.getChild("fore_5");
		this.hand_5 = this.fore_5.getChild("hand_5");

		this.limb_6 = this.body.getChild("limb_6");
		this.fore_6 = this.limb_6.getChild("fore_6");
		this.hand_6 = this.fore_6.getChild("hand_6");

		this.limb_7 = this.body.getChild("limb_7");
		this.fore_7 = this.limb_7.getChild("fore_7");
		this.hand_7 = this.fore_7.getChild("hand_7");

		this.limb_8 = this.body.getChild("limb_8");
		this.fore_8 = this.limb_8.getChild("fore_8");
		this.hand_8 = this.fore_8.getChild("hand_8");

		this.limb_9 = this.body.getChild("limb_9");
		this.fore_9 = this.limb_9.getChild("fore_9");
		this.hand_9 = this.fore_9.getChild("hand_9");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// The body pivot sits 12 units below the root, and every box hangs above it (y from -35.5
		// up to 4). The 0.3 deformation grows only the flat 42 by 2.5 by 42 band by 0.3 on each
		// side, leaving its UV layout unchanged.
		PartDefinition body_d = root.addOrReplaceChild("body",
				CubeListBuilder.create()
						.texOffs(0, 0).addBox(-20.0F, -26.0F, -20.0F, 40.0F, 30.0F, 40.0F)
						.texOffs(0, 116).addBox(-16.0F, -34.0F, -14.0F, 30.0F, 10.0F, 28.0F)
						.texOffs(166, 116).addBox(-15.0F, -24.0F, -22.5F, 30.0F, 24.0F, 3.0F)
						.texOffs(169, 71).addBox(-23.0F, -18.0F, -12.0F, 4.0F, 18.0F, 22.0F)
						.texOffs(117, 116).addBox(19.0F, -20.0F, -14.0F, 4.0F, 16.0F, 20.0F)
						.texOffs(0, 155).addBox(-10.0F, -30.0F, 18.0F, 22.0F, 20.0F, 4.0F)
						.texOffs(0, 71).addBox(-21.0F, -12.0F, -21.0F, 42.0F, 2.5F, 42.0F, new CubeDeformation(0.3F))
						.texOffs(114, 220).addBox(-8.0F, -35.5F, -8.0F, 16.0F, 2.0F, 16.0F),
				PartPose.offset(0.0F, 12.0F, 0.0F));

		// Each tube pivots at its top (y -33) and its box runs 16 units along local +y, tilted 0.9
		// radians on x; setupAnim sways the tube around this same 0.9.
		body_d.addOrReplaceChild("tube_0",
				CubeListBuilder.create().texOffs(179, 220).addBox(-0.75F, 0.0F, -0.75F, 1.625F, 16.0F, 1.625F),
				PartPose.offsetAndRotation(-6.0F, -33.0F, 12.0F, 0.9F, 0.0F, 0.0F));
		body_d.addOrReplaceChild("tube_1",
				CubeListBuilder.create().texOffs(186, 220).addBox(-0.75F, 0.0F, -0.75F, 1.625F, 16.0F, 1.625F),
				PartPose.offsetAndRotation(4.0F, -33.0F, 10.0F, 0.9F, 0.0F, 0.1F));
		body_d.addOrReplaceChild("tube_2",
				CubeListBuilder.create().texOffs(193, 220).addBox(-0.75F, 0.0F, -0.75F, 1.625F, 16.0F, 1.625F),
				PartPose.offsetAndRotation(10.0F, -33.0F, 4.0F, 0.9F, 0.0F, 0.2F));

		// Ten legs placed around the body, each with upper limb, forearm and hand
		PartDefinition limb_0_d = body_d.addOrReplaceChild("limb_0",
				CubeListBuilder.create().texOffs(200, 180).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(3.576F, -6.0F, 17.6412F, 0.0F, 0.2000F, 0.0F));

		// The forearm pivot sits at z 13.5, half a unit before the tip of the 14-long limb, so the
		// joint overlaps. Its -1.1 x-rotation is the resting bend that setupAnim also uses as its
		// base.
		PartDefinition fore_0_d = limb_0_d.addOrReplaceChild("fore_0",
				CubeListBuilder.create().texOffs(53, 155).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		// The hand is attached at z 15.5, just inside the end of the 16-long forearm.
		fore_0_d.addOrReplaceChild("hand_0",
				CubeListBuilder.create().texOffs(200, 220).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		// Each limb sits 18 units from the body axis at the angle given by its yRot, with x =
		// 18·sin(yRot) and z = 18·cos(yRot); here 18·sin(0.8283) ≈ 13.26 and 18·cos(0.8283) ≈
		// 12.17. The angles step by 0.6283, a tenth of a full turn, starting from 0.2, and the
		// heights cycle -6, -3, 0. Because each limb box runs 14 units along local +z, every leg
		// points straight outward.
		PartDefinition limb_1_d = body_d.addOrReplaceChild("limb_1",
				CubeListBuilder.create().texOffs(0, 201).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(13.2623F, -3.0F, 12.1701F, 0.0F, 0.8283F, 0.0F));

		PartDefinition fore_1_d = limb_1_d.addOrReplaceChild("fore_1",
				CubeListBuilder.create().texOffs(93, 155).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		fore_1_d.addOrReplaceChild("hand_1",
				CubeListBuilder.create().texOffs(222, 220).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		PartDefinition limb_2_d = body_d.addOrReplaceChild("limb_2",
				CubeListBuilder.create().texOffs(38, 201).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(17.8828F, 0.0F, 2.0504F, 0.0F, 1.4566F, 0.0F));

		PartDefinition fore_2_d = limb_2_d.addOrReplaceChild("fore_2",
				CubeListBuilder.create().texOffs(133, 155).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		fore_2_d.addOrReplaceChild("hand_2",
				CubeListBuilder.create().texOffs(0, 239).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		PartDefinition limb_3_d = body_d.addOrReplaceChild("limb_3",
				CubeListBuilder.create().texOffs(76, 201).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(15.6727F, -6.0F, -8.8525F, 0.0F, 2.0850F, 0.0F));

		PartDefinition fore_3_d = limb_3_d.addOrReplaceChild("fore_3",
				CubeListBuilder.create().texOffs(173, 155).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		fore_3_d.addOrReplaceChild("hand_3",
				CubeListBuilder.create().texOffs(22, 239).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		PartDefinition limb_4_d = body_d.addOrReplaceChild("limb_4",
				CubeListBuilder.create().texOffs(114, 201).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(7.4762F, -3.0F, -16.3740F, 0.0F, 2.7133F, 0.0F));

		PartDefinition fore_4_d = limb_4_d.addOrReplaceChild("fore_4",
				CubeListBuilder.create().texOffs(213, 155).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		fore_4_d.addOrReplaceChild("hand_4",
				CubeListBuilder.create().texOffs(44, 239).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		PartDefinition limb_5_d = body_d.addOrReplaceChild("limb_5",
				CubeListBuilder.create().texOffs(152, 201).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(-3.5760F, 0.0F, -17.6412F, 0.0F, 3.3416F, 0.0F));

		PartDefinition fore_5_d = limb_5_d.addOrReplaceChild("fore_5",
				CubeListBuilder.create().texOffs(0, 180).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		fore_5_d.addOrReplaceChild("hand_5",
				CubeListBuilder.create().texOffs(66, 239).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		PartDefinition limb_6_d = body_d.addOrReplaceChild("limb_6",
				CubeListBuilder.create().texOffs(190, 201).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(-13.2623F, -6.0F, -12.1701F, 0.0F, 3.9699F, 0.0F));

		PartDefinition fore_6_d = limb_6_d.addOrReplaceChild("fore_6",
				CubeListBuilder.create().texOffs(40, 180).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		fore_6_d.addOrReplaceChild("hand_6",
				CubeListBuilder.create().texOffs(88, 239).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		PartDefinition limb_7_d = body_d.addOrReplaceChild("limb_7",
				CubeListBuilder.create().texOffs(0, 220).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(-17.8828F, -3.0F, -2.0504F, 0.0F, 4.5982F, 0.0F));

		PartDefinition fore_7_d = limb_7_d.addOrReplaceChild("fore_7",
				CubeListBuilder.create().texOffs(80, 180).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		fore_7_d.addOrReplaceChild("hand_7",
				CubeListBuilder.create().texOffs(110, 239).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		PartDefinition limb_8_d = body_d.addOrReplaceChild("limb_8",
				CubeListBuilder.create().texOffs(38, 220).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(-15.6727F, 0.0F, 8.8525F, 0.0F, 5.2265F, 0.0F));

		PartDefinition fore_8_d = limb_8_d.addOrReplaceChild("fore_8",
				CubeListBuilder.create().texOffs(120, 180).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		fore_8_d.addOrReplaceChild("hand_8",
				CubeListBuilder.create().texOffs(132, 239).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		PartDefinition limb_9_d = body_d.addOrReplaceChild("limb_9",
				CubeListBuilder.create().texOffs(76, 220).addBox(-2.25F, -2.25F, 0.0F, 4.375F, 4.375F, 14.0F),
				PartPose.offsetAndRotation(-7.4762F, -6.0F, 16.3740F, 0.0F, 5.8549F, 0.0F));

		PartDefinition fore_9_d = limb_9_d.addOrReplaceChild("fore_9",
				CubeListBuilder.create().texOffs(160, 180).addBox(-1.875F, -1.875F, 0.0F, 3.75F, 3.75F, 16.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 13.5F, -1.1F, 0.0F, 0.0F));

		fore_9_d.addOrReplaceChild("hand_9",
				CubeListBuilder.create().texOffs(154, 239).addBox(-2.625F, -0.75F, 0.0F, 5.25F, 1.75F, 5.5F),
				PartPose.offset(0.0F, 0.0F, 15.5F));

		// The texOffs coordinates above are turned into UVs against these dimensions, so the sizes
		// must equal the texture's pixel size.
		return LayerDefinition.create(mesh, 256, 256);
	}

	@Override
	public void setupAnim(ItbRenderState s) {
		super.setupAnim(s);
		float limb = s.walkAnimationPos;
		// Caps speed at 1, so fast movement never pushes the leg swing beyond its 0.45 radian
		// amplitude.
		float amount = Math.min(1.0F, s.walkAnimationSpeed);
		float age = s.ageInTicks;
		float yaw = s.yRot * 0.017453292F;
		float pitch = s.xRot * 0.017453292F;

		// The leg cycle repeats every 2π/0.9 ≈ 6.98 units of walk position.
		float gait = limb * 0.9F;
		// The floor of 0.15 keeps the legs, forearms, bob and roll moving while the entity stands
		// still. At speed 0 the leg swing is 0.45 × 0.15 = 0.0675 radians; at speed 2 the speed is
		// first capped to 1, giving 0.45.
		float clampedAmount = Math.max(amount, 0.15F);
		// Each leg swings with its own phase offset
		this.limb_0.xRot = Mth.sin(gait) * 0.45F * clampedAmount;
		// The offsets do not rise in leg order (0, 1.9, 3.8, 5.7, 1.2, …), so neighbouring legs
		// are out of step and the ring ripples instead of moving in unison.
		this.limb_1.xRot = Mth.sin(gait + 1.9F) * 0.45F * clampedAmount;
		this.limb_2.xRot = Mth.sin(gait + 3.8F) * 0.45F * clampedAmount;
		this.limb_3.xRot = Mth.sin(gait + 5.7F) * 0.45F * clampedAmount;
		this.limb_4.xRot = Mth.sin(gait + 1.2F) * 0.45F * clampedAmount;
		this.limb_5.xRot = Mth.sin(gait + 3.1F) * 0.45F * clampedAmount;
		this.limb_6.xRot = Mth.sin(gait + 5.0F) * 0.45F * clampedAmount;
		this.limb_7.xRot = Mth.sin(gait + 0.6F) * 0.45F * clampedAmount;
		this.limb_8.xRot = Mth.sin(gait + 2.5F) * 0.45F * clampedAmount;
		this.limb_9.xRot = Mth.sin(gait + 4.4F) * 0.45F * clampedAmount;

		// Only forearms 0, 3, 6 and 9 are driven here; the others keep the pose they hold on
		// entry, such as the -1.1 bend from the layer. Each driven forearm uses cos with its own
		// limb's phase, so its bend peaks a quarter cycle after that limb's swing and varies by
		// ±0.3 × clampedAmount around -1.1.
		this.fore_0.xRot = -1.1F + Mth.cos(gait) * 0.3F * clampedAmount;
		this.fore_3.xRot = -1.1F + Mth.cos(gait + 5.7F) * 0.3F * clampedAmount;
		this.fore_6.xRot = -1.1F + Mth.cos(gait + 5.0F) * 0.3F * clampedAmount;
		this.fore_9.xRot = -1.1F + Mth.cos(gait + 4.4F) * 0.3F * clampedAmount;

		// Breathing repeats every 2π/0.08 ≈ 78.5 ticks. At its peak x and z scale to 1.03 while y
		// drops to 0.97, so the body widens as it flattens and keeps roughly the same bulk.
		float breath = Mth.sin(age * 0.08F) * 0.03F;
		this.body.xScale = 1.0F + breath;
		this.body.zScale = 1.0F + breath;
		this.body.yScale = 1.0F - breath;

		// Adds to body.y instead of assigning it, so the result is the layer's offset of 12 plus a
		// bob only when body.y starts each frame from that offset. sin(gait × 2) bobs twice per
		// leg cycle, up to 0.8 × clampedAmount either way.
		this.body.y += Mth.sin(gait * 2.0F) * clampedAmount * -0.8F;
		// A small side-to-side roll of at most 0.03 radians that follows limb_0's swing.
		this.body.zRot = Mth.sin(gait) * 0.03F * clampedAmount;

		// Each tube sways ±0.15 around its 0.9 base every 2π/0.1 ≈ 62.8 ticks, whether or not the
		// entity walks. The offsets 0, 1 and 2 keep the three tubes out of step, and only xRot
		// changes, so the z tilts set in the layer stay as they were.
		this.tube_0.xRot = 0.9F + Mth.sin(age * 0.1F) * 0.15F;
		this.tube_1.xRot = 0.9F + Mth.sin(age * 0.1F + 1.0F) * 0.15F;
		this.tube_2.xRot = 0.9F + Mth.sin(age * 0.1F + 2.0F) * 0.15F;
	}
}
