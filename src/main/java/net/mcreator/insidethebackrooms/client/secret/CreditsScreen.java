package net.mcreator.insidethebackrooms.client.secret;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.client.BackroomsSounds;
import net.mcreator.insidethebackrooms.client.movie.MoviePlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/** End credits: the credits film plays in a letterboxed playfield behind a scrolling roll of names while the
 *  credits music plays, then a closing card shows and the black backdrop fades away to the world.
 *  Holding space skips. */
public final class CreditsScreen extends Screen {
	private static final Identifier FILM = Identifier.fromNamespaceAndPath("insidethebackrooms", "film/credits.itbv");
	private static final Identifier LOGO = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/credits_logo.png");
	private static final Identifier MUSIC = Identifier.fromNamespaceAndPath("insidethebackrooms", "music.credits");
	private static final int LOGO_W = 1024, LOGO_H = 339;
	/** Timeline in seconds: roll duration, closing card in and out, start of the fade to the world, end. */
	private static final float ROLL = 79f, LAST = 81f, LAST_OUT = 90f, DARK = 93f, END = 97.6f;
	private static final int GOLD = 0xE2C06A, PALE = 0xECE8DE, DIM = 0xA9A59B;

	private static final int R_LOGO = 0, R_SMALL = 1, R_BIG = 2, R_ROLE = 3, R_HEAD = 4, R_TEXT = 5, R_GAP = 6;

	/** One block of the roll; height is its vertical footprint in GUI pixels. */
	private record Row(int kind, Component text, @Nullable Component name, int height) {
	}

	private final List<Row> rows = new ArrayList<>();
	private int total;
	private final Runnable end;
	/** null when no film is playing. */
	@Nullable
	private MoviePlayer film;
	@Nullable
	private SoundInstance music;
	private long started;
	private boolean over;
	private float hold;
	private int hint;

	private CreditsScreen(Runnable end) {
		super(Component.empty());
		this.end = end;
		String who = "Quillfern";
		logo();
		gap(16);
		small(key("ending"));
		big(Component.translatable("ending.insidethebackrooms.one_and_the_same"));
		gap(46);
		role(key("by"), who, 40);
		role(key("idea"), who, 34);
		role(key("unknown"), who, 34);
		role(key("route"), who, 34);
		role(key("testing"), who, 34);
		role(key("made"), who, 27);
		row(R_TEXT, key("made_with"), null, 16);
		gap(44);
		role(key("tools"), "MCreator  \u00b7  NeoForge  \u00b7  Blender", 34);
		role(key("shader"), "IterationT 3.2.0  \u00b7  Iris  \u00b7  Photon (Marrowtide)", 34);
		gap(40);
		head(key("world"));
		soft(key("world_1"));
		soft(key("world_2"));
		soft(key("world_3"));
		gap(26);
		head(key("inspired"));
		soft(key("inspired_1"));
		gap(26);
		head(key("scp"));
		soft(key("scp_1"));
		soft(key("scp_2"));
		gap(26);
		head(key("eater"));
		soft(key("eater_1"));
		gap(26);
		head(key("bacteria"));
		soft(key("bacteria_1"));
		soft(key("bacteria_2"));
		gap(26);
		head(key("scans"));
		soft(key("scans_1"));
		gap(26);
		head(key("music"));
		aside(key("music_1"));
		gap(40);
		small(Component.literal("youtube.com/@Quillfern"));
		gap(46);
		head(key("thanks"));
		aside(key("thanks_1"));
	}

	private static Component key(String name) {
		return Component.translatable("credits.insidethebackrooms." + name);
	}

	private void logo() {
		row(R_LOGO, Component.empty(), null, 96);
	}

	private void gap(int height) {
		row(R_GAP, null, null, height);
	}

	private void small(Component text) {
		row(R_SMALL, text, null, 14);
	}

	private void big(Component text) {
		row(R_BIG, text, null, 30);
	}

	private void role(Component text, String name, int height) {
		row(R_ROLE, text, Component.literal(name), height);
	}

	private void head(Component text) {
		row(R_HEAD, text, null, 15);
	}

	private void soft(Component text) {
		row(R_TEXT, text, null, 12);
	}

	private void aside(Component text) {
		row(R_TEXT, text, null, 11);
	}

	/**
	 * A null text becomes an empty component, so Row.text is never null; every row adds to total,
	 * which sets the roll length.
	 */
	private void row(int kind, @Nullable Component text, @Nullable Component name, int height) {
		rows.add(new Row(kind, text == null ? Component.empty() : text, name, height));
		total += height;
	}

