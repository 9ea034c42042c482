/*
 * Builds and animates a jointed humanoid model. createBodyLayer describes the part tree with its
 * boxes and texture regions, the constructor fetches the baked parts by the same names, and
 * setupAnim rotates them each frame from the render state. Parts chain from body to torso to head,
 * from torso to arm to forearm to hand, and from body to leg to shin to foot, so turning a parent
 * carries its children with it. Walk phase and speed drive the limbs and a body bob, and the
 * aggressive flag swaps the walking arm pose for raised arms.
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

public class ModelPrisonGuard extends EntityModel<ItbRenderState> {
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "prison_guard"), "main");

    public final ModelPart body;
    public final ModelPart torso;
    public final ModelPart head;
    public final ModelPart arm_r, forearm_r, hand_r;
    public final ModelPart arm_l, forearm_l, hand_l;
    public final ModelPart leg_r, shin_r, foot_r;
    public final ModelPart leg_l, shin_l, foot_l;

    /**
     * Each lookup must follow the parent chain built in createBodyLayer, for example hand_r under
     * forearm_r under arm_r under torso; renaming or moving a part there breaks the matching line
     * here.
     */
    public ModelPrisonGuard(ModelPart root) {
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
     * Units are model pixels with y pointing down, so boxes at negative y sit above their pivot;
     * each PartPose.offset places a child's pivot, the point it rotates around, relative to its
     * parent's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                        .texOffs(78, 13).addBox(-4.25f, -2.75f, -2.25f, 8.625f, 3.25f, 4.5f)
                        .texOffs(25, 24).addBox(-4.125f, -1.375f, -2.375f, 8.25f, 1.5f, 4.75f)
                        .texOffs(0, 33).addBox(3.625f, -1f, -1.25f, 1.25f, 3.25f, 2.375f)
                        .texOffs(74, 13).addBox(-4.625f, -1.25f, 0.375f, 0.75f, 7.5f, 0.75f)
                        .texOffs(18, 33).addBox(-4.375f, 0.25f, -1.625f, 0.5f, 1.75f, 1.75f),
                PartPose.offset(0f, 8.02f, 0f));

        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
                        .texOffs(0, 24).addBox(-3.875f, -3.375f, -2.125f, 7.875f, 3.375f, 4.25f)
                        .texOffs(0, 13).addBox(-4.625f, -8.125f, -2.375f, 9.375f, 4.75f, 4.875f),
                PartPose.offset(0f, -2.72f, 0f));

        // The head pivot is 8.16 above the torso pivot, near the top of the torso box at -8.125,
        // so yaw and pitch turn the head at the neck.
        torso.addOrReplaceChild("head", CubeListBuilder.create()
                        .texOffs(8, 33).addBox(-1.125f, -1.5f, -1.125f, 2.25f, 1.75f, 2.25f)
                        .texOffs(32, 0).addBox(-2.5f, -6.75f, -2.875f, 5.125f, 5.5f, 5.5f)
                        .texOffs(29, 13).addBox(-2.75f, -8.375f, -3.125f, 5.75f, 2.25f, 6.125f)
                        .texOffs(23, 33).addBox(-2.5f, -6.5f, -4.875f, 5.125f, 0.375f, 2f)
                        .texOffs(38, 33).addBox(-0.625f, -8f, -3.375f, 1.25f, 1.25f, 0.25f),
                PartPose.offset(0f, -8.16f, 0f));

        // The shoulder pivot at x -5.9775 lies outside the torso edge at -4.625, and the elbow and
        // wrist pivots 6.9768 and 5.8752 further down let the arm bend in two places.
        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
                        .texOffs(54, 0).addBox(-1.375f, -1.125f, -1.375f, 2.75f, 8.125f, 2.75f),
                PartPose.offset(-5.9775f, -6.7575f, 0f));
        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                        .texOffs(54, 13).addBox(-1.25f, 0f, -1.25f, 2.375f, 5.875f, 2.375f),
                PartPose.offset(0f, 6.9768f, 0f));
        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
                        .texOffs(52, 24).addBox(-1.125f, 0f, -1.75f, 2.25f, 3.375f, 2.875f),
                PartPose.offset(0f, 5.8752f, 0f));

        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
                        .texOffs(66, 0).addBox(-1.375f, -1.125f, -1.375f, 2.75f, 8.125f, 2.75f),
                PartPose.offset(5.9775f, -6.7575f, 0f));
        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                        .texOffs(64, 13).addBox(-1.25f, 0f, -1.25f, 2.375f, 5.875f, 2.375f),
                PartPose.offset(0f, 6.9768f, 0f));
        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
                        .texOffs(63, 24).addBox(-1.125f, 0f, -1.75f, 2.25f, 3.375f, 2.875f),
                PartPose.offset(0f, 5.8752f, 0f));

        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-1.875f, 0f, -1.875f, 3.75f, 8.5f, 3.75f),
                PartPose.offset(-2.431f, 0f, 0f));
        // The knee pivot 8.5 down equals the upper leg box height, so the shin hinges at the
        // bottom of the thigh and carries the foot with it.
        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                        .texOffs(78, 0).addBox(-1.5f, 0f, -1.5f, 3f, 6.75f, 3f),
                PartPose.offset(0f, 8.5f, 0f));
        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
                        .texOffs(74, 24).addBox(-1.625f, 0f, -3.625f, 3.25f, 0.625f, 5.125f),
                PartPose.offset(0f, 6.8f, 0f));

        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                        .texOffs(16, 0).addBox(-1.875f, 0f, -1.875f, 3.75f, 8.5f, 3.75f),
                PartPose.offset(2.431f, 0f, 0f));
        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                        .texOffs(91, 0).addBox(-1.5f, 0f, -1.5f, 3f, 6.75f, 3f),
                PartPose.offset(0f, 8.5f, 0f));
        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
                        .texOffs(92, 24).addBox(-1.625f, 0f, -3.625f, 3.25f, 0.625f, 5.125f),
                PartPose.offset(0f, 6.8f, 0f));

        return LayerDefinition.create(mesh, 112, 64);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        // In current Minecraft this resets every part to its layer pose, so the += on body.y
        // further down starts from the default each frame instead of drifting.
        super.setupAnim(s);
        float swing = s.walkAnimationPos;
        // Capping speed at 1 caps each walk-driven angle at its factor, so the legs never swing
        // past 0.75 rad.
        float amount = Math.min(1f, s.walkAnimationSpeed);
        float bob = s.ageInTicks;
        // Render state angles are in degrees and part rotations in radians, so 90 becomes about
        // 1.571.
        float yaw = s.yRot * ((float) Math.PI / 180f);
        float pitch = s.xRot * ((float) Math.PI / 180f);

        // w and wi share one phase a quarter cycle apart; swing 0 with amount 1 gives w = 1 and wi
        // = 0, so leg_r is 0.75, leg_l is -0.75 and both shins stay straight.
        float w = Mth.cos(swing * 0.6662f) * amount;
        float wi = Mth.sin(swing * 0.6662f) * amount;

        // Legs swing; knees bend forward when lifting.
        this.leg_r.xRot = w * 0.75f;
        this.leg_l.xRot = -w * 0.75f;
        // Clipping at zero bends one knee per half-cycle, so wi = -1 gives shin_r 1 rad and shin_l
        // 0.
        this.shin_r.xRot = Math.max(0f, -wi) * 1.0f;
        this.shin_l.xRot = Math.max(0f, wi) * 1.0f;

        // arms stay close to the body, slight sway
        this.arm_r.xRot = -w * 0.18f;
        // The factor 0.18 keeps arm swing small, and its sign is opposite to the same-side leg.
        this.arm_l.xRot = w * 0.18f;
        this.forearm_r.xRot = -0.12f;
        this.forearm_l.xRot = -0.12f;

        // head tracking
        this.head.yRot = yaw;
        this.head.xRot = pitch;
        // The head roll of ±0.08 rad comes from age alone, so it also plays while standing still.
        this.head.zRot = Mth.sin(bob * 0.021f) * 0.08f;

        // body bobs while walking
        this.body.y += Math.abs(Mth.cos(swing * 0.6662f)) * amount * -0.4f;

        // The bob above lifts the body by up to 0.4 units, twice per stride because of the
        // absolute value, and is 0 when amount is 0. This block comes after the walking arm pose
        // so it overwrites arms and forearms, while legs, head and bob still apply.
        if (s.aggressive) {
            // arms raised
            this.arm_r.xRot = -1.45f + Mth.sin(bob * 0.5f) * 0.1f;
            this.arm_l.xRot = -1.45f - Mth.sin(bob * 0.5f) * 0.1f;
            this.forearm_r.xRot = -0.2f;
            this.forearm_l.xRot = -0.2f;
        }
    }
}
