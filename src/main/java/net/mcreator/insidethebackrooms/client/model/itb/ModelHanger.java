/*
 * Defines and animates a low, flat, four-limbed model whose arms and legs all hang from one body
 * box. createBodyLayer pivots the head on the front edge of the body, with two arms near the front
 * and two legs near the back. Each limb is rolled outward about z and ends in a bent lower
 * segment. The constructor fetches the same parts by name. setupAnim swings the upper limbs in
 * diagonal pairs, adds a slight body twist, and turns the head by part of the render state's yaw.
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

public class ModelHanger extends EntityModel<ItbRenderState> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("insidethebackrooms", "hanger"),
            "main");
    public final ModelPart body;
    public final ModelPart head;
    public final ModelPart arm_r;
    public final ModelPart forearm_r;
    public final ModelPart leg_r;
    public final ModelPart shin_r;
    public final ModelPart arm_l;
    public final ModelPart forearm_l;
    public final ModelPart leg_l;
    public final ModelPart shin_l;

    /**
     * Child names must match those used in createBodyLayer and be fetched from the same parent.
     * Otherwise lookup fails during construction.
     */
    public ModelHanger(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.head = this.body.getChild("head");
        this.arm_r = this.body.getChild("arm_r");
        this.forearm_r = this.arm_r.getChild("forearm_r");
        this.leg_r = this.body.getChild("leg_r");
        this.shin_r = this.leg_r.getChild("shin_r");
        this.arm_l = this.body.getChild("arm_l");
        this.forearm_l = this.arm_l.getChild("forearm_l");
        this.leg_l = this.body.getChild("leg_l");
        this.shin_l = this.leg_l.getChild("shin_l");
    }

    /**
     * Left and right limbs mirror each other: x offsets and z rolls flip sign (arms ±1.2, legs
     * ±1.3), while the lower segments share the same x bend. The body sits at y 21, and its
     * 15-long box spans z -8 to 7. The head pivots at z -8, on that front edge. The texture is 96
     * by 32.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-5.0F, -2.0F, -8.0F, 10.0F, 3.5F, 15.0F),
                PartPose.offset(0.0F, 21.0F, 0.0F));
        body.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(0, 19).addBox(-4.0F, -1.5F, -6.5F, 8.0F, 2.5F, 6.5F),
                PartPose.offset(0.0F, -0.5F, -8.0F));
        PartDefinition arm_r = body.addOrReplaceChild("arm_r", CubeListBuilder.create()
                .texOffs(30, 19).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 7.0F, 1.75F),
                PartPose.offsetAndRotation(-5.0F, -0.5F, -6.0F, 0.0F, 0.0F, -1.2F));
        // The forearm's -1.2 x bend is part of the fixed pose, because setupAnim never changes
        // forearms or shins. Those lower segments keep their bends while the upper limbs swing.
        arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create()
                .texOffs(62, 19).addBox(-0.75F, 0.0F, -0.75F, 1.625F, 7.0F, 1.625F),
                PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, -1.2F, 0.0F, 0.0F));
        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create()
                .texOffs(51, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F),
                PartPose.offsetAndRotation(-4.0F, -0.5F, 6.0F, 0.0F, 0.0F, -1.3F));
        leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create()
                .texOffs(38, 19).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 7.0F, 1.75F),
                PartPose.offsetAndRotation(0.0F, 8.0F, 0.0F, 1.3F, 0.0F, 0.0F));
        PartDefinition arm_l = body.addOrReplaceChild("arm_l", CubeListBuilder.create()
                .texOffs(46, 19).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 7.0F, 1.75F),
                PartPose.offsetAndRotation(5.0F, -0.5F, -6.0F, 0.0F, 0.0F, 1.2F));
        arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create()
                .texOffs(69, 19).addBox(-0.75F, 0.0F, -0.75F, 1.625F, 7.0F, 1.625F),
                PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, -1.2F, 0.0F, 0.0F));
        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create()
                .texOffs(60, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F),
                PartPose.offsetAndRotation(4.0F, -0.5F, 6.0F, 0.0F, 0.0F, 1.3F));
        leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create()
                .texOffs(54, 19).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 7.0F, 1.75F),
                PartPose.offsetAndRotation(0.0F, 8.0F, 0.0F, 1.3F, 0.0F, 0.0F));
        return LayerDefinition.create(mesh, 96, 32);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        super.setupAnim(s);
        // Crawling gait: diagonal limb pairs swing together.
        float limb = s.walkAnimationPos;
        // Capped at 1 so each limb swings at most 0.5 radians and the body twists at most 0.12.
        float amount = Math.min(1.0f, s.walkAnimationSpeed);
        float age = s.ageInTicks;
        float yaw = s.yRot * ((float) Math.PI / 180.0f);
        float pitch = s.xRot * ((float) Math.PI / 180.0f);
        // Multiplying by 1.6 gives a short cycle of about 3.9 units of walk position per stride,
        // so the limbs step quickly.
        float phase = limb * 1.6f;
        float amt = amount;

        // These assignments replace the x rotation of 0 that the layer gives arms and legs. Their
        // outward z roll stays as defined.
        this.arm_r.xRot = Mth.sin(phase) * 0.5f * amt;
        // Adding π negates the sine, which pairs arm_r with leg_l and arm_l with leg_r. At phase
        // π/2 with amount 1, arm_r and leg_l sit at 0.5, arm_l and leg_r at -0.5, and the body
        // twists 0.12.
        this.arm_l.xRot = Mth.sin(phase + (float) Math.PI) * 0.5f * amt;
        this.leg_r.xRot = Mth.sin(phase + (float) Math.PI) * 0.5f * amt;
        this.leg_l.xRot = Mth.sin(phase) * 0.5f * amt;
        this.body.yRot = Mth.sin(phase) * 0.12f * amt;
        // The head follows only 60 percent of the yaw, so a 90 degree yaw turns it about 0.94
        // radians.
        this.head.yRot = yaw * 0.6f;
    }
}
