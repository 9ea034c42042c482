package net.mcreator.insidethebackrooms.client.screens;

import net.mcreator.insidethebackrooms.client.ClientState;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * Plays a fullscreen climbing animation from two sprite sheets (light and dark) of 24 frames each
 * at 480x270, laid out in 6 columns. Climbing down plays the frames forward and crossfades from the
 * light sheet into the dark one; climbing up plays the dark sheet in reverse.
 */
public class ClimbScreen extends Screen {
	private static final Identifier LIGHT = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/climb_light.png");
	private static final Identifier DARK = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/climb_dark.png");
	/**
	 * The sheets are 2880x1080, arranged as 6 columns by 4 rows of 480x270 frames.
	 */
	private static final int FW = 480, FH = 270, COLS = 6, FRAMES = 24, TW = COLS * FW, TH = (FRAMES / COLS) * FH;

	private final int duration;
	private final boolean down; // true = climbing down (light -> dark), false = climbing up
	private int age;

	public ClimbScreen(int duration, boolean down) {
		super(Component.empty());
		// A floor of 20 ticks keeps the fade-in and fade-out windows from overlapping.
		this.duration = Math.max(20, duration);
		this.down = down;
	}

	@Override
	protected void init() {
		// init() runs again on resize, so the sound plays only on the first open.
		if (age == 0)
			ClientState.play("ladder.climb", 1f);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public boolean shouldCloseOnEsc() {
		return false;
	}

	@Override
	public void tick() {
		age++;
		// Closes 30 ticks after the duration, once the final black fade has already filled the
		// screen.
		if (age > duration + 30)
			onClose();
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
	}

	private void frame(GuiGraphicsExtractor g, Identifier film, int index, int alpha) {
		// floorMod wraps negative indices from upward playback into the range 0..23; for example,
		// -1 becomes 23.
		index = Math.floorMod(index, FRAMES);
		g.blit(RenderPipelines.GUI_TEXTURED, film, -FW / 2, -FH / 2, (index % COLS) * FW, (index / COLS) * FH, FW, FH, FW, FH, TW, TH, (alpha << 24) | 0x00FFFFFF);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		float t = age + partial;
		int w = width, h = height;
		g.fill(0, 0, w, h, 0xFF000000);

		float k = Mth.clamp(t / duration, 0f, 1f);
		// The animation advances one frame per tick, so the 24 frames loop every 1.2 seconds.
		float ph = down ? t : -t; // sheet-frame cursor (floored-modded inside frame())
		int f0 = (int) Math.floor(ph);
		float frac = ph - f0; // crossfade between consecutive frames for smooth motion
		// Cover-fit with 6% overscan so the sway rotation never shows an edge.
		float scale = Math.max(w / (float) FW, h / (float) FH) * 1.06f;

		g.pose().pushMatrix();
		g.pose().translate(w / 2f, h / 2f);
		g.pose().rotate((float) Math.toRadians(Math.sin(t * 0.13) * 0.8)); // faint handheld sway
		g.pose().scale(scale, scale);
		// Downward: the light sheet crossfades into the dark sheet between 30% and 65% of the climb.
		// Upward: only the dark sheet is shown.
		float dark = down ? Mth.clamp((k - 0.30f) / 0.35f, 0f, 1f) : 1f;
		if (dark < 1f) {
			frame(g, LIGHT, f0, 255);
			// The next frame is drawn over the current one at a rising alpha, blending the step
			// between them.
			frame(g, LIGHT, f0 + 1, (int) (frac * 255));
		}
		if (dark > 0f) {
			frame(g, DARK, f0, (int) (dark * 255));
			frame(g, DARK, f0 + 1, (int) (dark * frac * 255));
		}
		g.pose().popMatrix();
		// Soft top and bottom shading so no hard frame edge shows.
		int band = h / 3;
		g.fillGradient(0, 0, w, band, 0xB0000000, 0x00000000);
		g.fillGradient(0, h - band, w, h, 0x00000000, 0xB0000000);
		// The descent darkens after the first fifth; climbing up darkens steadily from a 35% baseline.
		float gloom = down ? Mth.clamp((k - 0.20f) / 0.75f, 0f, 1f) * 0.9f : 0.35f + 0.6f * k;
		g.fill(0, 0, w, h, ((int) (gloom * 255) << 24));

		// short fade in / fade out so the transitions feel deliberate
		float in = Mth.clamp(1f - t / 8f, 0f, 1f);
		if (in > 0f)
			g.fill(0, 0, w, h, ((int) (in * 255) << 24));
		// The fade to black starts 8 ticks before the duration ends and is complete at the
		// duration.
		float black = Mth.clamp((t - (duration - 8)) / 8f, 0f, 1f);
		if (black > 0f)
			g.fill(0, 0, w, h, ((int) (black * 255) << 24));
	}
}
