/*
 * Builds and animates a humanoid model on a 104 by 32 texture, driven by an ItbRenderState.
 * createBodyLayer defines the tree: body carries the torso and the three-segment legs, and the
 * torso carries the head and the three-segment arms. The constructor fetches those parts by the
 * same names. setupAnim writes the walk cycle, a fixed raised right arm, a damped head turn and a
 * walking bounce, then lets the aggressive flag override the right forearm.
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

public class ModelBellhop extends EntityModel<ItbRenderState> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "bellhop"), "main");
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
     * Looks parts up by the names used in createBodyLayer; the head and arms hang from the torso,
     * so any torso rotation moves them too.
     */
    public ModelBellhop(ModelPart root) {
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
        // The body pivot sits 9.9 down from the root, and setupAnim adds its walking bounce on top
        // of this y.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 11).addBox(-3.125F, -2.375F, -1.625F, 6.25F, 2.875F, 3.25F), PartPose.offset(0.0F, 9.9F, 0.0F));
        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(36, 11).addBox(-2.875F, -3.0F, -1.5F, 5.625F, 3.0F, 3.125F).texOffs(79, 0).addBox(-3.375F, -7.25F, -1.75F, 6.75F, 4.25F, 3.5F), PartPose.offset(0.0F, -2.4F, 0.0F));
        torso.addOrReplaceChild("head", CubeListBuilder.create().texOffs(29, 18).addBox(-1.0F, -1.375F, -1.0F, 2.0F, 1.625F, 2.0F).texOffs(24, 0).addBox(-2.25F, -6.0F, -2.625F, 4.5F, 4.75F, 4.75F).texOffs(54, 11).addBox(-1.5F, -8.25F, -1.875F, 2.875F, 2.375F, 3.125F), PartPose.offset(0.0F, -7.2F, 0.0F));
        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(43, 0).addBox(-1.0F, -0.75F, -1.0F, 2.0F, 6.5F, 2.0F), PartPose.offset(-4.2875F, -6.1875F, 0.0F));
        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create().texOffs(0, 11).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 4.75F, 1.75F), PartPose.offset(0.0F, 5.7F, 0.0F));
        // The right hand has two boxes the left lacks: a 3 by 3 slab starting 3.25 below the wrist
        // pivot, and a small cube just above it.
        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create().texOffs(0, 18).addBox(-0.75F, 0.0F, -1.25F, 1.625F, 3.0F, 2.125F).texOffs(16, 18).addBox(-1.5F, 3.25F, -1.5F, 3.0F, 1.75F, 3.0F).texOffs(38, 18).addBox(-0.25F, 2.625F, -0.25F, 0.625F, 0.625F, 0.625F), PartPose.offset(0.0F, 4.8F, 0.0F));
        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(52, 0).addBox(-1.0F, -0.75F, -1.0F, 2.0F, 6.5F, 2.0F), PartPose.offset(4.2875F, -6.1875F, 0.0F));
        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create().texOffs(8, 11).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 4.75F, 1.75F), PartPose.offset(0.0F, 5.7F, 0.0F));
        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create().texOffs(8, 18).addBox(-0.75F, 0.0F, -1.25F, 1.625F, 3.0F, 2.125F), PartPose.offset(0.0F, 4.8F, 0.0F));
        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(0, 0).addBox(-1.375F, 0.0F, -1.375F, 2.75F, 7.5F, 2.75F), PartPose.offset(-1.755F, 0.0F, 0.0F));
        // The shin pivots at 7.5, the bottom of the 7.5-long thigh box, and the foot pivots at
        // 6.0, the bottom of the shin, so the joints bend at the box ends.
        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create().texOffs(61, 0).addBox(-1.125F, 0.0F, -1.125F, 2.125F, 6.0F, 2.125F), PartPose.offset(0.0F, 7.5F, 0.0F));
        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create().texOffs(67, 11).addBox(-1.25F, 0.0F, -3.25F, 2.375F, 0.625F, 4.5F), PartPose.offset(0.0F, 6.0F, 0.0F));
        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(12, 0).addBox(-1.375F, 0.0F, -1.375F, 2.75F, 7.5F, 2.75F), PartPose.offset(1.755F, 0.0F, 0.0F));
        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create().texOffs(70, 0).addBox(-1.125F, 0.0F, -1.125F, 2.125F, 6.0F, 2.125F), PartPose.offset(0.0F, 7.5F, 0.0F));
        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create().texOffs(82, 11).addBox(-1.25F, 0.0F, -3.25F, 2.375F, 0.625F, 4.5F), PartPose.offset(0.0F, 6.0F, 0.0F));
        return LayerDefinition.create(mesh, 104, 32);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        super.setupAnim(s);
        float wp = s.walkAnimationPos;
        float ws = Math.min(1.0F, s.walkAnimationSpeed);
        float t = s.ageInTicks;
        float bodyYaw = s.yRot * 0.017453292F;
        float bodyPitch = s.xRot * 0.017453292F;
        // Both gait terms share the 0.6662 stride rate and the speed scale, but they are a quarter
        // cycle apart, so knee bend peaks as the thighs pass vertical. With wp*0.6662 equal to
        // pi/2 and ws 1, gaitC is 0 and both legs hang straight, while gaitS is 1, giving shin_l
        // 0.9 and shin_r 0.
        float gaitC = Mth.cos(wp * 0.6662F) * ws;
        float gaitS = Mth.sin(wp * 0.6662F) * ws;
        this.leg_r.xRot = gaitC * 0.6F;
        this.leg_l.xRot = -gaitC * 0.6F;
        // Math.max stops either knee bending the other way, and since the two inputs have opposite
        // signs, at most one shin bends at a time.
        this.shin_r.xRot = Math.max(0.0F, -gaitS) * 0.9F;
        this.shin_l.xRot = Math.max(0.0F, gaitS) * 0.9F;
        // Right arm held forward and bent; left arm swings lightly with the gait.
        this.arm_r.xRot = -0.6F;
        this.forearm_r.xRot = -0.9F;
        // The left arm swings with the same sign as leg_r, by up to 0.3 rad.
        this.arm_l.xRot = gaitC * 0.3F;
        this.forearm_l.xRot = -0.1F;
        // The head turns through only 30% of the yaw and takes no pitch; the slow 0.08 rad roll
        // runs whether the entity walks or not.
        this.head.yRot = bodyYaw * 0.3F;
        this.head.zRot = Mth.sin(t * 0.05F) * 0.08F;
        // Subtle vertical bounce on walk.
        this.body.y += Math.abs(Mth.cos(wp * 0.6662F)) * ws * -0.4F;
        // The twitch spans -1.5 to -0.9 rad, so its top matches the fixed -0.9 set above; the
        // legs, head and bounce stay as they are.
        if (s.aggressive) {
            // Right forearm twitches up and down while aggressive.
            this.forearm_r.xRot = -1.2F + Mth.sin(t * 1.5F) * 0.3F;
        }
    }
}
