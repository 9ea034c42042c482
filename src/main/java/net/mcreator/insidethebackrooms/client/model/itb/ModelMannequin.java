/*
 * Builds and animates a jointed humanoid mannequin for the Minecraft client. createBodyLayer
 * defines a part tree on a 96×32 texture: body leads to the torso, then to the head and
 * three-segment arms, and body also leads to three-segment legs. The constructor fetches each part
 * from the baked root by the same names, and setupAnim poses the parts on every frame from an
 * ItbRenderState. Walking drives alternating leg, knee and arm swings. The state's variant number
 * tilts the arms and head into fixed poses, frozen stops the head from following the look
 * direction, and a positive attackAnim overrides the arm swing.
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

public class ModelMannequin extends EntityModel<ItbRenderState> {
    /**
     * Names this model's layer. The root given to the constructor is expected to be built from
     * createBodyLayer, so that every getChild name below resolves.
     */
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "mannequin"), "main");
    /**
     * Held as fields so setupAnim can rotate each joint directly. A child part moves with its
     * parent, so rotating arm_r also carries forearm_r and hand_r.
     */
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
     * Walks the tree in the same parent-child order that createBodyLayer builds it. Each name must
     * match a name there exactly, or the lookup fails when the model is built.
     */
    public ModelMannequin(ModelPart root) {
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
     * Pivot offsets are relative to the parent's pivot, with y growing downward. Down the right
     * leg, the body sits at 9.43, the thigh is 7.75 tall with the shin pivot at its bottom, the
     * shin pivot is 6.2 above the foot, and the foot is 0.625 thick. So the sole lands at
     * 9.43+7.75+6.2+0.625 ≈ 24, the usual ground line of an entity model.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(38, 11).addBox(-3.25F, -2.5F, -1.625F, 6.375F, 3.0F, 3.375F)               // Hips
                .texOffs(20, 26).addBox(-0.375F, -2.0F, 1.625F, 0.75F, 0.75F, 2.25F),
                PartPose.offset(0.0F, 9.43F, 0.0F));
        // The torso pivot sits 2.48 above the hip pivot, so turning the torso leaves the legs in
        // place.
        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
                .texOffs(58, 11).addBox(-2.875F, -3.125F, -1.625F, 5.875F, 3.125F, 3.25F)          // Waist
                .texOffs(0, 11).addBox(-3.5F, -7.5F, -1.875F, 7.0F, 4.375F, 3.625F),               // Torso
                PartPose.offset(0.0F, -2.48F, 0.0F));
        torso.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(79, 20).addBox(-1.25F, -1.75F, -1.25F, 2.625F, 2.0F, 2.625F)              // Neck
                .texOffs(24, 0).addBox(-2.125F, -6.875F, -2.625F, 4.375F, 5.25F, 4.75F),           // Head
                PartPose.offset(0.0F, -7.44F, 0.0F));
        // Arm pivots at x ±4.4338 sit at the shoulder, and the upper-arm box starts just above the
        // pivot, so the arm turns about its top.
        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
                .texOffs(43, 0).addBox(-1.0F, -0.875F, -1.0F, 2.125F, 6.75F, 2.125F)               // Upper arm
                .texOffs(55, 20).addBox(-1.375F, -1.25F, -1.375F, 2.75F, 2.375F, 2.75F),           // Shoulderpad
                PartPose.offset(-4.4338F, -6.3938F, 0.0F));
        // The elbow pivot is 5.89 down the 6.75-tall upper arm, and the elbowpad box spans y -1 to
        // +1 around it.
        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                .texOffs(22, 11).addBox(-0.875F, 0.0F, -0.875F, 1.875F, 5.0F, 1.875F)               // Forearm
                .texOffs(0, 26).addBox(-1.25F, -1.0F, -1.25F, 2.375F, 2.0F, 2.375F),               // Elbowpad
                PartPose.offset(0.0F, 5.89F, 0.0F));
        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
                .texOffs(39, 20).addBox(-0.875F, 0.0F, -1.25F, 1.625F, 3.125F, 2.125F),            // Hand
                PartPose.offset(0.0F, 4.96F, 0.0F));
        // Mirrors the right arm in x only. Different texture offsets give each side its own region
        // of the sheet.
        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
                .texOffs(52, 0).addBox(-1.0F, -0.875F, -1.0F, 2.125F, 6.75F, 2.125F)               // Upper arm
                .texOffs(67, 20).addBox(-1.375F, -1.25F, -1.375F, 2.75F, 2.375F, 2.75F),           // Shoulderpad
                PartPose.offset(4.4338F, -6.3938F, 0.0F));
        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                .texOffs(30, 11).addBox(-0.875F, 0.0F, -0.875F, 1.875F, 5.0F, 1.875F)               // Forearm
                .texOffs(10, 26).addBox(-1.25F, -1.0F, -1.25F, 2.375F, 2.0F, 2.375F),               // Elbowpad
                PartPose.offset(0.0F, 5.89F, 0.0F));
        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
                .texOffs(47, 20).addBox(-0.875F, 0.0F, -1.25F, 1.625F, 3.125F, 2.125F),            // Hand
                PartPose.offset(0.0F, 4.96F, 0.0F));
        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.375F, 0.0F, -1.375F, 2.75F, 7.75F, 2.75F),                  // Thigh
                PartPose.offset(-1.8135F, 0.0F, 0.0F));
        // The kneepad spans y -1.25 to 1.125 around the knee pivot, as the elbowpad does at the
        // elbow.
        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                .texOffs(61, 0).addBox(-1.125F, 0.0F, -1.125F, 2.25F, 6.25F, 2.25F)                // Shin
                .texOffs(15, 20).addBox(-1.5F, -1.25F, -1.5F, 2.875F, 2.375F, 2.875F),                // Kneepad
                PartPose.offset(0.0F, 7.75F, 0.0F));
        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
                .texOffs(77, 11).addBox(-1.25F, 0.0F, -3.375F, 2.5F, 0.625F, 4.625F),            // Foot
                PartPose.offset(0.0F, 6.2F, 0.0F));
        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                .texOffs(12, 0).addBox(-1.375F, 0.0F, -1.375F, 2.75F, 7.75F, 2.75F),                  // Thigh
                PartPose.offset(1.8135F, 0.0F, 0.0F));
        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                .texOffs(71, 0).addBox(-1.125F, 0.0F, -1.125F, 2.25F, 6.25F, 2.25F)                // Shin
                .texOffs(27, 20).addBox(-1.5F, -1.25F, -1.5F, 2.875F, 2.375F, 2.875F),                // Kneepad
                PartPose.offset(0.0F, 7.75F, 0.0F));
        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
                .texOffs(0, 20).addBox(-1.25F, 0.0F, -3.375F, 2.5F, 0.625F, 4.625F),            // Foot
                PartPose.offset(0.0F, 6.2F, 0.0F));
        // The texture sheet is 96 wide and 32 tall, and every texOffs above must map inside it.
        return LayerDefinition.create(mesh, 96, 32);
    }

    @Override
    public void setupAnim(ItbRenderState state) {
        super.setupAnim(state);
        float p = state.walkAnimationPos;
        // Speed is capped at 1, so at full speed the legs swing at most ±1 rad and the arms at
        // most ±0.9 rad.
        float s = Math.min(1.0F, state.walkAnimationSpeed);
        float t = state.ageInTicks;
        // Converts degrees to radians: a yRot of 90 gives about 1.571.
        float yaw = state.yRot * ((float) Math.PI / 180F);
        float pitch = state.xRot * ((float) Math.PI / 180F);
        // 0.6662 sets the stride frequency, giving one full swing cycle per 2π/0.6662 ≈ 9.43 units
        // of walk position. cw drives the swing, while cwp is the same wave a quarter cycle out of
        // phase and drives the knees.
        float cw = Mth.cos(p * 0.6662F) * s;
        float cwp = Mth.sin(p * 0.6662F) * s;
        // The legs swing opposite each other, and each arm swings against the leg on its own side
        // (leg_r uses cw, arm_r uses -cw).
        leg_r.xRot = cw * 1.0F;
        leg_l.xRot = -cw * 1.0F;
        // Knees only bend one way: max(0, …) drops half of the wave, and the opposite signs make
        // the two knees take turns. At s = 1 and cwp = -1, shin_r bends 1.2 rad while shin_l stays
        // straight.
        shin_r.xRot = Math.max(0.0F, -cwp) * 1.2F;
        shin_l.xRot = Math.max(0.0F, cwp) * 1.2F;
        arm_r.xRot = -cw * 0.9F;
        arm_l.xRot = cw * 0.9F;
        // The elbows keep the same bend whether walking or not.
        forearm_r.xRot = -0.25F;
        forearm_l.xRot = -0.25F;
        float v = state.variant;
        // variant picks a fixed arm splay; Java's float % keeps the dividend's sign. v = 0 gives
        // arm_r 0.1 and arm_l -0.3, v = 1 gives 0.35 and -0.5, v = 2 gives 0.6 and -0.1, and v = 3
        // repeats v = 0.
        arm_r.zRot = 0.1F + (v % 3.0F) * 0.25F;
        arm_l.zRot = -0.1F - ((v + 1.0F) % 3.0F) * 0.2F;
        // When frozen, the head ignores the look direction and instead takes a variant-based turn
        // of (v-2)*0.25 (-0.5 at v = 0, 0 at v = 2) and a fixed pitch of 0.1. Otherwise it follows
        // yaw and pitch.
        head.yRot = state.frozen ? ((v - 2.0F) * 0.25F) : yaw;
        // Even variants tilt the head 0.15 rad about z. Odd or non-whole values tilt it -0.1 the
        // other way.
        head.zRot = (v % 2.0F == 0.0F) ? 0.15F : -0.1F;
        head.xRot = state.frozen ? 0.1F : pitch;
        // Placed last so that a positive attackAnim replaces the walk swing set above.
        // sin(attackAnim·π) peaks at attackAnim 0.5, putting arm_r at -2.1 and arm_l at -1.9; near
        // 0 or 1 both sit close to -1.7.
        if (state.attackAnim > 0.0F) {
            float a = Mth.sin(state.attackAnim * (float) Math.PI);
            arm_r.xRot = -1.7F - a * 0.4F;
            arm_l.xRot = -1.7F - a * 0.2F;
        }
    }
}
