package net.mcreator.insidethebackrooms.client.screens;

import net.mcreator.insidethebackrooms.client.ClientState;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * Full-screen slide ride. The film (textures/gui/slide.png) is a 6x4 sheet of
 * 480x270 frames, crossfaded from one frame to the next.
 */
public class SlideScreen extends Screen {

	private static final Identifier FILM = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/slide.png");
	private static final int FW = 480, FH = 270, COLS = 6, FRAMES = 24, TW = FW * COLS, TH = FH * 4;

	private final int duration;
	private final RandomSource random = RandomSource.create();
	private int age;

	public SlideScreen(int duration) {
		super(Component.empty());
		// At least 20 ticks, so the fade and flash timings stay meaningful.
		this.duration = Math.max(20, duration);
	}

	@Override
	protected void init() {
		// Plays the ride sound only on the first init; age 0 means no tick has passed, so a resize
		// does not replay it.
		if (age == 0)
			ClientState.play("slide.ride", 1.0F);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public boolean shouldCloseOnEsc() {
		return false; // only the film decides when the slide ends
	}

	@Override
	public void tick() {
		// Closes 30 ticks after duration, leaving the end on black before the screen goes.
		if (++age > duration + 30)
			onClose();
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		// the film is the whole render
	}

	/** Frame position: a steady advance that speeds up toward the end. */
	private float phase(float t) {
		float k = Mth.clamp(t / duration, 0.0F, 1.0F);
		// Linear 0.55 frames per tick plus an eased term; at t = duration the extra term adds
		// 1.15*duration/2.2, about 0.52 frames per tick on average.
		return 0.55F * t + 1.15F * duration * (float) Math.pow(k, 2.2) / 2.2F;
	}

	private void frame(GuiGraphicsExtractor g, int index, int alpha) {
		// floorMod wraps the frame index into 0..23, so the film loops.
		int i = Math.floorMod(index, FRAMES);
		// Frame i sits at column i%6, row i/6 of the 2880x1080 sheet.
		g.blit(RenderPipelines.GUI_TEXTURED, FILM, -FW / 2, -FH / 2, (i % COLS) * FW, (i / COLS) * FH, FW, FH, FW, FH, TW, TH,
				(alpha << 24) | 0xFFFFFF);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		float t = age + partial;
		int w = this.width, h = this.height;
		g.fill(0, 0, w, h, 0xFF000000);

		float k = Mth.clamp(t / duration, 0.0F, 1.0F);
		float ph = phase(t);
		int f0 = (int) Math.floor(ph);
		float frac = ph - f0;
		float shake = 0.4F + 2.6F * k * k;
		// cover-fit with a slight overscan that grows over time, plus shake and a swaying roll
		float scale = Math.max(w / (float) FW, h / (float) FH) * (1.08F + 0.05F * k);
		g.pose().pushMatrix();
		g.pose().translate(w / 2.0F + (random.nextFloat() - 0.5F) * shake, h / 2.0F + (random.nextFloat() - 0.5F) * shake);
		g.pose().rotate((float) Math.toRadians(Math.sin(t * 0.21) * (1.5 + 3.0 * k)));
		g.pose().scale(scale, scale);
		frame(g, f0, 255);
		// The next frame is drawn over the current one with alpha equal to the fractional phase,
		// giving the crossfade.
		frame(g, f0 + 1, (int) (frac * 255.0F));
		g.pose().popMatrix();

		// dark bands at the top and bottom, thickening over time
		int edge = (int) (150.0F + 60.0F * k);
		int band = h / 3;
		g.fillGradient(0, 0, w, band, edge << 24, 0);
		g.fillGradient(0, h - band, w, h, 0, edge << 24);

		// fade in from black
		float in = Mth.clamp(1.0F - t / 8F, 0.0F, 1.0F);
		if (in > 0.0F)
			g.fill(0, 0, w, h, ((int) (in * 255.0F)) << 24);

		// near the end: flash to white, then cut to black
		float light = Mth.clamp((t - (duration - 16)) / 10F, 0.0F, 1.0F);
		if (light > 0.0F)
			g.fill(0, 0, w, h, ((int) (light * 235.0F) << 24) | 0xFFF4E8);
		// The black cut takes the last 5 ticks up to duration, covering the flash.
		float dark = Mth.clamp((t - (duration - 5)) / 5F, 0.0F, 1.0F);
		if (dark > 0.0F)
			g.fill(0, 0, w, h, ((int) (dark * 255.0F)) << 24);
	}
}
