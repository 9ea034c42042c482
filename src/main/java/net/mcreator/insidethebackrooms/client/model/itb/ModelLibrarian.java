/*
 * Builds and animates the Librarian entity model. createBodyLayer defines a part tree in which the
 * body carries a forward-tilted torso and two three-segment legs, and the torso carries the head
 * and two three-segment arms. The constructor fetches those parts by the same names. Each frame,
 * setupAnim reads an ItbRenderState and drives the legs and right arm from one walk phase. It
 * holds the left arm in a fixed bend, tilts the head and bobs the body, and the special flag
 * overrides the right arm last.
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

// The Librarian — a hunched humanoid with the torso leaned forward.
// The special state raises the right arm.
public class ModelLibrarian extends EntityModel<ItbRenderState> {
	// texture size: 112x32
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "librarian"), "main");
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
	 * Follows the same parent chain createBodyLayer builds, so renaming or re-parenting a part
	 * there without changing it here makes getChild fail when the model is built.
	 */
	public ModelLibrarian(ModelPart root) {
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
		// The body pivot at y=10.84 plus leg 7, shin 5.6 and a 0.5-tall foot puts the soles at
		// 23.94, near the y=24 ground line of entity models; the second box is inflated 0.2 on
		// every side.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(68, 15).addBox(-2.625f, -2.25f, -1.375f, 5.25f, 2.75f, 2.75f, new CubeDeformation(0f)).texOffs(0, 0).addBox(-3.75f, -0.5f, -2.375f, 7.625f, 9.5f, 4.75f, new CubeDeformation(0.2f)), PartPose.offset(0f, 10.84f, 0f));
		// The 0.75 rad (about 43°) tilt is inherited by the head and both arms, which are torso
		// children.
		PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(85, 15).addBox(-2.375f, -2.75f, -1.375f, 4.875f, 2.75f, 2.625f, new CubeDeformation(0f)).texOffs(22, 15).addBox(-2.875f, -6.75f, -1.5f, 5.75f, 3.875f, 3f, new CubeDeformation(0f)), PartPose.offsetAndRotation(0f, -2.24f, 0f, 0.75f, 0f, 0f));
		torso.addOrReplaceChild("head", CubeListBuilder.create().texOffs(40, 23).addBox(-0.875f, -1.375f, -0.875f, 1.875f, 1.5f, 1.875f, new CubeDeformation(0f)).texOffs(26, 0).addBox(-2.25f, -5.875f, -2.625f, 4.5f, 4.75f, 4.75f, new CubeDeformation(0f)).texOffs(81, 0).addBox(-2.5f, -6.625f, -2.375f, 5.125f, 2.75f, 4.75f, new CubeDeformation(0f)).texOffs(54, 15).addBox(-1.75f, -8.25f, 0.125f, 3.625f, 3f, 3f, new CubeDeformation(0f)), PartPose.offset(0f, -6.72f, 0f));
		PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(65, 0).addBox(-0.875f, -0.75f, -0.875f, 1.75f, 6.25f, 1.75f, new CubeDeformation(0f)), PartPose.offset(-3.631f, -5.859f, 0f));
		PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create().texOffs(40, 15).addBox(-0.75f, 0f, -0.75f, 1.5f, 4.75f, 1.5f, new CubeDeformation(0f)), PartPose.offset(0f, 5.586f, 0f));
		forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create().texOffs(26, 23).addBox(-0.625f, 0f, -1f, 1.375f, 2.75f, 1.75f, new CubeDeformation(0f)), PartPose.offset(0f, 4.704f, 0f));
		PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(73, 0).addBox(-0.875f, -0.75f, -0.875f, 1.75f, 6.25f, 1.75f, new CubeDeformation(0f)), PartPose.offset(3.631f, -5.859f, 0f));
		// The second, flat 5×6×1.375 box sits at z −3.375 to −2 and moves with the forearm.
		PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create().texOffs(47, 15).addBox(-0.75f, 0f, -0.75f, 1.5f, 4.75f, 1.5f, new CubeDeformation(0f)).texOffs(8, 15).addBox(-2.5f, 2f, -3.375f, 5f, 6f, 1.375f, new CubeDeformation(0f)), PartPose.offset(0f, 5.586f, 0f));
		forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create().texOffs(33, 23).addBox(-0.625f, 0f, -1f, 1.375f, 2.75f, 1.75f, new CubeDeformation(0f)), PartPose.offset(0f, 4.704f, 0f));
		PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(45, 0).addBox(-1.125f, 0f, -1.125f, 2.25f, 7f, 2.25f, new CubeDeformation(0f)), PartPose.offset(-1.4924f, 0f, 0f));
		PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create().texOffs(102, 0).addBox(-0.875f, 0f, -0.875f, 1.875f, 5.625f, 1.875f, new CubeDeformation(0f)), PartPose.offset(0f, 7f, 0f));
		shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create().texOffs(0, 23).addBox(-1f, 0f, -3f, 2f, 0.5f, 4.25f, new CubeDeformation(0f)), PartPose.offset(0f, 5.6f, 0f));
		PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(55, 0).addBox(-1.125f, 0f, -1.125f, 2.25f, 7f, 2.25f, new CubeDeformation(0f)), PartPose.offset(1.4924f, 0f, 0f));
		PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create().texOffs(0, 15).addBox(-0.875f, 0f, -0.875f, 1.875f, 5.625f, 1.875f, new CubeDeformation(0f)), PartPose.offset(0f, 7f, 0f));
		shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create().texOffs(13, 23).addBox(-1f, 0f, -3f, 2f, 0.5f, 4.25f, new CubeDeformation(0f)), PartPose.offset(0f, 5.6f, 0f));
		return LayerDefinition.create(mesh, 112, 32);
	}
	@Override
	public void setupAnim(ItbRenderState state) {
		// The superclass call resets parts to their layer pose, so the += on body.y starts from
		// 10.84 each frame instead of accumulating.
		super.setupAnim(state);
		float walk = state.walkAnimationPos;
		// Capping speed at 1 bounds every walk term by its multiplier; at ws=0 they all vanish and
		// only the fixed poses remain.
		float ws = Math.min(1.0F, state.walkAnimationSpeed);
		float time = state.ageInTicks;
		float yaw = state.yRot * ((float) Math.PI / 180F);
		float pit = state.xRot * ((float) Math.PI / 180F);
		// leg and lift are a quarter cycle apart: walk=0, ws=1 gives leg=1, lift=0, so legs get
		// ±0.45 and both shins stay straight.
		float leg = Mth.cos(walk * 0.6662F) * ws;
		float lift = Mth.sin(walk * 0.6662F) * ws;
		// short shuffling steps
		this.leg_r.xRot = leg * 0.45F;
		this.leg_l.xRot = -leg * 0.45F;
		// Math.max keeps each shin bending on only its half of the sine; lift=1 (walk≈2.36) gives
		// shin_l 0.7 and shin_r 0.
		this.shin_r.xRot = Math.max(0f, -lift) * 0.7f;
		this.shin_l.xRot = Math.max(0f, lift) * 0.7f;
		// left arm held bent in front of the body
		this.arm_l.xRot = -1.1f;
		this.arm_l.yRot = 0.35f;
		this.forearm_l.xRot = -1.1f;
		this.arm_r.xRot = -leg * 0.3F;
		this.forearm_r.xRot = -0.3f;
		// Only 40% of the pitch, converted to radians above, is added to −0.6; looking 30° down
		// gives −0.6+0.524×0.4≈−0.39.
		this.head.xRot = -0.6f + pit * 0.4F;
		this.head.yRot = yaw * 0.6f;
		// Model y grows downward, so this lifts the whole tree by up to 0.3 where |cos|=1 and by 0
		// mid-stride.
		this.body.y += Math.abs(Mth.cos(walk * 0.6662F)) * ws * -0.3F;
		// special state: the right arm is raised
		if (state.special > 0f) {
			// Runs after the walk swing, so while special is positive it replaces that swing; −1.7
			// rad is about 97°.
			this.arm_r.xRot = -1.7f;
			this.forearm_r.xRot = -0.3f;
		}
	}
}
