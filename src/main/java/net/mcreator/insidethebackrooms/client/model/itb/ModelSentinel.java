/*
 * Builds the mesh for a two-legged figure and poses it each frame from an ItbRenderState.
 * createBodyLayer declares a part tree on a 128 by 32 texture: body carries torso and two legs,
 * torso carries head and two arms, and each limb chains to a lower segment and an end part. The
 * constructor fetches those same parts from the baked root by name, and setupAnim writes rotations
 * and a vertical offset onto them. Walk motion, head tracking and the attack pose are applied in
 * that order, so a later block overwrites an earlier value for the same part.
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
 * Sentinel model. The public parts are looked up by name in the constructor
 * and posed in {@link #setupAnim(ItbRenderState)}.
 */
public class ModelSentinel extends EntityModel<ItbRenderState> {
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "sentinel"), "main");

    // root children: body
    public final ModelPart body;
    // body children: torso, leg_r, leg_l
    public final ModelPart torso;
    // torso children: head, arm_r, arm_l
    public final ModelPart head;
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
     * Each lookup walks the parent chain that createBodyLayer builds, so renaming or re-parenting
     * a part there needs the matching change here; the fields are what setupAnim writes to.
     */
    public ModelSentinel(ModelPart root) {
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
     * Child offsets are relative to the parent's pivot and y grows downward, so the segments
     * stack: the leg box is 8.5 tall and the shin is offset 8.5, which puts the knee pivot at the
     * thigh's lower end, and the foot sits at 6.8, just below the 6.75-tall shin.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(33, 13).addBox(-4.5F, -2.75F, -2.375F, 9.0F, 3.25F, 4.75F),
                PartPose.offset(0.0F, 8.02F, 0.0F));

        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
                .texOffs(83, 13).addBox(-4.125F, -3.375F, -2.25F, 8.25F, 3.375F, 4.5F)
                .texOffs(80, 0).addBox(-4.875F, -8.125F, -2.5F, 9.75F, 4.75F, 5.125F)
                .texOffs(13, 13).addBox(-3.5F, -9.5F, 2.25F, 7.0F, 7.0F, 2.5F),
                PartPose.offset(0.0F, -2.72F, 0.0F));

        torso.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(84, 24).addBox(-1.375F, -1.875F, -1.375F, 2.625F, 2.0F, 2.625F)
                .texOffs(32, 0).addBox(-2.875F, -6.375F, -3.125F, 5.75F, 4.75F, 5.75F)
                .texOffs(115, 24).addBox(1.5F, -9.5F, 0.5F, 0.5F, 3.5F, 0.5F),
                PartPose.offset(0.0F, -8.16F, 0.0F));

        // The arms pivot 6.2537 to either side of the torso's center. The forearm offset of 6.46
        // places the elbow near the upper arm box's bottom edge at 6.5 (-1.125 + 7.625), and the
        // hand hangs 5.44 below that, near the end of the 5.5-tall forearm.
        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
                .texOffs(56, 0).addBox(-1.5F, -1.125F, -1.5F, 2.875F, 7.625F, 2.875F)
                .texOffs(109, 13).addBox(-2.125F, -2.375F, -2.125F, 4.25F, 3.0F, 4.25F),
                PartPose.offset(-6.2537F, -6.6938F, 0.0F));

        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                .texOffs(61, 13).addBox(-1.25F, 0.0F, -1.25F, 2.5F, 5.5F, 2.5F)
                .texOffs(76, 24).addBox(-0.375F, 1.0F, -2.375F, 0.75F, 4.5F, 0.625F),
                PartPose.offset(0.0F, 6.46F, 0.0F));

        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
                .texOffs(18, 24).addBox(-1.125F, 0.0F, -1.75F, 2.25F, 3.375F, 3.0F),
                PartPose.offset(0.0F, 5.44F, 0.0F));

        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
                .texOffs(68, 0).addBox(-1.5F, -1.125F, -1.5F, 2.875F, 7.625F, 2.875F)
                .texOffs(0, 24).addBox(-2.125F, -2.375F, -2.125F, 4.25F, 3.0F, 4.25F),
                PartPose.offset(6.2537F, -6.6938F, 0.0F));

        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                .texOffs(72, 13).addBox(-1.25F, 0.0F, -1.25F, 2.5F, 5.5F, 2.5F)
                .texOffs(80, 24).addBox(-0.375F, 1.0F, -2.375F, 0.75F, 4.5F, 0.625F),
                PartPose.offset(0.0F, 6.46F, 0.0F));

        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
                .texOffs(29, 24).addBox(-1.125F, 0.0F, -1.75F, 2.25F, 3.375F, 3.0F),
                PartPose.offset(0.0F, 5.44F, 0.0F));

        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-2.0F, 0.0F, -2.0F, 3.875F, 8.5F, 3.875F),
                PartPose.offset(-2.5415F, 0.0F, 0.0F));

        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                .texOffs(111, 0).addBox(-1.625F, 0.0F, -1.625F, 3.125F, 6.75F, 3.125F)
                .texOffs(95, 24).addBox(-1.625F, 0.25F, -2.0F, 3.25F, 3.0F, 1.25F),
                PartPose.offset(0.0F, 8.5F, 0.0F));

        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
                .texOffs(40, 24).addBox(-1.75F, 0.0F, -3.625F, 3.5F, 0.625F, 5.125F),
                PartPose.offset(0.0F, 6.8F, 0.0F));

        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                .texOffs(16, 0).addBox(-2.0F, 0.0F, -2.0F, 3.875F, 8.5F, 3.875F),
                PartPose.offset(2.5415F, 0.0F, 0.0F));

        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                .texOffs(0, 13).addBox(-1.625F, 0.0F, -1.625F, 3.125F, 6.75F, 3.125F)
                .texOffs(105, 24).addBox(-1.625F, 0.25F, -2.0F, 3.25F, 3.0F, 1.25F),
                PartPose.offset(0.0F, 8.5F, 0.0F));

        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
                .texOffs(58, 24).addBox(-1.75F, 0.0F, -3.625F, 3.5F, 0.625F, 5.125F),
                PartPose.offset(0.0F, 6.8F, 0.0F));

        // The texOffs values are pixel positions in a texture of this size, so the texture drawn
        // with this model has to share these dimensions for the UVs to line up.
        return LayerDefinition.create(mesh, 128, 32);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        // Runs before any part is written. body.y is changed with += further down, so the pose has
        // to be back at its layer values at this point, or the bob would build up frame after
        // frame.
        super.setupAnim(s);
        float limb = s.walkAnimationPos;
        // Capped at 1 so that fast movement cannot push strides past the amplitudes below; at 0
        // every walk term, and the bob, drops to nothing.
        float amt = Math.min(1.0F, s.walkAnimationSpeed);
        float age = s.ageInTicks;
        // Look angles arrive in degrees and are converted to radians, the unit used by part
        // rotations.
        float yaw = s.yRot * ((float) Math.PI / 180F);
        float pitch = s.xRot * ((float) Math.PI / 180F);

        float swing = Mth.cos(limb * 0.6F) * amt;
        // lift is a quarter cycle out of phase with swing. At limb * 0.6 = π/2 with amt 1, swing
        // is 0, so both thighs hang straight, while lift is 1 and bends only the left knee.
        float lift = Mth.sin(limb * 0.6F) * amt;

        // Stiff gait: small strides, knees bend only on the lifting leg.
        leg_r.xRot = swing * 0.6F;
        leg_l.xRot = -swing * 0.6F;
        // Only one knee bends at a time. With amt 1 and lift -1, shin_r gets 0.8 rad and shin_l
        // gets max(0, -1) * 0.8 = 0; the bob below uses abs(cos), so it peaks twice per stride and
        // moves body.y between 0 and -0.4.
        shin_r.xRot = Math.max(0.0F, -lift) * 0.8F;
        shin_l.xRot = Math.max(0.0F, lift) * 0.8F;

        // Arms swing opposite the legs; forearms held slightly forward.
        arm_r.xRot = -swing * 0.4F;
        arm_l.xRot = swing * 0.4F;
        // Both forearms keep this fixed bend whatever the walk speed, unless the attack block
        // replaces the right one.
        forearm_r.xRot = -0.35F;
        forearm_l.xRot = -0.35F;

        // Robotic bob.
        body.y += Math.abs(Mth.cos(limb * 0.6F)) * amt * -0.4F;

        // Slow sensor sweep when idle; full tracking when engaged.
        float sweep = Mth.sin(age * 0.04F) * 0.7F * (1.0F - amt);
        // When aggressive, the head takes the full look yaw. Otherwise it takes 30% of the yaw
        // plus the sweep, which has amplitude 0.7 rad and a period of 2π / 0.04 ≈ 157 ticks, and
        // fades to 0 as amt reaches 1. For example, idle with yaw 1.0 rad gives 0.3 rad plus up to
        // ±0.7.
        head.yRot = s.aggressive ? yaw : yaw * 0.3F + sweep;
        head.xRot = pitch;

        // Runs last, so it overrides the right arm's walk swing. sw is sin(attackAnim·π): for
        // attackAnim 0.5 it is 1, giving arm_r.xRot = -1.8, and it falls back to 0 at attackAnim 0
        // and 1.
        if (s.attackAnim > 0.0F) {
            float sw = Mth.sin(s.attackAnim * (float) Math.PI);
            arm_r.xRot = -1.5F - sw * 0.3F;
            forearm_r.xRot = -0.1F;
        }
    }
}
