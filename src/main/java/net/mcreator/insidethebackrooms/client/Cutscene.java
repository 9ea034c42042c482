package net.mcreator.insidethebackrooms.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.CalculatePlayerTurnEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ExtractBlockOutlineRenderStateEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderHandEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderPlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import org.lwjgl.glfw.GLFW;

// Client-side cutscene engine: the camera moves through timed keyframes along a
// smooth spline, timed cues fire along the way, and the view is letterboxed to
// 2.39:1. Mouse, wheel, turning and key input are muted while a sequence runs.
@EventBusSubscriber(Dist.CLIENT)
public final class Cutscene {
	private record Cue(float time, Runnable run) {}

	// [time, x, y, z, yaw, pitch, roll, fov, cut?] in seconds + eye coords.
	private static final List<double[]> KEYS = new ArrayList<>();
	private static final List<double[]> VEILS = new ArrayList<>();
	private static boolean cutNext;
	private static final List<Cue> CUES = new ArrayList<>();
	private static boolean running;
	private static int ticks;
	private static int nextCue;
	private static Runnable onEnd;
	private static float bars;
	private static float barsO;
	private static boolean guiWas;
	private static boolean showSelf = true;
	private static float hold;
	private static int hint;
	private static Component line;
	private static int lineTicks;
	private static int lineTotal;
	private static boolean skippable = true;

	private Cutscene() {}

	// ---- building ----
	public static void begin() {
		KEYS.clear();
		CUES.clear();
		VEILS.clear();
		cutNext = false;
		skippable = true;
		showSelf = true;
	}

	// The NEXT key starts a new segment: the camera does not travel from the previous
	// key — the spline is not even continuous across it.
	public static void cut() {
		cutNext = true;
	}

	// A colour wash over [from, to] seconds, easing from alpha0 to alpha1.
	public static void veil(int rgb, double from, double alpha0, double to, double alpha1) {
		VEILS.add(new double[]{rgb & 0xffffff, from, alpha0, to, alpha1});
	}

	public static void showSelf(boolean yes) {
		showSelf = yes;
	}

	public static void key(double t, double x, double y, double z, double yaw, double pitch, double roll, double fov) {
		KEYS.add(new double[]{t, x, y, z, yaw, pitch, roll, fov, cutNext ? 1 : 0});
		cutNext = false;
	}

	// A subtitle shown for `seconds`, fading in at the start and out at the end.
	public static void say(Component text, float seconds) {
		line = text;
		// At 20 ticks per second, 2.5 s becomes 50 ticks.
		lineTicks = lineTotal = Math.round(seconds * 20);
	}

	// Sequence time in seconds at this frame.
	public static float now(float partial) {
		return (float) frameTime(partial);
	}

	public static void at(double t, Runnable run) {
		CUES.add(new Cue((float) t, run));
	}

	// Whether holding space may skip the sequence.
	public static void skippable(boolean yes) {
		skippable = yes;
	}

