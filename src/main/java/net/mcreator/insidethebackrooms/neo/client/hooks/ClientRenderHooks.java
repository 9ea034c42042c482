/*
 * Connects Fabric level render callbacks and mixin-posted render hooks to the matching events.
 * install fires the render-state-modifier and pipeline registration events and registers the
 * custom-geometry and block-outline callbacks. Most hooks check EventBus.heard first and skip
 * building an event when no listener exists, returning the game's own answer. renderArm shares
 * state with drawArm through armPlayer and armGiven, which drawArm sets only while its runnable
 * runs. Player events bracket living events: player Pre before living Pre, living Post before
 * player Post.
 */
package net.mcreator.insidethebackrooms.neo.client.hooks;

import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelExtractionContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelExtractionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.DimensionTransitionScreenManager;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ExtractBlockOutlineRenderStateEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderArmEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderHandEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderLivingEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderNameTagEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderPlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.SubmitCustomGeometryEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate.AvatarRenderStateModifier;
import net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Avatar;
import net.minecraft.resources.Identifier;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;

/** Routes client render callbacks, and the render hooks posted from mixins, to the NeoForge render events. */
public final class ClientRenderHooks {
    /**
     * The player the next arm event reports while drawArm's runnable runs.
     */
    private static AbstractClientPlayer armPlayer;
    /**
     * Kept apart from armPlayer so a binding to a null player still counts as bound and is not
     * replaced by the local player.
     */
    private static boolean armGiven;

    private ClientRenderHooks() {
    }

    /** Runs the registered avatar modifiers on a freshly extracted render state. */
    public static <T extends Avatar & ClientAvatarEntity> void modifyAvatar(T avatar, AvatarRenderState state) {
        // Runs each registered modifier in list order; each may change the state in place.
        for (AvatarRenderStateModifier m : RegisterRenderStateModifiersEvent.AVATAR) m.accept(avatar, state);
    }

    public static void install() {
        // Listeners fill RegisterRenderStateModifiersEvent.AVATAR here, which is the list
        // modifyAvatar reads.
        EventBus.fire(new RegisterRenderStateModifiersEvent());
        DimensionTransitionScreenManager.init();

        // Listeners receive registerPipeline as their callback, so every pipeline they register
        // goes through its duplicate check.
        EventBus.fire(new RegisterRenderPipelinesEvent(ClientRenderHooks::registerPipeline));

        LevelRenderEvents.COLLECT_SUBMITS.register((LevelRenderEvents.CollectSubmits) ClientRenderHooks::submitCustomGeometry);
        LevelExtractionEvents.AFTER_BLOCK_OUTLINE_EXTRACTION.register((LevelExtractionEvents.AfterBlockOutlineExtraction) ClientRenderHooks::blockOutline);
    }

    /** Registers a pipeline, throwing if one with the same location is already registered. */
    private static void registerPipeline(RenderPipeline pipeline) {
        // A linear scan of the static pipelines that compares locations with equals; a duplicate
        // throws before register, leaving the registry unchanged.
        for (RenderPipeline p : RenderPipelines.getStaticPipelines())
            if (p.getLocation().equals(pipeline.getLocation()))
                throw new IllegalStateException(
                        "Duplicate RenderPipeline registration for location: " + pipeline.getLocation());
        RenderPipelines.register(pipeline);
    }

    private static void submitCustomGeometry(LevelRenderContext context) {
        // With no listener, no event object is built for the frame.
        if (EventBus.heard(SubmitCustomGeometryEvent.class))
            EventBus.fire(new SubmitCustomGeometryEvent(context.levelState(), context.submitNodeCollector(),
                    context.poseStack()));
    }

