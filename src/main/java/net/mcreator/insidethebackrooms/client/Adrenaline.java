package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.photon.AdrenalineFx;
import net.mcreator.insidethebackrooms.client.photon.PhotonFx;
import net.mcreator.insidethebackrooms.entity.itb.ItbHostile;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

/**
 * Client-side adrenaline for the chase dimensions. One level 0..1 rises with
 * nearby hostiles, sprinting and being hurt, and falls off outside the chase.
 * It drives a heartbeat sound, a looping breath, a FOV squeeze and a camera
 * tremor, and feeds {@link AdrenalineFx} when Photon is present.
 *
 * <p>The beat is a phase counter advanced by render-frame time at a BPM that
 * follows the level (75 at rest up to 180 at full).
 */
@EventBusSubscriber(Dist.CLIENT)
public final class Adrenaline {

	private Adrenaline() {}

	/** Off switch plus a forced 0..1 level (-1 = live). */
	public static boolean enabled = true;
	public static float forced = -1f;

	/**
	 * level is set once per client tick; prev keeps the value from before that tick so per-frame
	 * readers can interpolate between them.
	 */
	private static float level, prev;
	/** Beat phase 0..1 and its value on the previous frame. */
	private static float beatPhase, beatPrev;
	/** Last frame time for the beat timer, and the looping breath sound. */
	private static long lastNanos;
	private static Breath breath;

	public static float level() {
		return enabled ? level : 0f;
	}

	/** {@link #level()} interpolated between client ticks, for per-frame use. */
	public static float level(float partialTick) {
		return enabled ? Mth.lerp(partialTick, prev, level) : 0f;
	}

	private static boolean chase(Minecraft mc) {
		if (mc.level == null || mc.player == null) return false;
		var l = BackroomsLevel.byDimension(mc.level.dimension());
		return l == BackroomsLevel.LEVEL_RUN || l == BackroomsLevel.RUN_FOR_YOUR_LIFE;
	}

	/** The current beat's envelope 0..1 — a soft lub and a smaller dub per beat. */
	public static float beat() {
		float p = beatPhase;
		// The lub is 1 at phase 0 and decays over about 0.06 of a beat; the dub starts at 0.15. At
		// p = 0.15 the lub is about 0.08 and the dub 0.6, so the envelope is about 0.68.
		float lub = (float) Math.exp(-p / 0.06f);
		float dub = p > 0.15f ? 0.6f * (float) Math.exp(-(p - 0.15f) / 0.05f) : 0f;
		return Mth.clamp(lub + dub, 0f, 1f);
	}

	// --- simulation (client tick) ---

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		prev = level;
		if (!chase(mc) || !enabled || mc.player.isSpectator() || !mc.player.isAlive()) {
			// Outside the chase the level drains steadily.
			level = Math.max(0f, level - 0.02f);
			// The drain is 0.02 per tick, so a full level reaches 0 in 50 ticks (2.5 s). The
			// breath is only dropped once it is fully drained.
			if (level <= 0f && breath != null) {
				breath.end();
				breath = null;
			}
			return;
		}

		var p = mc.player;
		float threat = 0f;
		// Starts beyond the 64-block cutoff, so with no hostile in range the close-range bonus
		// never applies.
		double nearest = 99;
		for (Entity e : mc.level.entitiesForRendering()) {
			if (!(e instanceof ItbHostile) || !e.isAlive()) {
				continue;
			}
			double d = e.distanceTo(p);
			if (d > 64) {
				continue;
			}
			// Weight falls linearly from 1 at distance 0 to 0 at 64 and is then squared. A hostile
			// at 32 blocks has k = 0.5 and adds 0.25.
			float k = (float) (1 - d / 64);
			threat += k * k;
			nearest = Math.min(nearest, d);
		}
		// The terms can add up to 1.48 (0.33 + 0.12 + 0.5 + 0.18 + 0.35), so the clamp below is
		// what keeps the target in 0..1.
		float target = 0.33f // base level while in the chase
				+ (p.isSprinting() ? 0.12f : 0f)
				+ 0.5f * Math.min(1f, threat)
				+ (nearest < 12 ? 0.18f : 0f)
				+ (p.hurtTime > 0 ? 0.35f : 0f);
		// A forced value replaces the computed target, but the level still eases toward it rather
		// than jumping.
		target = Mth.clamp(forced >= 0 ? forced : target, 0f, 1f);
		// Rise toward the target quickly, settle back slowly.
		level += (target - level) * (target > level ? 0.08f : 0.012f);

