/*
 * Plays a film as a full-window screen. play opens the footage, reads the cue list, builds the
 * shared grain texture once, mutes the mod's other sounds and shows the screen. Each frame,
 * rendering starts the clock and soundtrack once the player reports it has started, fires due
 * cues, then draws the cropped picture, grain, glow fade, tape overlay, subtitles and skip prompt.
 * tick watches the space key and ends the film. finish and removed both stop sounds and close the
 * player, but only finish runs the end callback, and the over flag lets the teardown happen once.
 */
package net.mcreator.insidethebackrooms.client.secret;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.client.BackroomsSounds;
import net.mcreator.insidethebackrooms.client.movie.MoviePlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * Plays the secret film: an {@code .itbv} clip with its soundtrack. A cue file
 * triggers voice lines and subtitles, and a tape overlay is drawn on top of the
 * footage: a play symbol, a camera label, a frame counter and the operator's
 * name. The clip fades in from and out into the glow colour.
 *
 * <p>Holding space skips it; the key is polled directly from the window.
 */
public final class SecretFilm extends Screen {

	private static final Identifier FILE = Identifier.fromNamespaceAndPath("insidethebackrooms", "film/secret.itbv");
	private static final Identifier CUES = Identifier.fromNamespaceAndPath("insidethebackrooms", "film/secret.cues");
	private static final Identifier SOUND = Identifier.fromNamespaceAndPath("insidethebackrooms", "film.secret");
	private static final Identifier NOISE = Identifier.fromNamespaceAndPath("insidethebackrooms", "movie/noise");

	/** The colour the film fades in from and out into. */
	public static final int GLOW = 0xC8FFD8;

	/**
	 * Fade lengths in seconds. At t = 0.55 the fade-in glow is 1 - 0.55 / 1.1 = 0.5, so the colour
	 * covers the picture at half strength.
	 */
	private static final float IN = 1.1F;
	private static final float OUT = 0.9F;

	/**
	 * One parsed row of the cue file: start time and length in film seconds, a kind ("say" or
	 * "operator" act), a voice sound prefix and a subtitle translation key.
	 */
	private record Cue(float time, float length, String kind, String voiceId, String lineKey) {}

	private final Runnable end;

	@Nullable
	private MoviePlayer film;

	private final List<Cue> cues = new ArrayList<>();
	/**
	 * Index of the first cue not yet fired; cues is sorted, so everything before it has been
	 * handled.
	 */
	private int nextCue;
	/** System.nanoTime() when the footage started rolling; 0 until then. */
	private long started;
	/** Set once the film has been closed. */
	private boolean over;
	/**
	 * Set by rendering when the player reports no more footage; tick then calls finish, so the
	 * player is closed outside of drawing.
	 */
	private boolean ended;

	@Nullable
	private SoundInstance sound;
	@Nullable
	private SoundInstance voice;

	@Nullable
	private Component line;
	private float lineFrom;
	private float lineUntil;

	private boolean operator;
	/**
	 * Ticks of holding space: +1 per held tick, -2 per released tick, skip at 30. Holding 20 ticks
	 * then releasing for 5 leaves 10.
	 */
	private float hold;
	/**
	 * Ticks left to show the skip prompt after any key press.
	 */
	private int hint;

	private final Random rnd = new Random();

	/**
	 * Static, so the grain texture is built and registered once and then reused by later films.
	 */
	private static boolean noise;

	private SecretFilm(Runnable end) {
		super(Component.empty());
		this.end = end;
	}

	/**
	 * If the film cannot be opened, end runs at once and no screen or muting happens.
	 */
	public static void play(Runnable end) {
		Minecraft mc = Minecraft.getInstance();
		SecretFilm screen = new SecretFilm(end);
		screen.film = MoviePlayer.open(FILE);
		if (screen.film == null) {
			// No film to play: carry on straight away.
			end.run();
			return;
		}
		screen.load(mc);
		// Mute the mod's other sounds while the film plays.
		BackroomsSounds.hush(true);
		mc.gui.setScreen(screen);
	}

