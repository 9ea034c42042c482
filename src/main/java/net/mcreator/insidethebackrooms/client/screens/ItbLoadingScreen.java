package net.mcreator.insidethebackrooms.client.screens;

import java.util.function.BooleanSupplier;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.multiplayer.LevelLoadTracker;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Util;

/**
 * Cinematic stand-in for the stock loading screen, showing a per-level picture, caption and progress bar.
 *
 * <p>A real-time clock drives everything: the slow Ken-Burns drift, grain and fades. The screen stays up
 * for at least {@code MIN_MS}, and once the level is ready the bar fills over {@code FINISH_MS} before the
 * screen closes.
 */
public class ItbLoadingScreen extends LevelLoadingScreen {
	/** Minimum on-screen time. */
	private static final long MIN_MS = 2400L;
	/** Time the bar takes to finish once the level is ready and the minimum time has passed. */
	private static final long FINISH_MS = 280L;

	private final String key;
	private final Identifier picture;
	private final int color;
	private final long opened;
	private final RandomSource random = RandomSource.create();

	private LevelLoadTracker tracker;
	private BooleanSupplier received;
	/** Real time at which the level was first seen as ready; -1 until then. */
	private long receivedAt = -1L;

	/** A pending transition, opened now. */
	public static ItbLoadingScreen create(LevelLoadTracker tracker, String key) {
		return create(tracker, key, Util.getMillis());
	}

	/** A pending transition that opened at {@code opened}. */
	public static ItbLoadingScreen create(LevelLoadTracker tracker, String key, long opened) {
		return new ItbLoadingScreen(tracker, tracker::isLevelReady, key, opened);
	}

	/** Already "received", so only the minimum time is honoured. */
	public static ItbLoadingScreen createReady(String key) {
		// A fresh tracker is passed only to satisfy the superclass; readiness comes from the
		// constant supplier, so only MIN_MS plus FINISH_MS gate closing.
		return new ItbLoadingScreen(new LevelLoadTracker(), () -> true, key, Util.getMillis());
	}

	private ItbLoadingScreen(LevelLoadTracker tracker, BooleanSupplier received, String key, long opened) {
		super(tracker, LevelLoadingScreen.Reason.OTHER);
		this.tracker = tracker;
		this.opened = opened;
		this.received = received;
		this.key = key;
		this.picture = Identifier.fromNamespaceAndPath(
				"insidethebackrooms", "textures/gui/loading/" + key + ".png");
		BackroomsLevel level = BackroomsLevel.byKey(key);
		// Keys with no matching level fall back to light grey; the picture path and caption key
		// are still built from the raw key.
		this.color = level != null ? level.color : 0xC0C0C0;
	}

	public String key() {
		return key;
	}

	public long opened() {
		return opened;
	}

	public LevelLoadTracker tracker() {
		return tracker;
	}

	@Override
	public void update(LevelLoadTracker tracker, LevelLoadingScreen.Reason reason) {
		super.update(tracker, reason);
		this.tracker = tracker;
		// Re-point the ready check at the new tracker and restart the wait for it.
		this.received = tracker::isLevelReady;
		// Without this reset a stale timestamp from the previous tracker would let the screen
		// close before the new level is ready.
		this.receivedAt = -1L;
	}

	private long elapsed() {
		return Util.getMillis() - opened;
	}

	/** Asymptotic to ~92%; eases to complete over FINISH_MS once the level is ready and MIN_MS has passed. */
	private float progress() {
		long e = elapsed();
		// Time constant of 1080 ms: at MIN_MS (2400 ms) this gives about 0.92 * (1 - e^-2.22) ≈
		// 0.82, so the bar never stalls visibly yet cannot look finished before the level is
		// ready.
		float p = 0.92F * (1.0F - (float) Math.exp(-e / 1080.0F));
		if (receivedAt >= 0L && e >= MIN_MS) {
			// Counts from the later of becoming ready and MIN_MS expiring, so a level that loads
			// early still gets the full FINISH_MS ease; at f = 1 the bar reaches exactly 1.0.
			float f = Mth.clamp((Util.getMillis() - Math.max(receivedAt, opened + MIN_MS)) / (float) FINISH_MS, 0.0F, 1.0F);
			p += (1.0F - p) * f;
		}
		return p;
	}

