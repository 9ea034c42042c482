package net.mcreator.insidethebackrooms.client.mesh;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.client.CineCam;
import net.mcreator.insidethebackrooms.client.JumpscareOverlay;
import net.mcreator.insidethebackrooms.client.ShaderCheck;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.mcreator.insidethebackrooms.client.renderer.ItbMobRenderer;
import net.mcreator.insidethebackrooms.client.renderer.SubmitBuffers;
import net.mcreator.insidethebackrooms.client.secret.Finale;
import net.mcreator.insidethebackrooms.entity.itb.ItbCreature;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.Mob;

import org.joml.Vector3f;

/**
 * Renderer for creatures whose visible body is a skinned {@link ItbMesh}. The entity model handed to the
 * parent is empty; the mesh is posed by a {@link MeshAnimator}, skinned and drawn in {@link MeshLayer}.
 */
public class ItbMeshRenderer<T extends Mob & ItbCreature> extends ItbMobRenderer<T> {

    /** An entity model without parts; the mesh layer draws the body. */
    static final class Empty extends EntityModel<ItbRenderState> {
        Empty() {
            super(new ModelPart(List.of(), Map.of()));
        }
    }

    private final String key;
    private final MeshAnimator animator;
    /** skins the full-detail mesh */
    private MeshSkinner skinner;
    /** Lower-detail meshes {@code <key>_lod<n>}, null where missing or on a different skeleton. */
    private final MeshSkinner[] lods = new MeshSkinner[4];
    /** Optional {@code <key>_glass} surface drawn on the body's pose. */
    private MeshSkinner glass;

    // Distance thresholds (divided by the mesh scale) at which the next LOD tier is used.
    private static final float[] LOD_NEAR = {7f, 16f, 32f};
    /**
     * Shadow cut-off distance in blocks.
     */
    private static final double SHADOW_MAX = 40.0;

    /**
     * Forces an LOD tier when not {@code Integer.MIN_VALUE}: negative values draw the full mesh,
     * others pick that tier (clamped) if it exists.
     */
    public static int forceLod = Integer.MIN_VALUE;

    private final float meshScale;

    /**
     * One cache shared by all renderers, keyed only by triangle count, so two meshes with equal
     * counts would share it.
     */
    private static boolean[] noHead;

    public ItbMeshRenderer(EntityRendererProvider.Context context, String key, MeshAnimator animator, float shadow, float scale) {
        super(context, new Empty(), key, shadow, scale, false);
        this.key = key;
        this.animator = animator;
        this.meshScale = scale;
        addLayer(new MeshLayer(this));
    }

    /**
     * Resolves the mesh and (re)builds the skinners when the mesh changed, e.g. after a resource reload.
     * Returns false when the mesh is not available.
     */
    private boolean ready() {
        ItbMesh m = ItbMesh.get(key);
        if (m == null)
            return false;
        // Compared by identity: a reload yields new mesh objects, which forces the skinners and
        // the animator to rebuild.
        if (skinner == null || skinner.mesh != m) {
            skinner = new MeshSkinner(m);
            animator.init(m);
            for (int k = 0; k < lods.length; k++) {
                // an LOD mesh is only usable when it shares the body's skeleton
                ItbMesh l = ItbMesh.lod(key, k);
                lods[k] = l != null && sameSkeleton(l, m) ? new MeshSkinner(l) : null;
            }
            ItbMesh g = ItbMesh.find(key + "_glass");
            // The glass surface only needs matching bone names, since it is posed by copying the
            // body's pose.
            glass = g != null && Arrays.equals(g.boneNames, m.boneNames) ? new MeshSkinner(g) : null;
        }
        return true;
    }

    private static boolean sameSkeleton(ItbMesh a, ItbMesh b) {
        return Arrays.equals(a.boneNames, b.boneNames) && Arrays.equals(a.parent, b.parent)
                && Arrays.equals(a.head, b.head) && Arrays.equals(a.tail, b.tail);
    }

