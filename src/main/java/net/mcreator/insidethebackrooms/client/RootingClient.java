package net.mcreator.insidethebackrooms.client;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.entity.itb.RootsEntity;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ComputeFovModifierEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderLivingEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** Client presentation of the Rooting grab: sinks held players' models into the ground, drops the
 * local first-person camera with them, hides players the roots have taken, keeps the FOV neutral
 * while held and draws the grip overlay and blackout on the HUD. */
@EventBusSubscriber(Dist.CLIENT)
public final class RootingClient {
    private static final Identifier OVERLAY = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/screens/rooting_overlay.png");
    /** Full depth a held player's model is pulled into the ground. */
    private static final float SINK = 1.95f;
    /** Upper bound on how far the first-person camera drops. */
    private static final float CAMERA_SINK = 1.42f;
    /**
     * warn is the target set from outside, shown eases toward it each tick and shownO keeps the
     * previous tick's value so the HUD can interpolate between them; undo carries the Pre
     * translate over to the matching Post.
     */
    private static float warn, shown, shownO, undo;
    /**
     * Keyed by the victim's entity id; rebuilt from scratch every tick, so an entry lasts only
     * while its roots entity is present and not removed.
     */
    private static final Map<Integer, RootsEntity> HELD = new HashMap<>();
    /**
     * Victim id to the game time its hidden state expires; refreshed every tick while the roots
     * are 160 or more ticks old, so a victim stays hidden 100 ticks after the roots go.
     */
    private static final Map<Integer, Long> TAKEN = new HashMap<>();

    private RootingClient() {}

    public static void warn(int pct) {
        // Takes a percentage; 50 becomes 0.5, and anything outside 0..100 clamps to 0 or 1.
        warn = Mth.clamp(pct / 100f, 0f, 1f);
    }

    /** The eased grip intensity (0 none .. 1 maxed roots), for the screen warning. */
    public static float warnShown() {
        return shown;
    }