	/**
	 * Whether the screen may close. {@code FINISH_MS} is counted from the later of when the level became
	 * ready and when the minimum time expired, matching {@link #progress()}.
	 */
	private boolean ready() {
		// Latches the first moment the supplier reports ready; later false readings do not reset
		// it, only update() does.
		if (receivedAt < 0L && received.getAsBoolean()) {
			receivedAt = Util.getMillis();
		}
		// Must use the same start point as progress(), otherwise the screen could close before the
		// bar is drawn full.
		return receivedAt >= 0L && elapsed() >= MIN_MS
				&& Util.getMillis() - Math.max(receivedAt, opened + MIN_MS) >= FINISH_MS;
	}

	public void tick() {
		if (ready()) {
			onClose();
		}
	}

	/** Paints nothing; extractRenderState draws the whole screen. */
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		int w = this.width, h = this.height;
		float sec = elapsed() / 1000.0F;

		g.fill(0, 0, w, h, 0xFF000000);

		// Ken-Burns: a slow, constant camera push.
		float zoom = 1.03F + 0.012F * sec;
		// Covers the screen with the 640x360 picture: the larger axis ratio wins, so the other
		// axis overflows rather than leaving bars.
		float s = Math.max(w / 640.0F, h / 360.0F) * zoom;
		g.pose().pushMatrix();
		g.pose().translate(w / 2.0F + (float) Math.sin(sec * 0.4) * 4.0F,
				h / 2.0F + (float) Math.cos(sec * 0.3) * 2.0F);
		g.pose().scale(s, s);
		g.blit(RenderPipelines.GUI_TEXTURED, this.picture, -320, -180, 0.0F, 0.0F, 640, 360, 640, 360, 640, 360, 0xFFFFFFFF);
		g.pose().popMatrix();

		// Gloom that breathes instead of sitting static.
		int breathe = (int) (60.0 + 40.0 * Math.sin(sec * 1.7));
		// Alpha swings between 20 and 100, always within 0..255, so the shift never touches the
		// sign bit.
		g.fill(0, 0, w, h, breathe << 24);

		// Grain: single-pixel specks, randomly light or dark.
		for (int i = 0; i < 180; i++) {
			int x = this.random.nextInt(w), y = this.random.nextInt(h);
			// Grain alpha is 0..39, keeping specks faint; new random positions each frame make
			// them flicker.
			g.fill(x, y, x + 1, y + 1, (this.random.nextInt(40) << 24) | (this.random.nextBoolean() ? 0xFFFFFF : 0x000000));
		}
		// An occasional faint scanline.
		if (this.random.nextInt(40) == 0) {
			int y = this.random.nextInt(h);
			g.fill(0, y, w, y + 1 + this.random.nextInt(2), 0x28FFFFFF);
		}

		// The level's caption, in pale italic type. It eases in once the picture has settled.
		float textIn = Mth.clamp((sec - 0.35F) / 0.8F, 0.0F, 1.0F);
		// Skips drawing while nearly transparent; very low alpha values can be treated as opaque
		// by text rendering.
		if (textIn > 0.02F) {
			Component line = Component.translatable("loading.insidethebackrooms." + this.key)
					.withStyle(ChatFormatting.ITALIC);
			float ts = Math.max(1.0F, Math.min(1.8F, w / 380.0F));
			g.pose().pushMatrix();
			g.pose().translate(w / 2.0F, h * 0.64F);
			g.pose().scale(ts, ts);
			// Caps at 225 so the caption never becomes fully opaque.
			int alpha2 = (int) (textIn * 225.0F) << 24;
			g.centeredText(this.font, line, 0, 0, alpha2 | 0xdcdcd4);
			g.pose().popMatrix();
		}

		// Progress bar in the level's colour, with a soft glow and a bright head.
		int bw = Math.max(120, w / 2);
		int bx = w / 2 - bw / 2;
		int by = h - 26;
		int fill = Math.round(bw * progress());
		g.fill(bx, by, bx + bw, by + 3, 0x40FFFFFF);
		g.fill(bx, by, bx + fill, by + 3, 0xFF000000 | this.color);
		g.fill(bx, by - 1, bx + fill, by, 0x50000000 | this.color);
		g.fill(bx, by + 3, bx + fill, by + 4, 0x50000000 | this.color);
		// The 2-pixel head is drawn only once the fill is wider than it, so it never sits left of
		// the bar start.
		if (fill > 2) {
			g.fill(bx + fill - 2, by - 2, bx + fill, by + 5, 0xC0FFFFFF);
		}

		// Fade in from black at the start.
		float in = Mth.clamp(1.0F - sec / 0.3F, 0.0F, 1.0F);
		// Drawn last so the fade covers the picture, caption and bar alike during the first 0.3 s.
		if (in > 0.0F) {
			g.fill(0, 0, w, h, ((int) (in * 255.0F)) << 24);
		}
	}
}
