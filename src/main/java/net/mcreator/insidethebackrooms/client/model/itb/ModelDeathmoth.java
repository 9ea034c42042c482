/*
 * Builds and animates a winged block model from an ItbRenderState. createBodyLayer lays out a body
 * with a rear segment, a head carrying two antennae and a thin forward rod, fore and hind wing
 * plates, and legs on both sides. The constructor fetches those parts by name. setupAnim drives
 * wings, body, head and antennae from age and look angles only, and leaves the legs unposed.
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

// ModelPart model of the death moth. Right side = -X.
public class ModelDeathmoth extends EntityModel<ItbRenderState> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "deathmoth"), "main");
    public final ModelPart body;
    public final ModelPart head;
    public final ModelPart antenna_r;
    public final ModelPart antenna_l;
    public final ModelPart wing_r;
    public final ModelPart hindwing_r;
    public final ModelPart leg_r0;
    public final ModelPart leg_r1;
    public final ModelPart leg_r2;
    public final ModelPart wing_l;
    public final ModelPart hindwing_l;
    public final ModelPart leg_l0;
    public final ModelPart leg_l1;
    public final ModelPart leg_l2;

    /**
     * Antennae are fetched from head and everything else from body, matching where createBodyLayer
     * adds them; a name or parent mismatch makes getChild fail.
     */
    public ModelDeathmoth(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.head = this.body.getChild("head");
        this.antenna_r = this.head.getChild("antenna_r");
        this.antenna_l = this.head.getChild("antenna_l");
        this.wing_r = this.body.getChild("wing_r");
        this.hindwing_r = this.body.getChild("hindwing_r");
        this.leg_r0 = this.body.getChild("leg_r0");
        this.leg_r1 = this.body.getChild("leg_r1");
        this.leg_r2 = this.body.getChild("leg_r2");
        this.wing_l = this.body.getChild("wing_l");
        this.hindwing_l = this.body.getChild("hindwing_l");
        this.leg_l0 = this.body.getChild("leg_l0");
        this.leg_l1 = this.body.getChild("leg_l1");
        this.leg_l2 = this.body.getChild("leg_l2");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Body pivot sits 14 units down; the main box spans z -3 to 4, and a thinner rear segment
        // continues from 4 to 10.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(57, 13).addBox(-2.25f, -2.25f, -3.0f, 4.375f, 4.375f, 7.0f)
                .texOffs(0, 36).addBox(-1.625f, -1.625f, 4.0f, 3.25f, 3.25f, 6.0f),
                PartPose.offset(0.0f, 14.0f, 0.0f));
        // Head pivot at z -3 meets the body's front face; besides the 3-deep head box, a
        // 0.375-thick rod runs ahead of it from z -3 to -7.
        PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(19, 36).addBox(-1.75f, -1.75f, -3.0f, 3.625f, 3.625f, 3.0f)
                .texOffs(57, 36).addBox(-0.25f, 0.375f, -7.0f, 0.375f, 0.375f, 4.0f),
                PartPose.offset(0.0f, 0.0f, -3.0f));
        // Each antenna is 5 units long, pitched -0.6 and splayed ∓0.4 about Z; setupAnim
        // overwrites only xRot, so the splay is kept.
        head.addOrReplaceChild("antenna_r", CubeListBuilder.create()
                .texOffs(33, 36).addBox(-0.375f, -5.0f, -0.25f, 0.75f, 5.0f, 0.375f),
                PartPose.offsetAndRotation(-0.9f, -1.8f, -2.5f, -0.6f, 0.0f, -0.4f));
        head.addOrReplaceChild("antenna_l", CubeListBuilder.create()
                .texOffs(36, 36).addBox(-0.375f, -5.0f, -0.25f, 0.75f, 5.0f, 0.375f),
                PartPose.offsetAndRotation(0.9f, -1.8f, -2.5f, -0.6f, 0.0f, 0.4f));
        // Forewing is a 16 by 12 plate, 0.25 thick, reaching along -X from the body's side; it has
        // no baked rotation, so its flap angle comes wholly from setupAnim.
        body.addOrReplaceChild("wing_r", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-16.0f, -0.125f, -4.0f, 16.0f, 0.25f, 12.0f),
                PartPose.offset(-2.0f, -1.8f, -1.0f));
        // Hindwing is a smaller 11 by 9 plate pivoted at z 3, overlapping the rear of the forewing
        // (z -5 to 7) and extending to z 12.
        body.addOrReplaceChild("hindwing_r", CubeListBuilder.create()
                .texOffs(0, 26).addBox(-11.0f, -0.125f, 0.0f, 11.0f, 0.25f, 9.0f),
                PartPose.offset(-1.8f, -1.6f, 3.0f));
        // Three legs per side
        body.addOrReplaceChild("leg_r0", CubeListBuilder.create()
                .texOffs(39, 36).addBox(-0.25f, 0.0f, -0.25f, 0.5f, 4.0f, 0.5f),
                PartPose.offsetAndRotation(-2.0f, 1.8f, -2.0f, 0.0f, 0.0f, -0.8f));
        // Legs sit at z -2, 0.2 and 2.4, each a 4-long rod tilted -0.8 rad about Z.
        body.addOrReplaceChild("leg_r1", CubeListBuilder.create()
                .texOffs(42, 36).addBox(-0.25f, 0.0f, -0.25f, 0.5f, 4.0f, 0.5f),
                PartPose.offsetAndRotation(-2.0f, 1.8f, 0.2f, 0.0f, 0.0f, -0.8f));
        body.addOrReplaceChild("leg_r2", CubeListBuilder.create()
                .texOffs(45, 36).addBox(-0.25f, 0.0f, -0.25f, 0.5f, 4.0f, 0.5f),
                PartPose.offsetAndRotation(-2.0f, 1.8f, 2.4f, 0.0f, 0.0f, -0.8f));
        // Left parts mirror the right: boxes run along +X, and z tilts flip sign.
        body.addOrReplaceChild("wing_l", CubeListBuilder.create()
                .texOffs(0, 13).addBox(0.0f, -0.125f, -4.0f, 16.0f, 0.25f, 12.0f),
                PartPose.offset(2.0f, -1.8f, -1.0f));
        body.addOrReplaceChild("hindwing_l", CubeListBuilder.create()
                .texOffs(41, 26).addBox(0.0f, -0.125f, 0.0f, 11.0f, 0.25f, 9.0f),
                PartPose.offset(1.8f, -1.6f, 3.0f));
        body.addOrReplaceChild("leg_l0", CubeListBuilder.create()
                .texOffs(48, 36).addBox(-0.25f, 0.0f, -0.25f, 0.5f, 4.0f, 0.5f),
                PartPose.offsetAndRotation(2.0f, 1.8f, -2.0f, 0.0f, 0.0f, 0.8f));
        body.addOrReplaceChild("leg_l1", CubeListBuilder.create()
                .texOffs(51, 36).addBox(-0.25f, 0.0f, -0.25f, 0.5f, 4.0f, 0.5f),
                PartPose.offsetAndRotation(2.0f, 1.8f, 0.2f, 0.0f, 0.0f, 0.8f));
        body.addOrReplaceChild("leg_l2", CubeListBuilder.create()
                .texOffs(54, 36).addBox(-0.25f, 0.0f, -0.25f, 0.5f, 4.0f, 0.5f),
                PartPose.offsetAndRotation(2.0f, 1.8f, 2.4f, 0.0f, 0.0f, 0.8f));
        return LayerDefinition.create(mesh, 96, 64);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        super.setupAnim(s);
        float limbSwing = s.walkAnimationPos;
        float limbSwingAmount = Math.min(1.0f, s.walkAnimationSpeed);
        float ageInTicks = s.ageInTicks;
        // Degrees are converted to radians; only half of each value reaches the head below.
        float headYaw = s.yRot * ((float) Math.PI / 180F);
        float headPitch = s.xRot * ((float) Math.PI / 180F);
        // Wings flap continuously, independent of movement
        float flap = Mth.sin(ageInTicks * 1.9f);
        // The +0.2 bias shifts the forewing's range to -0.7 through 1.1 rad; wing_l is the exact
        // negation, so both sides beat in mirror.
        this.wing_r.zRot = flap * 0.9f + 0.2f;
        this.wing_l.zRot = -flap * 0.9f - 0.2f;
        // Hindwings trail the forewings by 0.4 rad of phase (about 0.2 ticks), over a smaller
        // range of -0.5 to 0.9 rad.
        this.hindwing_r.zRot = Mth.sin(ageInTicks * 1.9f - 0.4f) * 0.7f + 0.2f;
        this.hindwing_l.zRot = -Mth.sin(ageInTicks * 1.9f - 0.4f) * 0.7f - 0.2f;
        // Hover bob of ±1.2 units, about one cycle per 21 ticks; it is added to body.y, while the
        // rotations here are assigned.
        this.body.y += Mth.sin(ageInTicks * 0.3f) * 1.2f;
        // Body pitch sways between 0.1 and 0.3 rad, about one cycle per 31 ticks.
        this.body.xRot = 0.2f + Mth.sin(ageInTicks * 0.2f) * 0.1f;
        // Head turns half the look angle: a 60° yaw gives about 0.524 rad.
        this.head.yRot = headYaw * 0.5f;
        this.head.xRot = headPitch * 0.5f;
        // Antenna pitch replaces the baked -0.6 with -0.6 ± 0.15; the left antenna runs 1 rad
        // ahead in phase, so the pair twitch out of step.
        this.antenna_r.xRot = -0.6f + Mth.sin(ageInTicks * 0.4f) * 0.15f;
        this.antenna_l.xRot = -0.6f + Mth.sin(ageInTicks * 0.4f + 1.0f) * 0.15f;
    }
}
