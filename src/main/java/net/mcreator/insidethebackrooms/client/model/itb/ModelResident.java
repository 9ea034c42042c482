/*
 * Builds and animates a slimmer jointed humanoid on the same part tree as the guard model.
 * createBodyLayer defines the boxes and pivots, the constructor fetches the parts by name, and
 * setupAnim poses them each frame from the render state. Walk phase drives legs, knees, arms and
 * elbows, and age drives idle sways and a constant head tilt. Later steps overwrite earlier ones
 * in a fixed order: the walking arm swing, then calm damping or aggressive widening, then the
 * attack pose, which takes over both arms whenever attackAnim is positive.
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

public class ModelResident extends EntityModel<ItbRenderState> {
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "resident"), "main");

    public final ModelPart body;
    public final ModelPart torso;
    public final ModelPart head;
    public final ModelPart arm_r, forearm_r, hand_r;
    public final ModelPart arm_l, forearm_l, hand_l;
    public final ModelPart leg_r, shin_r, foot_r;
    public final ModelPart leg_l, shin_l, foot_l;

    /**
     * These lookups mirror the tree in createBodyLayer, so a part renamed or reparented there must
     * change here too.
     */
    public ModelResident(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.torso = body.getChild("torso");
        this.head = torso.getChild("head");
        this.arm_r = torso.getChild("arm_r");
        this.forearm_r = arm_r.getChild("forearm_r");
        this.hand_r = forearm_r.getChild("hand_r");
        this.arm_l = torso.getChild("arm_l");
        this.forearm_l = arm_l.getChild("forearm_l");
        this.hand_l = forearm_l.getChild("hand_l");
        this.leg_r = body.getChild("leg_r");
        this.shin_r = leg_r.getChild("shin_r");
        this.foot_r = shin_r.getChild("foot_r");
        this.leg_l = body.getChild("leg_l");
        this.shin_l = leg_l.getChild("shin_l");
        this.foot_l = shin_l.getChild("foot_l");
    }

    /**
     * Pivots are relative to the parent: body 8.49 below the root, torso 2.64 above the body, head
     * 7.92 above the torso, and each rotation turns a part about its own pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                        .texOffs(58, 12).addBox(-3.125f, -2.625f, -1.625f, 6.25f, 3.125f, 3.25f),
                PartPose.offset(0f, 8.49f, 0f));

        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
                        .texOffs(78, 12).addBox(-2.875f, -3.25f, -1.5f, 5.625f, 3.25f, 3.125f)
                        .texOffs(0, 12).addBox(-3.375f, -7.875f, -1.75f, 6.75f, 4.625f, 3.5f),
                PartPose.offset(0f, -2.64f, 0f));

        torso.addOrReplaceChild("head", CubeListBuilder.create()
                        .texOffs(48, 21).addBox(-1.125f, -1.5f, -1.125f, 2.125f, 1.75f, 2.125f)
                        .texOffs(24, 0).addBox(-2.375f, -6.75f, -2.875f, 4.75f, 5.5f, 5.25f)
                        .texOffs(37, 12).addBox(-2.625f, -7.125f, -2f, 5.25f, 2.25f, 4.625f),
                PartPose.offset(0f, -7.92f, 0f));

        // The shoulder pivot at x -4.2973 sits outside the torso's widest box edge at -3.375, and
        // the elbow and wrist pivots 7.0224 and 5.9136 below chain the lower arm.
        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
                        .texOffs(45, 0).addBox(-1f, -0.75f, -1f, 2f, 7.875f, 2f),
                PartPose.offset(-4.2973f, -6.9052f, 0f));
        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                        .texOffs(21, 12).addBox(-0.875f, 0f, -0.875f, 1.75f, 5.875f, 1.75f),
                PartPose.offset(0f, 7.0224f, 0f));
        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
                        .texOffs(32, 21).addBox(-0.75f, 0f, -1.25f, 1.625f, 3.25f, 2.125f),
                PartPose.offset(0f, 5.9136f, 0f));

        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
                        .texOffs(54, 0).addBox(-1f, -0.75f, -1f, 2f, 7.875f, 2f),
                PartPose.offset(4.2973f, -6.9052f, 0f));
        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                        .texOffs(29, 12).addBox(-0.875f, 0f, -0.875f, 1.75f, 5.875f, 1.75f),
                PartPose.offset(0f, 7.0224f, 0f));
        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
                        .texOffs(40, 21).addBox(-0.75f, 0f, -1.25f, 1.625f, 3.25f, 2.125f),
                PartPose.offset(0f, 5.9136f, 0f));

        // The hips sit at ±1.7589. The knee pivot 8.25 down matches the upper leg box height, and
        // the foot pivot 6.6 below the knee sits at the end of the 6.625 shin box.
        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-1.375f, 0f, -1.375f, 2.75f, 8.25f, 2.75f),
                PartPose.offset(-1.7589f, 0f, 0f));
        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                        .texOffs(63, 0).addBox(-1.125f, 0f, -1.125f, 2.125f, 6.625f, 2.125f),
                PartPose.offset(0f, 8.25f, 0f));
        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
                        .texOffs(0, 21).addBox(-1.25f, 0f, -3.625f, 2.375f, 0.625f, 5f),
                PartPose.offset(0f, 6.6f, 0f));

        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                        .texOffs(12, 0).addBox(-1.375f, 0f, -1.375f, 2.75f, 8.25f, 2.75f),
                PartPose.offset(1.7589f, 0f, 0f));
        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                        .texOffs(72, 0).addBox(-1.125f, 0f, -1.125f, 2.125f, 6.625f, 2.125f),
                PartPose.offset(0f, 8.25f, 0f));
        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
                        .texOffs(16, 21).addBox(-1.25f, 0f, -3.625f, 2.375f, 0.625f, 5f),
                PartPose.offset(0f, 6.6f, 0f));

        // The texOffs coordinates above are measured against a 96 by 32 texture, unlike the
        // guard's 112 by 64.
        return LayerDefinition.create(mesh, 96, 32);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        // This resets parts to their layer pose in current Minecraft, so the += on body.y and
        // torso.xRot below add to defaults instead of piling up each frame.
        super.setupAnim(s);
        float swing = s.walkAnimationPos;
        // The clamp keeps each amplitude at most its factor, for example 0.8 rad for the legs.
        float amount = Math.min(1f, s.walkAnimationSpeed);
        float bob = s.ageInTicks;
        float yaw = s.yRot * ((float) Math.PI / 180f);
        float pitch = s.xRot * ((float) Math.PI / 180f);

        // When swing times 0.6662 equals π with amount 1, w is -1 and wi is about 0, so leg_r is
        // -0.8, leg_l is 0.8 and both knees are near straight.
        float w = Mth.cos(swing * 0.6662f) * amount;
        float wi = Mth.sin(swing * 0.6662f) * amount;

        // Legs swing; knees bend forward as they lift
        this.leg_r.xRot = w * 0.8f;
        this.leg_l.xRot = -w * 0.8f;
        // Each knee bends only on its own sign of wi, so at wi = 1 shin_l is 1.1 rad and shin_r
        // stays 0.
        this.shin_r.xRot = Math.max(0f, -wi) * 1.1f;
        this.shin_l.xRot = Math.max(0f, wi) * 1.1f;

        // Arms swing opposite to legs
        this.arm_r.xRot = -w * 0.6f;
        this.arm_l.xRot = w * 0.6f;
        // Each elbow bends further only while its arm swings forward, so at w = 1 forearm_r is
        // -0.55 and forearm_l stays at -0.15.
        this.forearm_r.xRot = -0.15f - Math.max(0f, w) * 0.4f;
        this.forearm_l.xRot = -0.15f - Math.max(0f, -w) * 0.4f;
        // slow idle sway
        this.arm_r.zRot = 0.06f + Mth.cos(bob * 0.07f) * 0.02f;
        // The arms roll 0.04 to 0.08 rad away from zero, with opposite signs left and right,
        // driven by age whether walking or not.
        this.arm_l.zRot = -0.06f - Mth.cos(bob * 0.07f) * 0.02f;

        // head look + constant sideways head tilt
        this.head.yRot = yaw;
        this.head.xRot = pitch;
        // The walk bob lifts the body by up to 0.6 units twice per stride, and the torso line
        // after it adds a slow ±0.012 rad sway.
        this.body.y += Math.abs(Mth.cos(swing * 0.6662f)) * amount * -0.6f;
        this.torso.xRot += Mth.sin(bob * 0.06f) * 0.012f;
        // The tilt stays between 0.17 and 0.27 rad and never crosses zero, so the head always
        // leans the same way.
        this.head.zRot = 0.22f + Mth.sin(bob * 0.02f) * 0.05f;

        // Calm scaling turns the 0.6 arm swing into 0.18 rad. The aggressive branch discards it
        // for 1.3 and adds a 0.25 rad torso lean on top of the sway.
        if (!s.aggressive) {
            // calm: damped arm swing
            this.arm_r.xRot *= 0.3f;
            this.arm_l.xRot *= 0.3f;
        } else {
            // aggressive: wider arm swing and forward lean
            this.arm_r.xRot = -w * 1.3f;
            this.arm_l.xRot = w * 1.3f;
            this.torso.xRot += 0.25f;
        }
        // This runs last, so an attack overrides both the calm and aggressive arm poses. Here a =
        // sin(attackAnim·π) peaks at attackAnim 0.5, where a = 1 gives arm_r -2.2 and arm_l -1.9
        // rad, and a falls back to 0 as attackAnim reaches 1.
        if (s.attackAnim > 0f) {
            float a = Mth.sin(s.attackAnim * (float) Math.PI);
            this.arm_r.xRot = -1.6f + a * -0.6f;
            this.arm_l.xRot = -1.6f + a * -0.3f;
            this.forearm_r.xRot = -0.3f;
            this.forearm_l.xRot = -0.3f;
        }
    }
}