	/** Opens the credits, or runs end at once when no level is loaded. */
	public static void play(Runnable end) {
		Minecraft mc = Minecraft.getInstance();
		// Without a level there is nothing to return to, so the credits are not shown.
		if (mc.level == null) {
			end.run();
			return;
		}
		CreditsScreen screen = new CreditsScreen(end);
		screen.film = MoviePlayer.open(FILM);
		// Silence the backrooms sounds while the credits play.
		net.mcreator.insidethebackrooms.client.BackroomsSounds.hush(true);
		// The music plays once, not looping, without attenuation.
		screen.started = System.nanoTime();
		// Master source with no attenuation, so it plays at full volume whatever the player's
		// position.
		screen.music = new SimpleSoundInstance(MUSIC, SoundSource.MASTER, 1.0F, 1.0F, RandomSource.create(),
				false, 0, SoundInstance.Attenuation.NONE, 0.0, 0.0, 0.0, true);
		mc.getSoundManager().play(screen.music);
		mc.gui.setScreen(screen);
	}

	private float time() {
		return (System.nanoTime() - started) / 1_000_000_000f;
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
		// Any key press is consumed and only brings up the skip hint for 70 ticks; skipping works
		// only by holding space.
		hint = 70;
		return true;
	}

	@Override
	public void tick() {
		Minecraft mc = Minecraft.getInstance();
		if (hint > 0)
			hint--;
		boolean down = InputConstants.isKeyDown(mc.getWindow(), InputConstants.KEY_SPACE);
		// Holding space fills the skip bar one step per tick and letting go drains it twice as
		// fast, so the 30-tick threshold needs about a second and a half of steady holding.
		hold = down ? hold + 1 : Math.max(0f, hold - 2f);
		if (hold >= 30 || time() >= END)
			finish();
	}

	public void skip() {
		finish();
	}

	/** Stops the music, lifts the hush and closes the film. */
	private void release() {
		Minecraft mc = Minecraft.getInstance();
		if (music != null)
			mc.getSoundManager().stop(music);
		music = null;
		net.mcreator.insidethebackrooms.client.BackroomsSounds.hush(false);
		if (film != null)
			film.close();
		film = null;
	}

	/**
	 * Guarded by over so the music, hush and film are released and end runs exactly once, whether
	 * reached from tick, skip or removed.
	 */
	private void finish() {
		if (over)
			return;
		over = true;
		release();
		// Close this screen if it is still showing, then hand back to the caller.
		Minecraft mc = Minecraft.getInstance();
		if (mc.gui.screen() == this)
			mc.gui.setScreen(null);
		end.run();
	}

	@Override
	public void removed() {
		// Quitting to the title while the credits play must not leave the room muted.
		if (!over) {
			over = true;
			release();
			end.run();
		}
	}