	// Starts the sequence if a world and player exist; `end` runs when it finishes.
	public static void play(Runnable end) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null || KEYS.isEmpty()) {
			return;
		}
		// Replaying over a running sequence finishes it without its callback, so the old end
		// action never runs.
		if (running) {
			finish(false);
		}
		// The tick loop walks cues with a single index and relies on this ascending time order.
		CUES.sort((a, b) -> Float.compare(a.time, b.time));
		onEnd = end;
		running = true;
		ticks = 0;
		nextCue = 0;
		hold = 0;
		line = null;
		// The HUD's hidden state is remembered and forced visible, and finish restores it; GUI
		// drawing is suppressed by cancelling the render event instead.
		guiWas = mc.gui.hud.isHidden();
		if (mc.gui.hud.isHidden()) {
			mc.gui.hud.toggle();
		}
		mc.gui.setScreen(null);
	}

	public static boolean running() {
		return running;
	}

	// Shows the letterbox bars at full size at once instead of easing them in.
	public static void fullBars() {
		barsO = 1;
		bars = 1;
	}

	// Elapsed seconds.
	public static float time() {
		return ticks / 20f;
	}

	public static void end() {
		if (running) {
			finish(true);
		}
	}

	private static void finish(boolean callback) {
		Minecraft mc = Minecraft.getInstance();
		running = false;
		// This toggles only when the current state differs, so a toggle made by the player during
		// the sequence is undone to the saved state.
		if (mc.gui.hud.isHidden() != guiWas) {
			mc.gui.hud.toggle();
		}
		line = null;
		// onEnd is cleared before it runs, so a callback that starts a new sequence keeps its own
		// end action.
		Runnable end = onEnd;
		onEnd = null;
		if (callback && end != null) {
			end.run();
		}
	}

	// Cubic Hermite interpolation with Catmull-Rom tangents across
	// [t, x, y, z, yaw, pitch, roll, fov], restricted to the keys between cuts.
	private static double[] sample(double t) {
		int n = KEYS.size();
		double[] first = KEYS.get(0);
		double[] last = KEYS.get(n - 1);
		if (t <= first[0]) {
			return first;
		}
		if (t >= last[0]) {
			return last;
		}

		int i = 0;
		// The search stops at n - 2 so that i + 1 is always a valid index; t below last[0] was
		// already checked, so the final segment is found without overrun.
		while (i < n - 2 && t >= KEYS.get(i + 1)[0]) {
			i++;
		}
		// keys a..b form the current segment between cuts; only they may shape the spline
		int a = i;
		int b = i;
		// A key with its cut flag set begins a segment, so walking back stops on it and walking
		// forward stops before the next flagged key.
		while (a > 0 && KEYS.get(a)[8] == 0) {
			a--;
		}
		while (b < n - 1 && KEYS.get(b + 1)[8] == 0) {
			b++;
		}
		// When the next key is a cut, t lies past the end of this segment and the camera holds on
		// its last key until the cut key's time arrives.
		if (i >= b) {
			return KEYS.get(b);
		}

		// At a segment edge p0 or p3 repeats p1 or p2, and the identity checks below then give
		// that end a zero slope.
		double[] p0 = KEYS.get(Math.max(i - 1, a));
		double[] p1 = KEYS.get(i);
		double[] p2 = KEYS.get(i + 1);
		double[] p3 = KEYS.get(Math.min(i + 2, b));
		double h = Math.max(1e-6, p2[0] - p1[0]);
		double u = (t - p1[0]) / h;

		double[] out = new double[8];
		out[0] = t;
		double u2 = u * u;
		double u3 = u2 * u;
		for (int c = 1; c < 8; c++) {
			// Tangents are scaled by the p1..p2 span so that unevenly spaced keys keep a
			// consistent speed. For example, keys at 0, 1 and 3 s with x 0, 2 and 6 give m1 = 6 /
			// 3 * 2 = 4.
			double m1 = p0 == p1 ? 0 : (p2[c] - p0[c]) / Math.max(1e-6, p2[0] - p0[0]) * (p2[0] - p1[0]);
			double m2 = p3 == p2 ? 0 : (p3[c] - p1[c]) / Math.max(1e-6, p3[0] - p1[0]) * (p2[0] - p1[0]);
			// no overshoot: slopes only where the data keeps moving (a turn that stops
			// holds its heading instead of swinging past it)
			if ((p2[c] - p1[c]) * (p1[c] - p0[c]) <= 0) {
				m1 = 0;
			}
			if ((p3[c] - p2[c]) * (p2[c] - p1[c]) <= 0) {
				m2 = 0;
			}
			// Hermite basis: at u = 0 this returns p1 exactly, and at u = 1 it returns p2 exactly.
			out[c] = (2 * u3 - 3 * u2 + 1) * p1[c] + (u3 - 2 * u2 + u) * m1
					+ (-2 * u3 + 3 * u2) * p2[c] + (u3 - u2) * m2;
		}
		return out;
	}

	/** The eye position for this frame, or null when the camera is not ours. */
	public static double[] camera(float partial) {
		if (!running) {
			return null;
		}
		double[] s = sample(frameTime(partial));
		return new double[]{s[1], s[2], s[3]};
	}

	// ---- runtime ----

	@SubscribeEvent
	public static void tick(ClientTickEvent.Post event) {
		barsO = bars;
		// The bars ease 14% of the remaining gap per tick toward 1 while running and toward 0
		// afterwards, so they keep shrinking after the end.
		bars += ((running ? 1 : 0) - bars) * 0.14f;

		if (!running) {
			return;
		}
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) {
			// Losing the world or player ends the sequence with its callback rather than leaving
			// it running with no camera target.
			finish(true);
			return;
		}
		// the sequence holds still while the game is paused
		if (mc.isPaused()) {
			return;
		}
		ticks++;
		float t = ticks / 20f;
		// The subtitle is cleared on the tick its countdown reaches zero; a lineTicks of 0 means
		// no timer is active.
		if (lineTicks > 0 && --lineTicks == 0) {
			line = null;
		}
		// Cues run in sorted time order, and several can fire in one tick; the running check stops
		// the rest once a cue ends the sequence.
		while (running && nextCue < CUES.size() && CUES.get(nextCue).time <= t) {
			CUES.get(nextCue++).run.run();
		}
		// A cue may have ended the sequence already; finishing again would run the
		// end callback twice.
		if (!running) {
			return;
		}
		// hold-to-skip: holding space for 30 ticks ends the sequence early
		boolean down = skippable && InputConstants.isKeyDown(mc.getWindow(), GLFW.GLFW_KEY_SPACE);
		// Releasing space drains hold twice as fast as it fills, so a brief tap does not build
		// progress toward a skip.
		hold = down ? hold + 1 : Math.max(0, hold - 2);
		if (hint > 0) {
			hint--;
		}
		// The natural end waits for both the last key's time and every cue, so a cue placed after
		// the final key still fires.
		if (hold >= 30 || (t >= KEYS.get(KEYS.size() - 1)[0] && nextCue >= CUES.size())) {
			finish(true);
		}
	}

	private static double frameTime(double partial) {
		// The tick counter is used one tick back so that partial interpolates between the previous
		// and current ticks. At ticks 0 the result is clamped to 0 s.
		return Math.max(0, (ticks - 1 + partial) / 20.0);
	}

	// The hand is hidden while the sequence runs.
	@SubscribeEvent
	public static void hand(RenderHandEvent event) {
		if (running) {
			event.setCanceled(true);
		}
	}

	// The block outline is hidden while the sequence runs.
	@SubscribeEvent
	public static void outline(ExtractBlockOutlineRenderStateEvent event) {
		if (running) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void self(RenderPlayerEvent.Pre<?> event) {
		Minecraft mc = Minecraft.getInstance();
		if (!running || mc.player == null) {
			return;
		}
		// other players are hidden during the sequence
		if (event.getRenderState().id != mc.player.getId()) {
			if (mc.level != null && mc.level.getEntity(event.getRenderState().id) instanceof Player) {
				event.setCanceled(true);
			}
			return;
		}
		double[] s = sample(frameTime(event.getPartialTick()));
		double dx = s[1] - mc.player.getX();
		double dy = s[2] - mc.player.getEyeY();
		double dz = s[3] - mc.player.getZ();
		// the own body is hidden when showSelf is off or the camera sits inside it
		if (!showSelf || dx * dx + dz * dz < 0.55 * 0.55 && dy > -1.9 && dy < 0.6) {
			event.setCanceled(true);
		}
	}

	// The sequence sets all three camera angles absolutely.
	@SubscribeEvent
	public static void angles(ViewportEvent.ComputeCameraAngles event) {
		if (!running) {
			return;
		}
		double[] s = sample(frameTime(event.getPartialTick()));
		event.setYaw((float) s[4]);
		event.setPitch((float) s[5]);
		event.setRoll((float) s[6]);
	}

	@SubscribeEvent
	public static void fov(ViewportEvent.ComputeFov event) {
		// When ItbFov.hud() is true, the sequence's FOV is not applied.
		if (!running || ItbFov.hud()) {
			return;
		}
		event.setFOV((float) sample(frameTime(event.getPartialTick()))[7]);
	}

	// Mouse buttons, wheel and mouse turning do nothing while the sequence runs.
	@SubscribeEvent
	public static void mouse(InputEvent.MouseButton.Pre event) {
		if (running) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void wheel(InputEvent.MouseScrollingEvent event) {
		if (running) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void turn(CalculatePlayerTurnEvent event) {
		if (running) {
			event.setMouseSensitivity(-1.0 / 3.0); // vanilla's exact zero
		}
	}

	// The pause menu cannot open over a running sequence.
	@SubscribeEvent
	public static void pause(ScreenEvent.Opening event) {
		if (running && event.getNewScreen() instanceof PauseScreen) {
			event.setCanceled(true);
		}
	}

	// Releases every key each tick and swallows queued presses so the player cannot
	// move or act; any press shows the skip hint.
	@SubscribeEvent
	public static void keys(ClientTickEvent.Pre event) {
		if (!running) {
			return;
		}
		for (KeyMapping k : Minecraft.getInstance().options.keyMappings) {
			k.setDown(false);
			while (k.consumeClick()) {
				if (skippable) {
					// Each key press reshows the skip hint for 70 ticks, which is 3.5 s, but only
					// while skipping is allowed.
					hint = 70;
				}
			}
		}
	}

	// Among overlapping veils, the most opaque wins.
	private static double[] veil(double t) {
		double[] best = null;
		for (double[] v : VEILS) {
			if (t < v[1] || t > v[3]) {
				continue;
			}
			double u = Mth.clamp((t - v[1]) / Math.max(1e-6, v[3] - v[1]), 0, 1);
			// Smoothstep easing from alpha0 to alpha1 has zero speed at both ends of the veil
			// window.
			double a = v[2] + (v[4] - v[2]) * u * u * (3 - 2 * u);
			if (best == null || a > best[1]) {
				best = new double[]{v[0], a};
			}
		}
		return best;
	}

	// Hides the vanilla HUD while running and draws the veil, letterbox bars,
	// subtitle and skip prompt; the bars keep easing out after the end.
	@SubscribeEvent(priority = EventPriority.LOW)
	public static void hud(RenderGuiEvent.Pre event) {
		if (running) {
			event.setCanceled(true);
		}
		draw(event.getGuiGraphics(), event.getPartialTick().getGameTimeDeltaPartialTick(false));
	}

	private static void draw(GuiGraphicsExtractor g, float partial) {
		float b = Mth.lerp(partial, barsO, bars);
		if (b < 0.004f && !running) {
			return;
		}
		Minecraft mc = Minecraft.getInstance();
		int w = g.guiWidth();
		int h = g.guiHeight();
		if (running) {
			// the veil is drawn behind the bars
			double[] v = veil(frameTime(partial));
			if (v != null && v[1] > 0.004) {
				// The veil's alpha is packed into the top byte and its RGB into the low 24 bits,
				// which veil() masked when storing them.
				g.fill(0, 0, w, h, (int) Math.round(Mth.clamp(v[1], 0, 1) * 255.0) << 24 | (int) v[0]);
			}
		}
		// Each bar is half the height left over once the 2.39:1 frame is fitted to the full width,
		// scaled by the eased bar amount. For example, w 480 and h 270 give a frame 201 tall and
		// bars of 34 each.
		int bar = Math.round(Math.max(0, (h - w / 2.39f) / 2) * b);
		if (bar > 0) {
			g.fill(0, 0, w, bar, 0xFF000000);
			g.fill(0, h - bar, w, h, 0xFF000000);
		}
		if (running) {
			if (line != null) {
				// fades in over the first ticks and out over the last, drawn with a shadow
				float a = Mth.clamp(Math.min(lineTicks, lineTotal - lineTicks + 4) / 6f, 0, 1);
				int alpha = Math.round(a * 255);
				if (alpha > 8) {
					List<FormattedCharSequence> rows = mc.font.split(line, Math.min(w - 60, 420));
					int y = h - bar - 14 - rows.size() * 11;
					for (FormattedCharSequence row : rows) {
						g.text(mc.font, row, (w - mc.font.width(row)) / 2, y, (alpha << 24) | 0xE8E8E8, true);
						y += 11;
					}
				}
			}
			// skip prompt with hold progress, shown while holding or after a key press
			if (hold > 0 || hint > 0) {
				Component skip = Component.translatable("gui.insidethebackrooms.cutscene_skip");
				int tw = mc.font.width(skip);
				// placed inside the bottom bar
				int x = w - tw - 16;
				// The prompt stays at least 18 px above the bottom even when the bars are small.
				int y = h - Math.max(bar, 18) + 5;
				g.text(mc.font, skip, x, y, 0xC0FFFFFF, false);
				g.fill(x, y + 10, x + tw, y + 11, 0x60FFFFFF);
				g.fill(x, y + 10, x + Math.round(tw * Math.min(1, hold / 30f)), y + 11, 0xFFFFFFFF);
			}
		}
	}
}