    /** Chooses the skinner for this frame; dissolving creatures, jumpscare actors and the_unknown use the full mesh. */
    private MeshSkinner pick(ItbRenderState s) {
        // These cases always use the full mesh so their effects line up with its geometry.
        if (key.equals("the_unknown") || Dissolve.of(s.id) != null || JumpscareOverlay.isActor(s.id))
            return skinner;
        if (forceLod != Integer.MIN_VALUE)
            return forceLod >= 0 && lods[Math.min(forceLod, lods.length - 1)] != null
                    ? lods[Math.min(forceLod, lods.length - 1)] : skinner;
        // Distance is divided by the mesh scale, never by less than 0.5; e.g. 20 blocks at scale 2
        // gives 10, which picks tier 1.
        double d = Math.sqrt(s.distanceToCameraSq) / Math.max(0.5f, meshScale);
        int k = 0;
        while (k < LOD_NEAR.length && d >= LOD_NEAR[k]) k++;
        // the shadow pass uses one tier coarser
        if (Dissolve.inShadowPass())
            k = Math.min(LOD_NEAR.length, k + 1);
        while (k >= 0 && lods[k] == null) k--; // fall back to the next finer tier that exists
        // Tier 3 is only reachable through the shadow step, since LOD_NEAR has three thresholds;
        // lods has four slots.
        return k < 0 ? skinner : lods[k];
    }

    /**
     * Marks the triangles whose average rest height lies above the neck (or above 1.5 without a neck bone).
     * Cached for the last mesh size.
     */
    private static boolean[] headless(ItbMesh mesh) {
        // Reads three indices per face, which only lines up for triangle meshes.
        if (noHead == null || noHead.length != mesh.tris.length / 3) {
            int neck = mesh.bone("neck");
            // The neck's rest head height, lowered by 0.01, is the cut line; faces straddling it
            // are judged by their average height.
            float line = neck < 0 ? 1.5f : mesh.head[neck * 3 + 1] - 0.01f;
            noHead = new boolean[mesh.tris.length / 3];
            for (int t = 0; t < noHead.length; t++) {
                float y = 0;
                for (int k = 0; k < 3; k++)
                    y += mesh.pos[mesh.tris[t * 3 + k] * 3 + 1];
                noHead[t] = y / 3 > line;
            }
        }
        return noHead;
    }

    /** Draws the skinned mesh, its glass and glow surfaces, and the dissolve and finale variants. */
    final class MeshLayer extends RenderLayer<ItbRenderState, EntityModel<ItbRenderState>> {
        MeshLayer(RenderLayerParent<ItbRenderState, EntityModel<ItbRenderState>> parent) {
            super(parent);
        }

        @Override
        public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, ItbRenderState s, float yRot, float xRot) {
            // A set skin means another path draws the creature, so the mesh is skipped.
            if (s.isInvisible || s.skin != null || !ready())
                return;
            // no shadows beyond 40 blocks
            if (s.distanceToCameraSq > SHADOW_MAX * SHADOW_MAX && Dissolve.inShadowPass())
                return;
            SubmitBuffers buffers = new SubmitBuffers();
            draw(poseStack, buffers, light, s);
            buffers.submit(poseStack, collector);
            Finale.submitItems(s.id, collector, s.neoPartialTick());
        }

