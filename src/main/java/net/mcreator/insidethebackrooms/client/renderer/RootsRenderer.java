/*
 * Draws the roots entity as bark-textured curves that grow and sink as the entity progresses.
 * extractRenderState takes the seed, growth and sink progress from RootingClient and a yaw that
 * follows the victim's body. submit fetches the seed's curves from a small cache and hands them to
 * RootsMesh.draw under a rotation. The nested Register class also registers RootedStatueRenderer,
 * which reuses BARK.
 */
package net.mcreator.insidethebackrooms.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.client.RootingClient;
import net.mcreator.insidethebackrooms.client.RootsMesh;
import net.mcreator.insidethebackrooms.entity.itb.RootsEntity;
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
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

/**
 * Renders {@link RootsEntity} as bark-textured roots: seeded curves from the shared
 * {@link RootsMesh}, grown and sunk according to the entity's progress and turned with the
 * victim's body.
 */
public class RootsRenderer extends EntityRenderer<RootsEntity, RootsRenderer.State> {
    /** What the mesh needs from the entity: seed, facing, growth and sink progress. */
    public static class State extends EntityRenderState {
        float yaw;
        float grown;
        float sink;
        int seed;
    }

    /**
     * Package-visible so RootedStatueRenderer draws its roots with the same texture.
     */
    static final Identifier BARK = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/entity/rooting_bark.png");
    /**
     * Access-ordered map: once a 17th seed is added, the least recently used seed's curves are
     * dropped, so memory stays bounded and active seeds skip regeneration.
     */
    private static final Map<Integer, List<RootsMesh.Curve>> CACHE =
            new LinkedHashMap<>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<Integer, List<RootsMesh.Curve>> e) {
                    return size() > 16;
                }
            };

    public RootsRenderer(EntityRendererProvider.Context context) {
        super(context);
        // No shadow is cast.
        this.shadowRadius = 0f;
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    protected AABB getBoundingBoxForCulling(RootsEntity e) {
        // The roots reach beyond the entity's own box.
        return super.getBoundingBoxForCulling(e).inflate(1.0, 0.2, 1.0);
    }

    @Override
    public void extractRenderState(RootsEntity e, State s, float partialTick) {
        super.extractRenderState(e, s, partialTick);
        // Turn with the victim's body when it is present.
        s.yaw = e.level().getEntity(e.victim()) instanceof LivingEntity body
                ? Mth.rotLerp(partialTick, body.yBodyRotO, body.yBodyRot) : e.getYRot();
        s.seed = e.seed();
        s.grown = RootingClient.grown(e, partialTick);
        s.sink = RootingClient.sink(e, partialTick);
    }

    @Override
    public void submit(State s, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // Curves depend only on the seed, so RootsMesh.climbing runs once per seed while it stays
        // cached.
        List<RootsMesh.Curve> curves = CACHE.computeIfAbsent(s.seed, RootsMesh::climbing);

        SubmitBuffers buffers = new SubmitBuffers();
        poseStack.pushPose();
        // The 180-degree offset turns the mesh to match the yaw taken above.
        poseStack.mulPose(Axis.YP.rotationDegrees(180f - s.yaw));
        RootsMesh.draw(buffers.getBuffer(RenderTypes.entityCutout(BARK)), poseStack.last(), curves,
                // Reaches full growth slightly before the growth progress ends.
                Math.min(1f, s.grown * 1.15f), s.sink, s.lightCoords);
        poseStack.popPose();
        // The queued roots are handed to the collector after the pose is popped.
        buffers.submit(poseStack, collector);
        super.submit(s, poseStack, collector, camera);
    }

    @EventBusSubscriber(Dist.CLIENT)
    public static class Register {
        @SubscribeEvent
        public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ItbVehicles.ROOTING_ROOTS.get(), RootsRenderer::new);
            // The statue renderer is registered here alongside the roots.
            event.registerEntityRenderer(ItbVehicles.ROOTED_STATUE.get(), RootedStatueRenderer::new);
        }
    }
}
