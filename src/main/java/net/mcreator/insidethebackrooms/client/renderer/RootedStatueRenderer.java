package net.mcreator.insidethebackrooms.client.renderer;

import com.google.common.collect.ImmutableMultimap;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.mcreator.insidethebackrooms.client.RootsMesh;
import net.mcreator.insidethebackrooms.entity.itb.RootedStatueEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.phys.AABB;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Renders {@link RootedStatueEntity}: the owner's skin on a posed player model (arms raised),
 * sunk into the floor, tinted like wood, covered by a bark shell and bound by roots with leaves.
 * <p>
 * The roots use {@link RootsMesh}: anchor points on the head and hands of the posed model are
 * computed through the model-part transforms and the curves are generated from the seed.
 */
public class RootedStatueRenderer extends EntityRenderer<RootedStatueEntity, RootedStatueRenderer.State> {
    /** Carries the skin, facing and seed from the entity to the draw. */
    public static class State extends EntityRenderState {
        float yaw;
        int seed;
        boolean slim;
        Identifier skin = DefaultPlayerSkin.getDefaultTexture();
    }

    // The bark shell drawn over the skinned figure.
    private static final Identifier WOOD = Identifier.fromNamespaceAndPath("insidethebackrooms",
            "textures/entity/rooted_statue.png");
    // The leaves scattered along the roots.
    private static final Identifier LEAVES = Identifier.fromNamespaceAndPath("insidethebackrooms",
            "textures/entity/rooting_leaves.png");

    /** How far the base sinks below the floor (blocks). */
    private static final float SINK = 0.55f;
    /**
     * Opaque ARGB multiplier applied to the skin so it reads as wood.
     */
    private static final int WOOD_TINT = 0xFFC4A482;

    private final PlayerModel wide, slim;
    // Slightly inflated copies of the player models carrying the bark texture.
    private final PlayerModel wideBark, slimBark;

    /** The root curves plus the leaves placed along them. */
    private record Geometry(List<RootsMesh.Curve> curves, List<float[]> leaves) {}

