/*
 * Builds and animates a tall, long-limbed humanoid model for entities drawn from ItbRenderState.
 * createBodyLayer describes the part tree: body carries torso and legs, torso carries head and
 * arms, and each limb chains down to a hand or foot. The constructor caches each baked part by
 * name. Every frame setupAnim reads walk, head, age and attack values from the state and poses
 * those parts, leaning the torso further as speed rises. While an attack is in progress, it
 * overrides the walking arm pose.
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

public class ModelChaser extends EntityModel<ItbRenderState> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "chaser"), "main");

    /**
     * Handles into the baked tree used by setupAnim; hands and feet are cached but never posed, so
     * they only follow their parents.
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
     * Each lookup must use the name and parent chosen in createBodyLayer, e.g. head under torso,
     * not under body.
     */
    public ModelChaser(ModelPart root) {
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
     * Offsets are relative to the parent's pivot: forearms start 11.799 below the arm pivot, hands
     * 9.936 below the forearm, shins 11.96 below the leg and feet 9.568 below the shin. The
     * texOffs values address a 128×64 sheet.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(54, 17)
                .addBox(-4.25F, -3.625F, -2.25F, 8.5F, 4.125F, 4.375F),
                PartPose.offset(0.0F, 1.5152F, 0.0F));

        // The baked 0.35 rad xRot is the resting lean; setupAnim adds to it with +=, so it relies
        // on the pose reset in the super call.
        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
                .texOffs(29, 17)
                .addBox(-3.875F, -4.625F, -2.125F, 7.75F, 4.625F, 4.25F)
                .texOffs(0, 17)
                .addBox(-4.625F, -11.0F, -2.375F, 9.25F, 6.5F, 4.75F),
                PartPose.offsetAndRotation(0.0F, -3.68F, 0.0F, 0.35F, 0.0F, 0.0F));

        torso.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(22, 29)
                .addBox(-2.0F, -2.625F, -2.0F, 3.875F, 2.75F, 3.875F)
                .texOffs(54, 0)
                .addBox(-2.75F, -8.875F, -3.375F, 5.5F, 6.5F, 6.5F),
                PartPose.offset(0.0F, -11.04F, 0.0F));

        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
                .texOffs(30, 0)
                .addBox(-1.375F, -1.125F, -1.375F, 2.75F, 12.875F, 2.75F),
                PartPose.offset(-5.88F, -9.66F, 0.0F));

        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                .texOffs(105, 0)
                .addBox(-1.25F, 0.0F, -1.25F, 2.375F, 9.875F, 2.375F),
                PartPose.offset(0.0F, 11.799F, 0.0F));

        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
                .texOffs(0, 29)
                .addBox(-1.125F, 0.0F, -1.625F, 2.125F, 4.625F, 2.875F)
                .texOffs(38, 29)
                .addBox(-1.25F, 4.375F, -1.625F, 2.625F, 3.375F, 0.625F),
                PartPose.offset(0.0F, 9.936F, 0.0F));

        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
                .texOffs(42, 0)
                .addBox(-1.375F, -1.125F, -1.375F, 2.75F, 12.875F, 2.75F),
                PartPose.offset(5.88F, -9.66F, 0.0F));

        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                .texOffs(115, 0)
                .addBox(-1.25F, 0.0F, -1.25F, 2.375F, 9.875F, 2.375F),
                PartPose.offset(0.0F, 11.799F, 0.0F));

        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
                .texOffs(11, 29)
                .addBox(-1.125F, 0.0F, -1.625F, 2.125F, 4.625F, 2.875F)
                .texOffs(45, 29)
                .addBox(-1.25F, 4.375F, -1.625F, 2.625F, 3.375F, 0.625F),
                PartPose.offset(0.0F, 9.936F, 0.0F));

        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                .texOffs(0, 0)
                .addBox(-1.875F, 0.0F, -1.875F, 3.625F, 12.0F, 3.625F),
                PartPose.offset(-2.392F, 0.0F, 0.0F));

        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                .texOffs(79, 0)
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 9.625F, 3.0F),
                PartPose.offset(0.0F, 11.96F, 0.0F));

        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
                .texOffs(81, 17)
                .addBox(-1.625F, 0.0F, -5.0F, 3.25F, 1.0F, 6.875F),
                PartPose.offset(0.0F, 9.568F, 0.0F));

        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                .texOffs(15, 0)
                .addBox(-1.875F, 0.0F, -1.875F, 3.625F, 12.0F, 3.625F),
                PartPose.offset(2.392F, 0.0F, 0.0F));

        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                .texOffs(92, 0)
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 9.625F, 3.0F),
                PartPose.offset(0.0F, 11.96F, 0.0F));

        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
                .texOffs(102, 17)
                .addBox(-1.625F, 0.0F, -5.0F, 3.25F, 1.0F, 6.875F),
                PartPose.offset(0.0F, 9.568F, 0.0F));

        return LayerDefinition.create(meshdefinition, 128, 64);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        // Restores the baked pose so the += edits to torso.xRot and body.y below do not build up
        // from frame to frame.
        super.setupAnim(s);

        float time = s.walkAnimationPos;
        // Capped at 1 so lean, swing and bob stop growing past their full-speed values.
        float spd = Math.min(1.0F, s.walkAnimationSpeed);
        float age = s.ageInTicks;
        float hy = s.yRot * ((float) Math.PI / 180F);
        float hx = s.xRot * ((float) Math.PI / 180F);

        // Swing uses cos and knee bend uses sin of the same phase, so knees flex a quarter cycle
        // after the hips: at a = π/2 and full speed, sw = 0 and ph = 1, giving shin_l 1.6 and
        // shin_r 0.
        float a = time * 0.75F;
        float sw = Mth.cos(a) * spd;
        float ph = Mth.sin(a) * spd;

        leg_r.xRot = sw * 1.1F;
        leg_l.xRot = -sw * 1.1F;
        shin_r.xRot = Math.max(0.0F, -ph) * 1.6F;
        shin_l.xRot = Math.max(0.0F, ph) * 1.6F;

        // Arms counter-swing against the legs: when sw = 1, leg_r is 1.1 while arm_r is -1.4 and
        // arm_l is 1.0, all around a -0.2 forward offset.
        arm_r.xRot = -sw * 1.2F - 0.2F;
        arm_l.xRot = sw * 1.2F - 0.2F;
        forearm_r.xRot = -0.6F;
        forearm_l.xRot = -0.6F;
        arm_r.zRot = 0.25F;
        arm_l.zRot = -0.25F;

        // At full speed the torso reaches 0.35 + 0.35 = 0.70 rad, with a ±0.03 sway at 0.08 rad
        // per tick, about a 79-tick period, that continues while standing.
        torso.xRot += spd * 0.35F + Mth.sin(age * 0.08F) * 0.03F;

        head.yRot = hy;
        // Speed raises the head by up to 0.3 rad, partly offsetting the extra 0.35 torso lean.
        head.xRot = hx - spd * 0.3F;

        // Bobs twice per stride, up to 1.5 units upward at full speed, because abs folds both
        // half-cycles of the swing.
        body.y += Math.abs(Mth.cos(a)) * spd * -1.5F;

        // Unlike the walk pose, this assigns rather than adds, so the arm swing is dropped during
        // an attack: at attackAnim 0.5, t = 1 gives arm_r -2.2 and arm_l -1.9 with both forearms
        // at -0.3.
        if (s.attackAnim > 0.0F) {
            float t = Mth.sin(s.attackAnim * (float) Math.PI);
            arm_r.xRot = -1.6F + t * -0.6F;
            arm_l.xRot = -1.6F + t * -0.3F;
            forearm_r.xRot = -0.3F;
            forearm_l.xRot = -0.3F;
        }
    }
}
