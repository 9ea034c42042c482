package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;

/**
 * Real-feeling first-person camera. Three additions to the view, scaled by
 * Adrenaline outside the Backrooms level, and all skipped while a CineCam
 * sequence plays or outside first person:
 *
 * 1. Smoothed look — the camera rotation is sprung toward the input, with
 *    a hard tracking clamp so it never lags far behind the aim.
 * 2. Head roll on turns, proportional to the turning speed.
 * 3. Walking head-bob driven by measured horizontal speed, with a landing
 *    dip and an idle breathing sway on top.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class RealCamera {
    /** Toggle for the whole effect. */
    public static boolean enabled = true;

    public static boolean replacesBob() {
        Minecraft mc = Minecraft.getInstance();
        return enabled && mc.player != null
                && mc.options.getCameraType() == CameraType.FIRST_PERSON
                && !CineCam.playing();
    }

    private static boolean init;
    private static long lastNanos;
    private static float camYaw, camPitch, velYaw, velPitch, roll, phase, bob, speed;
    private static float landKick, fallSpeed;
    private static boolean wasOnGround = true;

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.getInstance();
        // Pausing or leaving first person drops the spring state so the camera snaps to the real
        // angles on return, not swinging from stale values.
        if (!replacesBob() || mc.isPaused()) {
            init = false;
            return;
        }
        long now = System.nanoTime();
        // The first frame assumes about 60 fps; afterwards the step is clamped to 0.5–100 ms so a
        // hitch cannot blow up the spring.
        float dt = init ? Mth.clamp((now - lastNanos) / 1_000_000_000f, 0.0005f, 0.1f) : 0.016f;
        lastNanos = now;

        float wy = event.getYaw(), wp = event.getPitch();
        if (!init) {
            init = true;
            camYaw = wy;
            camPitch = wp;
            velYaw = velPitch = 0;
        }

        // Damped spring toward the true rotation (omega = stiffness,
        // zeta = damping), integrated at 4 ms sub-steps. The Backrooms
        // level uses a stiffer, critically damped spring without adrenaline.
        boolean dream = BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.BACKROOMS;
        float adr = dream ? 0 : Adrenaline.level();
        // With adrenaline 1 the spring softens to omega 12 and zeta 0.47, so it lags and
        // overshoots more.
        float omega = dream ? 26 : 15 - 3 * adr, zeta = dream ? 1f : 0.55f - 0.08f * adr;
        // Fixed 4 ms sub-steps keep the explicit integration stable at the high stiffness: a 16 ms
        // frame runs 4 steps.
        int steps = Math.max(1, (int) Math.ceil(dt / 0.004f));
        float h = dt / steps;
        for (int i = 0; i < steps; i++) {
            // Yaw error is wrapped to [-180, 180) so crossing the ±180 seam takes the short way
            // round instead of spinning.
            float acceleration = Mth.wrapDegrees(wy - camYaw) * omega * omega - 2 * zeta * omega * velYaw;
            float pAcceleration = (wp - camPitch) * omega * omega - 2 * zeta * omega * velPitch;
            velYaw += acceleration * h;
            velPitch += pAcceleration * h;
            camYaw += velYaw * h;
            camPitch += velPitch * h;
        }
        // One bad float must never wedge the camera forever — reseed.
        if (!Float.isFinite(camYaw) || !Float.isFinite(camPitch)
                || !Float.isFinite(velYaw) || !Float.isFinite(velPitch)) {
            camYaw = wy;
            camPitch = wp;
            velYaw = velPitch = 0;
        }

        // Tracking clamp: whatever the spring does, the look stays within
        // a few degrees of the input.
        float yawLag = dream ? 6f : 10f, pitchLag = dream ? 5f : 8f;
        // The clamp keeps the wrapped error within the limit; camYaw may leave the [-180, 180)
        // range, which the wrapped comparisons tolerate.
        if (Math.abs(Mth.wrapDegrees(wy - camYaw)) > yawLag)
            camYaw = wy - Math.signum(Mth.wrapDegrees(wy - camYaw)) * yawLag;
        if (Math.abs(wp - camPitch) > pitchLag)
            camPitch = wp - Math.signum(wp - camPitch) * pitchLag;

        // Roll into turns, eased toward a capped target.
        float bank = dream ? 0.006f : 0.012f + 0.005f * adr;
        float rollCap = dream ? 1.8f : 3.5f + 1.5f * adr;
        // Roll opposes the yaw velocity: turning at 200°/s in the Backrooms gives -1.2°, and the
        // cap limits fast flicks.
        float targetRoll = Mth.clamp(-velYaw * bank, -rollCap, rollCap);
        roll += (targetRoll - roll) * Math.min(1f, dt * 5f);

        // Walking bob, phase advancing with the distance walked.
        LocalPlayer monitored = mc.player;
        boolean grounded = monitored.onGround();
        double ddx = monitored.getX() - monitored.xo, ddz = monitored.getZ() - monitored.zo;
        // Position change per tick times 20 ticks per second gives blocks per second; about 4.3
        // b/s walking yields bob 1.
        float hSpeed = (float) Math.sqrt(ddx * ddx + ddz * ddz) * 20f; // blocks/s
        if (hSpeed > 40) hSpeed = 0; // teleport frame, not a stride
        float target = grounded ? hSpeed : 0;
        speed += (target - speed) * Math.min(1f, dt * 5f);
        // One half-cycle of phase (π) per 1.65 blocks walked, so the pitch bob at double frequency
        // dips once per stride.
        phase += speed * dt * (float) Math.PI / 1.65f;
        float wantBob = Mth.clamp(speed / 4.3f, 0, 1.2f) * (1 + 0.6f * adr);
        bob += (wantBob - bob) * Math.min(1f, dt * 3f);

        // Landing: dip in proportion to the fall speed, decaying exponentially.
        if (!grounded) fallSpeed = Math.max(fallSpeed, (float) -monitored.getDeltaMovement().y);
        if (grounded && !wasOnGround) {
            // Falls slower than 0.35 blocks per tick give no dip; at 0.8 the kick is about 2°,
            // capped at 2.2°.
            landKick = Math.max(landKick, Math.min(2.2f, Math.max(0, fallSpeed - 0.35f) * 4.5f));
            fallSpeed = 0;
        }
        wasOnGround = grounded;
        // The kick decays by half roughly every 0.14 s.
        landKick *= (float) Math.exp(-dt * 5f);

        // Idle breathing sway, fading out as the walking bob grows.
        float t = (now / 1e9f) % 1000f;
        float still = 1 - Mth.clamp(bob, 0, 1);
        float breatheP = (float) (Math.sin(t * 1.35) * 0.10 + Math.sin(t * 0.47) * 0.07) * still;
        float breatheY = (float) Math.sin(t * 0.69) * 0.08f * still;
        float breatheR = (float) Math.sin(t * 0.83 + 1.0) * 0.10f * still;

        // View-sway as bob: same rhythm, almost subliminal amplitude.
        float bobPitch = (float) Math.sin(phase * 2) * 0.26f * bob + breatheP + landKick;
        float bobYaw = (float) Math.sin(phase) * 0.18f * bob + breatheY;
        float bobRoll = (float) Math.sin(phase) * 0.32f * bob + breatheR;

        float y = camYaw + bobYaw;
        // Pitch is clamped to ±90 so bob and landing dip cannot push the view past straight up or
        // down.
        float p = Mth.clamp(camPitch + bobPitch, -90, 90);
        float r = roll + bobRoll;
        // If anything upstream ever hands us NaN, leave the engine's own
        // angles untouched and start over next frame.
        if (!Float.isFinite(y) || !Float.isFinite(p) || !Float.isFinite(r)) {
            init = false;
            landKick = speed = bob = roll = 0;
            return;
        }
        event.setYaw(y);
        event.setPitch(p);
        // Roll is added to the event's existing roll so other roll effects are kept.
        event.setRoll(event.getRoll() + r);
    }
}