    // LRU-bounded cache of generated geometry, keyed by seed and arm width.
    private static final Map<Long, Geometry> CACHE = new LinkedHashMap<>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, Geometry> e) {
            // Keeps at most 32 seed and width combinations; the access-ordered map evicts the
            // least recently used one.
            return size() > 32;
        }
    };
    /**
     * Grows by one entry per offline owner seen and is never cleared.
     */
    private static final Map<UUID, Supplier<PlayerSkin>> SKINS = new HashMap<>();

    public RootedStatueRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.5f;
        this.wide = new PlayerModel(context.bakeLayer(ModelLayers.PLAYER), false);
        this.slim = new PlayerModel(context.bakeLayer(ModelLayers.PLAYER_SLIM), true);
        this.wideBark = new PlayerModel(
                LayerDefinition
                        .create(PlayerModel.createMesh(
                                new CubeDeformation(0.04f), false), 64, 64)
                        .bakeRoot(),
                false);
        this.slimBark = new PlayerModel(
                LayerDefinition
                        .create(PlayerModel.createMesh(
                                new CubeDeformation(0.04f), true), 64, 64)
                        .bakeRoot(),
                true);
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    protected AABB getBoundingBoxForCulling(RootedStatueEntity e) {
        return super.getBoundingBoxForCulling(e).inflate(1.0, 0.8, 1.0);
    }

    @Override
    public void extractRenderState(RootedStatueEntity e, State s, float partialTick) {
        super.extractRenderState(e, s, partialTick);
        s.yaw = e.getYRot();
        s.seed = e.seed();
        UUID owner = e.owner();
        PlayerSkin skin = null;
        if (owner != null) {
            // The connection can be null, for example off a server; in that case the stored
            // properties are used.
            ClientPacketListener conn = Minecraft
                    .getInstance().getConnection();
            PlayerInfo info = conn == null ? null : conn.getPlayerInfo(owner);
            if (info != null) {
                skin = info.getSkin(); // owner is online: use their current skin
            } else if (!e.skin().isEmpty()) {
                // The owner is not online: build the skin from the stored texture properties, cached per owner.
                skin = SKINS.computeIfAbsent(owner, uuid -> {
                    GameProfile profile = new GameProfile(uuid,
                            e.ownerName().isEmpty() ? "?" : e.ownerName(),
                            new PropertyMap(ImmutableMultimap.of(
                                    "textures", new Property("textures", e.skin(),
                                            e.skinSignature().isEmpty() ? null : e.skinSignature()))));
                    return Minecraft.getInstance().getSkinManager()
                            .createLookup(profile, false);
                }).get();
            } else {
                skin = DefaultPlayerSkin.get(owner);
            }
        }
        // Covers entities with no owner.
        if (skin == null) skin = DefaultPlayerSkin.getDefaultSkin();
        s.skin = skin.body().texturePath();
        s.slim = skin.model() == PlayerModelType.SLIM;
    }

    /** The statue's pose: arms raised, head tilted back. */
    private static void pose(PlayerModel m) {
        // Resets first so that no pose left from earlier rendering carries into the fixed statue
        // pose.
        m.resetPose();
        m.head.xRot = -0.5f;
        m.head.yRot = 0.15f;
        m.body.xRot = -0.08f;
        m.rightArm.xRot = -2.95f;
        m.rightArm.zRot = 0.85f;
        m.leftArm.xRot = -2.80f;
        m.leftArm.zRot = -0.9f;
        m.rightLeg.xRot = 0.12f;
        m.leftLeg.xRot = -0.1f;
    }

    /** A point in a posed part's local pixel space, converted to the root-drawing frame
     * (blocks, feet-relative): x is mirrored, y flipped around 1.501 and lowered by
     * {@link #SINK}. The part rotation is applied in Z, Y, X order. */
    private static Vector3f place(ModelPart part, float px, float py, float pz) {
        // Applies the same rotation as the renderer's part transform, so the root anchors land on
        // the drawn limbs.
        Vector3f v = new Vector3f(px, py, pz)
                .rotate(new Quaternionf().rotationZYX(part.zRot, part.yRot, part.xRot))
                .add(part.x, part.y, part.z);
        // Mirrors the scale(-1,-1,1) and the 1.501 translate used in submit; changing either one
        // requires changing both.
        return new Vector3f(-v.x / 16f, 1.501f - v.y / 16f - SINK, v.z / 16f);
    }

    private static Geometry geometry(PlayerModel m, int seed, boolean slim) {
        // Key is seed*2 plus the slim bit, so wide and slim statues with the same seed never share
        // geometry.
        return CACHE.computeIfAbsent((long) seed * 2 + (slim ? 1 : 0), key -> {
            float hand = slim ? 0.5f : 1f; // hand center x, narrower for slim arms
            List<float[]> leaves = new ArrayList<>();
            // RootsMesh.statue fills the leaves list as a side effect, and the same list is stored
            // in the Geometry.
            return new Geometry(RootsMesh.statue(seed,
                    place(m.head, 0f, -8f, 3f),             // top of the head
                    place(m.rightArm, -hand, 10.5f, 0),     // right hand
                    place(m.leftArm, hand, 10.5f, 0),       // left hand
                    place(m.rightArm, -hand, 0f, 0f),       // right shoulder
                    place(m.leftArm, hand, 0f, 0f), leaves), leaves);
        });
    }

    @Override
    public void submit(State s, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        PlayerModel model = s.slim ? slim : wide;
        PlayerModel bark = s.slim ? slimBark : wideBark;
        // Both models are re-posed every frame because the posed state lives in the shared model
        // instances.
        pose(model);
        pose(bark);
        Geometry geo = geometry(model, s.seed, s.slim);
        SubmitBuffers buffers = new SubmitBuffers();
        int light = s.lightCoords;
        poseStack.pushPose();
        // The 180 degree offset together with the negated yaw matches the roots' frame in
        // RootsRenderer.
        poseStack.mulPose(Axis.YP.rotationDegrees(180f - s.yaw));

        // The figure: standard player transform, sunk by {@link #SINK}, skin tinted like wood.
        poseStack.pushPose();
        poseStack.translate(0f, -SINK, 0f);
        poseStack.scale(-1f, -1f, 1f);
        poseStack.translate(0f, -1.501f, 0f);
        // The skin and the bark pass both use entityCutout, so transparent pixels in the bark
        // texture show the tinted skin beneath.
        model.renderToBuffer(poseStack, buffers.getBuffer(RenderTypes.entityCutout(s.skin)),
                light, OverlayTexture.NO_OVERLAY, WOOD_TINT);
        // Then the bark shell over the figure with the same transform, untinted.
        bark.renderToBuffer(poseStack, buffers.getBuffer(RenderTypes.entityCutout(WOOD)),
                light, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
        poseStack.popPose();

        // The fully grown roots, then their leaves.
        RootsMesh.draw(buffers.getBuffer(RenderTypes.entityCutout(RootsRenderer.BARK)), poseStack.last(),
                geo.curves(), 1f, 0f, light);
        RootsMesh.leaves(buffers.getBuffer(RenderTypes.entityCutout(LEAVES)), poseStack.last(), geo.leaves(), light);
        poseStack.popPose();
        buffers.submit(poseStack, collector);
        super.submit(s, poseStack, collector, camera);
    }
}
