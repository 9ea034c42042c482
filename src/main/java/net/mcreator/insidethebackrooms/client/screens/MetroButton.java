/*
 * Draws one cut-corner button in either of two styles, chosen by Kind, with no textures: every
 * shape is built from single-colour or gradient fills. extractContents runs each frame. It eases
 * the hover value toward the hover state and reads elapsed time since construction to animate the
 * pulse and the chevrons. For PRIMARY it also reads the accent colour fresh each time, so the
 * colour can change while the button is shown. An inactive PRIMARY returns early with a grey
 * padlocked face. SECONDARY ignores the accent and only swaps between two fixed palettes.
 */
package net.mcreator.insidethebackrooms.client.screens;

import java.util.function.IntSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;

/**
 * Shared cut-corner menu button. PRIMARY is an accent-coloured banner (breathing glow, lit face, running
 * chevrons) that shows a padlock when inactive; SECONDARY is a recessed dark sleeve with a left chevron,
 * so "back out" reads as the mirror of "go in".
 */
public class MetroButton extends Button {
	public enum Kind {PRIMARY, SECONDARY}

	private final Kind kind;
	private final IntSupplier accent;
	/**
	 * Construction time in milliseconds; seconds since then drive the glow's sine pulse and the
	 * chevron run.
	 */
	private final long born = Util.getMillis();
	/**
	 * Runs from 0 to 1 and moves 25% of the way toward its target on each drawn frame, so how fast
	 * it settles depends on the frame rate.
	 */
	private float hover;

	public MetroButton(int x, int y, int w, int h, Component message, OnPress onPress, Kind kind, IntSupplier accent) {
		super(x, y, w, h, message, onPress, DEFAULT_NARRATION);
		this.kind = kind;
		this.accent = accent;
	}

	/**
	 * Moves each channel a fraction k toward 255 and drops any alpha bits; for example, a channel
	 * of 100 with k 0.5 becomes 177.
	 */
	private static int lighten(int rgb, float k) {
		int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
		r = (int) (r + (255 - r) * k);
		g = (int) (g + (255 - g) * k);
		b = (int) (b + (255 - b) * k);
		return (r << 16) | (g << 8) | b;
	}

	/**
	 * Scales each channel by 1 - k; for example, 200 with k 0.35 becomes 130.
	 */
	private static int darken(int rgb, float k) {
		int r = (int) (((rgb >> 16) & 0xFF) * (1F - k)), g = (int) (((rgb >> 8) & 0xFF) * (1F - k)), b = (int) ((rgb & 0xFF) * (1F - k));
		return (r << 16) | (g << 8) | b;
	}

	/**
	 * Weighted brightness from 0 to 1, with green counting most; the label turns dark above 0.66.
	 */
	private static float luminance(int rgb) {
		return (0.2126F * ((rgb >> 16) & 0xFF) + 0.7152F * ((rgb >> 8) & 0xFF) + 0.0722F * (rgb & 0xFF)) / 255F;
	}

	/**
	 * Draws a centre block that loses one column at each side, plus two side columns each one
	 * pixel shorter at top and bottom.
	 */
	private static void rounded(GuiGraphicsExtractor g, int x0, int y0, int x1, int y1, int col) {
		// A rectangle with its four corner pixels cut off.
		g.fill(x0 + 1, y0, x1 - 1, y1, col);
		g.fill(x0, y0 + 1, x0 + 1, y1 - 1, col);
		g.fill(x1 - 1, y0 + 1, x1, y1 - 1, col);
	}

	private static void roundedGradient(GuiGraphicsExtractor g, int x0, int y0, int x1, int y1, int top, int bottom) {
		g.fillGradient(x0 + 1, y0, x1 - 1, y1, top, bottom);
		g.fillGradient(x0, y0 + 1, x0 + 1, y1 - 1, top, bottom);
		g.fillGradient(x1 - 1, y0 + 1, x1, y1 - 1, top, bottom);
	}

	/**
	 * Row r has width half - |r| + 1 and is right-aligned at x + half, so the tip points left;
	 * with h 7 the middle row spans x to x + 4.
	 */
	private static void chevronLeft(GuiGraphicsExtractor g, int x, int cy, int h, int col) {
		int half = h / 2;
		for (int r = -half; r <= half; r++) {
			int w = half - Math.abs(r) + 1;
			g.fill(x + half - w + 1, cy + r, x + half + 1, cy + r + 1, col);
		}
	}

	/**
	 * Uses the same row widths as chevronLeft but left-aligned at x, so the tip points right.
	 */
	private static void chevron(GuiGraphicsExtractor g, int x, int cy, int h, int col) {
		int half = h / 2;
		for (int r = -half; r <= half; r++) {
			int w = half - Math.abs(r) + 1;
			g.fill(x, cy + r, x + w, cy + r + 1, col);
		}
	}

