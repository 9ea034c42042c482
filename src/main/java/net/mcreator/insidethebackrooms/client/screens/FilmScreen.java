/*
 * Plays a cinematic from a sprite atlas. The constructor resolves the texture and the frame layout
 * from the key, `init` starts the sound once, and `tick` closes the screen 20 ticks after the
 * duration. Each render turns time into a fractional frame position. It then draws the lower frame
 * opaque and the next frame over it at the fractional alpha, and finishes with a black fade at
 * both ends.
 */
package net.mcreator.insidethebackrooms.client.screens;

import net.mcreator.insidethebackrooms.client.ClientState;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * Plays a flipbook cinematic (film_&lt;key&gt;.png, frames laid out on a grid) against pitch black,
 * with an optional sound. Neighbouring frames are cross-faded so playback looks smooth.
 */
public class FilmScreen extends Screen {
	/**
	 * Gives the frame count, atlas columns, frame size in pixels, playback rate and sound id; an
	 * empty sound id plays nothing. The rate is used only when looping.
	 */
	private record Film(int frames, int cols, int fw, int fh, float fps, String sound) {
	}

	private static Film film(String key) {
		return switch (key) {
			// 72 frames in 6 columns give 12 rows, an atlas of 2304x2592 pixels.
			case "rope" -> new Film(72, 6, 384, 216, 0, "nb.rope");
			default -> new Film(1, 1, 384, 216, 1f, "");
		};
	}

	private final Identifier tex;
	private final Film f;
	private final int duration;
	private final boolean loop;
	private int age;

	public FilmScreen(String key, int duration, boolean loop) {
		super(Component.empty());
		this.tex = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/film_" + key + ".png");
		this.f = film(key);
		// At least 20 ticks, so the 12-tick fade-in and 16-tick fade-out fit.
		this.duration = Math.max(20, duration);
		this.loop = loop;
	}

	@Override
	protected void init() {
		if (age == 0 && !f.sound().isEmpty())
			ClientState.play(f.sound(), 1f);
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
		if (++age > duration + 20)
			onClose();
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
	}

	private void frame(GuiGraphicsExtractor g, int i, int alpha) {
		// Rounds the row count up, so a partly filled last row still counts: 72 / 6 = 12.
		int rows = (f.frames() + f.cols() - 1) / f.cols();
		g.blit(RenderPipelines.GUI_TEXTURED, tex, -f.fw() / 2, -f.fh() / 2,
				(i % f.cols()) * f.fw(), (i / f.cols()) * f.fh(), f.fw(), f.fh(), f.fw(), f.fh(), f.fw() * f.cols(), f.fh() * rows,
				(alpha << 24) | 0xFFFFFF);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		float t = age + partial;
		int w = this.width, h = this.height;
		g.fill(0, 0, w, h, 0xFF000000);

		// Without looping, the frames are spread evenly over the duration. For example, duration
		// 144 and t=72 give pos 35.5, so frame 35 is drawn with frame 36 over it at alpha 127.
		// With looping, playback advances at fps with 20 ticks per second and wraps around.
		float pos = loop ? t * f.fps() / 20f : Mth.clamp(t / duration, 0, 1) * (f.frames() - 1);
		int f0 = (int) Math.floor(pos);
		float frac = pos - f0;
		int a = loop ? Math.floorMod(f0, f.frames()) : Math.min(f0, f.frames() - 1);
		int b = loop ? Math.floorMod(f0 + 1, f.frames()) : Math.min(f0 + 1, f.frames() - 1);

		// Covers the screen with a 4% overscan.
		float s = Math.max(w / (float) f.fw(), h / (float) f.fh()) * 1.04f;
		g.pose().pushMatrix();
		g.pose().translate(w / 2f, h / 2f);
		g.pose().scale(s, s);
		frame(g, a, 0xFF);
		if (b != a)
			frame(g, b, (int) (frac * 255));
		g.pose().popMatrix();

		// Fades up from black over the first 12 ticks and back to black over the 16 ticks ending
		// at the duration. The screen then stays black until it closes 20 ticks later.
		float fade = Math.max(Mth.clamp(1f - t / 12f, 0, 1), Mth.clamp((t - duration + 16f) / 16f, 0, 1));
		if (fade > 0f)
			g.fill(0, 0, w, h, ((int) (fade * 255)) << 24);
	}
}