		// Start the looping breath once the level has built up; stop it when the
		// level fades or the sound has ended on its own.
		if (breath == null && level > 0.3f && ItbSounds.has("run.panting")) {
			breath = new Breath(ItbSounds.get("run.panting"));
			mc.getSoundManager().play(breath);
		}
		// Starting above 0.3 and stopping below 0.2 leaves a gap, so a level hovering near one
		// threshold does not restart the loop every tick.
		if (breath != null && (breath.isStopped() || level < 0.2f)) {
			breath.end();
			breath = null;
		}
	}

	// --- per frame: the beat timer (delta-locked) and the heartbeat ---

	@SubscribeEvent
	public static void onFrame(RenderFrameEvent.Pre event) {
		Minecraft mc = Minecraft.getInstance();
		long now = System.nanoTime();
		// The first frame assumes about 60 fps. The cap of 0.1 s stops a hitch from skipping
		// beats. lastNanos is updated before the early return, so a return to the chase does not
		// carry a stale gap.
		float dt = lastNanos == 0 ? 0.016f : Mth.clamp((now - lastNanos) / 1e9f, 0f, 0.1f);
		lastNanos = now;
		if (!chase(mc) || mc.isPaused()) {
			return;
		}
		float a = level(event.getPartialTick().getGameTimeDeltaPartialTick(false));
		float bpm = 75f + 105f * a; // 75 at rest → 180 at full
		beatPrev = beatPhase;
		// At full level, 180 BPM is 3 beats per second, so a 16 ms frame adds 0.048. With dt
		// capped at 0.1, one frame adds at most 0.3, so there is never more than one wrap per
		// frame.
		beatPhase += dt * bpm / 60f;
		// A wrap is a beat: play the heartbeat when the level is high enough and the
		// sanity visions are below stage 4.
		if (beatPhase >= 1) {
			// Subtracting instead of zeroing keeps the overshoot, so beat spacing does not drift
			// with frame rate.
			beatPhase -= 1;
			if (a > 0.35f && SanityVisions.stage() < 4 && ItbSounds.has("sanity.heartbeat")) {
				// Pitch is 0.95 + 0.1a and volume is (a - 0.3) * 1.3, capped at 0.9. At the 0.35
				// gate the volume is only 0.065.
				mc.getSoundManager().play(SimpleSoundInstance.forUI(
						ItbSounds.get("sanity.heartbeat"), 0.95f + 0.1f * a, Mth.clamp((a - 0.3f) * 1.3f, 0f, 0.9f)));
			}
		}
		if (PhotonFx.present()) {
			AdrenalineFx.frame(a, beat(), sprint(mc));
		}
	}

	/** Horizontal speed 0..1, with full sprint speed as 1. */
	private static float sprint(Minecraft mc) {
		LocalPlayer p = mc.player;
		double mx = p.getX() - p.xo;
		double mz = p.getZ() - p.zo;
		// Movement per tick times 20 gives blocks per second, and 5.6 blocks per second counts as
		// full sprint.
		return Mth.clamp((float) Math.sqrt(mx * mx + mz * mz) * 20f / 5.6f, 0f, 1f);
	}

	// --- FOV pulled in and pulsing with the beat ---

	@SubscribeEvent
	public static void onFov(ViewportEvent.ComputeFov event) {
		Minecraft mc = Minecraft.getInstance();
		if (!chase(mc) || level <= 0.01f || ItbFov.hud()) {
			return;
		}
		float a = level((float) event.getPartialTick());
		// At full level the FOV narrows by 4.5%, and each beat opens it back by up to 1.2%.
		event.setFOV(event.getFOV() * (1f - 0.045f * a + 0.012f * a * beat()));
	}

	// --- camera tremor ---

	/** LOWEST priority so the tremor is added on top of other camera changes. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onAngles(ViewportEvent.ComputeCameraAngles event) {
		Minecraft mc = Minecraft.getInstance();
		if (!chase(mc) || level <= 0.01f || mc.isPaused()) {
			return;
		}
		float a = level((float) event.getPartialTick());
		float t = (System.nanoTime() / 1e9f) % 1000f; // wrap keeps sin precise
		float k = 0.22f * a * a; // squared so the shake only shows at higher levels
		float jolt = 0.12f * a * beat();
		event.setPitch(event.getPitch() + k * (0.6f * Mth.sin(t * 17.3f) + 0.4f * Mth.sin(t * 29.1f + 1f)) + jolt);
		event.setYaw(event.getYaw() + k * (0.5f * Mth.sin(t * 13.7f + 2f) + 0.5f * Mth.sin(t * 23.9f)));
		// A gentle roll on top.
		event.setRoll(event.getRoll() + k * 0.8f * Mth.sin(t * 11.1f + 3f));
	}

	// --- the looping breath sound ---

	private static final class Breath extends AbstractTickableSoundInstance {
		Breath(SoundEvent ev) {
			super(ev, SoundSource.PLAYERS, RandomSource.create());
			looping = true;
			delay = 0;
			relative = true;
			attenuation = SoundInstance.Attenuation.NONE;
			// Starts almost silent; tick() sets the real volume from the level.
			volume = 0.01f;
			// Relative with a zero position puts the sound at the listener, and with no
			// attenuation it never fades with distance.
			x = y = z = 0;
		}

		@Override
		public void tick() {
			float a = Adrenaline.level();
			// Audible above level 0.25, capped at 0.75; pitch rises with the level.
			volume = Mth.clamp((a - 0.25f) * 1.1f, 0f, 0.75f);
			pitch = 0.9f + 0.28f * a;
		}

		void end() {
			stop();
		}
	}
}
