/*
 * Builds and animates a jointed humanoid for the Minecraft client, with hips and belt, a jacket
 * with a backpack, and shoes. createBodyLayer defines the part tree on a 96×64 texture, the
 * constructor looks each part up by the same names, and setupAnim poses the parts on every frame
 * from an ItbRenderState. Walking swings the legs, knees and arms in alternation and bobs the
 * whole body up and down. The head follows the look direction, and a positive special value raises
 * and sways the left arm.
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

public class ModelMegAgent extends EntityModel<ItbRenderState> {
    /**
     * Names this model's layer. The root given to the constructor is expected to come from
     * createBodyLayer, so every child name resolves.
     */
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "meg_agent"), "main");
    /**
     * Held as fields so setupAnim can rotate joints directly. Children move with their parent, so
     * arm_l carries forearm_l and hand_l.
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
     * Looks parts up in the same nesting that createBodyLayer builds. A name that doesn't match
     * exactly makes the lookup fail.
     */
    public ModelMegAgent(ModelPart root) {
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
     * Offsets are relative to the parent pivot, with y growing downward. Down a leg: body 9.9,
     * thigh 7.5, shin 6.0, shoe 0.625, so the sole sits at 9.9+7.5+6.0+0.625 ≈ 24, the usual
     * ground line.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(66, 12).addBox(-3.75F, -2.375F, -2.0F, 7.5F, 2.875F, 3.875F)           // Hips
                .texOffs(22, 22).addBox(-3.75F, -1.0F, -2.25F, 7.375F, 1.25F, 4.375F),         // Belt
                PartPose.offset(0.0F, 9.9F, 0.0F));
        // The backpack spans z 2 to 5, while the jacket's back face is at z 2.125, so the two
        // boxes overlap by 0.125.
        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create()
                .texOffs(0, 22).addBox(-3.375F, -3.0F, -1.875F, 6.75F, 3.0F, 3.75F)            // Jacket hem
                .texOffs(22, 12).addBox(-4.0F, -7.25F, -2.125F, 8.125F, 4.25F, 4.25F)          // Jacket
                .texOffs(49, 0).addBox(-3.25F, -8.0F, 2.0F, 6.375F, 6.0F, 3.0F)                // Backpack
                .texOffs(34, 30).addBox(2.75F, -6.75F, -2.625F, 1.25F, 1.25F, 1.375F),
                PartPose.offset(0.0F, -2.4F, 0.0F));
        torso.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(25, 30).addBox(-1.0F, -1.375F, -1.0F, 2.0F, 1.625F, 2.0F)            // Neck
                .texOffs(28, 0).addBox(-2.375F, -6.25F, -2.75F, 4.75F, 5.125F, 5.125F)         // Head
                .texOffs(16, 30).addBox(-1.25F, -3.375F, -4.375F, 2.375F, 2.375F, 1.75F),
                PartPose.offset(0.0F, -7.2F, 0.0F));
        // Arm pivots at x ±5.165 sit just outside the jacket, which spans x -4 to 4.125.
        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create()
                .texOffs(69, 0).addBox(-1.25F, -1.0F, -1.25F, 2.375F, 6.625F, 2.375F),         // Arm
                PartPose.offset(-5.165F, -5.985F, 0.0F));
        // The elbow pivot is 5.7 below the shoulder, close to the bottom of the arm box, which
        // ends at 5.625.
        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                .texOffs(48, 12).addBox(-1.0F, 0.0F, -1.0F, 2.125F, 4.75F, 2.125F),            // Forearm
                PartPose.offset(0.0F, 5.7F, 0.0F));
        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create()
                .texOffs(46, 22).addBox(-1.0F, 0.0F, -1.5F, 1.875F, 3.0F, 2.5F),               // Hand
                PartPose.offset(0.0F, 4.8F, 0.0F));
        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create()
                .texOffs(79, 0).addBox(-1.25F, -1.0F, -1.25F, 2.375F, 6.625F, 2.375F),         // Arm
                PartPose.offset(5.165F, -5.985F, 0.0F));
        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                .texOffs(57, 12).addBox(-1.0F, 0.0F, -1.0F, 2.125F, 4.75F, 2.125F),            // Forearm
                PartPose.offset(0.0F, 5.7F, 0.0F));
        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create()
                .texOffs(56, 22).addBox(-1.0F, 0.0F, -1.5F, 1.875F, 3.0F, 2.5F),               // Hand
                PartPose.offset(0.0F, 4.8F, 0.0F));
        // Thigh pivots sit at x ±2.106. The 7.5-tall thigh box ends exactly where the shin pivot
        // is placed.
        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.625F, 0.0F, -1.625F, 3.25F, 7.5F, 3.25F),                  // Thigh
                PartPose.offset(-2.106F, 0.0F, 0.0F));
        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                .texOffs(0, 12).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 6.0F, 2.625F),                // Leg
                PartPose.offset(0.0F, 7.5F, 0.0F));
        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create()
                .texOffs(66, 22).addBox(-1.375F, 0.0F, -3.25F, 2.875F, 0.625F, 4.5F),           // Shoe
                PartPose.offset(0.0F, 6.0F, 0.0F));
        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                .texOffs(14, 0).addBox(-1.625F, 0.0F, -1.625F, 3.25F, 7.5F, 3.25F),                  // Thigh
                PartPose.offset(2.106F, 0.0F, 0.0F));
        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                .texOffs(11, 12).addBox(-1.25F, 0.0F, -1.25F, 2.625F, 6.0F, 2.625F),               // Leg
                PartPose.offset(0.0F, 7.5F, 0.0F));
        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create()
                .texOffs(0, 30).addBox(-1.375F, 0.0F, -3.25F, 2.875F, 0.625F, 4.5F),            // Shoe
                PartPose.offset(0.0F, 6.0F, 0.0F));
        // The sheet is 96 wide and 64 tall, and every texOffs above must map inside it.
        return LayerDefinition.create(mesh, 96, 64);
    }

    @Override
    public void setupAnim(ItbRenderState state) {
        // Called before any joint is set. Because body.y is later changed with +=, the bob is
        // added to whatever value the part holds after this call.
        super.setupAnim(state);
        float p = state.walkAnimationPos;
        // Speed is capped at 1, so the legs swing at most ±0.8 rad and the arms at most ±0.5 rad.
        float s = Math.min(1.0F, state.walkAnimationSpeed);
        float t = state.ageInTicks;
        float yaw = state.yRot * ((float) Math.PI / 180F);
        float pitch = state.xRot * ((float) Math.PI / 180F);
        // One stride cycle covers 2π/0.6662 ≈ 9.43 units of walk position. cwp is the same wave a
        // quarter cycle out of phase and drives the knees.
        float cw = Mth.cos(p * 0.6662F) * s;
        float cwp = Mth.sin(p * 0.6662F) * s;
        // The legs swing opposite each other, and each arm swings against the leg on its own side.
        leg_r.xRot = cw * 0.8F;
        leg_l.xRot = -cw * 0.8F;
        // max(0, …) lets each knee bend only on its half of the cycle, up to 1.0 rad, with the two
        // knees taking turns.
        shin_r.xRot = Math.max(0.0F, -cwp) * 1.0F;
        shin_l.xRot = Math.max(0.0F, cwp) * 1.0F;
        arm_r.xRot = -cw * 0.5F;
        arm_l.xRot = cw * 0.5F;
        forearm_r.xRot = -0.3F;
        forearm_l.xRot = -0.3F;
        // Yaw and pitch arrive in degrees and were converted to radians above, so the head tracks
        // the look direction directly.
        head.yRot = yaw;
        head.xRot = pitch;
        // |cos| peaks twice per cycle, once for each step, and negative y is up, so the body rises
        // by up to 0.5. At s = 1 and cos = ±1, body.y goes from 9.9 to 9.4; at s = 0 it stays
        // where it is.
        body.y += Math.abs(Mth.cos(p * 0.6662F)) * s * -0.5F;
        // Placed after the walk pose so it overrides the left arm. sin(t·0.3) sways arm_l between
        // -1.1 and -0.7 rad, with one sway every 2π/0.3 ≈ 20.9 units of ageInTicks, and the elbow
        // is held at -0.8.
        if (state.special > 0.0F) {
            arm_l.xRot = -0.9F + Mth.sin(t * 0.3F) * 0.2F;
            forearm_l.xRot = -0.8F;
        }
    }
}
