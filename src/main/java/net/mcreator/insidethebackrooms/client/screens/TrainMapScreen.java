/*
 * Shows a clickable transit map where the player picks a destination level and, when allowed,
 * sends a travel action to the server. The static open parses one semicolon-separated argument
 * into fixed state: unlock flag, current level key, active route, visited keys and eater mode.
 * init sizes the map viewport and side panel and creates the buttons. Each frame,
 * extractRenderState recomputes the hovered station and draws markers, tooltip and panel. canGo
 * both enables Depart and gates the packet it sends, and station positions stay meaningless until
 * init has set the viewport fields.
 */
package net.mcreator.insidethebackrooms.client.screens;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;

/** Transit map. Destinations must have been visited, except in eater mode; while a route is
 *  active, a warning is shown for any reachable destination. */
public class TrainMapScreen extends Screen {

	private static final Identifier MAP = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/train_map.png");

	private final BlockPos pos;
	private final boolean unlocked;
	private final String here;
	@Nullable
	private final LevelRoute active;
	private final Set<String> visited;
	private final boolean eater;

	@Nullable
	private String hover;
	@Nullable
	private String selected;
	private MetroButton depart;

	// Map viewport rect (computed in init) + panel rect.
	private int mx0, my0, mw, mh, px0, pw;

	// Animation clock, measured in real time from when the screen was opened.
	private final long opened = Util.getMillis();

	/** Argument format: "unlocked;here;route;visited,list;mode" (trailing parts may be missing). */
	public static void open(BlockPos pos, String arg) {
		// The -1 limit keeps trailing empty fields, so "1;the_hub;;" gives four parts; fields
		// missing entirely are caught by the length checks below.
		String[] parts = arg.split(";", -1);
		Set<String> visited = new HashSet<>();
		// An empty visited field is skipped because "".split(",") returns one empty string, which
		// would otherwise be added as a key.
		if (parts.length > 3 && !parts[3].isEmpty()) {
			visited.addAll(Arrays.asList(parts[3].split(",")));
		}
		// Unlocked only when the first field is exactly "1"; eater mode only when the fifth is
		// exactly "eater".
		Minecraft.getInstance().gui.setScreen(new TrainMapScreen(pos, //
				parts.length > 0 && parts[0].equals("1"), //
				parts.length > 1 ? parts[1] : "", //
				parts.length > 2 ? LevelRoute.byKey(parts[2]) : null, //
				visited, parts.length > 4 && parts[4].equals("eater")));
	}

