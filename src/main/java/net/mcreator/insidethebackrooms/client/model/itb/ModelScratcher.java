/*
 * Builds and animates a long-limbed biped: createBodyLayer declares three kinds of chain under
 * body (chest to neck to head; chest to arm, forearm and hand on each side; leg, shin and foot on
 * each side) with rest angles, and the constructor fetches the same parts by name. setupAnim
 * drives the arms and legs at one 0.7 stride frequency and has the neck and head follow the look
 * angles. The special and attackAnim branches then override parts of that pose, in that order.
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

// long-legged creature with a forward-leaning chest, long neck and clawed hands.
public class ModelScratcher extends EntityModel<ItbRenderState> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "scratcher"), "main");
	public final ModelPart body;
	public final ModelPart chest;
	public final ModelPart neck;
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
	 * Each part is fetched from its direct parent, so the names and parentage must match
	 * createBodyLayer.
	 */
	public ModelScratcher(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.chest = this.body.getChild("chest");
		this.neck = this.chest.getChild("neck");
		this.head = this.neck.getChild("head");
		this.arm_r = this.chest.getChild("arm_r");
		this.forearm_r = this.arm_r.getChild("forearm_r");
		this.hand_r = this.forearm_r.getChild("hand_r");
		this.arm_l = this.chest.getChild("arm_l");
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
	 * Each chained child is offset by its parent box's length so that it pivots at the parent's
	 * far end. The offsets are 12 for arm and forearm, 20 for leg, 32 for shin, -10 for chest and
	 * -5 for neck.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(50, 0).addBox(-4.0F, -3.5F, -2.0F, 8.0F, 7.0F, 12.0F), PartPose.offset(0.0F, 0.0F, 4.0F));
		PartDefinition chest = body.addOrReplaceChild("chest", CubeListBuilder.create().texOffs(91, 0).addBox(-5.0F, -4.0F, -10.0F, 10.0F, 8.0F, 10.0F), PartPose.offsetAndRotation(0.0F, 0.0F, -2.0F, 0.35F, 0.0F, 0.0F));
		PartDefinition neck = chest.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(31, 51).addBox(-1.375F, -1.375F, -5.0F, 2.75F, 2.75F, 5.0F), PartPose.offsetAndRotation(0.0F, -1.0F, -10.0F, -0.9F, 0.0F, 0.0F));
		neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(20, 36).addBox(-3.0F, -3.5F, -6.5F, 6.0F, 7.0F, 6.5F).texOffs(16, 62).addBox(-2.375F, 2.75F, -6.0F, 4.75F, 1.625F, 5.0F), PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.5F, 0.0F, 0.0F));
		PartDefinition arm_r = chest.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(132, 0).addBox(-1.375F, 0.0F, -1.375F, 2.75F, 12.0F, 2.75F), PartPose.offsetAndRotation(-5.5F, 0.0F, -8.0F, -0.6F, 0.0F, 0.12F));
		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create().texOffs(0, 36).addBox(-1.25F, 0.0F, -1.25F, 2.375F, 12.0F, 2.375F), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.5F, 0.0F, 0.0F));
		// The hand is an 8-deep palm plus four claws reaching from z -6.25 to -12.5, overlapping
		// the palm's front face at -6.5 by 0.25.
		forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create().texOffs(100, 36).addBox(-3.5F, -0.5F, -6.5F, 7.0F, 2.25F, 8.0F).texOffs(47, 51).addBox(-3.25F, 0.25F, -12.5F, 1.125F, 1.125F, 6.25F).texOffs(63, 51).addBox(-1.375F, 0.25F, -12.5F, 1.125F, 1.125F, 6.25F).texOffs(79, 51).addBox(0.375F, 0.25F, -12.5F, 1.125F, 1.125F, 6.25F).texOffs(95, 51).addBox(2.25F, 0.25F, -12.5F, 1.125F, 1.125F, 6.25F), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.1F, 0.0F, 0.0F));
		PartDefinition arm_l = chest.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(144, 0).addBox(-1.375F, 0.0F, -1.375F, 2.75F, 12.0F, 2.75F), PartPose.offsetAndRotation(5.5F, 0.0F, -8.0F, -0.6F, 0.0F, -0.12F));
		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create().texOffs(10, 36).addBox(-1.25F, 0.0F, -1.25F, 2.375F, 12.0F, 2.375F), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.5F, 0.0F, 0.0F));
		forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create().texOffs(0, 51).addBox(-3.5F, -0.5F, -6.5F, 7.0F, 2.25F, 8.0F).texOffs(111, 51).addBox(-3.25F, 0.25F, -12.5F, 1.125F, 1.125F, 6.25F).texOffs(127, 51).addBox(-1.375F, 0.25F, -12.5F, 1.125F, 1.125F, 6.25F).texOffs(143, 51).addBox(0.375F, 0.25F, -12.5F, 1.125F, 1.125F, 6.25F).texOffs(0, 62).addBox(2.25F, 0.25F, -12.5F, 1.125F, 1.125F, 6.25F), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.1F, 0.0F, 0.0F));
		// Along x, the rest angles sum: leg -2.0 plus shin 2.25 leaves the shin at 0.25 rad, and
		// the foot's -0.25 returns it to 0. The leg's ±0.2 zRot splay sits outside these x
		// rotations.
		PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(22, 0).addBox(-1.625F, 0.0F, -1.625F, 3.25F, 20.0F, 3.25F), PartPose.offsetAndRotation(-4.0F, 1.0F, 9.0F, -2.0F, 0.0F, -0.2F));
		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create().texOffs(0, 0).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 32.0F, 2.625F), PartPose.offsetAndRotation(0.0F, 20.0F, 0.0F, 2.25F, 0.0F, 0.0F));
		shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create().texOffs(46, 36).addBox(-2.0F, -0.5F, -7.5F, 4.0F, 2.0F, 9.0F), PartPose.offsetAndRotation(0.0F, 32.0F, 0.0F, -0.25F, 0.0F, 0.0F));
		PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(36, 0).addBox(-1.625F, 0.0F, -1.625F, 3.25F, 20.0F, 3.25F), PartPose.offsetAndRotation(4.0F, 1.0F, 9.0F, -2.0F, 0.0F, 0.2F));
		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create().texOffs(11, 0).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 32.0F, 2.625F), PartPose.offsetAndRotation(0.0F, 20.0F, 0.0F, 2.25F, 0.0F, 0.0F));
		shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create().texOffs(73, 36).addBox(-2.0F, -0.5F, -7.5F, 4.0F, 2.0F, 9.0F), PartPose.offsetAndRotation(0.0F, 32.0F, 0.0F, -0.25F, 0.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 160, 128);
	}

	@Override
	public void setupAnim(ItbRenderState s) {
		super.setupAnim(s);
		float limbSwing = s.walkAnimationPos;
		float limbSpeed = Math.min(1, s.walkAnimationSpeed);
		float age = s.ageInTicks;
		float yaw = s.yRot * (float) (Math.PI / 180.0);
		float pitch = s.xRot * (float) (Math.PI / 180.0);
		// long strides, arms swinging opposite each other
		this.arm_r.xRot = -0.6F + 0.5F * Mth.sin(limbSwing * 0.7F) * limbSpeed;
		this.arm_l.xRot = -0.6F + 0.5F * Mth.sin(limbSwing * 0.7F + (float) Math.PI) * limbSpeed;
		// max(0, cos) keeps this term non-negative. Each forearm only bends further, from 0.5 up
		// to 0.9, during half the cycle and stays at 0.5 for the other half.
		this.forearm_r.xRot = 0.5F + 0.4F * Math.max(0, Mth.cos(limbSwing * 0.7F)) * limbSpeed;
		this.forearm_l.xRot = 0.5F + 0.4F * Math.max(0, Mth.cos(limbSwing * 0.7F + (float) Math.PI)) * limbSpeed;
		// Each leg takes the opposite arm's phase, giving a diagonal gait: leg_r shares arm_l's +π
		// and leg_l shares arm_r's.
		this.leg_r.xRot = -2.0F + 0.3F * Mth.sin(limbSwing * 0.7F + (float) Math.PI) * limbSpeed;
		this.leg_l.xRot = -2.0F + 0.3F * Mth.sin(limbSwing * 0.7F) * limbSpeed;
		// The bob runs at twice the stride frequency and is added to the pivot y, so it stays
		// bounded only if super.setupAnim restores rest poses each frame.
		this.body.y += -1.2F * Mth.sin(limbSwing * 0.7F * 2.0F) * limbSpeed;
		this.chest.zRot = 0.06F * Mth.sin(limbSwing * 0.7F) * limbSpeed;
		// follow the look direction, but the head periodically snaps aside
		this.head.yRot = yaw * 0.7F + (Mth.sin(age * 0.8F) > 0.95F ? 0.3F : 0.0F);
		this.head.zRot = Mth.sin(age * 0.04F) * 0.35F;
		// The neck takes half the look pitch around its -0.9 rest angle; head.xRot is never set
		// here.
		this.neck.xRot = -0.9F + pitch * 0.5F;
		if (s.special > 0) {
			// special pose: chest tilts down, neck raised, head straightened
			this.chest.xRot = 0.5F;
			// These come after the look-driven assignments and replace them, while head yRot still
			// follows the look. chest.xRot leaves its 0.35 rest angle only in this branch.
			this.neck.xRot = -0.5F;
			this.head.zRot = 0.0F;
		}
		if (s.attackAnim > 0) {
			// For attackAnim from 0 to 1, swing rises to 1 at 0.5 and falls back to 0. At 0.5 the
			// right arm reaches -0.6 - 1.9 = -2.5 rad and its forearm straightens to 0.1. This
			// block replaces only the right arm's walk values.
			float swing = Mth.sin(s.attackAnim * (float) Math.PI);
			this.arm_r.xRot = -0.6F - 1.9F * swing;
			this.forearm_r.xRot = 0.1F;
		}
	}
}
