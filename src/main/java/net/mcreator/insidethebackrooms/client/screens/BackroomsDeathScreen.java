package net.mcreator.insidethebackrooms.client.screens;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * Death sequence: a red bloom with a heartbeat, a vignette closing in to black over static, the
 * title and cause, then a "wake up" line. After {@link #LENGTH} ticks the respawn is requested and
 * the screen closes once the player is alive again.
 */
public class BackroomsDeathScreen extends Screen {

	/**
	 * 110 ticks is 5.5 seconds at 20 ticks per second; this is both when the respawn is sent and
	 * when the heartbeats stop.
	 */
	private static final int LENGTH = 110;

	private final RandomSource random = RandomSource.create();
	private final @Nullable Component cause;
	private final @Nullable BackroomsLevel level;

	private int age;
	private boolean respawnSent;

	public BackroomsDeathScreen(@Nullable Component cause, @Nullable BackroomsLevel level) {
		super(Component.translatable("gui.insidethebackrooms.death.title"));
		this.cause = cause;
		this.level = level;
	}

	@Override
	protected void init() {
		// init() runs again on every resize, so the age guard keeps the sting from replaying
		// partway through the sequence.
		if (age == 0)
			ClientState.play("death.sting", 1f);
	}

	@Override
	public void tick() {
		age++;
		// Beats fall on ticks 22, 44, 66 and 88, and each is quieter than the last (tick 88 plays
		// at 0.2), never below the 0.2 floor.
		if (age % 22 == 0 && age < LENGTH)
			ClientState.play("death.heartbeat", Math.max(0.2f, 1f - age / (float) LENGTH));
		if (age >= LENGTH && !respawnSent && minecraft.player != null) {
			// Set before the call so respawn() goes out only once, even if the player is still
			// dead on the next tick.
			respawnSent = true;
			minecraft.player.respawn();
		}
		// The screen closes only after the player is alive again, so it stays up while the server
		// processes the respawn.
		if (respawnSent && minecraft.player != null && minecraft.player.isAlive())
			minecraft.gui.setScreen(null);
	}

	@Override
	public boolean shouldCloseOnEsc() {
		return false;
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	// Deliberately empty: no default background behind the sequence.
	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		// The partial tick keeps the fades smooth between game ticks; all timing below is in ticks
		// from opening.
		float t = age + partial;
		int w = width, h = height;

		// --- blood red that blooms from the flash ---
		float red = Mth.clamp(t / 12f, 0f, 1f) * (1f - Mth.clamp((t - 30f) / 40f, 0f, 1f));
		// --- collapse to black: vignette wall + full veil ---
		float dark = Mth.clamp((t - 6f) / 45f, 0f, 1f);
		// Red rises to full by t=12 and then fades out between t=30 and t=70; at full strength the
		// alpha is 150.
		g.fill(0, 0, w, h, ((int) (red * 150f) << 24) | 0x7a0000);
		// vignette wall (radial approximation: inward from each edge)
		int edge = (int) (Math.min(w, h) * 0.5f * dark);
		for (int i = 0; i < 24; i++) {
			int a = (int) (dark * 255f * (i + 1) / 24f);
			// Twenty-four nested bands overlap, each capped at alpha 40, so the edges grow darker
			// than the center and a soft falloff builds up.
			int inset = (edge * (24 - i)) / 24;
			g.fill(0, 0, w, inset, Math.min(a, 40) << 24);
			g.fill(0, h - inset, w, h, Math.min(a, 40) << 24);
			g.fill(0, 0, inset, h, Math.min(a, 40) << 24);
			g.fill(w - inset, 0, w, h, Math.min(a, 40) << 24);
		}
		// Full veil: 215 alpha once dark reaches 1 at t=51, leaving some of the static and text
		// visible.
		g.fill(0, 0, w, h, ((int) (dark * 215f) << 24));

		// --- heartbeat veins pulsing red ---
		float pulse = (float) Math.pow(Math.max(0, Math.sin(t / 22f * Math.PI * 2)), 12);
		g.fill(0, 0, w, h, ((int) (pulse * 60f * (1f - dark * 0.6f)) << 24) | 0x900000);

		// --- static snow ---
		int lines = (int) (60 + 140f * (1f - dark));
		for (int i = 0; i < lines; i++) {
			int x = random.nextInt(w), y = random.nextInt(h);
			int len = 6 + random.nextInt(60);
			g.fill(x, y, x + len, y + 1, random.nextBoolean() ? 0x28FFFFFF : 0x40000000);
		}

		// --- flavor text (scaled so it stays legible at any resolution / GUI scale) ---
		float ui = Math.max(1f, Math.min(w / 440f, h / 270f));
		g.pose().pushMatrix();
		g.pose().scale(ui, ui);
		w = Math.round(w / ui);
		h = Math.round(h / ui);
		if (t > 14f) {
			float in = Mth.clamp((t - 14f) / 10f, 0f, 1f);
			int alpha = (int) (in * 255f);
			// About one frame in nine shifts the title by -4 to 4 and adds the cyan ghost.
			int jitter = random.nextInt(9) == 0 ? random.nextInt(9) - 4 : 0;
			// the death title - dripping red with a cyan split on the glitch frames
			g.pose().pushMatrix();
			g.pose().translate(w / 2f + jitter, h / 2f - 34f);
			g.pose().scale(3.2f, 3.2f);
			Component title = Component.translatable("gui.insidethebackrooms.death.title");
			int tw = font.width(title);
			g.text(font, title, -tw / 2 + 1, 1, (alpha << 24) | 0x300000, false);
			g.text(font, title, -tw / 2, 0, (alpha << 24) | 0xe01818, false);
			if (jitter != 0)
				g.text(font, title, -tw / 2 + 2, 0, ((alpha / 3) << 24) | 0x40ffff, false);
			g.pose().popMatrix();
			// the cause
			if (cause != null)
				g.centeredText(font, cause, w / 2, h / 2 + 4, (alpha << 24) | 0xb8b0b0);
		}
		if (t > 40f) {
			int alpha = (int) (Mth.clamp((t - 40f) / 15f, 0f, 1f) * 255f);
			Component wake = level != null
					? Component.translatable("gui.insidethebackrooms.death.wake",
							level.displayName().copy().withStyle(ChatFormatting.YELLOW))
					: Component.translatable("gui.insidethebackrooms.death.wake_generic");
			g.centeredText(font, wake, w / 2, h / 2 + 26, (alpha << 24) | 0x9a9a9a);
		}
		// Pops the scale pushed before the text, so it must stay balanced whichever branches ran.
		g.pose().popMatrix();
	}
}