	private TrainMapScreen(BlockPos pos, boolean unlocked, String here, @Nullable LevelRoute active, Set<String> visited,
			boolean eater) {
		super(Component.translatable(eater ? "gui.insidethebackrooms.train.eater_title" : "gui.insidethebackrooms.train.title"));
		this.eater = eater;
		this.pos = pos;
		this.unlocked = unlocked;
		this.here = here;
		this.active = active;
		this.visited = visited;
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	protected void init() {
		// The map draws on its own strip; the right panel is a clamped-width column.
		int m = 8;
		// Panel width is 28% of the screen, clamped to 150..300: width 854 gives 239 and px0 = 854
		// - 239 - 8 = 607.
		pw = Mth.clamp(width * 28 / 100, 150, 300);
		px0 = width - pw - m;

		int aw = px0 - 2 * m;
		int ah = height - 2 * m;
		// The smaller ratio makes the whole map fit while keeping its aspect ratio: aw 591, ah 464
		// gives s about 0.385, so mw 591, mh 394 and my0 = 8 + 35 = 43, centred vertically.
		float s = Math.min(aw / (float) TrainStations.MAP_W, ah / (float) TrainStations.MAP_H);
		mw = Math.round(TrainStations.MAP_W * s);
		mh = Math.round(TrainStations.MAP_H * s);
		mx0 = m + (aw - mw) / 2;
		my0 = m + (ah - mh) / 2;

		int bw = pw - 16;
		// Depart takes its colour from accent, so it follows the selection; the press rechecks
		// canGo and adds ";eater" to the key in eater mode before closing.
		depart = addRenderableWidget(new MetroButton(px0 + 8, height - m - 58, bw, 24, //
				Component.translatable("gui.insidethebackrooms.train.depart"), b -> {
					if (canGo(selected)) {
						ClientPacketDistributor.sendToServer(new ItbNetwork.Action("train_travel", pos, //
								eater ? selected + ";eater" : selected));
						onClose();
					}
				}, MetroButton.Kind.PRIMARY, this::accent));
		addRenderableWidget(new MetroButton(px0 + 8, height - m - 28, bw, 20, //
				Component.translatable("gui.insidethebackrooms.train.close"), b -> onClose(), //
				MetroButton.Kind.SECONDARY, () -> 0x3A4252));
		// Sets Depart's enabled state from whatever is selected when the widgets are built.
		updateButton();
	}

	/** Depart tinted to the destination line's own colour. */
	private int accent() {
		// Uses the selected level's colour, else red in eater mode and amber otherwise.
		BackroomsLevel l = selected == null ? null : BackroomsLevel.byKey(selected);
		return l != null ? l.color : (eater ? 0xC02838 : 0xE8B020);
	}

	/** 0..1 slow breath for the containment pulse. */
	private float breath() {
		// Swings between 0 and 1 at 1.7 rad/s, a cycle of about 3.7 seconds of real time.
		return 0.5F + 0.5F * Mth.sin((Util.getMillis() - opened) / 1000.0F * 1.7F);
	}

	private boolean hasLine(String key) {
		// "the_void" is the only key without a line, so it is never a destination and is left out
		// of the station counts.
		return !key.equals("the_void");
	}

	private boolean canGo(@Nullable String key) {
		// Eater mode waives only the visited requirement; the unlock flag, the line check and the
		// current-level exclusion still apply, and null is rejected first.
		return key != null && unlocked && (eater || visited.contains(key)) && hasLine(key) && !key.equals(here);
	}

	private void updateButton() {
		// depart is null until init runs, which testSelect can precede.
		if (depart != null)
			depart.active = canGo(selected);
	}

	private float sx(String[] st) {
		// The u fraction is parsed on every call and scaled by the viewport: 0.5 with mx0 16 and
		// mw 591 gives 311.5.
		return mx0 + Float.parseFloat(st[1]) * mw;
	}

	private float sy(String[] st) {
		return my0 + Float.parseFloat(st[2]) * mh;
	}

	@Nullable
	private String stationAt(double x, double y) {
		// Hit radius grows with map width but never drops below 6 px: mw 591 gives about 6.6.
		float r = Math.max(6.0F, mw / 90.0F);
		String best = null;
		// bd starts at the radius squared and shrinks to each hit, so the nearest station inside
		// the radius wins; on equal distance the later one does.
		double bd = r * r;
		for (String[] st : TrainStations.STATIONS) {
			double dx = x - sx(st);
			double dy = y - sy(st);
			double d = dx * dx + dy * dy;
			if (d <= bd) {
				bd = d;
				best = st[0];
			}
		}
		return best;
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		String st = stationAt(event.x(), event.y());
		// Only the left button selects; other clicks, and clicks off any station, go to super so
		// the buttons still receive them.
		if (st != null && event.button() == 0) {
			selected = st;
			updateButton();
			if (minecraft != null)
				minecraft.getSoundManager().play(SimpleSoundInstance.forUI(ItbSounds.get("device.button"), 1.2F));
			return true;
		}
		return super.mouseClicked(event, doubleClick);
	}

	/** Hooks for driving the screen without mouse input. */
	public void testSelect(String key) {
		this.selected = key;
		updateButton();
	}

	public void testFocus() {
		if (depart != null)
			setFocused(depart);
	}

	public void testDepart() {
		// Presses Depart only when it is enabled, through the same handler a click uses.
		if (depart != null && depart.active)
			depart.onPress(new MouseButtonInfo(0, 0));
	}

	private static void ring(GuiGraphicsExtractor g, float cx, float cy, float r, float w, int col) {
		// Plots at least 16 square dots, about 3 per pixel of radius; a width of 2 gives half-size
		// 1, so 2x2-pixel dots.
		int n = Math.max(16, (int) (r * 3));
		for (int i = 0; i < n; i++) {
			double a = i * Math.PI * 2 / n;
			int x = Math.round(cx + (float) Math.cos(a) * r);
			int y = Math.round(cy + (float) Math.sin(a) * r);
			int h = Math.max(1, Math.round(w / 2.0F));
			g.fill(x - h, y - h, x + h, y + h, col);
		}
	}

	private static void disc(GuiGraphicsExtractor g, float cx, float cy, float r, int col) {
		// Fills one horizontal row per whole-pixel dy with half-width sqrt(r^2 - dy^2); the max
		// keeps the root from going negative at the top and bottom rows.
		for (int dy = (int) -r; dy <= r; dy++) {
			int hw = (int) Math.sqrt(Math.max(0.0F, r * r - dy * dy));
			g.fill(Math.round(cx) - hw, Math.round(cy) + dy, Math.round(cx) + hw + 1, Math.round(cy) + dy + 1, col);
		}
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		if (!eater) {
			g.fill(0, 0, width, height, -267777007);
			return;
		}

		g.fill(0, 0, width, height, -233569530);
		// Breathing heartbeat vignette, not a static tint.
		int b = Math.round(18 + 22 * breath());
		for (int i = 0; i < b; i++) {
			int a = Math.round(150 * (1.0F - i / (float) b));
			int c = (a << 24) | 0x2A0508;
			g.fill(0, i, width, i + 1, c);
			g.fill(0, height - 1 - i, width, height - i, c);
			g.fill(i, 0, i + 1, height, c);
			g.fill(width - 1 - i, 0, width - i, height, c);
		}
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		// Background is drawn here before the map; t is seconds since the screen opened and drives
		// the current-level pulse.
		extractBackground(g, mouseX, mouseY, partial);
		float t = (Util.getMillis() - opened) / 1000.0F;

		// A 3-pixel frame sits behind the map.
		g.fill(mx0 - 3, my0 - 3, mx0 + mw + 3, my0 + mh + 3, eater ? 0xFF4A0C14 : 0xFF2A2F3A);

		// Containment map; in eater mode it is reddened and pulses with the heartbeat.
		if (eater) {
			// The whole 1536x1024 texture is scaled into the viewport; in eater mode the tint's
			// red channel pulses from 200 to 230 while green and blue stay fixed.
			g.blit(RenderPipelines.GUI_TEXTURED, MAP, mx0, my0, 0, 0, mw, mh, 1536, 1024, 1536, 1024,
					0xFF000000 | (Math.round(200 + 30 * breath()) << 16) | 0x7A7A);
		} else {
			g.blit(RenderPipelines.GUI_TEXTURED, MAP, mx0, my0, 0, 0, mw, mh, 1536, 1024, 1536, 1024);
		}

		// Recomputed every frame, so the hover ring and tooltip follow the mouse without a move
		// handler.
		hover = stationAt(mouseX, mouseY);
		float sr = Math.max(3.5F, mw / 150.0F);
		for (String[] st : TrainStations.STATIONS) {
			float x = sx(st);
			float y = sy(st);
			String k = st[0];
			// Same rule as canGo except the current level, which is handled first below.
			boolean open = unlocked && (eater || visited.contains(k)) && hasLine(k);

			// The current level always gets the pulsing ring, whatever its open state; the radius
			// swings 1.5 px around 2.2 times sr.
			if (k.equals(here)) {
				// "YOU" = a pulsing ring.
				float pulse = sr * 2.2f + (float) Math.sin(t * 4) * 1.5f;
				ring(g, x, y, pulse, 2, 0xFFFFC030);
			} else if (open) {
				disc(g, x, y, sr * 0.75f, (eater ? 0xFFD8304A : 0xFF3AD06A));
			} else {
				// Unreachable stations are covered by a larger dark disc.
				disc(g, x, y, sr * 1.25f, 0xC0080A0E);
			}
			if (k.equals(selected)) {
				BackroomsLevel l = BackroomsLevel.byKey(k);
				// The selection ring uses the level's colour with alpha forced opaque, or white
				// for an unknown key.
				ring(g, x, y, sr * 2.6f, 3, 0xFF000000 | (l != null ? l.color : 0xFFFFFF));
			}
			if (k.equals(hover)) {
				ring(g, x, y, sr * 1.9f, 2, 0xFFffffff);
			}
		}

		// Hover tooltip.
		if (hover != null) {
			BackroomsLevel l = BackroomsLevel.byKey(hover);
			if (l != null) {
				Component name = l.displayName();
				int tw = font.width(name) + 10;
				// The tooltip shifts left so it stays 4 px inside the right edge.
				int x = Math.min(mouseX + 10, width - tw - 4);
				int y = mouseY - 18;
				g.fill(x, y, x + tw, y + 14, 0xE0101318);
				g.fill(x, y + 13, x + tw, y + 14, 0xFF000000 | l.color);
				g.text(font, name, x + 5, y + 3, 0xFFFFFFFF, false);
			}
		}

		// The panel is drawn before super so the buttons land on top of it.
		panel(g);
		super.extractRenderState(g, mouseX, mouseY, partial);
	}

	private int wrapped(GuiGraphicsExtractor g, Component text, int x, int y, int w, int col) {
		// Draws one line per 10 px step and returns the y below the last line, so callers stack
		// blocks by chaining the result.
		for (var line : font.split(FormattedText.of(text.getString()), w)) {
			g.text(font, line, x, y, col, false);
			y += 10;
		}
		return y;
	}

	private void panel(GuiGraphicsExtractor g) {
		int x = px0;
		int y = 8;
		int w = pw;
		int h = height - 16;
		g.fill(x, y, x + w, y + h, eater ? 0xF0200A0E : 0xF0141820);
		// Thin accent stripe at the top of the panel.
		g.fill(x, y, x + w, y + 2, eater ? (0xFF000000 | (Math.round(140 + 60 * breath()) << 16) | (0x18 << 8) | 0x28) : 0xFFE8B020);

		int tx = x + 8;
		int tw = w - 16;
		int ty = y + 10;
		g.text(font, title.copy().withStyle(ChatFormatting.BOLD), tx, ty, eater ? 0xFFF0C8C8 : 0xFFE8E8EE, false);
		ty += 16;

		if (eater) {
			ty = wrapped(g, Component.translatable("gui.insidethebackrooms.train.eater_count"), tx, ty, tw, 0xFFB07078) + 6;
		} else {
			// Only keys listed in STATIONS count, so visited keys missing from the map never raise
			// "have".
			long total = Arrays.stream(TrainStations.STATIONS).filter(s -> hasLine(s[0])).count();
			long have = Arrays.stream(TrainStations.STATIONS).filter(s -> hasLine(s[0]) && visited.contains(s[0])).count();
			g.text(font, Component.translatable("gui.insidethebackrooms.train.count", have, total), tx, ty, 0xFF8A93A6, false);
			ty += 16;
		}
		g.fill(tx, ty, tx + tw, ty + 1, eater ? 0xFF4A1820 : 0xFF2E3442);
		ty += 8;

		// The locked notice still lets stations be selected; Depart stays off because canGo
		// requires unlocked.
		if (!unlocked) {
			ty = wrapped(g, Component.translatable(eater ? "gui.insidethebackrooms.train.eater_locked" : "gui.insidethebackrooms.train.locked_all"), tx, ty, tw, 0xFFE05050) + 8;
		}

		if (selected == null) {
			wrapped(g, Component.translatable("gui.insidethebackrooms.train.pick"), tx, ty, tw, 0xFFB0B8C8);
			return;
		}

		BackroomsLevel l = BackroomsLevel.byKey(selected);
		if (l == null)
			return;

		// The 1.4x scale is pushed and popped so it affects only the level name.
		g.pose().pushMatrix();
		g.pose().translate(tx, ty);
		g.pose().scale(1.4F, 1.4F);
		g.text(font, l.displayName(), 0, 0, 0xFF000000 | l.color, true);
		g.pose().popMatrix();
		ty += 16;
		ty = wrapped(g, l.tagline().copy().withStyle(ChatFormatting.ITALIC), tx, ty, tw, 0xFF9AA2B2) + 8;

		Component status;
		int col;
		// Status priority: current level, no line, visited, then eater's any-destination note,
		// then not visited.
		if (selected.equals(here)) {
			status = Component.translatable("gui.insidethebackrooms.train.here");
			col = 0xFFFFC030;
		} else if (!hasLine(selected)) {
			status = Component.translatable("gui.insidethebackrooms.train.no_line");
			col = 0xFF9A9AA6;
		} else if (visited.contains(selected)) {
			status = Component.translatable("gui.insidethebackrooms.train.visited");
			col = eater ? 0xFFD8304A : 0xFF3AD06A;
		} else if (eater) {
			status = Component.translatable("gui.insidethebackrooms.train.eater_any");
			col = 0xFFE07080;
		} else {
			status = Component.translatable("gui.insidethebackrooms.train.not_visited");
			col = 0xFFE05050;
		}
		g.fill(tx, ty - 2, tx + 3, ty + 8, col);
		ty = wrapped(g, status, tx + 7, ty, tw - 7, col);

		// Route warning only; travel is still allowed.
		if (active != null && canGo(selected)) {
			ty += 8;
			wrapped(g, Component.translatable("gui.insidethebackrooms.train.route_warning", active.displayName()), tx, ty, tw, 0xFFE0A040);
		}
	}
}