    /** Fires the outline event for a block hit; a cancel clears the outline state. */
    private static void blockOutline(LevelExtractionContext context, HitResult hit) {
        LevelRenderState levelState = context.levelState();
        BlockOutlineRenderState outline = levelState.blockOutlineRenderState;
        // Returns without firing when there is no outline, the hit is not on a block (an entity or
        // a miss), or nothing listens.
        if (outline == null || !(hit instanceof BlockHitResult blockHit)
                || !EventBus.heard(ExtractBlockOutlineRenderStateEvent.class)) return;

        ClientLevel level = context.level();
        Camera camera = context.camera();
        BlockPos pos = outline.pos();
        // The block state is read from the level at the outline's position and the collision
        // context from the camera's entity; translucency and contrast are copied from the current
        // outline.
        ExtractBlockOutlineRenderStateEvent event = new ExtractBlockOutlineRenderStateEvent(
                context.levelRenderer(), level, pos, level.getBlockState(pos), blockHit,
                CollisionContext.of(camera.entity()), outline.isTranslucent(), outline.highContrast(), camera,
                levelState);
        // A null outline state means no outline is drawn for this frame; without a cancel, the
        // state stays as it was.
        if (EventBus.fire(event).isCanceled()) levelState.blockOutlineRenderState = null;
    }

    /** The first-person hand funnel; true when a listener cancels the event. */
    public static boolean renderHand(InteractionHand hand, PoseStack poseStack, SubmitNodeCollector collector,
            int light, float partialTick, float pitch, float swingProgress, float equipProgress, ItemStack stack) {
        // The && short-circuits: with no listener the method returns false and never builds the
        // event.
        return EventBus.heard(RenderHandEvent.class)
                && EventBus.fire(new RenderHandEvent(hand, poseStack, collector, light, partialTick, pitch,
                swingProgress, equipProgress, stack)).isCanceled();
    }

    /**
     * The arm-only render. Uses the player bound by {@link #drawArm}, or the local player otherwise.
     * True when the event cancels.
     */
    public static boolean renderArm(PoseStack poseStack, SubmitNodeCollector collector, int light, Identifier skinTexture,
            boolean hasSleeve, HumanoidArm arm, ModelPart armPart) {
        // No listener means false, so the caller draws the arm normally.
        if (!EventBus.heard(RenderArmEvent.class)) return false;

        // Inside drawArm the bound player is used even when it is null; outside, the local player
        // is used, which is null when there is no player.
        AbstractClientPlayer player = armGiven ? armPlayer : Minecraft.getInstance().player;
        return EventBus.fire(new RenderArmEvent<>(poseStack, collector, light, skinTexture, hasSleeve, player, arm,
                armPart)).isCanceled();
    }

    /** Binds the arm player to {@code target} for the duration of {@code draw}; nests and restores. */
    public static void drawArm(AbstractClientPlayer target, Runnable draw) {
        // Saving the outer binding makes nesting work: drawArm(A, () -> drawArm(B, r)) shows B
        // inside r, then A again once the inner call returns.
        AbstractClientPlayer previousPlayer = armPlayer;
        boolean previousGiven = armGiven;
        armPlayer = target;
        armGiven = true;
        // The finally block restores the binding even if draw throws, so a failed draw cannot
        // leave a stale player bound.
        try {
            draw.run();
        } finally {
            armPlayer = previousPlayer;
            armGiven = previousGiven;
        }
    }

    /**
     * True when either pre event cancels. A cancelled living event still fires the player post event
     * for avatars.
     */
    public static boolean renderLivingPre(LivingEntityRenderer renderer, LivingEntityRenderState state,
            PoseStack poseStack, SubmitNodeCollector collector) {
        float partialTick = state.neoPartialTick();
        // Player events need both an AvatarRenderer and an AvatarRenderState; one of them alone
        // counts as a plain living entity.
        boolean avatar = renderer instanceof AvatarRenderer && state instanceof AvatarRenderState;
        // A cancelled player Pre returns at once, so neither living Pre nor any Post fires for
        // this entity.
        if (avatar && EventBus.heard(RenderPlayerEvent.Pre.class))
            if (EventBus.fire(new RenderPlayerEvent.Pre<>((AvatarRenderState) state, (AvatarRenderer) renderer,
                    partialTick, poseStack, collector)).isCanceled()) return true;

        if (EventBus.heard(RenderLivingEvent.Pre.class))
            if (EventBus.fire(new RenderLivingEvent.Pre<>(state, renderer, partialTick, poseStack,
                    collector)).isCanceled()) {
                // Only a cancelled living Pre fires player Post here, which closes the player Pre
                // that has already fired.
                if (avatar && EventBus.heard(RenderPlayerEvent.Post.class))
                    EventBus.fire(new RenderPlayerEvent.Post<>((AvatarRenderState) state, (AvatarRenderer) renderer,
                            partialTick, poseStack, collector));
                return true;
            }
        return false;
    }

