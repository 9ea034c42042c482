package net.mcreator.insidethebackrooms.client.screens;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.LoreNotes;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.client.LoreClient;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * Full-screen view of one found note. Shown either read-only with a single close plaque, or with
 * a choice between collecting the note and leaving it in place.
 */
public class LoreNoteScreen extends Screen {
	private final LoreNotes.Note note;
	private final BlockPos pos;
	private final boolean collect;
	@Nullable
	private final Screen parent;
	private final Identifier texture;
	private final int texW;
	private final int texH;

	// Plaque names along the bottom; taken counts ticks since the note was collected, -1 while it is still open.
	private final String[] tags;
	private final float[] glow;
	private int age;
	private int taken = -1;

	public LoreNoteScreen(LoreNotes.Note note, BlockPos pos, boolean collect, @Nullable Screen parent) {
		super(Component.translatable("gui.insidethebackrooms.lore.note"));
		this.note = note;
		this.pos = pos;
		this.collect = collect;
		this.parent = parent;
		this.texture = LoreClient.sheet(note.id(), false);
		int[] it = LoreClient.size(texture);
		this.texW = it[0];
		this.texH = it[1];
		// The read-only view shows one plaque; the parent decides whether it reads back or down.
		this.tags = collect ? new String[]{"collect", "leave"} : new String[]{parent != null ? "back" : "down"};
		this.glow = new float[tags.length];
	}

	@Override
	protected void init() {
		// Screen init runs again on resize, so the paper sound plays only on the very first open.
		if (age == 0)
			ClientState.play("item.paper", 0.7f);
	}

	@Override
	public void tick() {
		age++;
		// The counter keeps rising after collection; past 9 ticks the screen closes without a
		// second rustle.
		if (taken >= 0 && ++taken > 9) // the carry-off animation has finished
			leave(false);
	}

	@Override
	public boolean isPauseScreen() {
		return false; // a found note must not pause the world it was found in
	}

	private int tagH() {
		// Plaque height follows the window: 8.5% of its height, clamped to 18..40 px; a 480 px
		// tall window gives 41, clamped to 40.
		return Mth.clamp(Math.round(this.height * 0.085F), 18, 40);
	}

	/**
	 * Returns {x, y, w, h} for plaque i, each four times as wide as tall and the row centred; with
	 * h 40 and two plaques, gap 13 and total 333 px.
	 */
	private int[] tag(int i) {
		int h = tagH();
		int w = h * 4;
		int gap = Math.max(8, h / 3);
		int total = tags.length * w + (tags.length - 1) * gap;
		return new int[]{(this.width - total) / 2 + i * (w + gap), this.height - h - Math.max(6, h / 4), w, h};
	}