        private void draw(PoseStack poseStack, SubmitBuffers buffers, int light, ItbRenderState s) {
            MeshSkinner skinner = pick(s);
            // The pose is reset before animating so no bone keeps a value from the previous frame
            // or from another entity sharing this skinner.
            skinner.pose.reset();
            animator.pose(s, skinner.pose);
            skinner.skin();
            ItbMesh mesh = skinner.mesh;
            // Tell the jumpscare overlay where to aim: the head, else the eye or jaw, else an estimate from the bounds.
            if (JumpscareOverlay.isActor(s.id)) {
                int fb = mesh.bone("head");
                int other = fb < 0 ? mesh.bone("eye") : -1;
                if (fb < 0 && other < 0)
                    other = mesh.bone("jaw");
                if (fb >= 0) {
                    // the head bone's length sizes the framing
                    float len = (float)Math.sqrt(Math.pow(mesh.tail[fb * 3] - mesh.head[fb * 3], 2)
                            + Math.pow(mesh.tail[fb * 3 + 1] - mesh.head[fb * 3 + 1], 2)
                            + Math.pow(mesh.tail[fb * 3 + 2] - mesh.head[fb * 3 + 2], 2));
                    // Aims 55% of the way along the head bone and scales both the point and the
                    // length into entity units.
                    JumpscareOverlay.focus(skinner.pose.at(fb, 0.55f, new Vector3f()).mul(meshScale), len * meshScale);
                } else if (other >= 0) {
                    JumpscareOverlay.focus(skinner.pose.at(other, 0.0f, new Vector3f()).mul(meshScale), 0f);
                } else {
                    float top = 0f, front = 0f;
                    for (int i = 0; i < mesh.pos.length; i += 3) {
                        top = Math.max(top, mesh.pos[i + 1]);
                        front = Math.min(front, mesh.pos[i + 2]);
                    }
                    JumpscareOverlay.focus(new Vector3f(0, top * 0.55f, front * 0.7f).mul(meshScale), top * 0.4f * meshScale);
                }
            }
            // move to the model origin and flip into the entity model space
            poseStack.pushPose();
            // These match the usual entity model transform: origin 1.501 up and flipped on X and
            // Y, so mesh coordinates act like model-part space.
            poseStack.translate(0.0F, 1.501F, 0.0F);
            poseStack.scale(-1.0F, -1.0F, 1.0F);
            PoseStack.Pose pp = poseStack.last();
            int overlay = LivingEntityRenderer.getOverlayCoords(s, 0.0F);
            Dissolve gone = Dissolve.of(s.id);
            if (gone != null) {
                gone.draw(skinner, pp, buffers, s, light, overlay);
                poseStack.popPose();
                return;
            }

            // The finale may draw the scene itself (2) or ask for the headless body (1).
            int scene = mesh.key.equals("the_unknown") ? Finale.draw(s.id, buffers, s.neoPartialTick()) : 0;
            if (scene == 2) {
                poseStack.popPose();
                return;
            }

            // the_unknown without its head
            if ((CineCam.headless || scene == 1) && mesh.key.equals("the_unknown")) {
                boolean[] off = headless(mesh);
                // The passed mask hides the faces marked above the neck.
                skinner.draw(pp, buffers.getBuffer(RenderTypes.entityCutout(mesh.texture)), -1, light, overlay, off);
                float hg = animator.glow(s);
                if (mesh.hasGlow && hg > 0.004f && !ShaderCheck.packInUse())
                    skinner.draw(pp, buffers.getBuffer(RenderTypes.eyes(mesh.glow)),
                            ARGB.color(255, Math.round(hg * 255), Math.round(hg * 255), Math.round(hg * 255)),
                            15728880, OverlayTexture.NO_OVERLAY, off);
                poseStack.popPose();
                return;
            }

            float alpha = animator.alpha(s);
            if (alpha < 0.999f) {
                // partly transparent: translucent pass, skipped when nearly invisible
                float a = alpha;
                if (a > 0.004f)
                    skinner.draw(pp, buffers.getBuffer(RenderTypes.entityTranslucent(mesh.texture)),
                            ARGB.color(Math.round(a * 255), 255, 255, 255), light, overlay);
            } else {
                skinner.draw(pp, buffers.getBuffer(RenderTypes.entityCutout(mesh.texture)), -1, light, overlay);
                if (glass != null) {
                    // the glass surface reuses the body's pose
                    glass.pose.copyFrom(skinner.pose);
                    glass.skin();
                    glass.draw(pp, buffers.getBuffer(RenderTypes.entityCutout(glass.mesh.texture)), -1, light, overlay);
                }
            }
            // The glow fades with the body's visibility and is skipped when a shader pack is in use.
            float g = animator.glow(s) * Math.min(1f, alpha * 1.5f);
            if (mesh.hasGlow && g > 0.004f && !ShaderCheck.packInUse()) {
                int gc = ARGB.color(255, Math.round(g * 255), Math.round(g * 255), Math.round(g * 255));
                skinner.draw(pp, buffers.getBuffer(RenderTypes.eyes(mesh.glow)), gc, 15728880,
                        OverlayTexture.NO_OVERLAY);
            }
            poseStack.popPose();
        }
    }
}
