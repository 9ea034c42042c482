/*
 * Builds and animates a crouched humanoid model with a saw for entities drawn from ItbRenderState.
 * createBodyLayer describes a part tree: body carries torso and both legs, torso carries head and
 * both arms, and the saw hangs under the right forearm. Once baked, that tree's root comes into
 * the constructor, which caches each part by name. Every frame setupAnim reads walk, head, age,
 * aggression and attack values from the state. It writes rotations and a vertical bob onto the
 * cached parts.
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

public class ModelChainsawMan extends EntityModel<ItbRenderState> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "chainsaw_man"), "main");

    /**
     * Cached handles into the baked tree let setupAnim pose parts without name lookups each frame;
     * hand_r, hand_l, foot_r and foot_l are never posed directly and only move with their parents.
     */
    public final ModelPart body;
    public final ModelPart torso;
    public final ModelPart head;
    public final ModelPart arm_r;
    public final ModelPart forearm_r;
    public final ModelPart hand_r;
    public final ModelPart saw;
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
     * Looks parts up top-down along the same names and parent links used in createBodyLayer, so
     * renaming or re-parenting a part there means changing the matching lookup here.
     */
    public ModelChainsawMan(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.torso = this.body.getChild("torso");
        this.head = this.torso.getChild("head");
        this.arm_r = this.torso.getChild("arm_r");
        this.forearm_r = this.arm_r.getChild("forearm_r");
        this.hand_r = this.forearm_r.getChild("hand_r");
        this.saw = this.forearm_r.getChild("saw");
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
     * Each PartPose offset is relative to its parent's pivot, so positions stack down a chain: the
     * shin pivot sits 8 below the leg pivot, matching the leg box height of 8, and the foot sits
     * 6.4 below the shin pivot. The texOffs values address a 112×64 texture sheet.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(67, 29)
                .addBox(-3.875F, -2.5F, -2.0F, 7.75F, 3.0F, 4.0F),
                PartPose.offset(0.0F, 8.96F, 0.0F));

        // The baked 0.18 rad xRot gives the torso a fixed lean; setupAnim never assigns
        // torso.xRot, so this lean survives every frame.
        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
                .texOffs(44, 29)
                .addBox(-3.5F, -3.25F, -1.875F, 7.0F, 3.25F, 3.875F)
                .texOffs(0, 29)
                .addBox(-4.25F, -7.625F, -2.125F, 8.375F, 4.5F, 4.375F),
                PartPose.offsetAndRotation(0.0F, -2.56F, 0.0F, 0.18F, 0.0F, 0.0F));

        torso.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(44, 39)
                .addBox(-1.0F, -1.5F, -1.0F, 2.125F, 1.625F, 2.125F)
                .texOffs(14, 17)
                .addBox(-2.375F, -6.75F, -2.75F, 4.75F, 5.5F, 5.125F),
                PartPose.offset(0.0F, -7.68F, 0.0F));

        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
                .texOffs(55, 17)
                .addBox(-1.25F, -1.0F, -1.25F, 2.5F, 7.125F, 2.5F),
                PartPose.offset(-5.36F, -6.42F, 0.0F));

        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                .texOffs(26, 29)
                .addBox(-1.125F, 0.0F, -1.125F, 2.125F, 5.125F, 2.125F),
                PartPose.offset(0.0F, 6.08F, 0.0F));

        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
                .texOffs(91, 29)
                .addBox(-1.0F, 0.0F, -1.5F, 2.0F, 3.25F, 2.625F),
                PartPose.offset(0.0F, 5.12F, 0.0F));

        // Parented to forearm_r rather than hand_r, so the saw follows arm and forearm rotation
        // but not the hand; its three long boxes run from z -3 out to -16.25, extending along -z
        // from the pivot.
        forearm_r.addOrReplaceChild("saw", CubeListBuilder.create()
                .texOffs(35, 17)
                .addBox(-1.75F, -1.25F, -3.0F, 3.625F, 4.0F, 6.0F)
                .texOffs(32, 39)
                .addBox(-1.375F, -2.375F, -1.5F, 2.75F, 1.375F, 2.75F)
                .texOffs(0, 0)
                .addBox(-0.5F, 0.25F, -16.0F, 1.0F, 2.625F, 13.0F)
                .texOffs(29, 0)
                .addBox(-0.625F, 0.0F, -16.25F, 1.25F, 0.375F, 13.375F)
                .texOffs(59, 0)
                .addBox(-0.625F, 2.625F, -16.25F, 1.25F, 0.375F, 13.375F),
                PartPose.offset(0.0F, 5.0F, 0.0F));

        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
                .texOffs(66, 17)
                .addBox(-1.25F, -1.0F, -1.25F, 2.5F, 7.125F, 2.5F),
                PartPose.offset(5.36F, -6.42F, 0.0F));

        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                .texOffs(35, 29)
                .addBox(-1.125F, 0.0F, -1.125F, 2.125F, 5.125F, 2.125F),
                PartPose.offset(0.0F, 6.08F, 0.0F));

        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
                .texOffs(101, 29)
                .addBox(-1.0F, 0.0F, -1.5F, 2.0F, 3.25F, 2.625F),
                PartPose.offset(0.0F, 5.12F, 0.0F));

        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                .texOffs(89, 0)
                .addBox(-1.625F, 0.0F, -1.625F, 3.375F, 8.0F, 3.375F),
                PartPose.offset(-2.184F, 0.0F, 0.0F));

        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                .texOffs(77, 17)
                .addBox(-1.375F, 0.0F, -1.375F, 2.75F, 6.375F, 2.75F),
                PartPose.offset(0.0F, 8.0F, 0.0F));

        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
                .texOffs(0, 39)
                .addBox(-1.5F, 0.0F, -3.5F, 3.0F, 0.625F, 4.75F),
                PartPose.offset(0.0F, 6.4F, 0.0F));

        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                .texOffs(0, 17)
                .addBox(-1.625F, 0.0F, -1.625F, 3.375F, 8.0F, 3.375F),
                PartPose.offset(2.184F, 0.0F, 0.0F));

        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                .texOffs(89, 17)
                .addBox(-1.375F, 0.0F, -1.375F, 2.75F, 6.375F, 2.75F),
                PartPose.offset(0.0F, 8.0F, 0.0F));

        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
                .texOffs(16, 39)
                .addBox(-1.5F, 0.0F, -3.5F, 3.0F, 0.625F, 4.75F),
                PartPose.offset(0.0F, 6.4F, 0.0F));

        return LayerDefinition.create(meshdefinition, 112, 64);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        // Called first so the relative edits below, such as body.y +=, start from the baked pose
        // each frame instead of compounding.
        super.setupAnim(s);

        float time = s.walkAnimationPos;
        // Capped at 1 so fast movement cannot push leg swing past 0.8 rad or bob past 0.8 units.
        float speed = Math.min(1.0F, s.walkAnimationSpeed);
        float age = s.ageInTicks;
        // Head angles arrive in degrees and ModelPart rotations are radians, e.g. 90° becomes
        // about 1.571.
        float headYaw = s.yRot * ((float) Math.PI / 180F);
        float headPitch = s.xRot * ((float) Math.PI / 180F);

        // Walk phase shared by legs, arms and bob: at time 0 and full speed swing is 1, and at
        // time ≈ 2.86 it is about -1; at speed 0 everything goes still.
        float swing = Mth.cos(time * 0.55F) * speed;

        leg_r.xRot = swing * 0.8F;
        leg_l.xRot = -swing * 0.8F;
        // Each knee bends only while its leg is behind: with swing = 1, leg_l is at -0.8 and
        // shin_l bends by 1.0 while shin_r stays straight, and the roles swap when swing turns
        // negative.
        shin_r.xRot = Math.max(0.0F, -swing) * 1.0F;
        shin_l.xRot = Math.max(0.0F, swing) * 1.0F;

        // Both arms hold a fixed forward raise with the left higher, plus a small 0.1 swing, so
        // the grip reads steady while walking.
        arm_r.xRot = -0.55F + swing * 0.1F;
        arm_l.xRot = -0.9F + swing * 0.1F;
        arm_r.zRot = 0.1F;
        arm_l.zRot = -0.45F;
        forearm_r.xRot = -0.9F;
        forearm_l.xRot = -0.7F;

        saw.xRot = 1.45F;
        // While aggressive the saw jitters by at most ±0.035 rad (about 2°) at a fast 3.1 rad per
        // tick; otherwise zRot is 0 and the saw is still.
        float revving = s.aggressive ? Mth.sin(age * 3.1F) * 0.035F : 0.0F;
        saw.zRot = revving;

        head.yRot = headYaw;
        // The head follows only half the pitch, plus a 0.15 tilt, and rolls 0.2 ± 0.05 with a slow
        // sway whose period is about 126 ticks.
        head.xRot = headPitch * 0.5F + 0.15F;
        head.zRot = 0.2F + Mth.sin(age * 0.05F) * 0.05F;

        // Using abs gives two bobs per stride; negative y is up in model space, so at full speed
        // the body rises by up to 0.8 units on each step.
        body.y += Math.abs(Mth.cos(time * 0.55F)) * speed * -0.8F;

        // attackAnim near 0.5 gives a = 1, pulling both arms a further 1 rad and twisting the
        // torso 0.5 rad; at 0 this block is skipped, so torso.yRot keeps its reset value.
        if (s.attackAnim > 0.0F) {
            float a = Mth.sin(s.attackAnim * (float) Math.PI);
            arm_r.xRot -= a * 1.0F;
            arm_l.xRot -= a * 1.0F;
            torso.yRot = a * 0.5F;
        }
    }
}
