/*
 * Full-screen ending card, driven by a tick counter `age` that both `tick` and rendering read. The
 * constructor resolves the ending's art and, for PETRIFIED only, pre-builds crack paths. Each
 * `tick` spawns particles for the current ending into `parts`, moves them and culls them, then
 * closes the screen after the duration. Rendering stacks layers in a fixed order using fractional
 * time `age + partial`: ground colour, zooming art, per-ending effects drawn from `parts`,
 * vignette, letterbox bars, and the text last so it sits on top.
 */
package net.mcreator.insidethebackrooms.client.screens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * Shows the reached ending: its kind, its name and its description over the ending's image,
 * plus a particle effect chosen per ending.
 */
public class EndingScreen extends Screen {
	/**
	 * Source size of every ending image in pixels; rendering scales it to cover the window.
	 */
	private static final int ART_W = 960, ART_H = 540;

	private final BackroomsEnding ending;
	private final Identifier art;
	private final int duration;
	private final RandomSource random = RandomSource.create();
	/**
	 * Each particle is float[8]: x and y as fractions of the screen size, velocity per tick, age
	 * in ticks, lifetime, size in pixels, and a random extra used as phase or colour pick.
	 */
	private final List<float[]> parts = new ArrayList<>();
	/**
	 * Each crack is 60 points stored as interleaved x,y fractions.
	 */
	private final List<float[]> cracks = new ArrayList<>();
	private int age;

	public EndingScreen(BackroomsEnding ending, int duration) {
		super(ending.displayName());
		this.ending = ending;
		// At least 60 ticks, so the 30-tick fade-in ends before the fade-out begins at duration -
		// 5.
		this.duration = Math.max(60, duration);
		this.art = artOf(ending);
		if (ending == BackroomsEnding.PETRIFIED) {
			for (int i = 0; i < 9; i++)
				cracks.add(crack());
		}
	}

	public static Identifier artOf(BackroomsEnding ending) {
		return Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/endings/" + ending.key + ".png");
	}

	public static int colorOf(BackroomsEnding ending) {
		return switch (ending.kind) {
			case "true" -> 0xFF8AD0;
			case "best" -> 0xFFB040;
			case "good" -> 0x60E070;
			case "worst" -> 0xB01010;
			default -> 0xE03030;
		};
	}

	/**
	 * Starts on a random edge (0 left, 1 right, 2 top, 3 bottom) and aims at the centre with up to
	 * ±0.45 rad of jitter, then random-walks 60 steps. The y step is larger than the x step so
	 * steps are about even in pixels on a wide screen: at 1920x1080 that is 17.3 px against 15.1
	 * px. Points may wander outside 0..1.
	 */
	private float[] crack() {
		int n = 60;
		float[] p = new float[n * 2];
		int side = random.nextInt(4);
		float x = side == 0 ? 0 : side == 1 ? 1 : random.nextFloat();
		float y = side == 2 ? 0 : side == 3 ? 1 : random.nextFloat();
		float dir = (float) Math.atan2(0.5 - y, 0.5 - x) + (random.nextFloat() - 0.5f) * 0.9f;
		for (int i = 0; i < n; i++) {
			p[i * 2] = x;
			p[i * 2 + 1] = y;
			dir += (random.nextFloat() - 0.5f) * 0.7f;
			x += Mth.cos(dir) * 0.009f;
			y += Mth.sin(dir) * 0.014f;
		}
		return p;
	}

	@Override
	protected void init() {
		// init also runs again when the window is resized, so the age check keeps the sound to a
		// single play before the first tick.
		if (age == 0)
			ClientState.play("ending." + ending.key, 1f);
	}