    /** RenderLivingEvent.Post, then for an avatar the more specific RenderPlayerEvent.Post. */
    public static void renderLivingPost(LivingEntityRenderer renderer, LivingEntityRenderState state,
            PoseStack poseStack, SubmitNodeCollector collector) {
        float partialTick = state.neoPartialTick();
        // Living Post fires first so the player events wrap the living ones, the reverse of their
        // order in renderLivingPre.
        if (EventBus.heard(RenderLivingEvent.Post.class))
            EventBus.fire(new RenderLivingEvent.Post<>(state, renderer, partialTick, poseStack, collector));

        if (renderer instanceof AvatarRenderer && state instanceof AvatarRenderState
                && EventBus.heard(RenderPlayerEvent.Post.class))
            EventBus.fire(new RenderPlayerEvent.Post<>((AvatarRenderState) state, (AvatarRenderer) renderer,
                    partialTick, poseStack, collector));
    }

    /** Fires RenderFrameEvent.Pre before a frame is drawn, Post after it. */
    public static void frame(DeltaTracker partialTick, boolean pre) {
        // One entry serves both sides of the frame; the pre flag picks which event is fired.
        EventBus.fire(pre ? new RenderFrameEvent.Pre(partialTick) : new RenderFrameEvent.Post(partialTick));
    }

    /** The field of view (degrees) after listeners; {@code configured} when the player's FOV setting was used. */
    public static float fov(Camera camera, float partialTick, float fov, boolean configured) {
        // Returns the FOV as listeners leave it, which is the input value when no listener changes
        // it.
        return EventBus.fire(new ViewportEvent.ComputeFov(camera, partialTick, fov, configured)).getFOV();
    }

    /** Lets listeners turn the placed camera; {@code rotate} sets its yaw and pitch, the roll is turned on top. */
    public static void cameraAngles(Camera camera, float partialTick, Rotation rotate) {
        ViewportEvent.ComputeCameraAngles event = EventBus.fire(
                new ViewportEvent.ComputeCameraAngles(camera, partialTick, camera.yRot(), camera.xRot(), 0));
        // Yaw and pitch are written back through the callback even when no listener changed them.
        rotate.set(event.getYaw(), event.getPitch());
        // Roll is turned on top of the rotation already applied, after converting from degrees: a
        // roll of 90 turns the rotation by π/2 about Z.
        if (event.getRoll() != 0) camera.rotation().rotateZ((float) Math.toRadians(event.getRoll()));
    }

    /** Sets a camera's yaw and pitch. */
    @FunctionalInterface
    public interface Rotation {
        void set(float yaw, float pitch);
    }

    /** Whether an entity's name tag is drawn: the game's answer unless a listener decides. */
    public static boolean canRenderName(Entity entity, boolean shown) {
        if (!EventBus.heard(RenderNameTagEvent.CanRender.class)) return shown;
        TriState can = EventBus.fire(new RenderNameTagEvent.CanRender(entity)).canRender();
        // DEFAULT keeps the game's answer, TRUE forces the tag to be drawn and FALSE hides it.
        return can == TriState.DEFAULT ? shown : can == TriState.TRUE;
    }

    /** Lets listeners replace or drop a sound about to play; true when it is dropped. */
    public static boolean playSound(SoundEngine engine, LocalRef<SoundInstance> sound) {
        if (!EventBus.heard(PlaySoundEvent.class)) return false;
        // Writes the event's sound back into the caller's local, so a listener's replacement is
        // what gets played.
        sound.set(EventBus.fire(new PlaySoundEvent(engine, sound.get())).getSound());
        // A null sound means a listener dropped it; true tells the caller to skip playing.
        return sound.get() == null;
    }

    /** The player renderers were (re)built; listeners add their layers. */
    public static void addLayers(Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> players) {
        // Fired each time the player renderer map is built, so listeners add their layers to every
        // new renderer.
        EventBus.fire(new EntityRenderersEvent.AddLayers(players));
    }
}
