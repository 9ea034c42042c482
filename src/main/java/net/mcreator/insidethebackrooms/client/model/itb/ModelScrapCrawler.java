/*
 * Builds and animates a six-legged crawler model: createBodyLayer declares the part tree and rest
 * poses, the constructor fetches those parts by name from the baked root, and setupAnim moves them
 * each frame from an ItbRenderState. The body holds the head and six legs, and each leg holds one
 * shin. Leg swing scales with walk speed, the body bobs while walking and rolls slightly at rest,
 * the head follows the look angles, and a positive special value tilts the whole body.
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

// low box body with a small head and six jointed legs with thin shins.
public class ModelScrapCrawler extends EntityModel<ItbRenderState> {
	/**
	 * Layer key with namespace insidethebackrooms, path scrap_crawler and layer name main; the
	 * root baked for it must contain every part name the constructor asks for.
	 */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "scrap_crawler"), "main");
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart leg_0;
	public final ModelPart shin_0;
	public final ModelPart leg_1;
	public final ModelPart shin_1;
	public final ModelPart leg_2;
	public final ModelPart shin_2;
	public final ModelPart leg_3;
	public final ModelPart shin_3;
	public final ModelPart leg_4;
	public final ModelPart shin_4;
	public final ModelPart leg_5;
	public final ModelPart shin_5;

	/**
	 * Each lookup uses the exact name from createBodyLayer and follows the same nesting, with
	 * shins under their legs and the legs and head under body. Renaming or re-parenting a part in
	 * one place but not the other makes the lookup fail.
	 */
	public ModelScrapCrawler(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.head = this.body.getChild("head");
		this.leg_0 = this.body.getChild("leg_0");
		this.shin_0 = this.leg_0.getChild("shin_0");
		this.leg_1 = this.body.getChild("leg_1");
		this.shin_1 = this.leg_1.getChild("shin_1");
		this.leg_2 = this.body.getChild("leg_2");
		this.shin_2 = this.leg_2.getChild("shin_2");
		this.leg_3 = this.body.getChild("leg_3");
		this.shin_3 = this.leg_3.getChild("shin_3");
		this.leg_4 = this.body.getChild("leg_4");
		this.shin_4 = this.leg_4.getChild("shin_4");
		this.leg_5 = this.body.getChild("leg_5");
		this.shin_5 = this.leg_5.getChild("shin_5");
	}

	/**
	 * Even-numbered legs sit on the left at x -4.5 and their boxes run from 0 to -8 along x;
	 * odd-numbered legs mirror them at x 4.5, running from 0 to 8. Each pair shares a z of -4, 0
	 * or 4. The mirrored leg zRot (0.6 / -0.6) and shin offsets and rotations (-7.8, -1.1 / 7.8,
	 * 1.1) keep the sides symmetric, with each shin pivot 0.2 short of its leg's tip.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.5F, -3.5F, -6.0F, 9.0F, 6.0F, 12.0F).texOffs(43, 0).addBox(-4.0F, -4.625F, -5.5F, 8.0F, 1.25F, 11.0F).texOffs(15, 19).addBox(-3.0F, 2.5F, -4.0F, 6.0F, 1.5F, 8.0F), PartPose.offset(0.0F, 17.0F, 0.0F));
		body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(44, 19).addBox(-2.5F, -2.0F, -3.5F, 5.0F, 3.5F, 3.5F), PartPose.offset(0.0F, -1.0F, -6.0F));
		PartDefinition leg_0 = body.addOrReplaceChild("leg_0", CubeListBuilder.create().texOffs(62, 19).addBox(-8.0F, -0.625F, -0.625F, 8.0F, 1.25F, 1.25F), PartPose.offsetAndRotation(-4.5F, 0.0F, -4.0F, 0.0F, 0.0F, 0.6F));
		leg_0.addOrReplaceChild("shin_0", CubeListBuilder.create().texOffs(82, 0).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 11.0F, 1.0F), PartPose.offsetAndRotation(-7.8F, 0.0F, 0.0F, 0.0F, 0.0F, -1.1F));
		PartDefinition leg_1 = body.addOrReplaceChild("leg_1", CubeListBuilder.create().texOffs(0, 32).addBox(0.0F, -0.625F, -0.625F, 8.0F, 1.25F, 1.25F), PartPose.offsetAndRotation(4.5F, 0.0F, -4.0F, 0.0F, 0.0F, -0.6F));
		leg_1.addOrReplaceChild("shin_1", CubeListBuilder.create().texOffs(87, 0).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 11.0F, 1.0F), PartPose.offsetAndRotation(7.8F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1F));
		PartDefinition leg_2 = body.addOrReplaceChild("leg_2", CubeListBuilder.create().texOffs(19, 32).addBox(-8.0F, -0.625F, -0.625F, 8.0F, 1.25F, 1.25F), PartPose.offsetAndRotation(-4.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6F));
		leg_2.addOrReplaceChild("shin_2", CubeListBuilder.create().texOffs(92, 0).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 11.0F, 1.0F), PartPose.offsetAndRotation(-7.8F, 0.0F, 0.0F, 0.0F, 0.0F, -1.1F));
		PartDefinition leg_3 = body.addOrReplaceChild("leg_3", CubeListBuilder.create().texOffs(38, 32).addBox(0.0F, -0.625F, -0.625F, 8.0F, 1.25F, 1.25F), PartPose.offsetAndRotation(4.5F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6F));
		leg_3.addOrReplaceChild("shin_3", CubeListBuilder.create().texOffs(0, 19).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 11.0F, 1.0F), PartPose.offsetAndRotation(7.8F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1F));
		PartDefinition leg_4 = body.addOrReplaceChild("leg_4", CubeListBuilder.create().texOffs(57, 32).addBox(-8.0F, -0.625F, -0.625F, 8.0F, 1.25F, 1.25F), PartPose.offsetAndRotation(-4.5F, 0.0F, 4.0F, 0.0F, 0.0F, 0.6F));
		leg_4.addOrReplaceChild("shin_4", CubeListBuilder.create().texOffs(5, 19).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 11.0F, 1.0F), PartPose.offsetAndRotation(-7.8F, 0.0F, 0.0F, 0.0F, 0.0F, -1.1F));
		PartDefinition leg_5 = body.addOrReplaceChild("leg_5", CubeListBuilder.create().texOffs(76, 32).addBox(0.0F, -0.625F, -0.625F, 8.0F, 1.25F, 1.25F), PartPose.offsetAndRotation(4.5F, 0.0F, 4.0F, 0.0F, 0.0F, -0.6F));
		leg_5.addOrReplaceChild("shin_5", CubeListBuilder.create().texOffs(10, 19).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 11.0F, 1.0F), PartPose.offsetAndRotation(7.8F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1F));
		return LayerDefinition.create(meshdefinition, 96, 64);
	}

	@Override
	public void setupAnim(ItbRenderState s) {
		super.setupAnim(s);
		float limbSwing = s.walkAnimationPos;
		// Clamping caps each term at its coefficient, so there is at most 0.4 rad of leg roll,
		// 0.35 rad of leg yaw and 0.4 units of bob.
		float limbSpeed = Math.min(1, s.walkAnimationSpeed);
		float age = s.ageInTicks;
		float yaw = s.yRot * (float) (Math.PI / 180.0);
		float pitch = s.xRot * (float) (Math.PI / 180.0);
		// body bobs at twice the stride frequency
		float bob = Mth.sin(limbSwing * 1.6F * 2.0F) * limbSpeed;
		// 6 jointed legs, zRot splits them L/R, two groups alternate
		this.leg_0.zRot += 0.4F * Mth.sin(limbSwing * 1.6F) * limbSpeed;
		this.leg_3.zRot -= 0.4F * Mth.sin(limbSwing * 1.6F) * limbSpeed;
		this.leg_4.zRot += 0.4F * Mth.sin(limbSwing * 1.6F) * limbSpeed;
		this.leg_1.zRot -= 0.4F * Mth.sin(limbSwing * 1.6F + (float) Math.PI) * limbSpeed;
		this.leg_2.zRot += 0.4F * Mth.sin(limbSwing * 1.6F + (float) Math.PI) * limbSpeed;
		this.leg_5.zRot -= 0.4F * Mth.sin(limbSwing * 1.6F + (float) Math.PI) * limbSpeed;
		// Unlike the zRot groups, yaw pairs legs by row: front (0, 1) and back (4, 5) share phase
		// 0 while the middle (2, 3) is offset by π. These are plain assignments.
		this.leg_0.yRot = 0.35F * Mth.cos(limbSwing * 1.6F) * limbSpeed;
		this.leg_1.yRot = 0.35F * Mth.cos(limbSwing * 1.6F) * limbSpeed;
		this.leg_2.yRot = 0.35F * Mth.cos(limbSwing * 1.6F + (float) Math.PI) * limbSpeed;
		this.leg_3.yRot = 0.35F * Mth.cos(limbSwing * 1.6F + (float) Math.PI) * limbSpeed;
		this.leg_4.yRot = 0.35F * Mth.cos(limbSwing * 1.6F) * limbSpeed;
		this.leg_5.yRot = 0.35F * Mth.cos(limbSwing * 1.6F) * limbSpeed;
		// Moving the body pivot carries the head, legs and shins with it, since they all hang from
		// body.
		this.body.y += bob * -0.4F;
		// Driven by age rather than walking, so this ±0.02 rad roll continues at rest; one cycle
		// lasts 2π/0.7 ≈ 9 age units.
		this.body.zRot = 0.02F * Mth.sin(age * 0.7F);
		this.head.yRot = yaw;
		this.head.xRot = pitch;
		if (s.special > 0) {
			// special pose: body rears up
			this.body.xRot = -1.2F;
		}
	}
}
