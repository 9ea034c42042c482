/*
 * Builds and animates a thin, long-limbed humanoid model for entities drawn from an
 * ItbRenderState. createBodyLayer defines the part tree on a 112 by 32 texture: body carries the
 * torso and two three-segment legs, and the torso carries the head and two three-segment arms. The
 * constructor fetches the baked parts from that tree by the same names. Each frame, setupAnim
 * reads walk position and speed, age, look angles and the aggressive and attack fields. It writes
 * rotations in a fixed order (walk cycle, head and torso idle motion, then the aggressive and
 * attack overrides), and later writes replace earlier ones.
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

public class ModelBacteria extends EntityModel<ItbRenderState> {
    /**
     * Layer key for this mesh; whatever is baked under it must come from createBodyLayer, since
     * the constructor looks parts up by name.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "bacteria"), "main");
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
     * Walks the baked tree using the child names from createBodyLayer, so a part renamed in one
     * place and not the other breaks the lookup. Children follow their parents' rotations, so
     * turning the torso also carries the head and both arms.
     */
    public ModelBacteria(ModelPart root) {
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
     * Each PartPose offset is the child's pivot relative to its parent's pivot, placed near the
     * far end of the parent's box. The leg box spans y 0 to 11.125 and the shin pivot sits at
     * 11.07, so swinging a leg carries the shin and foot with it.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(53, 14).addBox(-2.0F, -3.25F, -1.0F, 4.0F, 3.75F, 2.125F), PartPose.offset(0.0F, 3.1884F, 0.0F));
        // The torso is raised 3.28 above the body pivot and tilted 0.12 rad in its rest pose; the
        // head and arms inherit that tilt.
        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(36, 14).addBox(-1.75F, -4.125F, -1.0F, 3.625F, 4.125F, 2.0F).texOffs(67, 0).addBox(-2.125F, -9.875F, -1.125F, 4.25F, 5.75F, 2.25F).texOffs(48, 14)
                .addBox(-3.25F, -15.5F, -0.625F, 1.0F, 5.0F, 1.0F).texOffs(32, 14).addBox(2.375F, -15.0F, -0.25F, 0.75F, 6.0F, 0.75F), PartPose.offsetAndRotation(0.0F, -3.28F, 0.0F, 0.12F, 0.0F, 0.0F));
        torso.addOrReplaceChild("head", CubeListBuilder.create().texOffs(81, 0).addBox(-2.125F, -2.875F, -2.125F, 4.25F, 3.0F, 4.25F).texOffs(50, 0).addBox(-2.0F, -7.5F, -2.25F, 4.125F, 4.875F, 4.125F), PartPose.offset(0.0F, -9.84F, 0.0F));
        PartDefinition arm_r = torso.addOrReplaceChild("arm_r", CubeListBuilder.create().texOffs(16, 0).addBox(-0.625F, -0.5F, -0.625F, 1.25F, 11.375F, 1.25F), PartPose.offset(-2.6982F, -9.1943F, 0.0F));
        PartDefinition forearm_r = arm_r.addOrReplaceChild("forearm_r", CubeListBuilder.create().texOffs(40, 0).addBox(-0.5F, 0.0F, -0.5F, 1.125F, 9.125F, 1.125F), PartPose.offset(0.0F, 10.906F, 0.0F));
        // Each hand is a palm box plus three thin boxes, 4.0, 4.625 and 5.25 long, that start 3.5
        // below the wrist pivot.
        forearm_r.addOrReplaceChild("hand_r", CubeListBuilder.create().texOffs(70, 14).addBox(-0.5F, 0.0F, -0.75F, 1.0F, 4.125F, 1.375F).texOffs(86, 14).addBox(-0.75F, 3.5F, -0.375F, 0.375F, 4.0F, 0.375F).texOffs(82, 14).addBox(-0.25F, 3.5F, -0.375F, 0.375F, 4.625F, 0.375F)
                .texOffs(66, 14).addBox(0.25F, 3.5F, -0.375F, 0.375F, 5.25F, 0.375F), PartPose.offset(0.0F, 9.184F, 0.0F));
        PartDefinition arm_l = torso.addOrReplaceChild("arm_l", CubeListBuilder.create().texOffs(22, 0).addBox(-0.625F, -0.5F, -0.625F, 1.25F, 11.375F, 1.25F), PartPose.offset(2.6982F, -9.1943F, 0.0F));
        PartDefinition forearm_l = arm_l.addOrReplaceChild("forearm_l", CubeListBuilder.create().texOffs(45, 0).addBox(-0.5F, 0.0F, -0.5F, 1.125F, 9.125F, 1.125F), PartPose.offset(0.0F, 10.906F, 0.0F));
        forearm_l.addOrReplaceChild("hand_l", CubeListBuilder.create().texOffs(76, 14).addBox(-0.5F, 0.0F, -0.75F, 1.0F, 4.125F, 1.375F).texOffs(88, 14).addBox(-0.75F, 3.5F, -0.375F, 0.375F, 4.0F, 0.375F).texOffs(84, 14).addBox(-0.25F, 3.5F, -0.375F, 0.375F, 4.625F, 0.375F)
                .texOffs(68, 14).addBox(0.25F, 3.5F, -0.375F, 0.375F, 5.25F, 0.375F), PartPose.offset(0.0F, 9.184F, 0.0F));
        PartDefinition leg_r = body.addOrReplaceChild("leg_r", CubeListBuilder.create().texOffs(0, 0).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 11.125F, 1.75F), PartPose.offset(-1.1193F, 0.0F, 0.0F));
        PartDefinition shin_r = leg_r.addOrReplaceChild("shin_r", CubeListBuilder.create().texOffs(28, 0).addBox(-0.75F, 0.0F, -0.75F, 1.375F, 8.875F, 1.375F), PartPose.offset(0.0F, 11.07F, 0.0F));
        shin_r.addOrReplaceChild("foot_r", CubeListBuilder.create().texOffs(0, 14).addBox(-0.75F, 0.0F, -4.375F, 1.5F, 0.875F, 6.125F), PartPose.offset(0.0F, 8.856F, 0.0F));
        PartDefinition leg_l = body.addOrReplaceChild("leg_l", CubeListBuilder.create().texOffs(8, 0).addBox(-0.875F, 0.0F, -0.875F, 1.75F, 11.125F, 1.75F), PartPose.offset(1.1193F, 0.0F, 0.0F));
        PartDefinition shin_l = leg_l.addOrReplaceChild("shin_l", CubeListBuilder.create().texOffs(34, 0).addBox(-0.75F, 0.0F, -0.75F, 1.375F, 8.875F, 1.375F), PartPose.offset(0.0F, 11.07F, 0.0F));
        shin_l.addOrReplaceChild("foot_l", CubeListBuilder.create().texOffs(16, 14).addBox(-0.75F, 0.0F, -4.375F, 1.5F, 0.875F, 6.125F), PartPose.offset(0.0F, 8.856F, 0.0F));
        // The texOffs coordinates above are laid out against this 112 by 32 texture size.
        return LayerDefinition.create(mesh, 112, 32);
    }

    @Override
    public void setupAnim(ItbRenderState s) {
        super.setupAnim(s);
        float wp = s.walkAnimationPos;
        // Speed is capped at 1 so fast movement never pushes limbs past the amplitudes below; at
        // speed 0 every gait term is 0 and the legs hang straight.
        float ws = Math.min(1.0F, s.walkAnimationSpeed);
        float t = s.ageInTicks;
        // Converts degrees to radians (pi/180), because part rotations are in radians.
        float bodyYaw = s.yRot * 0.017453292F;
        float bodyPitch = s.xRot * 0.017453292F;

        // gait runs between -ws and ws over a stride, and the two thighs swing opposite each other
        // by up to 0.9 rad.
        float gait = Mth.cos(wp * 0.5F) * ws;
        this.leg_r.xRot = gait * 0.9F;
        this.leg_l.xRot = -gait * 0.9F;
        // Math.max drops negative values, so a shin bends only while its own thigh has a negative
        // xRot. With gait -1, leg_r is -0.9 and shin_r is 0.9, while leg_l is 0.9 and shin_l is 0.
        this.shin_r.xRot = Math.max(0.0F, -gait) * 0.9F;
        this.shin_l.xRot = Math.max(0.0F, gait) * 0.9F;

        // Each arm swings opposite to the same-side leg, with a 0.1 rad bias. At gait 1, arm_r is
        // -0.6 and arm_l is 0.8, while leg_r is 0.9.
        this.arm_r.xRot = -gait * 0.7F + 0.1F;
        this.arm_l.xRot = gait * 0.7F + 0.1F;
        // Fixed splay and elbow bend, written every frame so the attack branch can change the
        // forearms and the next call sets them back.
        this.arm_r.zRot = 0.12F;
        this.arm_l.zRot = -0.12F;
        this.forearm_r.xRot = -0.2F;
        this.forearm_l.xRot = -0.3F;

        // Head: fast jitter, slow roll and occasional sudden snaps.
        float headSnap = Mth.sin(t * 1.7F) * Mth.sin(t * 0.23F);
        // headSnap is a fast sine scaled by a slow one, so it passes 0.6 only when both are large
        // and share a sign. Below that, snap is 0; above it, snap jumps straight past 0.6. For
        // example, headSnap 0.8 adds 0.72 rad of turn and 0.48 rad of roll at once.
        float snap = headSnap > 0.6F ? headSnap : 0.0F;
        this.head.yRot = bodyYaw + snap * 0.9F;
        // Look pitch plus a 0.06 rad tremor; the aggressive branch replaces this value.
        this.head.xRot = bodyPitch + Mth.sin(t * 2.9F) * 0.06F;
        this.head.zRot = Mth.sin(t * 0.11F) * 0.35F + snap * 0.6F;

        // Torso: slow sideways sway.
        this.torso.zRot = Mth.sin(t * 0.37F) * 0.05F;

        // Overwrites the values set above. The torso leans 0.55 rad (torso.xRot is written only
        // here), and the arms rise to around 0.9 rad with a smaller 0.4 swing. head.xRot of -0.4
        // replaces the look pitch and partly offsets the torso lean it inherits.
        if (s.aggressive) {
            this.torso.xRot = 0.55F;
            this.arm_r.xRot = 0.9F + gait * 0.4F;
            this.arm_l.xRot = 0.9F - gait * 0.4F;
            this.head.xRot = -0.4F;
        }
        // Runs after the aggressive block, so its arm values win during an attack. ph rises from 0
        // to 1 at attackAnim 0.5 and falls back. At the peak, arm_r reaches -2.2 rad and arm_l
        // reaches -1.9 rad.
        if (s.attackAnim > 0.0F) {
            float ph = Mth.sin(s.attackAnim * Mth.PI);
            this.arm_r.xRot = -1.6F + ph * -0.6F;
            this.arm_l.xRot = -1.6F + ph * -0.3F;
            this.forearm_r.xRot = -0.3F;
            this.forearm_l.xRot = -0.3F;
        }
    }
}
