/*
 * Draws a lore-note entity as a page lying face-up on the floor, with a faint translucent halo
 * under it. extractRenderState copies the note id, yaw and interpolated age from the entity.
 * submit looks the note up, sizes the page from its texture, and queues a halo quad followed by a
 * tessellated sheet built through vertex, whose heights come from lift. A note id with no entry
 * draws nothing of its own. The nested Register class registers the constructor with the client
 * renderer event.
 */
package net.mcreator.insidethebackrooms.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.insidethebackrooms.backrooms.LoreNotes;
import net.mcreator.insidethebackrooms.client.LoreClient;
import net.mcreator.insidethebackrooms.entity.itb.LoreNoteEntity;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.LightCoordsUtil;

/**
 * Renders {@link LoreNoteEntity}: the loose page lying face-up on the floor. The sheet is a
 * tessellated quad with one corner curled up and a slight ripple, lit by a soft pulsing glow
 * with a translucent halo underneath.
 */
public class LoreNoteRenderer extends EntityRenderer<LoreNoteEntity, LoreNoteRenderer.State> {
    /** The note id, facing and age carried from the entity to the draw. */
    public static class State extends EntityRenderState {
        /**
         * Empty until extracted; an id that LoreNotes.get cannot resolve makes submit skip all
         * page drawing.
         */
        String note = "";
        float yaw, age;
    }

    private static final Identifier GLOW = LoreClient.tex("glow");
    private static final float SIZE = 0.62f; // longest page edge in blocks
    /**
     * 6 per axis gives 36 quads, 144 vertices per page.
     */
    private static final int GRID = 6; // subdivisions per axis, for the curling surface