	/** No blur behind the credits. */
	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
	}

	private static float smooth(float t) {
		t = Mth.clamp(t, 0f, 1f);
		return t * t * (3f - 2f * t);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		Minecraft mc = Minecraft.getInstance();
		int w = width, h = height;
		float t = time();

		// Black backdrop, fading away at the end to reveal the world.
		float room = smooth((t - DARK) / 4.2999983f);
		int black = Math.round((1f - room) * 255f);
		g.fill(0, 0, w, h, black << 24);
		// Once finished only the backdrop is drawn, since the film and music were already
		// released.
		if (over)
			return;

		// Letterbox the playfield to 2.39:1.
		int bar = Math.round(Math.max(0f, (h - w / 2.39f) / 2f));
		int ph = h - 2 * bar;

		// The film fills the playfield and dims out toward the end.
		float dim = 1f - smooth((t - LAST_OUT + 3f) / 4.5f);
		if (film != null && dim > 0.01f) {
			// Clamped just short of the film's length so the last frame stays up when the credits
			// outlast the film.
			film.show(Math.min(t, (float) film.seconds() - 0.05f));
			if (film.started()) {
				float fw = film.width(), fh = film.height();
				// Cover-scaling by the larger ratio fills the playfield; the source rectangle is
				// then cropped to the centre of the frame.
				float scale = Math.max(w / fw, ph / fh);
				float uw = w / scale, vh = ph / scale;
				int c = Math.round(dim * 255f);
				g.blit(RenderPipelines.GUI_TEXTURED, film.texture(), 0, bar,
						(fw - uw) / 2f, (fh - vh) / 2f, w, ph, Math.round(uw), Math.round(vh),
						(int) fw, (int) fh, 0xFF000000 | (c << 16) | (c << 8) | c);
			}
		}

		// Legibility curtain in the middle, fading with the room.
		int band = Math.min(w / 2 - 10, 210);
		int shade = Math.round(120f * (1f - room));
		g.fillGradient(w / 2 - band - 60, bar, w / 2 + band + 60, bar + ph, shade << 24, shade << 24);

		// The roll scrolls up through the playfield over ROLL seconds.
		float speed = (total + ph * 0.86f) / ROLL;
		// Scroll speed is chosen so the roll travels its whole height plus most of the playfield
		// in ROLL seconds; e.g. total 1500 and ph 300 gives (1500 + 258) / 79, about 22.3 pixels
		// per second.
		float y = h - bar - ph * 0.08f - t * speed + ph * 0.06f;
		g.enableScissor(0, bar, w, bar + ph);
		for (Row r : rows) {
			// Only rows overlapping the playfield, with a 4-pixel margin, are drawn.
			if (y + r.height > bar - 4 && y < bar + ph + 4)
				row(g, mc, r, w, y, edge(y + r.height / 2f, bar, bar + ph));
			y += r.height;
		}
		g.disableScissor();

		// Closing card between LAST and LAST_OUT.
		float last = smooth((t - LAST) / 2.2f) * (1f - smooth((t - LAST_OUT) / 2.2f));
		if (last > 0.01f) {
			int a = Math.round(last * 255f);
			text(g, mc, key("last"), w / 2f, h / 2f - 12f, 1.5f, (a << 24) | PALE, false);
			text(g, mc, key("end"), w / 2f, h / 2f + 16f, 1.0f, (Math.round(last * 200f) << 24) | GOLD, true);
		}

		// The skip hint shows after any key press or while space is held, but not once the fade to
		// the world has begun.
		if ((hold > 0 || hint > 0) && t < DARK) {
			Component skip = Component.translatable("gui.insidethebackrooms.cutscene_skip");
			int tw = mc.font.width(skip), x = w - tw - 16, sy = h - Math.max(bar, 18) + 5;
			g.text(mc.font, skip, x, sy, 0xC0FFFFFF, false);
			g.fill(x, sy + 10, x + tw, sy + 11, 0x60FFFFFF);
			// The bright segment shows skip progress toward the 30-tick hold.
			g.fill(x, sy + 10, x + Math.round(tw * Math.min(1f, hold / 30f)), sy + 11, 0xFFFFFFFF);
		}
	}

	/** Fades rows out near the top and bottom of the playfield. */
	private static float edge(float y, int top, int bottom) {
		// Each row fades in over 34 pixels at either edge of the playfield, taken from its
		// vertical centre.
		return smooth((bottom - y) / 34f) * smooth((y - top) / 34f);
	}

	private void row(GuiGraphicsExtractor g, Minecraft mc, Row r, int w, float y, float alpha) {
		int a = Math.round(alpha * 255f);
		// Rows fainter than this are skipped instead of drawn almost invisibly.
		if (a < 6)
			return;
		switch (r.kind) {
			case R_LOGO -> {
				// The whole logo, scaled to keep its aspect.
				int lw = Math.min(260, w - 60);
				// Keeps the logo's aspect; e.g. lw 260 gives lh 260 * 339 / 1024 = 86.
				int lh = lw * LOGO_H / LOGO_W;
				g.blit(RenderPipelines.GUI_TEXTURED, LOGO, (w - lw) / 2, Math.round(y) + (r.height - lh) / 2,
						0f, 0f, lw, lh, LOGO_W, LOGO_H, LOGO_W, LOGO_H, (a << 24) | 0xFFFFFF);
			}
			case R_SMALL -> text(g, mc, r.text, w / 2f, y, 1.0f, (a << 24) | GOLD, true);
			case R_BIG -> text(g, mc, r.text, w / 2f, y, 2.0f, (a << 24) | PALE, false);
			case R_ROLE -> {
				text(g, mc, r.text, w / 2f, y, 1.0f, (Math.round(alpha * 215f) << 24) | DIM, false);
				if (r.name != null)
					text(g, mc, r.name, w / 2f, y + 12f, 1.4f, (a << 24) | PALE, false);
			}
			case R_HEAD -> text(g, mc, r.text, w / 2f, y, 1.1f, (a << 24) | GOLD, false);
			case R_TEXT -> text(g, mc, r.text, w / 2f, y, 1.0f, (Math.round(alpha * 225f) << 24) | 0xCFCBC2, false);
			default -> {
			}
		}
	}

	/** Centered text, optionally upper-cased and letter-spaced. */
	private void text(GuiGraphicsExtractor g, Minecraft mc, Component c, float x, float y, float scale, int color, boolean spaced) {
		Component shown = c;
		if (spaced) {
			StringBuilder b = new StringBuilder();
			for (char ch : c.getString().toUpperCase(java.util.Locale.ROOT).toCharArray())
				b.append(ch).append(' ');
			shown = Component.literal(b.toString().trim());
		}
		g.pose().pushMatrix();
		g.pose().translate(x, y);
		g.pose().scale(scale, scale);
		// Shifting by half the scaled-space width centres the text on x.
		g.text(mc.font, shown, -mc.font.width(shown) / 2, 0, color, true);
		g.pose().popMatrix();
	}
}
