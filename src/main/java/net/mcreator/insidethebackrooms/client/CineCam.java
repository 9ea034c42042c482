package net.mcreator.insidethebackrooms.client;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderNameTagEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.minecraft.client.InactivityFpsLimit;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.util.TriState;
import net.minecraft.util.Util;

import org.lwjgl.system.MemoryUtil;

/**
 * Scripted camera for trailer footage: camera paths, entity paths, movers,
 * pose weights and film recording.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class CineCam {

	/**
	 * Set from outside; this class never reads it.
	 */
	public static boolean forceHunt;

	/**
	 * Hide the HUD and name tags.
	 */
	public static boolean noHud;

	public static boolean headless;

	@SubscribeEvent
	public static void onName(RenderNameTagEvent.CanRender e) {
		if (noHud)
			e.setCanRender(TriState.FALSE);
	}

	@SubscribeEvent(priority = EventPriority.LOW)
	public static void onHud(RenderGuiEvent.Pre e) {
		if (noHud)
			e.setCanceled(true);
	}
	private CineCam() {
	}

	// ---------- path ----------
	private static double[][] keys; // {t, x, y, z, yaw, pitch, roll, fov, shake}
	/**
	 * -1 means no path is playing; start() resets it to 0.
	 */
	private static int ticks = -1;
	private static long seed;

	public static void start(String file) throws IOException {
		List<double[]> rows = new ArrayList<>();
		boolean rel = false, local = false;
		for (String line : Files.readAllLines(Paths.get(file))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			if (line.equals("rel")) { // offsets relative to the player's start
				rel = true;
				continue;
			}
			if (line.equals("local")) { // offsets in the start's own frame (x=right, z=forward, y=up), turned to the
										// player's yaw
				rel = true;
				local = true;
				continue;
			}
			// Missing columns default to 0, except fov (column 7), which defaults to 70.
			String[] p = line.split("\\s+");
			double[] r = new double[9];
			for (int i = 0; i < 9; i++)
				r[i] = i < p.length ? Double.parseDouble(p[i]) : (i == 7 ? 70 : 0);
			rows.add(r);
		}
		LocalPlayer pl = Minecraft.getInstance().player;
		if (local && pl != null) { // rotate each offset into the player's world frame at this moment
			double yaw = Math.toRadians(pl.getYRot());
			// Unit vectors derived from yaw: at yaw 0 forward is +z and right is -x, so an offset
			// of right=1, ahead=2 moves to x=-1, z=2.
			double fx = -Math.sin(yaw), fz = Math.cos(yaw); // forward
			double rx = -Math.cos(yaw), rz = -Math.sin(yaw); // right
			for (double[] r : rows) {
				double right = r[1], ahead = r[3];
				r[1] = right * rx + ahead * fx;
				r[3] = right * rz + ahead * fz;
			}
		}
		// Without a player, rel and local offsets are used as absolute coordinates.
		if (rel && pl != null)
			for (double[] r : rows) {
				r[1] += pl.getX();
				r[2] += pl.getY();
				r[3] += pl.getZ();
				// Yaw is always made relative; pitch only in local mode.
				r[4] += pl.getYRot();
				if (local)
					r[5] += pl.getXRot();
			}
		if (rows.isEmpty())
			throw new IOException("no keys in " + file);
		keys = rows.toArray(new double[0][]);
		ticks = 0;
		// The wobble phases come from the file name, so the same file always shakes the same way.
		seed = file.hashCode();
		apply(0, true);
		// An empty file is rejected above, so the last key always exists here.
		InsidethebackroomsMod.LOGGER.info("[cine] path {} ({} keys, {} s)", file, keys.length, keys[keys.length - 1][0]);
	}

	public static void stop() {
		keys = null;
		ticks = -1;
		// Stopping the camera path also drops every entity path that is still running.
		EPATH_TAGS.clear();
		EPATH_ROWS.clear();
		EPATH_TICKS.clear();
	}

	public static boolean playing() {
		return keys != null;
	}

	// ---------- programmed movers ----------
	private static final List<int[]> MOVER_TICKS = new ArrayList<>();
	private static final List<String> MOVER_CMDS = new ArrayList<>();

	public static void move(String tag, double dx, double dy, double dz, int n) {
		// Each mover sends its command once a tick for n ticks, so the entity moves n times the
		// offset in total.
		MOVER_TICKS.add(new int[] { n });
		MOVER_CMDS.add(String.format(Locale.ROOT, "execute as @e[tag=%s] at @s run tp @s ~%.4f ~%.4f ~%.4f",
				tag, dx, dy, dz));
	}

	/**
	 * Sends the trailer walk command for the tagged mover with v blocks every
	 * tick, for n ticks.
	 */
	public static void moveForward(String tag, double v, int n) {
		MOVER_TICKS.add(new int[] { n });
		MOVER_CMDS.add(
				String.format(Locale.ROOT, "backrooms trailer walk %s %.4f", tag, v));
	}

	/**
	 * Several entity paths in one clip: every file drives an ENTITY by tag with
	 * tp commands, interpolated linearly between keys. Files are registered and
	 * played together.
	 * Format: "t x y z yaw pitch" lines, '#' comments.
	 */
	private static final List<String> EPATH_TAGS = new ArrayList<>();
	private static final List<double[][]> EPATH_ROWS = new ArrayList<>();
	private static final List<int[]> EPATH_TICKS = new ArrayList<>();

	public static void entityPath(String tag, String file) throws IOException {
		List<double[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(file))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			String[] p = line.split("\\s+");
			double[] r = new double[6];
			for (int i = 0; i < 6 && i < p.length; i++)
				r[i] = Double.parseDouble(p[i]);
			rows.add(r);
		}
		if (rows.isEmpty())
			throw new IOException("no keys in " + file);
		EPATH_TAGS.add(tag);
		EPATH_ROWS.add(rows.toArray(new double[0][]));
		EPATH_TICKS.add(new int[] { 0 });
	}

	private static void entityPaths(Minecraft mc) {
		for (int i = EPATH_TAGS.size() - 1; i >= 0; i--) {
			double[][] k = EPATH_ROWS.get(i);
			// Each path keeps its own tick counter; 0.05 s per tick assumes 20 ticks a second.
			double t = (EPATH_TICKS.get(i)[0]++) * 0.05;
			int j = 0;
			// j stops at the last segment, so times past the end stay on the final pair of keys.
			while (j < k.length - 2 && t > k[j + 1][0])
				j++;
			double[] a = k[j], b = k[Math.min(j + 1, k.length - 1)];
			// u is clamped to 0..1, and the 1e-6 floor avoids dividing by zero when two keys share
			// a time.
			double u = Math.min(1, Math.max(0, (t - a[0]) / Math.max(1e-6, (b[0] - a[0]))));
			// Yaw takes the shortest way round: going from 350 to 10 moves +20 degrees, not -340.
			double yaw = a[4] + Mth.wrapDegrees(b[4] - a[4]) * u;
			mc.player.connection
					.sendCommand(String.format(Locale.ROOT, "tp @e[tag=%s,limit=1] %.4f %.4f %.4f %.2f %.2f",
							EPATH_TAGS.get(i), a[1] + (b[1] - a[1]) * u, a[2] + (b[2] - a[2]) * u,
							a[3] + (b[3] - a[3]) * u, yaw, a[5] + (b[5] - a[5]) * u));
			// The path runs one last time at its final key, then is removed; the loop goes
			// backwards so removal is safe.
			if (t >= k[k.length - 1][0]) {
				EPATH_TAGS.remove(i);
				EPATH_ROWS.remove(i);
				EPATH_TICKS.remove(i);
			}
		}
	}

	private static double[] sample(double t) {
		double[][] k = keys;
		int n = k.length;
		double[] out = new double[9];
		// Times before the first key or after the last one hold that key's values.
		if (t <= k[0][0]) { // before or 1st
			System.arraycopy(k[0], 0, out, 0, 9);
			return out;
		}
		if (t >= k[n - 1][0]) { // end
			System.arraycopy(k[n - 1], 0, out, 0, 9);
			return out;
		}
		int i = 0;
		while (i < n - 2 && t > k[i + 1][0])
			i++;
		// p0 and p3 are clamped to the ends, so the first and last segments reuse their own
		// endpoint.
		double[] p0 = k[Math.max(i - 1, 0)], p1 = k[i], p2 = k[i + 1], p3 = k[Math.min(i + 2, n - 1)];
		double u = (t - p1[0]) / Math.max(1e-6, (p2[0] - p1[0])), u2 = u * u, u3 = u2 * u;
		out[0] = t;
		for (int c = 1; c < 9; c++) {
			// Catmull-Rom style tangents scaled to this segment's length, so keys spaced unevenly
			// don't overshoot.
			double m1 = (p2[c] - p0[c]) / Math.max(1e-6, (p2[0] - p0[0])) * (p2[0] - p1[0]);
			double m2 = (p3[c] - p1[c]) / Math.max(1e-6, (p3[0] - p1[0])) * (p2[0] - p1[0]);
			// At the ends (clamped neighbour), the tangent falls back to the plain segment
			// difference.
			if (p0 == p1)
				m1 = p2[c] - p1[c];
			if (p3 == p2)
				m2 = p2[c] - p1[c];
			out[c] = (2 * u3 - 3 * u2 + 1) * p1[c] + (u3 - 2 * u2 + u) * m1 + (-2 * u3 + 3 * u2) * p2[c]
					+ (u3 - u2) * m2;
		}
		return out;
	}

	/** handheld wobble: sum of low-frequency sines, angle offset scaled by the shake param */
	private static double noise(double t, int ch) {
		double v = 0, f[] = { 0.37, 0.71, 1.31, 2.3 }, a[] = { 0.5, 0.3, 0.15, 0.08 };
		for (int i = 0; i < f.length; i++) {
			// Bits of the seed shifted per octave and channel give each a different phase of 0 to
			// 6.3 radians.
			long h = seed >> ((i * 5 + ch * 3) & 63);
			v += a[i] * Math.sin(t * f[i] * Math.PI * 2 + (h & 0x3F) / 10.0);
		}
		// The amplitudes add up to 1.03, so the result stays within -1..1.
		return v / 1.03;
	}

	private static void apply(double t, boolean snap) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null)
			return;
		double[] s = sample(t);
		LocalPlayer p = mc.player;
		// A snap also resets the previous positions, so the first frame doesn't lerp from where
		// the player was.
		if (snap) {
			p.setPos(s[1], s[2], s[3]);
			p.xo = p.xOld = s[1];
			p.yo = p.yOld = s[2];
			p.zo = p.zOld = s[3];
		} else {
			// Otherwise the old position becomes the previous one, so rendering between ticks
			// lerps smoothly to the new key.
			p.xo = p.xOld = p.getX();
			p.yo = p.yOld = p.getY();
			p.zo = p.zOld = p.getZ();
			p.setPos(s[1], s[2], s[3]);
		}
		p.setDeltaMovement(0, 0, 0);
		p.yRotO = p.getYRot();
		p.xRotO = p.getXRot();
		p.setYRot((float) s[4]);
		p.setXRot((float) s[5]);
		p.yHeadRot = p.yHeadRotO = (float) s[4];
	}

	// interpolation in time, not in ticks -> the angle is sampled BETWEEN ticks too
	@SubscribeEvent
	public static void onTick(ClientTickEvent.Post e) {
		if (keys != null) {
			ticks++;
			apply(ticks * 0.05, false);
		}
		poseTick();
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null)
			return;
		entityPaths(mc);
		for (int i = MOVER_TICKS.size() - 1; i >= 0; i--) {
			mc.player.connection.sendCommand(MOVER_CMDS.get(i));
			if (--MOVER_TICKS.get(i)[0] <= 0) {
				MOVER_TICKS.remove(i);
				MOVER_CMDS.remove(i);
			}
		}
	}

	private static double frameTime(double partial) {
		// Rendering lags one tick behind the latest tick, so this uses ticks-1 plus the partial
		// tick; clamped at 0.
		return Math.max(0, (ticks - 1 + partial) * 0.05);
	}

	@SubscribeEvent
	public static void onAngles(ViewportEvent.ComputeCameraAngles e) {
		if (keys == null)
			return;
		double t = frameTime(e.getPartialTick());
		double[] s = sample(t);
		double sh = s[8];
		e.setYaw((float) (s[4] + sh * noise(t, 0)));
		e.setPitch((float) (s[5] + sh * 0.8 * noise(t + 11.3, 1)));
		e.setRoll((float) (s[6] + sh * 0.5 * noise(t + 23.7, 2)));
	}

	@SubscribeEvent
	public static void onFov(ViewportEvent.ComputeFov e) {
		if (keys == null || ItbFov.hud())
			return;
		// sampled at the frame time, between ticks too
		e.setFOV((float) sample(frameTime(e.getPartialTick()))[7]);
	}

	// ---------- pose key system (creature emotions) ----------
	// [previous, current, target, speed/tick]; speed -> linear slew to target
	// (emotion changes without a snap)
	public static final Map<String, Map<String, float[]>> POSES = new HashMap<>();

	public static void pose(String actor, String pose, float weight, float seconds) {
		// Entries are never removed from POSES; a pose stays at its last weight.
		float[] w = POSES.computeIfAbsent(actor, k -> new HashMap<>()).computeIfAbsent(pose,
				k -> new float[4]);
		w[2] = weight; // target
		// Speed per tick is |Δweight| over seconds*20 ticks; going from 0 to 1 in 0.5 s gives 0.1
		// per tick.
		w[3] = seconds <= 0 ? Float.MAX_VALUE : Math.abs(weight - w[1]) / (seconds * 20f);
		// seconds<=0 => change INSTANTLY: weight jumps to the target
		if (seconds <= 0) {
			w[1] = weight;
			w[0] = weight;
		}
	}

	private static void poseTick() {
		for (var m : POSES.values())
			for (float[] w : m.values()) {
				// Keeps the last tick's value so renderers can lerp between w[0] and w[1].
				w[0] = w[1];
				float d = w[2] - w[1];
				// Snaps to the target once within one step, so it never overshoots.
				w[1] = Math.abs(d) <= w[3] ? w[2] : w[1] + Math.signum(d) * w[3];
			}
	}

	// ---------- film recording (fixed fps, own clock) ----------
	// While recording, Minecraft's clock (Util's time source) follows the film
	// clock instead of the real one.
	private static volatile boolean recording;

	private static Process ffmpeg;
	private static ArrayBlockingQueue<byte[]> frames;
	private static Thread writer;
	private static int recW, recH, recFps, recRequested;
	private static int recWritten;
	private static long lastFrameNanos;

	public static boolean recording() {
		return recording;
	}

	public static void record(String ffmpegExe, String file, int fps) throws IOException {
		record(ffmpegExe, file, fps, false);
	}

	public static void record(String ffmpegExe, String file, int fps, boolean rgb) throws IOException {
		recordStop();
		installTimeSource();
		Minecraft mc = Minecraft.getInstance();
		// Width and height are rounded down to even numbers, which yuv and x264 encoding require.
		recW = mc.gameRenderer.mainRenderTarget().width & ~1;
		recH = mc.gameRenderer.mainRenderTarget().height & ~1;
		recFps = fps;
		recWritten = recRequested = 0;
		// recording is not throttled when the window loses focus
		mc.options.inactivityFpsLimit().set(InactivityFpsLimit.MINIMIZED);
		List<String> cmd = new ArrayList<>(List.of(ffmpegExe, "-hide_banner", "-loglevel", "error", "-y", "-f",
				"rawvideo", "-pix_fmt", "rgba", "-s", recW + "x" + recH, "-r", String.valueOf(fps), "-i", "-"));
		if (rgb)
			cmd.addAll(List.of("-c:v", "libx264rgb", "-preset", "ultrafast", "-qp", "0", "-pix_fmt", "rgb24", file));
		else
			cmd.addAll(List.of("-c:v", "libx264", "-preset", "veryfast", "-crf", "10", "-pix_fmt", "yuv444p", file));
		ffmpeg = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File(file + ".log")).start();
		frames = new ArrayBlockingQueue<>(6); // bounded, so memory stays limited when encoding lags behind
		OutputStream out = new BufferedOutputStream(ffmpeg.getOutputStream(), 4 << 20);
		ArrayBlockingQueue<byte[]> q = frames;
		writer = new Thread(() -> {
			byte[] f = null;
			try {
				// END is compared by identity; it is the only empty array that ever enters the
				// queue.
				for (; (f = q.take()) != END;) // END -> stop
					out.write(f);
				out.close();
			} catch (Exception e) {
				InsidethebackroomsMod.LOGGER.error("[cine] recording failed", e);
				// keep emptying the queue until END so frame puts and recordStop never block
				try {
					while (f != END)
						f = q.take();
				} catch (InterruptedException x) {
					Thread.currentThread().interrupt();
				}
			}
		}, "itb-film-writer");
		writer.setDaemon(true);
		writer.start();
		// The film clock starts on the same timeline Util's source already reports, offset
		// included.
		filmStart = System.nanoTime() + nanoOffset;
		filmFrames = 0;
		filmNanos = filmStart;
		// align the integrated server's next tick time with the film clock's start
		serverTicks0 = mc.getSingleplayerServer() != null ? mc.getSingleplayerServer().getTickCount() : -1;
		if (mc.getSingleplayerServer() != null) {
			try {
				Field f = MinecraftServer.class
						.getDeclaredField("nextTickTimeNanos");
				f.setAccessible(true);
				// Otherwise the integrated server would tick at real time and fall out of step
				// with the film clock.
				f.setLong(mc.getSingleplayerServer(), filmStart);
			} catch (ReflectiveOperationException e) {
				InsidethebackroomsMod.LOGGER.warn("[cine] could not reset the server's tick time: {}", e.toString());
			}
		}
		lastFrameNanos = System.nanoTime();
		recording = true;
		InsidethebackroomsMod.LOGGER.info("[cine] recording {} ({}x{}, {} fps)", file, recW, recH, fps);
	}

	private static final byte[] END = new byte[0];

	// the "film clock": advances by 1/fps each time clock() is called while
	// recording; Util's time source returns it instead of the real clock
	private static volatile long filmNanos;
	private static long filmStart;
	private static long filmFrames;
	// keeps Util's clock continuous with the film clock after a recording
	private static long nanoOffset;
	private static boolean timeSourceSet;

	private static void installTimeSource() {
		if (timeSourceSet)
			return;
		timeSourceSet = true;
		// Installed once per session; afterwards Util always goes through this lambda, recording
		// or not.
		Util.setTimeSource(() -> recording ? filmNanos : System.nanoTime() + nanoOffset);
	}

	/** While recording, advances the film clock by one frame and returns it in
	 * milliseconds; otherwise returns the real time given. */
	public static long clock(long real) {
		if (!recording)
			return real;
		// Derived from the frame count rather than summed, so rounding doesn't drift: at 30 fps
		// frame 3 is exactly 100 ms after start.
		filmNanos = filmStart + Math.round(++filmFrames * 1e9 / recFps);
		return filmNanos / 1_000_000L;
	}

	/** the server's tick count when recording started, -1 without an integrated server */
	private static int serverTicks0;

	public static void recordStop() {
		if (ffmpeg == null)
			return;
		IntegratedServer server = Minecraft.getInstance()
				.getSingleplayerServer();
		int ticks = server != null && serverTicks0 >= 0 ? server.getTickCount() - serverTicks0 : -1;
		// Carries the film time over so Util's clock never jumps back when real time takes over.
		nanoOffset = filmNanos - System.nanoTime(); // keep the film on the clock's timeline
		recording = false;
		try {
			// wait up to 2 s for the requested frames to be written before END is queued
			for (int i = 0; i < 200 && recWritten < recRequested; i++)
				Thread.sleep(10);
			// Blocks if the queue is full, until the writer makes room.
			frames.put(END);
			writer.join(60000);
			ffmpeg.waitFor(60, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		InsidethebackroomsMod.LOGGER.info("[cine] film clock advanced {} times, {} frames requested", filmFrames,
				recRequested);
		InsidethebackroomsMod.LOGGER.info(
				"[cine] recorded {} frames ({} s), the server ticked {} times ({} per film second)", recWritten,
				String.format(Locale.ROOT, "%.2f", (double) recWritten / recFps), ticks,
				String.format(Locale.ROOT, "%.2f",
						ticks / Math.max(1e-6, (double) recWritten / recFps)));
		ffmpeg = null;
	}

	@SubscribeEvent
	public static void onFrame(RenderFrameEvent.Post e) {
		if (!recording)
			return;
		Minecraft mc = Minecraft.getInstance();
		// Frames smaller than the fixed ffmpeg size are not counted as requested, which keeps the
		// stream's frame size constant.
		if (mc.gameRenderer.mainRenderTarget().width < recW || mc.gameRenderer.mainRenderTarget().height < recH)
			return; // the window shrank: skip this frame

		recRequested++;
		final ArrayBlockingQueue<byte[]> q = frames;
		Screenshot.takeScreenshot(mc.gameRenderer.mainRenderTarget(), img -> {
			try (img) {
				// A wider image is copied row by row, dropping the extra columns on the right.
				byte[] f = new byte[recW * recH * 4];
				ByteBuffer src = MemoryUtil.memByteBuffer(img.getPointer(),
						img.getWidth() * img.getHeight() * 4);
				if (img.getWidth() == recW)
					src.get(0, f, 0, f.length);
				else
					for (int y = 0; y < recH; y++)
						src.get(y * img.getWidth() * 4, f, y * recW * 4, recW * 4);
				q.put(f); // blocks if ffmpeg lags
				// Counted only after the queue takes the frame; recordStop waits on this against
				// recRequested.
				recWritten++;
			} catch (InterruptedException x) {
				Thread.currentThread().interrupt();
			}
		});
		// Pace the capture at the requested frame rate: wait until the next frame
		// is due, never faster; a slow frame lets at most half a frame of backlog
		// build up.
		long due = lastFrameNanos + 1_000_000_000L / recFps;
		long now = System.nanoTime();
		if (now < due)
			LockSupport.parkNanos(due - now);
		// If the frame was late, the next due time moves to at most half a frame behind now, so
		// lost time isn't made up with a burst.
		lastFrameNanos = Math.max(due, System.nanoTime() - 500_000_000L / recFps);
	}

	// --- transition flash ---
	public static class Flash extends Screen {
		public Flash() {
			super(Component.literal(""));
		}

		public boolean isPauseScreen() {
			return false;
		}

		@Override
		public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float pt) {
			// Opaque white over the whole screen.
			g.fill(0, 0, this.width, this.height, 0xFFFFFFFF);
		}

		public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float pt) {
		}
	}

}