	@Override
	public boolean shouldCloseOnEsc() {
		return false;
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	private void add(float x, float y, float vx, float vy, int life, float size, float extra) {
		parts.add(new float[]{x, y, vx, vy, 0, life, size, extra});
	}

	@Override
	public void tick() {
		age++;
		RandomSource r = random;
		// JACKPOT coins fall from above the top edge (positive vy), while flame, light and rose
		// motes rise from just below the bottom (y 1.02, negative vy). Endings not listed spawn
		// nothing.
		switch (ending) {
			case JACKPOT:
				for (int i = 0; i < 3; i++)
					add(r.nextFloat(), -0.05f, (r.nextFloat() - 0.5f) * 0.002f, 0.006f + r.nextFloat() * 0.008f, 200, 3 + r.nextInt(4), r.nextFloat() * 6.3f);
				break;
			case WENT_UP_IN_A_FLAME:
				for (int i = 0; i < 5; i++)
					add(r.nextFloat(), 1.02f, (r.nextFloat() - 0.5f) * 0.004f, -0.004f - r.nextFloat() * 0.01f, 60 + r.nextInt(80), 1 + r.nextInt(3), r.nextFloat());
				break;
			case A_LONG_DAY:
				for (int i = 0; i < 4; i++)
					add(0.2f + r.nextFloat() * 0.6f, 0.56f + r.nextFloat() * 0.3f, 0, 0, 6 + r.nextInt(14), 1 + r.nextInt(2), 0);
				break;
			case ESCAPED_THE_BACKROOMS:
			case UNTIL_THE_LAST_DAY:
				for (int i = 0; i < 2; i++)
					add(r.nextFloat(), 1.02f, (r.nextFloat() - 0.5f) * 0.001f, -0.0015f - r.nextFloat() * 0.003f, 160 + r.nextInt(100), 1 + r.nextInt(3), r.nextFloat());
				break;
			case ETERNAL_DARKNESS:
			case PETRIFIED:
				// Spawns on about half the ticks.
				if (r.nextInt(2) == 0)
					add(r.nextFloat(), r.nextFloat(), (r.nextFloat() - 0.5f) * 0.0008f, 0.0004f, 120 + r.nextInt(80), 1f, r.nextFloat());
				break;
			case QUESTION_MARKS:
				if (r.nextInt(3) == 0)
					add(0.08f + r.nextFloat() * 0.84f, 0.1f + r.nextFloat() * 0.5f, 0, -0.0006f, 30 + r.nextInt(40), 1 + r.nextInt(4), r.nextFloat());
				break;
			default:
				break;
		}
		Iterator<float[]> it = parts.iterator();
		while (it.hasNext()) {
			float[] p = it.next();
			p[0] += p[2];
			p[1] += p[3];
			// Particles are culled when their age passes their lifetime or when they drift more
			// than 10% past the top or bottom; there is no horizontal cull.
			if (++p[4] > p[5] || p[1] > 1.1f || p[1] < -0.1f)
				it.remove();
		}
		// Closes 30 ticks after the duration, and only while a living player exists; otherwise the
		// screen stays up.
		if (age > duration + 30 && minecraft != null && minecraft.player != null && minecraft.player.isAlive())
			minecraft.gui.setScreen(null);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		float t = age + partial;
		int w = this.width, h = this.height;
		boolean white = ending == BackroomsEnding.NO_WAY_OUT;
		int ground = white ? 0xFFF4F4F2 : 0xFF000000;
		g.fill(0, 0, w, h, ground);

		// Ramps in over 30 ticks and out over 25 ticks, reaching 0 at duration + 20. With duration
		// 100: t=15 gives 0.5, t=100 gives 0.8, t=120 gives 0.
		float fade = Math.min(Mth.clamp(t / 30f, 0, 1), Mth.clamp((duration + 20 - t) / 25f, 0, 1));
		int a = (int) (fade * 255);

		float zoom = 1f + 0.07f * Mth.clamp(t / duration, 0, 1);
		// Takes the larger ratio so the art covers the screen and crops the rest. At 1920x1200,
		// 2.0 and 2.22 give 2.22 before the zoom, which grows by up to 7% over the duration.
		float s = Math.max(w / (float) ART_W, h / (float) ART_H) * zoom;
		float shake = ending == BackroomsEnding.WENT_UP_IN_A_FLAME ? 0.6f : 0f;
		g.pose().pushMatrix();
		// The flame ending jitters by up to ±0.3 px, re-rolled every rendered frame.
		g.pose().translate(w / 2f + (random.nextFloat() - 0.5f) * shake, h / 2f + (random.nextFloat() - 0.5f) * shake);
		g.pose().scale(s, s);
		g.blit(RenderPipelines.GUI_TEXTURED, art, -ART_W / 2, -ART_H / 2, 0f, 0f, ART_W, ART_H, ART_W, ART_H, ART_W, ART_H, (a << 24) | 0xFFFFFF);
		g.pose().popMatrix();

		effects(g, t, w, h, fade);

		// The darkness vignette closes in as t approaches the duration; NO_WAY_OUT uses an
		// off-white tint instead of black.
		vignette(g, w, h, ending == BackroomsEnding.ETERNAL_DARKNESS ? Mth.clamp(t / duration, 0, 1) : 0.15f, white ? 0xF4F4F2 : 0);

		// cinematic letterbox bars
		int bar = Math.round(h * 0.09f * Mth.clamp(t / 25f, 0, 1));
		// The bars grow to 9% of the height over 25 ticks and are drawn after the art and effects
		// so they cover both.
		g.fill(0, 0, w, bar, ground);
		g.fill(0, h - bar, w, h, ground);

		text(g, t, w, h, fade, white);
	}

	private void effects(GuiGraphicsExtractor g, float t, int w, int h, float fade) {
		int fa = (int) (fade * 255);
		switch (ending) {
			case JACKPOT: {
				// Gold wash whose alpha pulses between 0 and 26, scaled by the fade.
				int pulse = (int) ((0.5f + 0.5f * Mth.sin(t * 0.5f)) * 26 * fade);
				g.fill(0, 0, w, h, (pulse << 24) | 0xFFD040);
				for (float[] p : parts) {
					int x = (int) (p[0] * w), y = (int) (p[1] * h), r = (int) p[6];
					// Coin width follows the cosine of its phase plus age, so each coin seems to
					// spin; the minimum of 1 keeps it visible edge-on.
					int cw = Math.max(1, (int) Math.abs(r * Mth.cos(p[7] + p[4] * 0.25f)));
					g.fill(x - cw, y - r, x + cw, y + r, (fa << 24) | 0xE8B020);
					g.fill(x - cw, y - r, x + Math.max(1, cw / 2), y - r + 1, (fa << 24) | 0xFFF0A0);
					g.fill(x - cw, y + r - 1, x + cw, y + r, (fa << 24) | 0x8A5A10);
				}
				break;
			}
			case WENT_UP_IN_A_FLAME: {
				int flick = (int) ((0.35f + 0.25f * Mth.sin(t * 1.7f) + 0.15f * random.nextFloat()) * 60 * fade);
				g.fillGradient(0, h / 3, w, h, 0xFF6010, (flick << 24) | 0xFF5010);
				for (float[] p : parts) {
					// Goes from 1 to 0 over the particle's life, so embers dim as they rise.
					float life = 1f - p[4] / p[5];
					int al = (int) (life * fa);
					int col = p[7] > 0.5f ? 0xFFB040 : 0xFF6A18;
					int x = (int) (p[0] * w + Mth.sin(p[4] * 0.2f + p[7] * 9) * 3);
					int y = (int) (p[1] * h);
					int r = (int) p[6];
					g.fill(x, y, x + r, y + r, (al << 24) | col);
				}
				break;
			}
			case A_LONG_DAY: {
				g.fillGradient(0, 0, w, h, 0x000000, ((int) (40 * fade) << 24) | 0xFF9040);
				for (float[] p : parts) {
					// sin(pi * age / life) rises from 0 to 1 at mid-life and back to 0, so each
					// glint fades in and out.
					float k = Mth.sin(p[4] / p[5] * Mth.PI);
					int x = (int) (p[0] * w), y = (int) (p[1] * h), r = (int) p[6];
					g.fill(x - r * 2, y, x + r * 2, y + r, ((int) (k * 230 * fade) << 24) | 0xFFF0C0);
				}
				break;
			}
			case ESCAPED_THE_BACKROOMS: {
				// A white flash that starts opaque and clears after 45 ticks.
				int flash = (int) (Mth.clamp(1f - t / 45f, 0, 1) * 255);
				if (flash > 0)
					g.fill(0, 0, w, h, (flash << 24) | 0xFFFFFF);
				motes(g, w, h, fade, 0xFFF4C8);
				break;
			}
			case UNTIL_THE_LAST_DAY:
				g.fillGradient(0, 0, w, h, ((int) (24 * fade) << 24) | 0xFF80C0, ((int) (48 * fade) << 24) | 0xFF60A0);
				motes(g, w, h, fade, 0xFFC0E0);
				break;
			case ETERNAL_DARKNESS:
				dust(g, w, h, fade * 0.6f, 0x9090B0);
				break;
			case PETRIFIED: {
				float k = Mth.clamp(t / duration, 0, 1);
				g.fill(0, 0, w, h, ((int) (k * 150 * fade) << 24) | 0x7A7A74);
				// Revealed points grow with k; the 1.3 factor shows all 60 points once k is about
				// 0.77. The loop joins consecutive points, so n points give n - 1 segments.
				int shown = (int) (k * 1.3f * 60);
				for (float[] c : cracks) {
					for (int i = 0; i < Math.min(shown, c.length / 2) - 1; i++) {
						int x0 = (int) (c[i * 2] * w), y0 = (int) (c[i * 2 + 1] * h);
						int x1 = (int) (c[i * 2 + 2] * w), y1 = (int) (c[i * 2 + 3] * h);
						line(g, x0, y0, x1, y1, (fa << 24) | 0x1A1A18);
						// A lighter line offset by one pixel gives each crack an edge highlight.
						line(g, x0 + 1, y0, x1 + 1, y1, ((fa / 2) << 24) | 0xC8C8C0);
					}
				}
				dust(g, w, h, fade, 0xD8D8D0);
				break;
			}
			case QUESTION_MARKS:
				for (float[] p : parts) {
					float k = Mth.sin(p[4] / p[5] * Mth.PI);
					int al = (int) (k * 220 * fade);
					// Skips nearly invisible marks to avoid needless pose pushes.
					if (al < 8)
						continue;
					g.pose().pushMatrix();
					g.pose().translate(p[0] * w, p[1] * h);
					g.pose().scale(p[6], p[6]);
					g.text(this.font, "?", 0, 0, (al << 24) | (p[7] > 0.5f ? 0xFFFFFF : 0xFFE060), true);
					g.pose().popMatrix();
				}
				// Checked per rendered frame, not per tick, so the green glitch band shows on
				// about 1 in 25 frames.
				if (random.nextInt(25) == 0) {
					int y = random.nextInt(h);
					int hh = 2 + random.nextInt(8);
					g.fill(0, y, w, y + hh, 0x5040FF40);
				}
				break;
			case NO_WAY_OUT: {
				// The white-out starts at t=40 and is full at duration - 20. Math.max(1, …) keeps
				// the divisor above zero when the duration is exactly 60.
				float k = Mth.clamp((t - 40) / Math.max(1, duration - 60), 0, 1);
				g.fill(0, 0, w, h, ((int) (k * 170 * fade) << 24) | 0xF4F4F2);
				break;
			}
			default:
				break;
		}
	}

	private void motes(GuiGraphicsExtractor g, int w, int h, float fade, int color) {
		for (float[] p : parts) {
			float k = Mth.sin(p[4] / p[5] * Mth.PI);
			// Horizontal sway of up to ±6 px, with the phase offset by each mote's extra value.
			int x = (int) (p[0] * w + Mth.sin(p[4] * 0.05f + p[7] * 7) * 6);
			int y = (int) (p[1] * h);
			int r = (int) p[6];
			g.fill(x, y, x + r, y + r, ((int) (k * 200 * fade) << 24) | color);
		}
	}

	private void dust(GuiGraphicsExtractor g, int w, int h, float fade, int color) {
		for (float[] p : parts) {
			float k = Mth.sin(p[4] / p[5] * Mth.PI);
			int x = (int) (p[0] * w), y = (int) (p[1] * h);
			g.fill(x, y, x + 1, y + 1, ((int) (k * 150 * fade) << 24) | color);
		}
	}

	private static void line(GuiGraphicsExtractor g, int x0, int y0, int x1, int y1, int color) {
		// Steps along the longer axis so consecutive pixels leave no gaps; a zero-length line
		// draws a single pixel.
		int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
		for (int i = 0; i <= steps; i++) {
			int x = steps == 0 ? x0 : x0 + (x1 - x0) * i / steps;
			int y = steps == 0 ? y0 : y0 + (y1 - y0) * i / steps;
			g.fill(x, y, x + 1, y + 1, color);
		}
	}

	/** Edge vignette — eternal darkness keeps closing in as time passes. */
	private static void vignette(GuiGraphicsExtractor g, int w, int h, float close, int rgb) {
		// Band thickness runs from 22% of the smaller screen side up to 67% at close=1, and edge
		// alpha from 150 to 255.
		int max = (int) (Math.min(w, h) * (0.22f + close * 0.45f));
		int edge = (int) (150 + close * 105);
		g.fillGradient(0, 0, w, max, (edge << 24) | rgb, rgb);
		g.fillGradient(0, h - max, w, h, rgb, (edge << 24) | rgb);
		// Side bands are 2 px strips whose alpha falls off quadratically toward the inside.
		for (int x = 0; x < max; x += 2) {
			float f = 1f - x / (float) max;
			int c = ((int) (edge * f * f) << 24) | rgb;
			g.fill(x, 0, x + 2, h, c);
			g.fill(w - x - 2, 0, w - x, h, c);
		}
	}

	private void text(GuiGraphicsExtractor g, float t, int w, int h, float fade, boolean white) {
		int col = white ? 0x6A6A68 : colorOf(ending);
		// The title fades in over ticks 30–50 and the description over ticks 60–80, both also
		// scaled by the overall fade.
		float tIn = Mth.clamp((t - 30f) / 20f, 0, 1) * fade;
		float dIn = Mth.clamp((t - 60f) / 20f, 0, 1) * fade;
		if (tIn <= 0.03f)
			return;

		int base = (int) (h * 0.64f);
		// readability gradient under the text block
		int under = white ? 0xF4F4F2 : 0x000000;
		g.fillGradient(0, base - 30, w, h, under, (int) (170 * tIn) << 24 | under);

		// kind
		Component kind = Component.translatable("gui.insidethebackrooms.ending_kind." + ending.kind);
		int ka = (int) (tIn * 255);
		g.pose().pushMatrix();
		g.pose().translate(w / 2f, base - 4);
		g.pose().scale(1.5f, 1.5f);
		g.centeredText(this.font, kind, 0, 0, (ka << 24) | col);
		g.pose().popMatrix();

		// divider
		int lw = (int) (Math.min(w * 0.5f, 260) * tIn);
		g.fill(w / 2 - lw / 2, base + 11, w / 2 + lw / 2, base + 12, ((ka / 2) << 24) | col);

		// name, drawn with a one-pixel drop shadow
		Component title = ending.displayName();
		// Scales the title to fit 80% of the width, capped at 4×; Math.max(1, …) guards a zero
		// text width. For example, width 800 and a 100 px title give min(4, 6.4) = 4.
		float ts = Math.min(4f, w * 0.8f / Math.max(1, this.font.width(title)));
		g.pose().pushMatrix();
		// The title slides up 6 px as it fades in.
		g.pose().translate(w / 2f, base + 18 + (1f - tIn) * 6);
		g.pose().scale(ts, ts);
		int tw = this.font.width(title);
		// The same text is drawn twice: first offset by one pixel in a shadow colour, then in
		// place.
		g.text(this.font, title, -tw / 2 + 1, 1, (ka << 24) | (white ? 0xE6E6E4 : 0x080808), false);
		g.text(this.font, title, -tw / 2, 0, (ka << 24) | (white ? 0x2A2A2A : 0xFFFFFF), false);
		g.pose().popMatrix();

		// description — fades in after the title
		if (dIn > 0.03f) {
			Component desc = ending.description().copy().withStyle(ChatFormatting.ITALIC);
			// Same fit rule as the title, at 90% of the width and capped at 1.5×.
			float ds = Math.min(1.5f, w * 0.9f / Math.max(1, this.font.width(desc)));
			g.pose().pushMatrix();
			// Places the description 8 px below the scaled title, treating the font line height as
			// 9.
			g.pose().translate(w / 2f, base + 22 + 9f * ts + 8);
			g.pose().scale(ds, ds);
			g.centeredText(this.font, desc, 0, 0, ((int) (dIn * 255) << 24) | (white ? 0x505050 : 0xD8D8D8));
			g.pose().popMatrix();
		}
	}
}
