/*
 * Builds and animates a four-legged block model from an ItbRenderState. createBodyLayer defines a
 * body carrying a head and four angled upper legs, each with a shin hanging from it. The
 * constructor looks those parts up by the same names, and setupAnim poses them each frame: walk
 * phase and speed swing the legs and bob the body, look angles turn the head, and an attack value
 * dips the head and tilts the front legs.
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

// ModelPart model of the four-legged crawler.
// Right side = -X, left = +X.
public class ModelCrawler extends EntityModel<ItbRenderState> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "crawler"), "main");
    public final ModelPart body;
    public final ModelPart head;
    public final ModelPart leg_fr;
    /**
     * Shins are never posed in setupAnim; they move only with their parent leg.
     */
    public final ModelPart shin_fr;
    public final ModelPart leg_fl;
    public final ModelPart shin_fl;
    public final ModelPart leg_br;
    public final ModelPart shin_br;
    public final ModelPart leg_bl;
    public final ModelPart shin_bl;

    /**
     * Names and nesting must match createBodyLayer: shins are fetched from their upper leg, where
     * they were added, and a missing name makes getChild fail.
     */
    public ModelCrawler(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.head = this.body.getChild("head");
        this.leg_fr = this.body.getChild("leg_fr");
        this.shin_fr = this.leg_fr.getChild("shin_fr");
        this.leg_fl = this.body.getChild("leg_fl");
        this.shin_fl = this.leg_fl.getChild("shin_fl");
        this.leg_br = this.body.getChild("leg_br");
        this.shin_br = this.leg_br.getChild("shin_br");
        this.leg_bl = this.body.getChild("leg_bl");
        this.shin_bl = this.leg_bl.getChild("shin_bl");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Body pivot sits 15 units down; the front block spans z -6 to 1 and the narrower rear
        // block 1 to 6.5.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(24, 0).addBox(-3.25f, -2.25f, -6.0f, 6.375f, 4.375f, 7.0f)
                .texOffs(52, 0).addBox(-2.375f, -1.75f, 1.0f, 4.75f, 3.625f, 5.5f),
                PartPose.offset(0.0f, 15.0f, 0.0f));
        // Head pivot at z -6 is the front block's front face, and the head box reaches forward
        // from there to z -10.625.
        body.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(73, 0).addBox(-2.25f, -2.25f, -4.625f, 4.625f, 4.25f, 4.625f),
                PartPose.offset(0.0f, 0.0f, -6.0f));

        // Each leg: an upper segment angled out from the body, with a shin hanging down from its tip.
        PartDefinition winkelLegFr = body.addOrReplaceChild("leg_fr", CubeListBuilder.create()
                .texOffs(92, 0).addBox(-9.0f, -0.75f, -0.75f, 9.0f, 1.625f, 1.625f),
                PartPose.offsetAndRotation(-3.0f, -0.5f, -4.0f, 0.0f, 0.0f, 0.75f));
        // Shin pivot at x -8.8 sits just inside the tip of the upper box (x -9 to 0). Its -0.55
        // tilt nets 0.2 rad against the leg's 0.75, and the second box is a pad over the shin's
        // lower end (y 14.75 to 15.5).
        winkelLegFr.addOrReplaceChild("shin_fr", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-0.75f, 0.0f, -0.75f, 1.375f, 15.25f, 1.375f)
                .texOffs(66, 18).addBox(-0.875f, 14.75f, -1.5f, 1.75f, 0.75f, 2.375f),
                PartPose.offsetAndRotation(-8.8f, 0.0f, 0.0f, 0.0f, 0.0f, -0.55f));
        // Left legs mirror the right: boxes run along +X, and every z tilt and shin offset flips
        // sign.
        PartDefinition winkelLegFl = body.addOrReplaceChild("leg_fl", CubeListBuilder.create()
                .texOffs(0, 18).addBox(0.0f, -0.75f, -0.75f, 9.0f, 1.625f, 1.625f),
                PartPose.offsetAndRotation(3.0f, -0.5f, -4.0f, 0.0f, 0.0f, -0.75f));
        winkelLegFl.addOrReplaceChild("shin_fl", CubeListBuilder.create()
                .texOffs(6, 0).addBox(-0.75f, 0.0f, -0.75f, 1.375f, 15.25f, 1.375f)
                .texOffs(75, 18).addBox(-0.875f, 14.75f, -1.5f, 1.75f, 0.75f, 2.375f),
                PartPose.offsetAndRotation(8.8f, 0.0f, 0.0f, 0.0f, 0.0f, 0.55f));
        // Back legs reuse the front shapes, pivoted at x ±2.4 and z 4.5 instead of ±3 and -4.
        PartDefinition winkelLegBr = body.addOrReplaceChild("leg_br", CubeListBuilder.create()
                .texOffs(22, 18).addBox(-9.0f, -0.75f, -0.75f, 9.0f, 1.625f, 1.625f),
                PartPose.offsetAndRotation(-2.4f, -0.5f, 4.5f, 0.0f, 0.0f, 0.75f));
        winkelLegBr.addOrReplaceChild("shin_br", CubeListBuilder.create()
                .texOffs(12, 0).addBox(-0.75f, 0.0f, -0.75f, 1.375f, 15.25f, 1.375f)
                .texOffs(84, 18).addBox(-0.875f, 14.75f, -1.5f, 1.75f, 0.75f, 2.375f),
                PartPose.offsetAndRotation(-8.8f, 0.0f, 0.0f, 0.0f, 0.0f, -0.55f));
        PartDefinition winkelLegBl = body.addOrReplaceChild("leg_bl", CubeListBuilder.create()
                .texOffs(44, 18).addBox(0.0f, -0.75f, -0.75f, 9.0f, 1.625f, 1.625f),
                PartPose.offsetAndRotation(2.4f, -0.5f, 4.5f, 0.0f, 0.0f, -0.75f));
        winkelLegBl.addOrReplaceChild("shin_bl", CubeListBuilder.create()
                .texOffs(18, 0).addBox(-0.75f, 0.0f, -0.75f, 1.375f, 15.25f, 1.375f)
                .texOffs(93, 18).addBox(-0.875f, 14.75f, -1.5f, 1.75f, 0.75f, 2.375f),
                PartPose.offsetAndRotation(8.8f, 0.0f, 0.0f, 0.0f, 0.0f, 0.55f));
        return LayerDefinition.create(mesh, 128, 32);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        super.setupAnim(s);
        float limbSwing = s.walkAnimationPos;
        // Speed is capped at 1, so a speed of 1.5 still gives amp 1 and leg zRot swings of at most
        // ±0.35 rad.
        float limbSwingAmount = Math.min(1.0f, s.walkAnimationSpeed);
        float ageInTicks = s.ageInTicks;
        float headYaw = s.yRot * ((float) Math.PI / 180F);
        float headPitch = s.xRot * ((float) Math.PI / 180F);
        float f = limbSwing * 1.2f;
        float amp = limbSwingAmount;
        // Diagonal leg pairs (front-right/back-left, front-left/back-right) move in phase,
        // the two pairs half a cycle apart.
        this.leg_fr.zRot += Mth.sin(f) * 0.35f * amp;
        this.leg_bl.zRot -= Mth.sin(f) * 0.35f * amp;
        this.leg_fl.zRot -= Mth.sin(f + (float) Math.PI) * 0.35f * amp;
        this.leg_br.zRot += Mth.sin(f + (float) Math.PI) * 0.35f * amp;
        // yRot has no baked value and is assigned, giving a ±0.4 rad sweep a quarter cycle behind
        // the zRot swing.
        this.leg_fr.yRot = Mth.cos(f) * 0.4f * amp;
        this.leg_bl.yRot = Mth.cos(f) * 0.4f * amp;
        this.leg_fl.yRot = Mth.cos(f + (float) Math.PI) * 0.4f * amp;
        this.leg_br.yRot = Mth.cos(f + (float) Math.PI) * 0.4f * amp;
        // sin(2f) bobs the body twice per leg cycle; at f = π/4 and amp 1, body.y moves from the
        // baked 15 to 14.5.
        this.body.y += Mth.sin(f * 2.0f) * amp * -0.5f;
        this.head.yRot = headYaw;
        this.head.xRot = headPitch;
        // Idle head roll of ±0.2 rad, about one cycle per 48 ticks (2π / 0.13), which also runs
        // when the model stands still.
        this.head.zRot = Mth.sin(ageInTicks * 0.13f) * 0.2f;
        // sin(attackAnim·π) is 0 at both ends of the attack and 1 at attackAnim 0.5, so the head
        // dips up to 0.5 rad and the front legs tilt 0.6 rad in mirror, on top of the walk swing.
        if (s.attackAnim > 0.0f) {
            float a = Mth.sin(s.attackAnim * (float) Math.PI);
            this.head.xRot -= a * 0.5f;
            this.leg_fr.zRot += a * 0.6f;
            this.leg_fl.zRot -= a * 0.6f;
        }
    }
}
