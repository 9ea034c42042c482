/*
 * Builds the mesh for a thin two-legged figure with a hinged jaw and three-pronged hands, and
 * poses it each frame from an ItbRenderState. createBodyLayer declares the part tree on a 112 by
 * 32 texture, the constructor fetches the same parts by name from the baked root, and setupAnim
 * writes rotations onto them. The walk cycle, head tracking and jaw motion run on every frame. An
 * aggressive block then replaces the torso and arm angles, and an attack block after it replaces
 * the arm and forearm angles again, so when both apply the attack values are the ones that stay.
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
 * Skin stealer model. The public parts are looked up by name in the constructor
 * and posed in {@link #setupAnim(ItbRenderState)}.
 */
public class ModelSkinStealer extends EntityModel<ItbRenderState> {
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "skin_stealer"), "main");

    // root children: body
    public final ModelPart body;
    // body children: torso, leg_r, leg_l
    public final ModelPart torso;
    // torso children: head, arm_r, arm_l
    public final ModelPart head;
    // head children: jaw
    public final ModelPart jaw;
    public final ModelPart arm_r;
    // arm_r children: forearm_r
    public final ModelPart forearm_r;
    // forearm_r children: hand_r
    public final ModelPart hand_r;
    public final ModelPart arm_l;
    // arm_l children: forearm_l
    public final ModelPart forearm_l;
    // forearm_l children: hand_l
    public final ModelPart hand_l;
    public final ModelPart leg_r;
    // leg_r children: shin_r
    public final ModelPart shin_r;
    // shin_r children: foot_r
    public final ModelPart foot_r;
    public final ModelPart leg_l;
    // leg_l children: shin_l
    public final ModelPart shin_l;
    // shin_l children: foot_l
    public final ModelPart foot_l;

    /**
     * The lookups follow the exact parent chain built in createBodyLayer, including jaw under
     * head; renaming or moving a part there has to be mirrored here.
     */
    public ModelSkinStealer(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.torso = body.getChild("torso");
        this.head = torso.getChild("head");
        this.jaw = head.getChild("jaw");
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
     * Offsets are relative to the parent pivot with y growing downward. The body pivot at 6.61
     * sits just above the legs, which measure 9.25 + 7.375 + 0.75 ≈ 17.4 from hip to sole.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(18, 13).addBox(-3.0F, -3.0F, -1.5F, 6.0F, 3.5F, 3.125F),
                PartPose.offset(0.0F, 6.61F, 0.0F));

        // The torso is baked with a 0.2 rad forward pitch. setupAnim writes torso.xRot only when
        // aggressive, so at other times this baked value is the one drawn.
        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
                .texOffs(0, 13).addBox(-2.75F, -3.75F, -1.5F, 5.5F, 3.75F, 3.0F)
                .texOffs(92, 0).addBox(-3.25F, -8.875F, -1.625F, 6.5F, 5.125F, 3.375F),
                PartPose.offsetAndRotation(0.0F, -2.96F, 0.0F, 0.2F, 0.0F, 0.0F));

        PartDefinition head = torso.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(81, 13).addBox(-1.625F, -2.25F, -1.625F, 3.375F, 2.5F, 3.375F)
                .texOffs(40, 0).addBox(-2.375F, -8.375F, -2.625F, 4.75F, 6.25F, 4.75F),
                PartPose.offset(0.0F, -8.88F, 0.0F));

        // The jaw pivot sits 1.4 above and 2.2 in front of the head pivot, and its 5-tall box
        // extends downward from there, so the positive xRot set in setupAnim swings its lower edge
        // away from the head.
        head.addOrReplaceChild("jaw", CubeListBuilder.create()
                .texOffs(37, 13).addBox(-2.0F, 0.0F, -0.625F, 4.0F, 5.0F, 1.375F),
                PartPose.offset(0.0F, -1.4F, -2.2F));

        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
                .texOffs(22, 0).addBox(-1.0F, -0.75F, -1.0F, 2.0F, 9.875F, 2.0F),
                PartPose.offset(-4.1088F, -7.9088F, 0.0F));

        // The elbow offset of 9.139 lands near the upper arm's bottom edge at -0.75 + 9.875 =
        // 9.125, and the hand hangs 7.696 below that, close to the end of the 7.75-tall forearm.
        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                .texOffs(78, 0).addBox(-0.875F, 0.0F, -0.875F, 1.625F, 7.75F, 1.625F),
                PartPose.offset(0.0F, 9.139F, 0.0F));

        // After the palm box come three 0.5-wide prongs at x = -1.0, -0.25 and 0.5, spaced 0.75
        // apart. They start at y 3.25 inside the 3.75-tall palm, so they overlap it by 0.5 and
        // extend 3.375 down.
        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
                .texOffs(95, 13).addBox(-0.75F, 0.0F, -1.125F, 1.5F, 3.75F, 2.0F)
                .texOffs(0, 21).addBox(-1.0F, 3.25F, -0.5F, 0.5F, 3.375F, 0.5F)
                .texOffs(3, 21).addBox(-0.25F, 3.25F, -0.5F, 0.5F, 3.375F, 0.5F)
                .texOffs(6, 21).addBox(0.5F, 3.25F, -0.5F, 0.5F, 3.375F, 0.5F),
                PartPose.offset(0.0F, 7.696F, 0.0F));

        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
                .texOffs(31, 0).addBox(-1.0F, -0.75F, -1.0F, 2.0F, 9.875F, 2.0F),
                PartPose.offset(4.1088F, -7.9088F, 0.0F));

        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                .texOffs(85, 0).addBox(-0.875F, 0.0F, -0.875F, 1.625F, 7.75F, 1.625F),
                PartPose.offset(0.0F, 9.139F, 0.0F));

        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
                .texOffs(103, 13).addBox(-0.75F, 0.0F, -1.125F, 1.5F, 3.75F, 2.0F)
                .texOffs(9, 21).addBox(-1.0F, 3.25F, -0.5F, 0.5F, 3.375F, 0.5F)
                .texOffs(12, 21).addBox(-0.25F, 3.25F, -0.5F, 0.5F, 3.375F, 0.5F)
                .texOffs(15, 21).addBox(0.5F, 3.25F, -0.5F, 0.5F, 3.375F, 0.5F),
                PartPose.offset(0.0F, 7.696F, 0.0F));

        // The shin is offset 9.25, the thigh's full height, so the knee pivots at the thigh's
        // lower end; the foot, 5.5 deep and reaching 4 forward, sits at 7.4, just under the
        // 7.375-tall shin.
        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 9.25F, 2.625F),
                PartPose.offset(-1.6835F, 0.0F, 0.0F));

        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                .texOffs(60, 0).addBox(-1.0F, 0.0F, -1.0F, 2.125F, 7.375F, 2.125F),
                PartPose.offset(0.0F, 9.25F, 0.0F));

        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
                .texOffs(49, 13).addBox(-1.125F, 0.0F, -4.0F, 2.25F, 0.75F, 5.5F),
                PartPose.offset(0.0F, 7.4F, 0.0F));

        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                .texOffs(11, 0).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 9.25F, 2.625F),
                PartPose.offset(1.6835F, 0.0F, 0.0F));

        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                .texOffs(69, 0).addBox(-1.0F, 0.0F, -1.0F, 2.125F, 7.375F, 2.125F),
                PartPose.offset(0.0F, 9.25F, 0.0F));

        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
                .texOffs(65, 13).addBox(-1.125F, 0.0F, -4.0F, 2.25F, 0.75F, 5.5F),
                PartPose.offset(0.0F, 7.4F, 0.0F));

        // The texOffs values are pixel positions in a texture of this size, so the texture drawn
        // with this model needs these dimensions for the UVs to line up.
        return LayerDefinition.create(mesh, 112, 32);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        // Runs before any part is written. Parts that are not assigned below, such as torso when
        // not aggressive, are expected to show their layer pose at this point.
        super.setupAnim(s);
        float limb = s.walkAnimationPos;
        // Capped at 1, so every walk amplitude below is a maximum; at 0 the legs and arms rest at
        // their fixed angles.
        float amt = Math.min(1.0F, s.walkAnimationSpeed);
        float age = s.ageInTicks;
        float yaw = s.yRot * ((float) Math.PI / 180F);
        float pitch = s.xRot * ((float) Math.PI / 180F);

        float swing = Mth.cos(limb * 0.6F) * amt;

        // Loose, lurching gait.
        leg_r.xRot = swing * 0.9F;
        leg_l.xRot = -swing * 0.9F;
        // Unlike a quarter-offset lift, the knees here follow swing itself, so each knee bends on
        // the same beat as its thigh. With swing -1, leg_r.xRot is -0.9 and shin_r bends 1.0,
        // while shin_l stays at 0.
        shin_r.xRot = Math.max(0.0F, -swing) * 1.0F;
        shin_l.xRot = Math.max(0.0F, swing) * 1.0F;
        arm_r.xRot = -swing * 0.8F;
        arm_l.xRot = swing * 0.8F;
        forearm_r.xRot = -0.3F;
        forearm_l.xRot = -0.3F;

        // Head follows the look direction.
        head.yRot = yaw;
        head.xRot = pitch;

        // Jaw hangs open; opens wider and chatters when aggressive.
        float jawHang = 0.35F + (s.aggressive ? 0.5F + Mth.sin(age * 0.8F) * 0.15F : Mth.sin(age * 0.1F) * 0.08F);
        jaw.xRot = jawHang;

        // Replaces the walk arm swing with a shared -1.2 rad base and a reduced, opposed offset:
        // at swing 1, arm_r is -0.9 and arm_l is -1.5. It also raises the torso pitch from the
        // baked 0.2 to 0.45.
        if (s.aggressive) {
            torso.xRot = 0.45F;
            arm_r.xRot = -1.2F + swing * 0.3F;
            arm_l.xRot = -1.2F - swing * 0.3F;
        }
        // Comes after the aggressive block, so it wins over it. With sw at its peak of 1
        // (attackAnim 0.5), arm_r reaches -2.2 and arm_l -1.9. The forearms are set to the same
        // -0.3 as in the walk, which keeps them fixed during the strike.
        if (s.attackAnim > 0.0F) {
            float sw = Mth.sin(s.attackAnim * (float) Math.PI);
            arm_r.xRot = -1.6F + sw * -0.6F;
            arm_l.xRot = -1.6F + sw * -0.3F;
            forearm_r.xRot = -0.3F;
            forearm_l.xRot = -0.3F;
        }
    }
}