	private int tagAt(double mx, double my) {
		for (int i = 0; i < tags.length; i++) {
			int[] t = tag(i);
			// Right and bottom edges are exclusive, so neighbouring plaques never both claim a
			// pixel.
			if (mx >= t[0] && mx < t[0] + t[2] && my >= t[1] && my < t[1] + t[3])
				return i;
		}
		return -1;
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		// Deep veil, lighter above so the drawing stays the subject.
		g.fillGradient(0, 0, this.width, this.height, 0xB8000000, 0xE0000000);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		super.extractRenderState(g, mouseX, mouseY, partial);
		// The opening animation lasts 6 ticks; t then stays at 1.
		float t = Math.min(1F, (age + partial) / 6F);
		float ease = 1F - (1F - t) * (1F - t) * (1F - t); // cubic ease-out
		float away = taken < 0 ? 0F : Math.min(1F, (taken + partial) / 9F); // 0 opaque -> 1 carried off

		int th = tagH();
		// Height left above the plaque row with an 8 px margin; the note is centred in it.
		float room = this.height - th - Math.max(6, th / 4) - 8;
		// Scale to fit 97% of that height or 84% of the width, whichever is tighter, keeping the
		// texture's aspect ratio.
		float fit = Math.min(room * 0.97F / texH, this.width * 0.84F / texW);
		int w = Math.round(texW * fit);
		int h = Math.round(texH * fit);

		float cx = this.width / 2F;
		float cy = 4 + room / 2F;
		g.pose().pushMatrix();
		// Taken: scale down 45%, slide DOWN off the bottom and tilt — read as carried away.
		g.pose().translate(cx, cy + (1F - ease) * this.height * 0.25F + away * away * this.height * 0.75F);
		g.pose().rotate((float) Math.toRadians(-1.2F + (1F - ease) * 6F + away * 14F));
		float sc = 1F - away * 0.45F;
		g.pose().scale(sc, sc);
		// Alpha falls with the square of away, so the note fades slowly at first and quickly near
		// the end.
		int alpha = Math.round(ease * (1F - away * away) * 255F);
		// hard offset shadow (comic stamp), fading as the note is carried off
		for (int i = 1; i <= 4; i++)
			g.fill(-w / 2 + i * 2, -h / 2 + i * 2, -w / 2 + w + i * 2, -h / 2 + h + i * 2, Math.round(0x16 * (1F - away)) << 24);
		// Nearly invisible notes are not drawn at all.
		if (alpha > 3)
			g.blit(RenderPipelines.GUI_TEXTURED, texture, -w / 2, -h / 2, 0, 0, w, h, texW, texH, texW, texH, alpha << 24 | 0x00FFFFFF);
		g.pose().popMatrix();
		// Titles and plaques fade linearly while the note is carried off.
		int ta = Math.round(ease * (1F - away) * 255F);
		if (ta > 8) {
			g.text(this.font, Component.translatable("lore.insidethebackrooms.note." + note.id()), 8, 8, (ta << 24) | 0x00E8E0C8, true);
			if (!collect) {
				g.text(this.font, Component.translatable("lore.insidethebackrooms.chapter." + note.chapter()), 8, 20, (ta << 24) | 0x009A9486, true);
				if (note.key())
					g.text(this.font, Component.translatable("gui.insidethebackrooms.lore.key"), 8, 32, (ta << 24) | 0x00D03A32, true);
			}
		}

		// Choice plaques along the bottom, straightening and lifting under the cursor.
		int over = taken < 0 && age > 4 ? tagAt(mouseX, mouseY) : -1;
		for (int i = 0; i < tags.length; i++) {
			// Glow moves 30% of the way toward its target each frame, so it eases in and out.
			glow[i] += ((i == over ? 1F : 0F) - glow[i]) * 0.3F;
			int[] r = tag(i);
			// Plaque art is looked up per language by its tag name.
			Identifier tex = LoreClient.tex("tag_" + tags[i] + "_" + LoreClient.lang());
			int[] ts = LoreClient.size(tex);
			int shade = Math.round(205 + 50 * glow[i]);
			g.pose().pushMatrix();
			g.pose().translate(r[0] + r[2] / 2F, r[1] + r[3] / 2F + (1F - ease) * 30F);
			// Plaques alternate their tilt and straighten as their glow rises.
			g.pose().rotate((float) Math.toRadians((i % 2 == 0 ? -1.5F : 1.2F) * (1F - glow[i])));
			float k = 1F + glow[i] * 0.06F;
			g.pose().scale(k, k);
			g.fill(-r[2] / 2 + 3, -r[3] / 2 + 4, r[2] / 2 + 2, r[3] / 2 + 3, Math.round(ta * 0.3F) << 24);
			if (ta > 3)
				g.blit(RenderPipelines.GUI_TEXTURED, tex, -r[2] / 2, -r[3] / 2, 0, 0, r[2], r[3], ts[0], ts[1], ts[0], ts[1], (ta << 24) | (shade << 16) | (shade << 8) | shade);
			g.pose().popMatrix();
		}
	}

	private void press(int i) {
		// Blocks a second press once collection has started, so the server never gets two collect
		// actions.
		if (i < 0 || taken >= 0)
			return;
		if ("collect".equals(tags[i])) {
			ClientPacketDistributor.sendToServer(new ItbNetwork.Action("lore_collect", pos, note.id()));
			ClientState.play("lore.collect", 1f);
			// The screen stays open while the carry-off animation runs; tick closes it.
			taken = 0;
		} else
			leave(true);
	}

	private void leave(boolean rustle) {
		if (rustle)
			ClientState.play("item.paper", 0.7f);
		// Only a note opened without a parent screen calls release before closing.
		if (parent == null)
			LoreClient.release();
		this.minecraft.gui.setScreen(parent);
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// Clicks in the first 6 ticks, during the opening animation, fall through to the default
		// handling.
		if (age > 6 && taken < 0) {
			int i = tagAt(event.x(), event.y());
			if (i >= 0) {
				press(i);
				return true;
			}
		}
		return super.mouseClicked(event, doubleClick);
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		int key = event.key();
		// Enter triggers the first plaque, which is collect whenever collect is set.
		if (collect && taken < 0 && age > 6 && (key == 257 || key == 335)) { // enter/keypad-enter = carry away
			press(0);
			return true;
		}
		// Escape closes the paper through onClose below, keeping the in-world copy.
		return super.keyPressed(event);
	}

	@Override
	public void onClose() {
		// After collection, Escape is ignored so the carry-off animation can finish.
		if (taken < 0)
			leave(true);
	}

	/** Presses a tag by name as if its plaque were clicked. */
	public void test(String what) {
		// Every matching tag is pressed; the guard in press stops repeats after a collect.
		for (int i = 0; i < tags.length; i++)
			if (tags[i].equals(what))
				press(i);
	}
}
