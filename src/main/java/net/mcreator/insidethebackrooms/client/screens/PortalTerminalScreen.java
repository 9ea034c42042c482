/*
 * Runs a small console puzzle for one portal subsystem. The constructor parses the argument and
 * builds four shuffled program choices, exactly one of them correct. Clicking the correct choice
 * starts a run counter that tick() advances; at 80 ticks it sends one portal_run action to the
 * server. A wrong pick locks input for 50 ticks. Rendering and mouseClicked share frame() and
 * scale(), so the hit boxes line up with the drawn rows.
 */
package net.mcreator.insidethebackrooms.client.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.RealityPortal;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class PortalTerminalScreen extends Screen {

	/**
	 * The decoys are mixed in with the other subsystems' programs to fill the wrong choices.
	 */
	private static final String[] DECOYS = {"defrag_core.exe", "purge_logs.exe", "ping_hub.exe", "self_test.exe"};
	private static final int GREEN = 0xFF40FF80;
	private static final int DIM = 0xFF1C7A40;
	private static final int RED = 0xFFFF5040;
	private static final int BG = 0xF0020A06;

	private final BlockPos pos;
	private final String sub;

	private final String program;
	private final List<String> options = new ArrayList<>();
	private final boolean done;
	/**
	 * Shown as "count of 16" systems in the header line.
	 */
	private final int count;

	/**
	 * Holds -1 before a run starts; from 0 it counts run ticks, and a value of 80 or more means
	 * the run is finished.
	 */
	private int running = -1;
	/**
	 * Ticks left of the lockout after a wrong choice; while it is above zero, clicks are ignored
	 * and no row highlights.
	 */
	private int locked;
	/**
	 * Makes sure the portal_run packet goes out only once per screen.
	 */
	private boolean sent;

	public PortalTerminalScreen(BlockPos pos, String arg) {
		super(Component.literal("M.E.G. TERMINAL"));
		// The argument has the form "sub|done|count", so "x|1|5" gives a done subsystem with count
		// 5. Missing parts give false and 0, and a non-numeric third part throws.
		String[] parts = arg.split("\\|");
		this.pos = pos;
		this.sub = parts[0];
		this.done = parts.length > 1 && parts[1].equals("1");
		this.count = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
		this.program = RealityPortal.PROGRAMS.getOrDefault(sub, "reroute_power.exe");
		// DECOYS alone has four entries, so subList(0, 3) below always fits.
		List<String> others = new ArrayList<>(List.of(DECOYS));
		for (String p : RealityPortal.PROGRAMS.values())
			if (!p.equals(program))
				others.add(p);
		Collections.shuffle(others);
		options.add(program);
		options.addAll(others.subList(0, 3));
		// A second shuffle keeps the correct program from always coming first.
		Collections.shuffle(options);
	}

	public static void open(BlockPos pos, String arg) {
		Minecraft.getInstance().gui.setScreen(new PortalTerminalScreen(pos, arg));
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public void tick() {
		if (locked > 0)
			locked--;
		if (running >= 0) {
			running++; // ~4s boot
			if (running >= 80 && !sent) {
				sent = true;
				ClientPacketDistributor.sendToServer(new ItbNetwork.Action("portal_run", pos, program));
			}
		}
	}

	private float scale() {
		// Fits a 400x250 design box to the window, never below 1: an 800x500 window gives min(2,
		// 2) = 2.
		return Math.max(1F, Math.min(this.width / 400F, this.height / 250F));
	}

	private int[] frame() {
		float s = scale();
		// With s = 2 in an 800x500 window, the frame is 720x440 at (40, 30).
		int w = Math.round(360 * s), h = Math.round(220 * s);
		return new int[]{(this.width - w) / 2, (this.height - h) / 2, w, h};
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		g.fillGradient(0, 0, this.width, this.height, 0xC0000000, 0xE0000000);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		super.extractRenderState(g, mouseX, mouseY, partial);
		int[] f = frame();
		float s = scale();
		g.fill(f[0] - 8, f[1] - 8, f[0] + f[2] + 8, f[1] + f[3] + 8, 0xFF1E2224);
		g.fill(f[0] - 3, f[1] - 3, f[0] + f[2] + 3, f[1] + f[3] + 3, 0xFF0A0C0C);
		g.fill(f[0], f[1], f[0] + f[2], f[1] + f[3], BG); // scanlined CRT
		for (int y = f[1]; y < f[1] + f[3]; y += 3)
			g.fill(f[0], y, f[0] + f[2], y + 1, 0x18000000);

		// After translate and scale, the coordinates below are design units inside the 360x220
		// frame.
		g.pose().pushMatrix();
		g.pose().translate(f[0], f[1]);
		g.pose().scale(s, s);
		int t = this.minecraft.player == null ? 0 : this.minecraft.player.tickCount;
		g.text(font,
				"M.E.G. REALITY PORTAL  //  SUBSYSTEM CONSOLE", 10, 8, GREEN, false);
		g.text(font,
				Component.translatable("gui.insidethebackrooms.portal.systems", count, 16), 10, 20,
				DIM, false);
		g.fill(10, 31, 350, 32, DIM);
		Component subName = Component.translatable("gui.insidethebackrooms.portal.sub." + sub);

		if (done) {
			g.text(font,
					Component.literal("> ").append(subName).append(Component.translatable("gui.insidethebackrooms.portal.already")),
					10, 42, GREEN, false);
			g.text(font,
					Component.translatable("gui.insidethebackrooms.portal.close"), 10, 196, DIM, false);
		} else if (running < 0) {
			g.text(font,
					Component.literal("> ").append(subName).append(Component.translatable("gui.insidethebackrooms.portal.offline")),
					10, 42, RED, false);
			g.text(font,
					Component.translatable("gui.insidethebackrooms.portal.choose"), 10, 58, GREEN, false);
			// Maps the mouse into design units so the hover test matches the scaled rows.
			int mx = Math.round((mouseX - f[0]) / s), my = Math.round((mouseY - f[1]) / s);
			for (int i = 0; i < options.size(); i++) {
				// Rows sit 22 units apart from 78, and each hit box spans y-4 to y+13.
				int y = 78 + i * 22;
				boolean hover = locked == 0 && mx >= 16 && mx <= 344 && my >= y - 4 && my <= y + 13;
				if (hover)
					g.fill(16, y - 4, 344, y + 13, 0xFF0E3A20);
				g.text(font,
						(hover ? "> " : "  ") + "C:\\MEG\\PORTAL\\" + options.get(i), 22, y,
						locked > 0 ? DIM : GREEN, false);
			}
			if (locked > 0)
				g.text(font,
						Component.translatable("gui.insidethebackrooms.portal.error"), 10, 172, RED, false);
			// The cursor toggles every 10 player ticks.
			boolean cursor = (t / 10) % 2 == 0;
			g.text(font, "C:\\MEG\\PORTAL>" + (cursor ? "_" : ""), 10, 196, GREEN, false);
		} else {
			g.text(font, "C:\\MEG\\PORTAL> run " + program, 10, 42, GREEN, false);
			// One log line appears per 12 ticks, capped at six: running 30 shows 3 lines.
			int lines = Math.min(RUN_LINES.length, running / 12 + 1);
			for (int i = 0; i < lines; i++)
				g.text(font, RUN_LINES[i], 10, 58 + i * 14,
						i == RUN_LINES.length - 1 ? GREEN : DIM, false);
			// At running 40, p is 0.5, so the bar is 168 of 336 units wide and reads "50 %".
			float p = Mth.clamp(running / 80F, 0, 1);
			g.fill(10, 150, 350, 164, 0xFF0A2A16);
			g.fill(12, 152, 12 + Math.round(336 * p), 162, GREEN);
			g.text(font, Math.round(p * 100) + " %", 170, 168, GREEN, false);
			if (p >= 1) {
				g.text(font,
						Component.literal("> ").append(subName).append(Component.translatable("gui.insidethebackrooms.portal.online")),
						10, 184, GREEN, false);
			}
		}
		g.pose().popMatrix();
	}

	@Override
	public boolean mouseClicked(net.minecraft.client.input.MouseButtonEvent event, boolean doubleClick) {
		double mouseX = event.x(), mouseY = event.y();
		// Once the subsystem is already done or the run has finished, any click closes the screen.
		if (done || running >= 80) {
			onClose();
			return true;
		}
		// Clicks during a run or a lockout are consumed without effect.
		if (running >= 0 || locked > 0)
			return true;
		int[] f = frame();
		float s = scale();
		// Uses the same mapping as rendering, but keeps doubles instead of rounding.
		double mx = (mouseX - f[0]) / s, my = (mouseY - f[1]) / s;
		for (int i = 0; i < options.size(); i++) {
			int y = 78 + i * 22;
			if (mx >= 16 && mx <= 344 && my >= y - 4 && my <= y + 13) {
				if (options.get(i).equals(program)) {
					running = 0;
				} else {
					locked = 50;
				}
				return true;
			}
		}
		// Clicks outside every row fall through to the default screen handling.
		return super.mouseClicked(event, doubleClick);
	}

	private static final String[] RUN_LINES = {"> loading module ...", "> handshake with portal core ... ok", "> checking interlocks ... ok", "> writing parameters ...", "> verifying ...", "> subsystem responds"};
}
