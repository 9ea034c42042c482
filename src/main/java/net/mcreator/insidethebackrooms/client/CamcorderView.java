package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;

/**
 * The camcorder view: after standing on the ground for a while in one of the
 * mod's dimensions, the player raises a camcorder to the eye and looks through
 * it until they leave. {@link CamcorderHand} draws the camcorder while it moves.
 *
 * <ol>
 *   <li><b>EYES</b> — normal view.</li>
 *   <li><b>RAISE</b> ({@value #RAISE_TICKS} ticks) — the camcorder comes up; the
 *       screen dips to black as it reaches the eye.</li>
 *   <li><b>CAMERA</b> — looking through the camcorder, with a wider FOV.</li>
 *   <li><b>LOWER</b> ({@value #LOWER_TICKS} ticks) — the camcorder goes down,
 *       starting with a brief black dip.</li>
 * </ol>
 */
@EventBusSubscriber(Dist.CLIENT)
public final class CamcorderView {

	private enum State {EYES, RAISE, CAMERA, LOWER}

	public static boolean enabled = true;

	private static final int RAISE_TICKS = 38;
	private static final int LOWER_TICKS = 32;
	/** Ticks on the ground before the camcorder is raised. */
	private static final int SETTLE = 24;

	private static State state = State.EYES;

	/** Jump straight into the raise. */
	public static void raiseNow() {
		enabled = true;
		state = State.RAISE;
		t = tO = 0;
		// Setting grounded past SETTLE matches the count a natural raise would have reached.
		grounded = SETTLE + 1;
	}

	/** Jump straight into the camera view. */
	public static void cameraNow() {
		enabled = true;
		state = State.CAMERA;
		t = tO = 0;
		grounded = SETTLE + 1;
	}

	/** Back to the normal view at once. */
	public static void reset() {
		state = State.EYES;
		tO = t = grounded = 0;
	}

	/** Tick counters; render reads lerp(tO, t, pt), so frame rate never quantises
	 *  the transition. */
	private static int t, tO;
	private static int grounded;

	/** In one of the mod's dimensions, except above Y 120 in the Backrooms level. */
	private static boolean inBackrooms(Minecraft mc) {
		if (mc.level == null || mc.player == null) {
			return false;
		}
		if (!"insidethebackrooms".equals(mc.level.dimension().identifier().getNamespace())) {
			return false;
		}
		return BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.BACKROOMS
				|| !(mc.player.getY() > 120.0);
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// tO is copied before any early return, so while paused tO equals t and frames show no
		// motion.
		tO = t;
		if (mc.player == null || mc.level == null) {
			state = State.EYES;
			tO = t = grounded = 0;
			return;
		}
		if (mc.isPaused()) {
			return; // don't animate while paused
		}

		boolean offer = enabled && inBackrooms(mc);
		// Leaving the ground keeps the count while the view is still offered; only losing the
		// offer resets it. The raise comes on the 25th grounded tick, which need not be
		// consecutive.
		grounded = offer && mc.player.onGround() ? grounded + 1 : (offer ? grounded : 0);

		switch (state) {
			case EYES -> {
				if (offer && grounded > SETTLE) {
					state = State.RAISE;
					tO = t = 0;
				}
			}
			case RAISE -> {
				// t advances before the offer check, so leaving on the last raise tick still leads
				// into a lower.
				if (++t >= RAISE_TICKS) {
					state = State.CAMERA;
				}
				if (!offer) { // left mid-raise: lower from where the raise got to
					state = State.LOWER;
					// Mirrors the raise tick count into the lower, so the camcorder starts down
					// near the height it had reached. Raise t = 10 becomes lower t = 22. A raise
					// past 32 ticks starts the lower from 0, with its black dip.
					t = tO = Math.max(0, LOWER_TICKS - t);
				}
			}
			case CAMERA -> {
				if (!offer) {
					state = State.LOWER;
					tO = t = 0;
				}
			}
			case LOWER -> {
				if (++t >= LOWER_TICKS) {
					state = State.EYES;
					tO = t = 0;
				}
			}
		}
	}

	private static float progress(float partialTick, int total) {
		return Mth.clamp(Mth.lerp(partialTick, tO, t) / total, 0f, 1f);
	}

	/** 1 while looking through the camcorder, 0 otherwise. */
	public static float through(float partialTick) {
		return switch (state) {
			case EYES -> 0f;
			// The switch at 0.84 of the raise and at 0.12 of the lower falls exactly where draw()
			// has the screen fully black.
			case RAISE -> progress(partialTick, RAISE_TICKS) >= 0.84f ? 1f : 0f;
			case CAMERA -> 1f;
			case LOWER -> progress(partialTick, LOWER_TICKS) < 0.12f ? 1f : 0f;
		};
	}

	/**
	 * How far the camcorder is raised, 0 (down) → 1 (at the eye).
	 */
	public static float raise(float partialTick) {
		return switch (state) {
			case EYES -> 0f;
			case RAISE -> {
				// Divided by 0.84 so the camcorder reaches the eye when the dip is fully black;
				// the rest of the raise is spent at the eye.
				float p = progress(partialTick, RAISE_TICKS) / 0.84f;
				yield p >= 1f ? 1f : ease(p);
			}
			case CAMERA -> 1f;
			case LOWER -> 1f - ease(progress(partialTick, LOWER_TICKS));
		};
	}

	/** True while the camcorder is being raised or lowered. */
	public static boolean moving() {
		return state == State.RAISE || state == State.LOWER;
	}

	/** Smoothstep easing; clamps so overshot tick timing never inverts. */
	private static float ease(float x) {
		x = Mth.clamp(x, 0f, 1f);
		return x * x * (3f - 2f * x);
	}

	/** Wider field of view while looking through the camcorder. */
	@SubscribeEvent
	public static void onFov(ViewportEvent.ComputeFov event) {
		float k = through((float) event.getPartialTick());
		if (k <= 0 || ItbFov.hud()) {
			return;
		}
		double mag = 1.0 + 0.44700000000000006 * k;
		// Scale the tangent of the half-angle, not the angle itself.
		double half = Math.toRadians(event.getFOV() / 2.0f);
		event.setFOV((float) Math.toDegrees(2.0 * Math.atan(Math.tan(half) * mag)));
	}

	/** Black dip over the screen while the camcorder reaches or leaves the eye. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void draw(RenderGuiEvent.Pre event) {
		if (state != State.RAISE && state != State.LOWER) {
			return;
		}
		float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
		float black;
		if (state == State.RAISE) {
			float p = progress(partial, RAISE_TICKS);
			// During the raise, black climbs from 0.66 to full at 0.84 and clears by 1.0. During
			// the lower it peaks at 0.12 and clears by 0.3.
			black = p < 0.66f ? 0f : p < 0.84f ? (p - 0.66f) / 0.18f : 1f - (p - 0.84f) / 0.16f;
		} else {
			float p = progress(partial, LOWER_TICKS);
			black = p < 0.12f ? p / 0.12f : p < 0.3f ? 1f - (p - 0.12f) / 0.18f : 0f;
		}
		black = Mth.clamp(black, 0f, 1f);
		// Skips a fill whose alpha would round to 0 anyway.
		if (black <= 0.003f) {
			return;
		}
		GuiGraphicsExtractor g = event.getGuiGraphics();
		g.fill(0, 0, g.guiWidth(), g.guiHeight(), ARGB.color(Math.round(black * 255f), 0, 0, 0));
	}
}