    public LoreNoteRenderer(EntityRendererProvider.Context context) {
        super(context);
        // No shadow is cast.
        this.shadowRadius = 0f;
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(LoreNoteEntity e, State s, float partialTick) {
        super.extractRenderState(e, s, partialTick);
        s.note = e.note();
        s.yaw = e.getYRot();
        // Adding partialTick makes the age advance smoothly between ticks, so the pulse does not
        // step once per tick.
        s.age = e.tickCount + partialTick;
    }

    /** Surface lift (blocks) at unit coords: the curl to one corner + a slight ripple. */
    private static float lift(float u, float v, int corner, float size) {
        // Bit 0 of corner picks the u side that curls and bit 1 picks the v side; corner 0 curls
        // toward u=1, v=1.
        int cu = (corner & 1) == 0 ? 1 : 0; // which half is curling up
        int cv = (corner & 2) == 0 ? 1 : 0;
        float gu = cu == 1 ? u : 1f - u;
        float gv = cv == 1 ? v : 1f - v;
        // Nonzero only in the quarter past both midlines; at the curled corner this is 0.5*0.5 =
        // 0.25.
        float curl = Math.max(0f, gu - 0.5f) * Math.max(0f, gv - 0.5f);
        // The ripple term ranges from 0 to 0.012. submit passes max(w, h), which always equals
        // SIZE, so the last factor is 1. The curled corner of corner 0 therefore lifts 0.25*0.42 ≈
        // 0.105 blocks plus ripple.
        return ((curl * 0.42f + 0.006f * (float) (Math.sin(u * 6.5 + corner) * Math.sin(v * 5.2 + corner * 2) + 1))
                * size) / SIZE;
    }

    @Override
    public void submit(State s, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        LoreNotes.Note n = LoreNotes.get(s.note);
        if (n != null) {
            SubmitBuffers buffers = new SubmitBuffers();
            Identifier tex = LoreClient.sheet(n.id(), true);
            int[] ts = LoreClient.size(tex);
            // Scales so the longer texture edge becomes SIZE: a 64x96 texture gives h = 0.62 and w
            // ≈ 0.41 blocks.
            float k = SIZE / Math.max(ts[0], ts[1]);
            float w = ts[0] * k;
            float h = ts[1] * k;
            // floorMod keeps the result in 0..3 even for a negative hash, so each note id always
            // curls the same corner.
            int corner = Math.floorMod(n.id().hashCode(), 4);
            int light = s.lightCoords;
            // A pulsing block-light floor for the page so it stays visible in the dark.
            float glow = 11f + 2f * (float) Math.sin(s.age * 0.07f);
            // glow swings between 9 and 13, about every 90 ticks. The brighter of it and the real
            // block light is packed back with the original sky light, so a page in full darkness
            // still renders at block level 9 or more.
            int lit = (Math.round(Math.max(LightCoordsUtil.block(light), glow) * 16f) & 0xffff)
                    | LightCoordsUtil.sky(light) << 20;

            poseStack.pushPose();
            // Lifts the page just above the floor surface; the halo at -0.006 ends up 0.006 above
            // it, below the sheet.
            poseStack.translate(0f, 0.012f, 0f);
            // The pose stack is pushed before this rotation and popped before buffers.submit,
            // leaving the caller's stack unchanged.
            poseStack.mulPose(Axis.YP.rotationDegrees(-s.yaw));
            PoseStack.Pose pose = poseStack.last();

            // The soft falloff under the page, then the page itself.
            int a = Math.round((0.10f + 0.04f * (float) Math.sin(s.age * 0.07f)) * 255f);
            VertexConsumer gl = buffers.getBuffer(RenderTypes.entityTranslucent(GLOW));
            float r = 0.5f;
            // Each row is x, z, texture u, texture v for a 1x1 block square centred on the entity.
            float[][] q = { { -r, r, 0f, 1f }, { r, r, 1f, 1f }, { r, -r, 1f, 0f }, { -r, -r, 0f, 0f } };
            for (float[] p : q)
                gl.addVertex(pose, p[0], -0.006f, p[1]).setColor((a << 24) | 0xFFFFFF).setUv(p[2], p[3])
                        .setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(pose, 0f, 1f, 0f);

            // The sheet: untinted, sampled from the note's own page.
            VertexConsumer vc = buffers.getBuffer(RenderTypes.entityCutout(tex));
            // Each cell emits its four corners in the same winding; the heights come from lift, so
            // neighbouring cells share edge heights and the curled surface stays seamless.
            for (int i = 0; i < GRID; i++) {
                for (int j = 0; j < GRID; j++) {
                    float u0 = (float) i / GRID, u1 = (float) (i + 1) / GRID;
                    float v0 = (float) j / GRID, v1 = (float) (j + 1) / GRID;
                    vertex(vc, pose, u0, v1, w, h, corner, -1, lit);
                    vertex(vc, pose, u1, v1, w, h, corner, -1, lit);
                    vertex(vc, pose, u1, v0, w, h, corner, -1, lit);
                    vertex(vc, pose, u0, v0, w, h, corner, -1, lit);
                }
            }
            poseStack.popPose();
            buffers.submit(poseStack, collector);
        }
        // Runs whether or not a note was found, so base entity rendering still happens.
        super.submit(s, poseStack, collector, camera);
    }

    private static void vertex(VertexConsumer vc, PoseStack.Pose pose, float u, float v, float w, float h, int corner,
            int color, int light) {
        // Texture u and v map straight to position, centred on the origin, so the sheet spans w by
        // h. The normal stays straight up even where the surface curls.
        vc.addVertex(pose, (u - 0.5f) * w, lift(u, v, corner, Math.max(w, h)), (v - 0.5f) * h)
                .setColor(color).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light)
                .setNormal(pose, 0f, 1f, 0f);
    }

    @EventBusSubscriber(Dist.CLIENT)
    public static class Register {
        @SubscribeEvent
        public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
            // Binds the lore-note entity type to this renderer on the client.
            event.registerEntityRenderer(ItbVehicles.LORE_NOTE.get(), LoreNoteRenderer::new);
        }
    }
}