    @SubscribeEvent
    public static void onTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Cleared before the null-level check so no stale grab survives leaving a world.
        HELD.clear();
        if (mc.level == null) {
            shownO = shown = warn = 0f;
            return;
        }
        for (Entity e : mc.level.entitiesForRendering()) {
            if (e instanceof RootsEntity r && !r.isRemoved()) {
                HELD.put(r.victim(), r);
                // The expiry is 100 ticks past the current game time, checked against the same
                // clock below.
                if (r.age(0f) >= 160f) TAKEN.put(r.victim(), mc.level.getGameTime() + 100L);
            }
        }
        long now = mc.level.getGameTime();
        // Drops only entries strictly older than now, so an entry is still present on its expiry
        // tick.
        TAKEN.values().removeIf(t -> t < now);
        shownO = shown;
        // Exponential easing: each tick closes 12% of the gap, e.g. from 0 toward 1 gives 0.12,
        // then 0.2256.
        shown += (warn - shown) * 0.12f;
    }

    /** The pulled-under depth for one frame: zero for the first 100 ticks, then eases in over
     * 70 ticks to the full SINK depth. */
    public static float sink(RootsEntity r, float partial) {
        // Smoothstep over age 100..170; at age 135, t = 0.5 and the result is half of SINK, about
        // 0.975.
        float t = Mth.clamp((r.age(partial) - 100f) / 70f, 0f, 1f);
        return SINK * t * t * (3f - 2f * t);
    }

    /** Growth of the roots over the first 100 ticks, from 0 to 1. */
    public static float grown(RootsEntity r, float partial) {
        return Mth.clamp(r.age(partial) / 100f, 0f, 1f);
    }

    /** How far the first-person camera drops while the local player is held, capped so the eye
     * stays above the feet. */
    public static double cameraSink(float partial) {
        Minecraft mc = Minecraft.getInstance();
        // Only the first-person camera drops; in third person the sunk model is already visible.
        if (mc.player == null || !mc.options.getCameraType().isFirstPerson()) return 0.0;
        RootsEntity r = HELD.get(mc.player.getId());
        // Capped by both CAMERA_SINK and eye height minus 0.2, whichever is smaller.
        return r == null ? 0.0 : Math.min(sink(r, partial), Math.min(CAMERA_SINK, mc.player.getEyeHeight() - 0.2f));
    }

    @SubscribeEvent
    public static void onRenderPre(RenderLivingEvent.Pre<?, ?, ?> event) {
        // Reset first so Post never undoes a translate left over from a skipped or cancelled
        // entity.
        undo = 0f;
        if (!(event.getRenderState() instanceof AvatarRenderState ps)) return;
        // Players the roots already took stay hidden until their TAKEN entry expires.
        if (!HELD.containsKey(ps.id) && TAKEN.containsKey(ps.id)) {
            event.setCanceled(true);
            return;
        }
        // Sink the held player's model, except while a container screen is open.
        RootsEntity r = HELD.get(ps.id);
        // With a container screen open the model is drawn at full height, and undo stays 0 so Post
        // does nothing.
        if (r == null || Minecraft.getInstance().gui.screen() instanceof AbstractContainerScreen) return;
        undo = sink(r, event.getPartialTick());
        event.getPoseStack().translate(0f, -undo, 0f);
    }

    @SubscribeEvent
    public static void onRenderPost(RenderLivingEvent.Post<?, ?, ?> event) {
        // Undo the translate applied in Pre.
        if (undo != 0f && event.getRenderState() instanceof AvatarRenderState) {
            event.getPoseStack().translate(0f, undo, 0f);
            undo = 0f;
        }
    }

    // Keep the FOV neutral while held.
    @SubscribeEvent
    public static void onFov(ComputeFovModifierEvent event) {
        // A modifier of exactly 1 leaves the FOV unchanged by speed or effects while held.
        if (HELD.containsKey(event.getPlayer().getId())) event.setNewFovModifier(1f);
    }

    /** Snap the HUD grip back to zero when the player respawns. */
    @SubscribeEvent
    public static void onRespawn(ClientPlayerNetworkEvent.Clone event) {
        shownO = shown = warn = 0f;
    }

    @SubscribeEvent
    public static void onHud(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        float partial = event.getPartialTick().getGameTimeDeltaPartialTick(true);
        // Weaker overlay in third person.
        float view = mc.options.getCameraType().isFirstPerson() ? 1f : 0.45f;
        // The eased grip is scaled to at most 0.8 so the held floor below can dominate.
        float k = Mth.lerp(partial, shownO, shown) * 0.8f;
        RootsEntity r = HELD.get(mc.player.getId());
        float dark = 0f;
        if (r != null) {
            // While held the overlay never drops below 0.6, rising to 0.8 once the roots are fully
            // grown.
            k = Math.max(k, 0.6f + 0.2f * grown(r, partial));
            // Fade to black starting 131.5 ticks in, over 35 ticks.
            dark = Mth.clamp((r.age(partial) - 100f - 31.5f) / 35f, 0f, 1f);
        }
        // Applied after the held floor so third person also weakens the held overlay.
        k *= view;
        // Nothing is drawn when the overlay is near invisible and there is no blackout.
        if (k < 0.01f && dark <= 0f) return;
        GuiGraphicsExtractor g = event.getGuiGraphics();
        int w = g.guiWidth(), h = g.guiHeight();
        // The overlay is drawn larger and fainter at low intensity, closing in as the grip tightens.
        if (k >= 0.01f) {
            // At k = 1 the overlay is screen sized; at k = 0.2 it is 1.72 times the screen,
            // centred so the edges fall off-screen.
            float f = 1f + (1f - k) * 0.9f;
            int dw = Math.round(w * f), dh = Math.round(h * f);
            // Alpha runs from about 0.3 to 0.85 of full; k = 1 gives 217.
            int alpha = Math.round(255f * Mth.clamp(0.3f + 0.55f * k, 0f, 1f));
            g.blit(RenderPipelines.GUI_TEXTURED, OVERLAY,
                    (w - dw) / 2, (h - dh) / 2, 0f, 0f, dw, dh, dw, dh, (alpha << 24) | 0xFFFFFF);
        }
        // On top of the overlay so the blackout covers it too.
        if (dark > 0f) g.fill(0, 0, w, h, (Math.round(dark * 255f) << 24) | 0x050302);
    }
}