	private void load(Minecraft mc) {
		Optional<Resource> res = mc.getResourceManager().getResource(CUES);
		if (res.isEmpty())
			return;
		try (InputStream in = res.get().open()) {
			for (String row : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				// The -1 limit keeps empty trailing fields, so "4|2|say||" still gives five parts
				// with empty voice and line. Trimming also drops a trailing carriage return.
				String[] parts = row.trim().split("\\|", -1);
				if (parts.length < 5 || row.startsWith("#"))
					continue;
				// A number that fails to parse throws out of the loop, so the rows after it are
				// not read, while cues already added stay.
				cues.add(new Cue(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]), parts[2], parts[3], parts[4]));
			}
		} catch (Exception e) {
			InsidethebackroomsMod.LOGGER.warn("Could not read the cues of the film", e);
		}
		// Sorting lets rendering stop at the first cue that lies in the future.
		cues.sort((a, b) -> Float.compare(a.time, b.time));
		if (!noise) {
			noise = true;
			NativeImage img = new NativeImage(128, 128, false);
			Random rng = new Random(7);
			for (int y = 0; y < 128; y++) {
				for (int x = 0; x < 128; x++) {
					// Grey values spread around mid-grey and clamped to a byte. The fixed seed
					// gives the same pattern every time.
					int g = Mth.clamp((int) (128 + rng.nextGaussian() * 46), 0, 255);
					img.setPixel(x, y, 0xFF000000 | (g << 16) | (g << 8) | g);
				}
			}
			DynamicTexture tex = new DynamicTexture(NOISE::toString, img) {{
				// A repeating sampler lets the random offsets used when drawing wrap around the
				// 128-pixel tile.
				sampler = RenderSystem.getSamplerCache().getRepeat(FilterMode.LINEAR);
			}};
			tex.upload();
			mc.getTextureManager().register(NOISE, tex);
		}
	}

	private float time() {
		// Seconds since the footage started, e.g. 1.5e9 ns elapsed gives 1.5.
		return started == 0 ? 0 : (System.nanoTime() - started) / 1_000_000_000F;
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
	public boolean keyPressed(KeyEvent event) {
		// Key presses are consumed and only bring up the skip prompt. Skipping itself needs the
		// held-space check in tick.
		hint = 70;
		return true;
	}

	@Override
	public void tick() {
		Minecraft mc = Minecraft.getInstance();
		if (hint > 0)
			hint--;
		// Polling gives the held state every tick, which keyPressed alone does not report.
		boolean down = InputConstants.isKeyDown(mc.getWindow(), InputConstants.KEY_SPACE);
		hold = down ? hold + 1 : Math.max(0, hold - 2);
		if (hold >= 30 || ended)
			finish();
	}

	/** Ends the film at once. */
	public void skip() {
		finish();
	}

	private void finish() {
		// Guards against a second run from tick and skip, so end runs once.
		if (over)
			return;
		over = true;
		Minecraft mc = Minecraft.getInstance();
		silence(mc);
		if (film != null)
			film.close();
		film = null;
		// Clearing the screen calls removed, which sees over already set. end runs afterwards, so
		// it may open the next screen.
		if (mc.gui.screen() == this)
			mc.gui.setScreen(null);
		end.run();
	}

	@Override
	public void removed() {
		// Covers the screen being replaced some other way. It tears down like finish but does not
		// run end.
		if (!over) {
			over = true;
			silence(Minecraft.getInstance());
			if (film != null)
				film.close();
			film = null;
		}
	}

	private void silence(Minecraft mc) {
		if (sound != null)
			mc.getSoundManager().stop(sound);
		if (voice != null)
			mc.getSoundManager().stop(voice);
		voice = null;
		sound = null;
		BackroomsSounds.hush(false);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		// Everything is drawn in extractRenderState.
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		Minecraft mc = Minecraft.getInstance();
		int w = this.width;
		int h = this.height;
		if (film == null || over) {
			// Nothing to show: fill with the glow colour.
			g.fill(0, 0, w, h, 0xFFC8FFD8);
			return;
		}
		// The clock and soundtrack start together, on the first frame where the player reports it
		// has begun.
		if (started == 0) {
			film.show(0);
			if (film.started()) {
				started = System.nanoTime();
				sound = new SimpleSoundInstance(SOUND, SoundSource.MASTER, 1, 1, RandomSource.create(), false, 0,
						SoundInstance.Attenuation.NONE, 0, 0, 0, true);
				mc.getSoundManager().play(sound);
			}
		}
		float t = time();
		float total = (float) film.seconds();

		boolean more = started == 0 || film.show(t);
		// Several cues may be due in one frame, e.g. after a stall, and all of them fire in order.
		while (nextCue < cues.size() && cues.get(nextCue).time <= t)
			cue(cues.get(nextCue++), t);

		// Letterbox bars for a 2.39:1 picture. At 854x480: (480 - 854 / 2.39) / 2 ≈ 61.35, so bar
		// = 61 and ph = 358. A window wider than 2.39:1 gets no bars.
		int bar = Math.round(Math.max(0, (h - w / 2.39F) / 2F));
		int ph = h - 2 * bar;

		g.fill(0, 0, w, h, 0xFF000000);
		if (started != 0) {
			// Cover the picture area: crop the source to the window's aspect instead of stretching it.
			float fw = film.width();
			float fh = film.height();
			// Takes the larger scale so the picture covers the area. For 1920x1080 into 854x358
			// the scale is 0.4448, the visible height is 805 source pixels, and about 138 are cut
			// from the top and the bottom.
			float scale = Math.max(w / fw, ph / fh);
			float uw = w / scale;
			float vh = ph / scale;
			g.blit(RenderPipelines.GUI_TEXTURED, film.texture(), 0, bar, (fw - uw) / 2F, (fh - vh) / 2F, w, ph,
					Math.round(uw), Math.round(vh), (int) fw, (int) fh, -1);
			// Faint grain from the noise texture at a random offset each frame.
			g.blit(RenderPipelines.GUI_TEXTURED, NOISE, 0, bar, rnd.nextInt(128), rnd.nextInt(128), w, ph, w, ph,
					128, 128, 0x0EFFFFFF);
		}

		// Fade in from the glow colour at the start and into it at the end.
		float glow = started == 0 ? 1 : Math.max(1 - t / IN, (t - (total - OUT)) / OUT);
		if (glow > 0)
			g.fill(0, bar, w, h - bar, (Math.round(Mth.clamp(glow, 0, 1) * 255) << 24) | 0xC8FFD8);

		// The overlay fades in the opposite way to the glow, so it is hidden while the glow covers
		// the picture.
		marks(g, mc, w, h, bar, t, 1 - Mth.clamp(glow, 0, 1));
		words(g, mc, w, h, bar, t);

		if (hold > 0 || hint > 0) {
			Component skip = Component.translatable("gui.insidethebackrooms.cutscene_skip");
			int tw = mc.font.width(skip);
			int x = w - tw - 16;
			int y = h - Math.max(bar, 18) + 5;
			g.text(mc.font, skip, x, y, 0xC0FFFFFF, false);
			g.fill(x, y + 10, x + tw, y + 11, 0x60FFFFFF);
			// The bright part of the underline grows with hold, reaching full width at 30 ticks.
			g.fill(x, y + 10, x + Math.round(tw * Math.min(1F, hold / 30F)), y + 11, 0xFFFFFFFF);
		}
		if (!more)
			ended = true;
	}

	private void cue(Cue c, float t) {
		// Cues more than 1.5 s late are dropped, except operator cues, which still take effect.
		if (t - c.time > 1.5F && !c.kind.equals("operator"))
			return;
		switch (c.kind) {
			case "say" -> {
				if (!c.voiceId.isEmpty()) {
					Minecraft mc = Minecraft.getInstance();
					// Any language starting with "de" picks the ".de" voice sound; every other
					// language gets ".en".
					String lang = mc.getLanguageManager().getSelected().startsWith("de") ? "de" : "en";
					voice = new SimpleSoundInstance(Identifier.fromNamespaceAndPath("insidethebackrooms", c.voiceId + "." + lang),
							SoundSource.MASTER, 1, 1, RandomSource.create(), false, 0, SoundInstance.Attenuation.NONE, 0, 0, 0, true);
					mc.getSoundManager().play(voice);
				}
				if (!c.lineKey.isEmpty()) {
					line = Component.translatable(c.lineKey);
					lineFrom = c.time;
					lineUntil = c.time + c.length;
				}
			}
			case "operator" -> operator = true;
			default -> {}
		}
	}

	/**
	 * The tape overlay: play symbol, camera label, frame counter and operator name.
	 */
	private void marks(GuiGraphicsExtractor g, Minecraft mc, int w, int h, int bar, float t, float alpha) {
		// The overlay is at most 0xD0 opaque and is not drawn below 8.
		int opacity = Math.round(alpha * 0xD0);
		if (opacity < 8)
			return;
		int col = (opacity << 24) | 0xF2F2F2;
		int x0 = 14;
		int y0 = bar + 10;
		int y1 = h - bar - 18;
		// The play-symbol of a recorder.
		for (int i = 0; i < 4; i++)
			g.fill(x0 + i, y0 + i, x0 + i + 1, y0 + 8 - i, col);
		g.text(mc.font, "PLAY", x0 + 8, y0, col, true);

		String cam = "BODYCAM 0001";
		g.text(mc.font, cam, w - 14 - mc.font.width(cam), y0, col, true);

		// The running time as a timecode at 24 frames per second.
		int frame = (int) (t * 24);
		// Hours, minutes, seconds and frames at 24 fps. t = 75.5 gives frame 1812 and 00:01:15:12.
		g.text(mc.font, String.format("%02d:%02d:%02d:%02d", frame / 86400, (frame / 1440) % 60, (frame / 24) % 60, frame % 24),
				x0, y1, col, true);

		// The player's name appears only after an operator cue has fired.
		String who = "OPERATOR: " + (operator && mc.player != null ? mc.player.getGameProfile().name().toUpperCase(Locale.ROOT) : "?");
		g.text(mc.font, who, w - 14 - mc.font.width(who), y1, operator ? (opacity << 24) | 0xFF5A4A : col, true);
	}

	private void words(GuiGraphicsExtractor g, Minecraft mc, int w, int h, int bar, float t) {
		// Drops the line once its time is over, so a later frame does not test it again.
		if (line == null || t > lineUntil) {
			line = null;
			return;
		}
		// 0.25 s fade at both ends. For a line from 10 to 13 at t = 10.1: 0.1 / 0.25 = 0.4, giving
		// alpha 102.
		int alpha = Math.round(Mth.clamp(Math.min(t - lineFrom, lineUntil - t) / 0.25F, 0, 1) * 0xFF);
		if (alpha <= 8)
			return;
		List<FormattedCharSequence> rows = mc.font.split(line, Math.min(w - 60, 420));
		// The wrapped block grows upward, 11 pixels per row, with its bottom 34 pixels above the
		// lower bar.
		int y = h - bar - 34 - rows.size() * 11;
		for (FormattedCharSequence row : rows) {
			int x = (w - mc.font.width(row)) / 2;
			g.text(mc.font, row, x, y, (alpha << 24) | 0xE8E8E8, true);
			y += 11;
		}
	}
}
