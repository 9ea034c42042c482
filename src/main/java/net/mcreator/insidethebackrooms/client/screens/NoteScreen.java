/*
 * Shows one note image centred on screen, chosen by note key and the client's language. Its pixel
 * size is looked up once per image identifier and kept in a static map shared by every instance.
 * The constructor settles on both the texture and its dimensions. Each tick advances an age
 * counter that drives the rise-in animation and gates how soon a click can close the screen.
 */
package net.mcreator.insidethebackrooms.client.screens;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;

/**
 * Full-screen view of a single note texture, chosen by key and language with English and a placeholder
 * note as fallbacks. Any click after the opening animation closes it.
 */
public class NoteScreen extends Screen {
	/**
	 * Holds null for images that are missing or unreadable, so containsKey tells an
	 * already-checked absent image apart from one never looked up.
	 */
	private static final Map<Identifier, int[]> SIZES = new HashMap<>();
	private final String key;
	private final Identifier texture;
	private final int texW;
	private final int texH;
	private int age;

	public NoteScreen(String key) {
		super(Component.translatable("gui.insidethebackrooms.note"));
		this.key = key;
		// A locale beginning with "de" selects German; every other locale selects English.
		String lang = Minecraft.getInstance().getLanguageManager().getSelected().startsWith("de") ? "de" : "en";
		Identifier tex = note(key, lang);
		// Tries the key in the chosen language, then the key in English, then the "none" note in
		// the chosen language.
		if (size(tex) == null)
			tex = note(key, "en");
		if (size(tex) == null)
			tex = note("none", lang);
		int[] it = size(tex);
		this.texture = tex;
		// If even the fallback cannot be read, the texture keeps the "none" identifier and 512 ×
		// 512 is used for layout.
		this.texW = it != null ? it[0] : 512;
		this.texH = it != null ? it[1] : 512;
	}

	/**
	 * For example, key "intro" and lang "en" give textures/gui/notes/intro_en.png.
	 */
	private static Identifier note(String key, String lang) {
		return Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/notes/" + key + "_" + lang + ".png");
	}

	private static int[] size(Identifier tex) {
		if (SIZES.containsKey(tex))
			return SIZES.get(tex);
		int[] it = null;
		Optional<Resource> res = Minecraft.getInstance().getResourceManager().getResource(tex);
		if (res.isPresent()) {
			// Decodes the image only to learn its size, and closes both the stream and the image
			// afterwards; a read failure is logged and cached as null.
			try (InputStream in = res.get().open(); NativeImage img = NativeImage.read(in)) {
				it = new int[]{img.getWidth(), img.getHeight()};
			} catch (Exception e) {
				InsidethebackroomsMod.LOGGER.warn("Could not read note {}", tex, e);
			}
		}
		SIZES.put(tex, it);
		return it;
	}

	@Override
	public void tick() {
		age++;
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		g.fillGradient(0, 0, this.width, this.height, 0xB0000000, 0xD8000000);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		super.extractRenderState(g, mouseX, mouseY, partial);
		// Rises from below while the tilt settles to a slight -1.2 degrees.
		float t = Math.min(1F, (age + partial) / 6F);
		float ease = 1F - (1F - t) * (1F - t) * (1F - t); // cubic ease-out
		// Takes the smaller scale so the image fits within 92% of the height and 80% of the width
		// without distortion; for example, a 512 × 512 image on a 480 × 270 screen gets 0.485 and
		// is drawn at 248 × 248.
		float fit = Math.min(this.height * 0.92F / texH, this.width * 0.8F / texW);
		int w = Math.round(texW * fit);
		int h = Math.round(texH * fit);
		int x = (this.width - w) / 2;
		// Starts a quarter of the screen height lower and reaches centre once ease hits 1, after 6
		// ticks.
		int y = (this.height - h) / 2 + Math.round((1F - ease) * this.height * 0.25F);
		g.pose().pushMatrix();
		// Moves to the screen centre, rotates, then moves back, so the tilt pivots around the
		// middle rather than the corner.
		g.pose().translate(this.width / 2F, this.height / 2F);
		g.pose().rotate((float) Math.toRadians(-1.2F + (1F - ease) * 6F));
		g.pose().translate(-this.width / 2F, -this.height / 2F);
		// Four offset copies at low alpha overlap, so the shadow is darkest nearest the paper.
		for (int i = 1; i <= 4; i++) // stamped shadow, not a glow
			g.fill(x + i * 2, y + i * 2, x + w + i * 2, y + h + i * 2, 0x16000000);
		int alpha = Math.round(ease * 255F);
		g.blit(RenderPipelines.GUI_TEXTURED, texture, x, y, 0, 0, w, h, texW, texH, texW, texH, (alpha << 24) | 0x00FFFFFF);
		g.pose().popMatrix();
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// Clicks during the first 8 ticks go to the base screen, so the opening click cannot
		// immediately dismiss the note.
		if (age > 8) {
			this.onClose();
			return true;
		}
		return super.mouseClicked(event, doubleClick);
	}

	@Override
	public void onClose() {
		ClientState.play("item.paper", 0.7f);
		super.onClose();
	}
}