	/**
	 * Draws a 7-pixel-wide lock: two shackle posts joined by a top bar over a 5-row body. The
	 * keyhole uses the inactive face colour, so it reads as cut through.
	 */
	private static void padlock(GuiGraphicsExtractor g, int x, int cy, int col) {
		g.fill(x + 1, cy - 4, x + 2, cy - 1, col);
		g.fill(x + 5, cy - 4, x + 6, cy - 1, col);
		g.fill(x + 1, cy - 5, x + 6, cy - 4, col);
		g.fill(x, cy - 1, x + 7, cy + 4, col);
		g.fill(x + 3, cy + 1, x + 4, cy + 3, 0xFF1C212B);
	}

	@Override
	protected void extractContents(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
		Font font = Minecraft.getInstance().font;
		int x = getX(), y = getY(), w = getWidth(), h = getHeight();
		// Requiring active keeps disabled buttons from ever gaining hover glow or the brighter
		// colours.
		boolean hot = active && (isHoveredOrFocused());
		hover = Mth.lerp(0.25F, hover, hot ? 1F : 0F);
		float t = (Util.getMillis() - born) / 1000F;
		int cy = y + h / 2;

		if (kind == Kind.PRIMARY) {
			if (!active) {
				rounded(g, x, y, x + w, y + h, 0xFF1C212B);
				g.fill(x + 1, y, x + w - 1, y + 1, 0xFF2A303C);
				g.fill(x + 1, y + h - 1, x + w - 1, y + h, 0xFF12151B);
				int tw = font.width(getMessage());
				int lx = x + (w - tw) / 2 + 5;
				padlock(g, lx - 12, cy, 0xFF5E6676);
				g.text(font, getMessage(), lx, cy - 4, 0xFF5E6676, false);
				return;
			}
			int acc = accent.getAsInt() & 0xFFFFFF;
			// Breathing glow, brighter under the cursor.
			int glow = (int) (0x26 + 0x16 * Math.sin(t * 3.2) + 0x46 * hover);
			// Three halos from the outside in, with alpha glow / (k + 1): at rest glow swings
			// between 0x10 and 0x3C, and full hover adds 0x46, so the outer ring gets a quarter of
			// that.
			for (int k = 3; k >= 1; k--)
				rounded(g, x - k, y - k, x + w + k, y + h + k, (Mth.clamp(glow / (k + 1), 0, 255) << 24) | acc);

			int fill = lighten(acc, 0.18F * hover);
			roundedGradient(g, x, y, x + w, y + h, 0xFF000000 | lighten(fill, 0.12F), 0xFF000000 | darken(fill, 0.18F));
			g.fill(x + 1, y, x + w - 1, y + 1, 0x70FFFFFF); // lit top face
			g.fill(x + 1, y + h - 1, x + w - 1, y + h, 0x50000000);
			g.fill(x + 1, y + 1, x + 3, y + h - 1, 0xFF000000 | darken(acc, 0.35F)); // identity strip

			int text = luminance(fill) > 0.66F ? 0xFF10131A : 0xFFFFFFFF; // readable on any accent
			int tw = font.width(getMessage());
			// The label is shifted 6 px left so the label and the chevron run stay roughly
			// centred.
			int lx = x + (w - tw) / 2 - 6;
			g.text(font, getMessage(), lx, cy - 4, text, false);
			int run = (int) (t * 14F % 6F * hover); // the chevrons run right on hover
			int cx0 = lx + tw + 6 + run;
			for (int i = 0; i < 3; i++) {
				// The chevrons fade 28% each, and the whole run is dimmed to 55% at rest; for
				// example, the third chevron at rest gets 255 × 0.44 × 0.55, which is 61.
				int a = (int) (255 * (1F - i * 0.28F) * (0.55F + 0.45F * hover));
				chevron(g, cx0 + i * 5, cy, 7, (a << 24) | (text & 0xFFFFFF));
			}
			return;
		}

		// SECONDARY — the mirrored sleeve, recessed and dark.
		int bg = hot ? 0xE0232A36 : 0xC0141820;
		int border = hot ? 0xFF8A93A6 : 0xFF3A4252;
		rounded(g, x, y, x + w, y + h, border);
		// The inner fill uses bg's colour at full opacity one pixel inside, so the border shows
		// only as a one-pixel ring.
		rounded(g, x + 1, y + 1, x + w - 1, y + h - 1, 0xFF000000 | (bg & 0xFFFFFF));
		int col = !active ? 0xFF5E6676 : (hot ? 0xFFFFFFFF : 0xFFB8C0CE);
		int tw = font.width(getMessage());
		int lx = x + (w - tw) / 2 + 4;
		// Off hover this is 0, and it grows to 2 px once hover exceeds 0.5.
		int back = (int) (2F * hover); // the chevron leans further left on hover
		chevronLeft(g, lx - 10 - back, cy, 7, col);
		g.text(font, getMessage(), lx, cy - 4, col, false);
	}
}
