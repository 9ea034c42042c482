/*
 * Defines and animates a large biped model carrying a hammer in its right hand. createBodyLayer
 * builds the part tree: body holds the torso and both legs, the torso holds the head and both
 * arms, and each arm and leg continues through two smaller segments, with the hammer hung from the
 * right hand. The constructor fetches those same parts by name. setupAnim then poses them each
 * frame from the render state, layering a slow walk, head turn, breathing sway and, during
 * attacks, a hammer swing.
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

public class ModelFactoryForeman extends EntityModel<ItbRenderState> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "factory_foreman"), "main");
    public final ModelPart body;
    public final ModelPart torso;
    public final ModelPart head;
    public final ModelPart arm_r;
    public final ModelPart forearm_r;
    public final ModelPart hand_r;
    public final ModelPart hammer;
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
     * Each name must match one used in createBodyLayer and be fetched from the parent it was added
     * under. A missing name makes construction fail, so renaming a part means changing both
     * places.
     */
    public ModelFactoryForeman(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.torso = this.body.getChild("torso");
        this.head = this.torso.getChild("head");
        this.arm_r = this.torso.getChild("arm_r");
        this.forearm_r = this.arm_r.getChild("forearm_r");
        this.hand_r = this.forearm_r.getChild("hand_r");
        this.hammer = this.hand_r.getChild("hammer");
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
     * Pivot offsets chain each segment to the end of the one above it. Forearms start at 10.032,
     * where the arm box ends near y 10.0. Hands sit at 8.448, against a forearm length of 8.5.
     * Shins sit at 12.0, the full leg length, and feet at 9.6, close to the 9.625 shin bottom.
     * Every texOffs region must fit inside the 160 by 128 texture declared at the end.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body_d = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(38, 46).addBox(-8.0f, -3.875f, -4.125f, 16.0f, 4.375f, 8.375f),
                PartPose.offset(0.0f, 1.44f, 0.0f));

        // The torso is tilted forward 0.3 radians about x. setupAnim adds its breathing and attack
        // lean on top of this value rather than replacing it.
        PartDefinition torso_d = body_d.addOrReplaceChild("torso", CubeListBuilder.create()
                .texOffs(88, 46).addBox(-7.25f, -4.75f, -4.0f, 14.625f, 4.75f, 8.0f)
                .texOffs(0, 29).addBox(-8.75f, -11.5f, -4.5f, 17.375f, 6.75f, 9.0f),
                PartPose.offsetAndRotation(0.0f, -3.84f, 0.0f, 0.3f, 0.0f, 0.0f));

        torso_d.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(116, 60).addBox(-1.25f, -1.75f, -1.25f, 2.5f, 1.875f, 2.5f)
                .texOffs(131, 29).addBox(-3.375f, -8.25f, -3.75f, 6.75f, 6.75f, 7.25f),
                PartPose.offset(0.0f, -11.52f, 0.0f));

        PartDefinition arm_r_d = torso_d.addOrReplaceChild("arm_r", CubeListBuilder.create()
                .texOffs(65, 0).addBox(-2.625f, -2.125f, -2.625f, 5.25f, 12.125f, 5.25f),
                PartPose.offset(-11.21f, -8.91f, 0.0f));

        PartDefinition forearm_r_d = arm_r_d.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                .texOffs(0, 46).addBox(-2.25f, 0.0f, -2.25f, 4.5f, 8.5f, 4.5f),
                PartPose.offset(0.0f, 10.032f, 0.0f));

        // The second box covers the same region, inflated by 0.2 on every side, so it wraps the
        // first as a slightly larger shell. The left hand repeats this layout.
        PartDefinition hand_r_d = forearm_r_d.addOrReplaceChild("hand_r", CubeListBuilder.create()
                .texOffs(20, 60).addBox(-2.0f, 0.0f, -3.125f, 4.125f, 4.75f, 5.375f)
                .texOffs(134, 46).addBox(-2.25f, -0.5f, -2.75f, 4.375f, 5.75f, 5.25f, new CubeDeformation(0.2f)),
                PartPose.offset(0.0f, 8.448f, 0.0f));

        // The shaft runs from y -4 to 22 below the grip, and the striking head spans y 20 to
        // 25.25, overlapping the shaft's lower end. The 0.2 radian x tilt angles the whole hammer
        // forward from the hand.
        hand_r_d.addOrReplaceChild("hammer", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-0.75f, -4.0f, -0.75f, 1.625f, 26.0f, 1.625f)
                .texOffs(54, 29).addBox(-2.625f, 20.0f, -5.0f, 5.25f, 5.25f, 10.0f),
                PartPose.offsetAndRotation(0.0f, 3.5f, 0.0f, 0.2f, 0.0f, 0.0f));

        PartDefinition arm_l_d = torso_d.addOrReplaceChild("arm_l", CubeListBuilder.create()
                .texOffs(87, 0).addBox(-2.625f, -2.125f, -2.625f, 5.25f, 12.125f, 5.25f),
                PartPose.offset(11.21f, -8.91f, 0.0f));

        PartDefinition forearm_l_d = arm_l_d.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                .texOffs(19, 46).addBox(-2.25f, 0.0f, -2.25f, 4.5f, 8.5f, 4.5f),
                PartPose.offset(0.0f, 10.032f, 0.0f));

        forearm_l_d.addOrReplaceChild("hand_l", CubeListBuilder.create()
                .texOffs(40, 60).addBox(-2.0f, 0.0f, -3.125f, 4.125f, 4.75f, 5.375f)
                .texOffs(0, 60).addBox(-2.25f, -0.5f, -2.75f, 4.375f, 5.75f, 5.25f, new CubeDeformation(0.2f)),
                PartPose.offset(0.0f, 8.448f, 0.0f));

        PartDefinition leg_r_d = body_d.addOrReplaceChild("leg_r", CubeListBuilder.create()
                .texOffs(7, 0).addBox(-3.5f, 0.0f, -3.5f, 7.0f, 12.0f, 7.0f),
                PartPose.offset(-4.524f, 0.0f, 0.0f));

        PartDefinition shin_r_d = leg_r_d.addOrReplaceChild("shin_r", CubeListBuilder.create()
                .texOffs(85, 29).addBox(-2.75f, 0.0f, -2.75f, 5.625f, 9.625f, 5.625f),
                PartPose.offset(0.0f, 12.0f, 0.0f));

        shin_r_d.addOrReplaceChild("foot_r", CubeListBuilder.create()
                .texOffs(60, 60).addBox(-3.0f, 0.0f, -5.125f, 6.125f, 1.0f, 7.25f),
                PartPose.offset(0.0f, 9.6f, 0.0f));

        PartDefinition leg_l_d = body_d.addOrReplaceChild("leg_l", CubeListBuilder.create()
                .texOffs(36, 0).addBox(-3.5f, 0.0f, -3.5f, 7.0f, 12.0f, 7.0f),
                PartPose.offset(4.524f, 0.0f, 0.0f));

        PartDefinition shin_l_d = leg_l_d.addOrReplaceChild("shin_l", CubeListBuilder.create()
                .texOffs(108, 29).addBox(-2.75f, 0.0f, -2.75f, 5.625f, 9.625f, 5.625f),
                PartPose.offset(0.0f, 12.0f, 0.0f));

        shin_l_d.addOrReplaceChild("foot_l", CubeListBuilder.create()
                .texOffs(88, 60).addBox(-3.0f, 0.0f, -5.125f, 6.125f, 1.0f, 7.25f),
                PartPose.offset(0.0f, 9.6f, 0.0f));

        return LayerDefinition.create(mesh, 160, 128);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        // The parent call restores the layer's default pose. This is why the torso and body lines
        // below can use += without their offsets piling up from frame to frame.
        super.setupAnim(s);
        // Heavy walk: slow lumbering swing.
        float limb = s.walkAnimationPos;
        // Clamping to 1 caps the stride width. Faster movement only speeds the cycle through
        // walkAnimationPos.
        float amount = Math.min(1.0f, s.walkAnimationSpeed);
        float age = s.ageInTicks;
        // Render state rotations are in degrees, but parts take radians.
        float yaw = s.yRot * ((float) Math.PI / 180.0f);
        float pitch = s.xRot * ((float) Math.PI / 180.0f);

        // Multiplying by 0.5 gives one full stride per 4π (about 12.6) of walkAnimationPos, a slow
        // cycle.
        float sw = Mth.cos(limb * 0.5f) * amount;
        float lift = Mth.sin(limb * 0.5f) * amount;

        this.leg_r.xRot = sw * 0.6f;
        this.leg_l.xRot = -sw * 0.6f;
        // Each knee bends only backward and only during half the cycle, since max keeps the value
        // at or above 0. With amount 1 and limb = π, sw is 0 and lift is 1, so shin_l bends 0.9
        // while shin_r stays straight.
        this.shin_r.xRot = Math.max(0.0f, -lift) * 0.9f;
        this.shin_l.xRot = Math.max(0.0f, lift) * 0.9f;

        // Left arm swings with the right leg, forearm slightly bent
        this.arm_l.xRot = sw * 0.45f;
        this.forearm_l.xRot = -0.3f;

        // Right arm holds the hammer, mostly relaxed
        this.arm_r.xRot = -sw * 0.12f + 0.05f;
        this.arm_r.zRot = 0.12f;
        this.forearm_r.xRot = -0.05f;

        this.head.yRot = yaw;
        this.head.xRot = pitch * 0.5f;

        // Subtle breathing sway and walking bob
        this.torso.xRot += Mth.sin(age * 0.05f) * 0.03f;
        // Negative y raises the model, and abs makes the bob peak twice per stride. At limb 0 with
        // amount 1, the body pivot moves from 1.44 to 0.54. At limb π it is back at 1.44.
        this.body.y += Math.abs(Mth.cos(limb * 0.5f)) * amount * -0.9f;

        // Attack: arm swings hammer forward in an arc
        if (s.attackAnim > 0.0f) {
            // k rises from 0 to 1 and falls back as attackAnim runs from 0 to 1. At 0.5, k is 1,
            // so the arm moves from -2.6 to -0.4 and the torso leans an extra 0.3 forward.
            float k = Mth.sin(s.attackAnim * (float) Math.PI);
            this.arm_r.xRot = -2.6f + k * 2.2f;
            this.forearm_r.xRot = -0.4f;
            this.torso.xRot += k * 0.3f;
        }
    }

}
