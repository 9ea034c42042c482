/*
 * Builds and poses a jointed humanoid mesh for an entity with a smiler layer. createBodyLayer
 * describes a part tree: body → torso → head and two three-segment arms, and body → two
 * three-segment legs. The constructor pulls each part back out of the baked root by name. Every
 * frame, setupAnim reads walk, age, look and combat values from ItbRenderState and writes
 * rotations and offsets onto those parts. Idle and walk motion is computed first; the aggressive
 * and attack branches then overwrite the arm angles, so their order decides which pose shows.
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

public class ModelSmiler extends EntityModel<ItbRenderState> {

    /**
     * Key for this mesh; the root handed to the constructor is expected to be the one baked from
     * createBodyLayer under this location.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "smiler"), "main");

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
     * Each getChild name and parent must match the tree in createBodyLayer. A renamed or
     * re-parented part makes the lookup fail when the model is built.
     */
    public ModelSmiler(ModelPart root) {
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
     * Child poses are relative to the parent's pivot, so each segment sits where the previous one
     * ends. For example, the arm box spans y -0.875 to 9.75, and the forearm pivot is at 9.747.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(49, 14).addBox(-3.125f, -3.0f, -1.625f, 6.25f, 3.5f, 3.25f),
                PartPose.offset(0.0f, 5.7828f, 0.0f));

        // The 0.25 rad (about 14°) tilt is the torso's default pose, so the breathing term added
        // in setupAnim sways around this lean rather than around upright.
        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
                .texOffs(30, 14).addBox(-2.875f, -3.75f, -1.625f, 5.75f, 3.75f, 3.125f)
                .texOffs(8, 14).addBox(-3.375f, -9.125f, -1.75f, 6.875f, 5.375f, 3.5f),
                PartPose.offsetAndRotation(0.0f, -3.04f, 0.0f, 0.2500f, 0.0f, 0.0f));

        // Pivot -9.12 sits at the top face of the upper torso box (y -9.125), so head rotation
        // turns around the neck.
        torso.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(17, 25).addBox(-1.75f, -2.375f, -1.75f, 3.5f, 2.5f, 3.5f)
                .texOffs(42, 0).addBox(-3.0f, -7.875f, -3.0f, 6.125f, 5.75f, 5.75f),
                PartPose.offset(0.0f, -9.12f, 0.0f));

        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.0f, -0.875f, -1.0f, 2.0f, 10.625f, 2.0f),
                PartPose.offset(-4.346f, -8.094f, 0.0f));

        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                .texOffs(87, 0).addBox(-0.875f, 0.0f, -0.875f, 1.75f, 8.25f, 1.75f),
                PartPose.offset(0.0f, 9.747f, 0.0f));

        // The hand pivot at 8.208 matches the forearm length of 8.25. The two thin boxes from y
        // 3.75 hang below the 3.75-tall palm at opposite z edges.
        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
                .texOffs(32, 25).addBox(-0.75f, 0.0f, -1.25f, 1.625f, 3.75f, 2.125f)
                .texOffs(48, 25).addBox(-0.75f, 3.75f, -1.25f, 1.625f, 3.25f, 0.5f)
                .texOffs(53, 25).addBox(-0.75f, 3.75f, 0.375f, 1.625f, 3.25f, 0.5f),
                PartPose.offset(0.0f, 8.208f, 0.0f));

        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
                .texOffs(9, 0).addBox(-1.0f, -0.875f, -1.0f, 2.0f, 10.625f, 2.0f),
                PartPose.offset(4.346f, -8.094f, 0.0f));

        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                .texOffs(0, 14).addBox(-0.875f, 0.0f, -0.875f, 1.75f, 8.25f, 1.75f),
                PartPose.offset(0.0f, 9.747f, 0.0f));

        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
                .texOffs(40, 25).addBox(-0.75f, 0.0f, -1.25f, 1.625f, 3.75f, 2.125f)
                .texOffs(58, 25).addBox(-0.75f, 3.75f, -1.25f, 1.625f, 3.25f, 0.5f)
                .texOffs(63, 25).addBox(-0.75f, 3.75f, 0.375f, 1.625f, 3.25f, 0.5f),
                PartPose.offset(0.0f, 8.208f, 0.0f));

        // The legs hang from the body pivot, so the vertical offset that setupAnim applies to body
        // also carries legs, torso and head.
        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                .texOffs(18, 0).addBox(-1.375f, 0.0f, -1.375f, 2.75f, 9.75f, 2.75f),
                PartPose.offset(-1.7784f, 0.0f, 0.0f));

        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                .texOffs(67, 0).addBox(-1.125f, 0.0f, -1.125f, 2.25f, 7.75f, 2.25f),
                PartPose.offset(0.0f, 9.69f, 0.0f));

        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
                .texOffs(69, 14).addBox(-1.25f, 0.0f, -4.125f, 2.375f, 0.75f, 5.75f),
                PartPose.offset(0.0f, 7.752f, 0.0f));

        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                .texOffs(30, 0).addBox(-1.375f, 0.0f, -1.375f, 2.75f, 9.75f, 2.75f),
                PartPose.offset(1.7784f, 0.0f, 0.0f));

        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                .texOffs(77, 0).addBox(-1.125f, 0.0f, -1.125f, 2.25f, 7.75f, 2.25f),
                PartPose.offset(0.0f, 9.69f, 0.0f));

        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
                .texOffs(0, 25).addBox(-1.25f, 0.0f, -4.125f, 2.375f, 0.75f, 5.75f),
                PartPose.offset(0.0f, 7.752f, 0.0f));

        // All texOffs above fall inside this 96×32 texture; moving a box's UV origin past these
        // bounds would sample outside the image.
        return LayerDefinition.create(mesh, 96, 32);
    }

    /**
     * Relies on super.setupAnim restoring the default pose, because the body.y and torso.xRot
     * lines add to the current value rather than setting it.
     */
    @Override
    public void setupAnim(ItbRenderState state) {
        super.setupAnim(state);
        float lp = state.walkAnimationPos;
        // Capping the speed at 1 limits limb swing: at full speed the thigh reaches ±0.8 rad and
        // the arm ±0.6 rad before the resting offset.
        float ls = Math.min(1.0f, state.walkAnimationSpeed);
        float age = state.ageInTicks;
        // Look angles arrive in degrees; 90° becomes π/2 ≈ 1.571 rad for the head.
        float yaw = state.yRot * ((float) Math.PI / 180f);
        float pitch = state.xRot * ((float) Math.PI / 180f);

        // At lp = 0 and ls = 1, side = 1, so the right leg swings +0.8 rad while the right arm
        // swings -0.6 rad, opposite to the leg.
        float side = Mth.cos(lp * 0.6662f) * ls;

        this.leg_r.xRot = side * 0.8f;
        this.leg_l.xRot = -side * 0.8f;
        float legLift = Mth.sin(lp * 0.6662f) * ls;
        // The clamps bend each shin in one direction only, during opposite halves of the sine. At
        // lp ≈ 2.36, sin = 1, so the left shin is 1.1 rad and the right shin is 0.
        this.shin_r.xRot = Math.max(0.0f, -legLift) * 1.1f;
        this.shin_l.xRot = Math.max(0.0f, legLift) * 1.1f;

        this.arm_r.xRot = -side * 0.6f;
        this.arm_l.xRot = side * 0.6f;
        // Forearms keep a -0.15 rad bend and add up to -0.4 rad on the arm's back swing. With side
        // = 1 the right forearm is -0.55 and the left is -0.15.
        this.forearm_r.xRot = -0.15f - Math.max(0.0f, side) * 0.4f;
        this.forearm_l.xRot = -0.15f - Math.max(0.0f, -side) * 0.4f;

        // Mirrored signs keep both arms splayed outward by about 0.06 rad, breathing ±0.02 rad in
        // step.
        this.arm_r.zRot = 0.06f + Mth.cos(age * 0.07f) * 0.02f;
        this.arm_l.zRot = -0.06f - Mth.cos(age * 0.07f) * 0.02f;

        this.head.yRot = yaw;
        this.head.xRot = pitch;

        // |cos| peaks twice per stride, so the body rises up to 0.6 units (negative y is up) on
        // each step. At lp = 0 and ls = 1, body.y becomes 5.7828 - 0.6 = 5.1828.
        this.body.y += Math.abs(Mth.cos(lp * 0.6662f)) * ls * -0.6f;
        this.torso.xRot += Mth.sin(age * 0.06f) * 0.012f;

        // A slow tilt of ±0.12 rad, plus a 0.35 rad jerk while sin(age·0.9) > 0.97. That is a
        // window of about 0.55 ticks in every ~7-tick period.
        this.head.zRot = Mth.sin(age * 0.045f) * 0.12f + (Mth.sin(age * 0.9f) > 0.97f ? 0.35f : 0);

        // Added after the walk swing so both arms rest slightly forward. The aggressive and attack
        // branches below replace this value outright.
        this.arm_r.xRot += -0.15f;
        this.arm_l.xRot += -0.15f;

        // Aggressive: arms raised forward with a slight sway
        if (state.aggressive) {
            // Only xRot is replaced; the splay set on zRot above stays in effect. The arms
            // counter-sway by ±0.1 rad.
            this.arm_r.xRot = -1.3f + Mth.sin(age * 0.3f) * 0.1f;
            this.arm_l.xRot = -1.3f - Mth.sin(age * 0.3f) * 0.1f;
            this.forearm_r.xRot = -0.5f;
            this.forearm_l.xRot = -0.5f;
        }

        // Checked after the aggressive branch, so an attack overrides it. swing =
        // sin(attackAnim·π) peaks at attackAnim 0.5, giving arm_r -2.2 rad and arm_l -1.9 rad, and
        // returns to -1.6 at 1.
        if (state.attackAnim > 0.0f) {
            float swing = Mth.sin(state.attackAnim * (float) Math.PI);
            this.arm_r.xRot = -1.6f + swing * -0.6f;
            this.arm_l.xRot = -1.6f + swing * -0.3f;
            this.forearm_r.xRot = -0.3f;
            this.forearm_l.xRot = -0.3f;
        }
    }
}
