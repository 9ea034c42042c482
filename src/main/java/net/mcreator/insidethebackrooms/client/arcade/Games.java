/*
 * Builds and runs a set of small arcade games that share one base class, each reacting to mouse
 * clicks, key codes or typed characters and drawing itself every frame. `create` maps a text id to
 * a new game instance. Each game keeps its own state in fields, changes it in `update` from the
 * inherited `tick` counter and `rnd` generator, changes it again in the input handlers, and
 * reports the outcome through `end(win)`. The render methods only read that state and draw it with
 * the inherited `box` and `text` helpers, using fixed pixel coordinates. Click hit tests repeat
 * the same rectangles that render draws, so the two must change together.
 */
package net.mcreator.insidethebackrooms.client.arcade;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.lwjgl.glfw.GLFW;

public final class Games {

	/**
	 * Colours are packed as ARGB ints, with the top byte as alpha; 0xFF means fully opaque.
	 */
	static final int WHITE = 0xFFFFFFFF;
	static final int GREY = 0xFFA0A0A0;
	static final int GREEN = 0xFF40FF70;
	static final int RED = 0xFFFF4040;
	static final int YELLOW = 0xFFFFD020;

	private Games() {
	}

	/** Game id -> instance. Unknown ids fall back to reaction time. */
	public static ArcadeGame create(String id) {
		// Every call returns a fresh instance, so a game's state is never carried from one session
		// into the next. Matching is exact and case-sensitive, so "Snake" falls through to the
		// default branch like any other unknown id.
		return switch (id) {
			case "simon" -> new Simon();
			case "timing" -> new Timing();
			case "whack" -> new Whack();
			case "slots" -> new Slots();
			case "snake" -> new Snake();
			case "pong" -> new Pong();
			case "breakout" -> new Breakout();
			case "flap" -> new Flap();
			case "invaders" -> new Invaders();
			case "memory" -> new Memory();
			case "dodge" -> new Dodge();
			case "crossing" -> new Crossing();
			case "beat" -> new Beat();
			case "target" -> new Target();
			case "maze" -> new Maze();
			case "math" -> new QuickMath();
			case "typing" -> new Typing();
			case "stacker" -> new Stacker();
			case "lights" -> new LightsOut();
			case "mines" -> new Mines();
			case "catch" -> new Catch();
			case "highway" -> new Highway();
			case "code" -> new CodeBreaker();
			case "shells" -> new Shells();
			default -> new Reaction();
		};
	}

	// ================================================================ CLASSIC

	static class Reaction extends ArcadeGame {
		/**
		 * Rounds passed so far; the third successful click ends the game with a win.
		 */
		int round;
		/**
		 * Tick at which the box turns green, randomised to 30 to 79 for the first round.
		 */
		int waitUntil = 30 + rnd.nextInt(50);
		/**
		 * Tick at which the box turned green, or -1 while still waiting; this value is what
		 * separates an early click from a valid one.
		 */
		int greenAt = -1;

		@Override
		public String title() {
			return "QUICK DRAW";
		}

		@Override
		public String help() {
			return "CLICK WHEN IT TURNS GREEN - 3 ROUNDS";
		}

		@Override
		protected void update() {
			// Turning green is recorded once per round, and the reaction window is measured from
			// that tick.
			if (greenAt < 0 && tick >= waitUntil) {
				greenAt = tick;
			}
			// A player who has not clicked more than 12 ticks after green loses. With the
			// 20-ticks-per-second scale the other timers display, that is just over half a second.
			if (greenAt >= 0 && tick - greenAt > 12) {
				end(false);
			}
		}

		@Override
		public void click(double mx, double my, int button) {
			// A click while the box is still red counts as a false start and loses at once.
			if (greenAt < 0) {
				end(false);
				return;
			}
			beep(1);
			if (++round >= 3) {
				end(true);
			} else {
				greenAt = -1;
				// Each later round waits 25 to 84 ticks from the current tick, so the player
				// cannot learn the rhythm.
				waitUntil = tick + 25 + rnd.nextInt(60);
			}
		}

		@Override
		public void key(int key) {
			if (action(key)) {
				click(0, 0, 0);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			boolean green = greenAt >= 0;
			box(g, 60, 35, 200, 145, green ? 0xFF20E040 : 0xFFB01818);
			text(g, f, green ? "CLICK!" : "WAIT...", 130, 85, WHITE);
			// The cap keeps the label at 3/3 after the final click, when round reaches 3.
			text(g, f, "ROUND " + Math.min(round + 1, 3) + "/3", 130, 160, GREY);
		}
	}

	static class Simon extends ArcadeGame {
		/**
		 * Pads to flash, each 0 to 3. It starts with three entries and grows by one after each
		 * correct repeat, up to six.
		 */
		final List<Integer> seq = new ArrayList<>();
		int showIndex;
		int inputIndex;
		int flashPad = -1;
		int flashUntil;
		int start;
		/**
		 * Starts in showing mode with `start` at 0, so playback begins at the first multiple of 16
		 * ticks.
		 */
		boolean showing = true;

		Simon() {
			for (int i = 0; i < 3; i++) {
				seq.add(rnd.nextInt(4));
			}
		}

		@Override
		public String title() {
			return "SIMON SAYS";
		}

		@Override
		public String help() {
			return "WATCH THE COLOURS, THEN CLICK THEM IN ORDER - 6 LONG";
		}

		void flash(int p) {
			flashPad = p;
			// A pad stays lit for 8 ticks; render compares tick against `flashUntil`.
			flashUntil = tick + 8;
			beep(p);
		}

		@Override
		protected void update() {
			// Playback steps every 16 ticks after `start`. The check `tick > start` skips the
			// first tick so the first flash does not fire immediately. Once every pad has been
			// shown, one more step switches to input mode.
			if (showing && (tick - start) % 16 == 0 && tick > start) {
				if (showIndex < seq.size()) {
					flash(seq.get(showIndex++));
				} else {
					showing = false;
					inputIndex = 0;
				}
			}
		}

		@Override
		public void click(double mx, double my, int button) {
			if (showing) {
				return;
			}
			for (int p = 0; p < 4; p++) {
				// Pads form a 2x2 grid: p%2 picks the column and p/2 the row. Pad 3, for example,
				// sits at (135, 100). Render uses the same layout.
				int px = 40 + (p % 2) * 95, py = 30 + (p / 2) * 70;
				if (inside(mx, my, px, py, px + 85, py + 60)) {
					flash(p);
					// Any wrong pad ends the game. A correct full repeat of a six-long sequence
					// wins; a shorter one gets one random pad appended and is replayed from index
					// 0.
					if (seq.get(inputIndex) != p) {
						end(false);
					} else if (++inputIndex >= seq.size()) {
						if (seq.size() >= 6) {
							end(true);
						} else {
							seq.add(rnd.nextInt(4));
							showing = true;
							showIndex = 0;
							start = tick;
						}
					}
				}
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			int[] cols = {0xFFC02020, 0xFF20A040, 0xFF2040C0, 0xFFD0C020};
			int[] lit = {0xFFFF6060, 0xFF60FF80, 0xFF6080FF, 0xFFFFFF70};
			for (int p = 0; p < 4; p++) {
				int px = 40 + (p % 2) * 95, py = 30 + (p / 2) * 70;
				box(g, px, py, px + 85, py + 60, p == flashPad && tick < flashUntil ? lit[p] : cols[p]);
			}
			text(g, f, showing ? "WATCH" : "REPEAT  " + inputIndex + "/" + seq.size(), 130, 12, WHITE);
		}
	}

	static class Timing extends ArcadeGame {
		/**
		 * Marker position across the bar, from 0 to 1, bouncing between the ends.
		 */
		float marker;
		float dir = 1;
		float zoneA;
		float zoneB;
		int hits;
		int misses;

		Timing() {
			newZone();
		}

		void newZone() {
			// The zone narrows by 0.015 per hit: 0.12, 0.105, 0.09, 0.075. Its start lies in
			// [0.15, 0.85 - w), so the end never passes 0.85.
			float w = 0.12f - hits * 0.015f;
			zoneA = 0.15f + rnd.nextFloat() * (0.7f - w);
			zoneB = zoneA + w;
		}

		@Override
		public String title() {
			return "STOP THE LIGHT";
		}

		@Override
		public String help() {
			return "SPACE / CLICK IN THE GREEN ZONE - 4 HITS, 2 MISSES ALLOWED";
		}

		@Override
		protected void update() {
			// The marker also speeds up per hit, from 0.018 to 0.036 per tick at three hits.
			marker += dir * (0.018f + hits * 0.006f);
			if (marker > 1 || marker < 0) {
				// Overshoot is clamped back onto the bar before reversing, so the marker never
				// renders outside it.
				marker = Math.max(0, Math.min(1, marker));
				dir = -dir;
			}
		}

		void press() {
			// Both zone edges count as hits. Each miss costs one of two allowed misses, and hits
			// and misses are counted independently.
			if (marker >= zoneA && marker <= zoneB) {
				beep(1);
				if (++hits >= 4) {
					end(true);
				} else {
					newZone();
				}
			} else {
				beep(3);
				if (++misses >= 2) {
					end(false);
				}
			}
		}

		@Override
		public void click(double mx, double my, int button) {
			press();
		}

		@Override
		public void key(int key) {
			if (action(key)) {
				press();
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			int bx = 20, bw = 220, by = 85;
			box(g, bx, by, bx + bw, by + 20, 0xFF202028);
			// Zone fractions are scaled by the 220-pixel bar width. A zone at 0.4 to 0.52, for
			// example, spans x 108 to 134.4.
			box(g, bx + zoneA * bw, by, bx + zoneB * bw, by + 20, 0xFF20C040);
			int m = bx + (int) (marker * bw);
			box(g, m - 2, by - 8, m + 2, by + 28, WHITE);
			text(g, f, "HITS " + hits + "/4    MISSES " + misses + "/2", 130, 160, GREY);
		}
	}

	static class Whack extends ArcadeGame {
		/**
		 * Index 0 to 8 of the lit cell, or -1 when none is lit; -1 makes the next update spawn a
		 * new light.
		 */
		int mole = -1;
		int moleUntil;
		int hits;
		int spawned;

		@Override
		public String title() {
			return "WHACK-A-LIGHT";
		}

		@Override
		public String help() {
			return "CLICK THE LIGHT BEFORE IT GOES OUT - 12 OF 20";
		}

		@Override
		protected void update() {
			// A new light appears when the last one was hit or has expired. After the twentieth
			// light the game ends, and the win needs at least 12 hits.
			if (mole < 0 || tick > moleUntil) {
				if (spawned >= 20) {
					end(hits >= 12);
					return;
				}
				mole = rnd.nextInt(9);
				// Lifetime shrinks by one tick per four spawns, capped at 6: 16 ticks at first,
				// down to 11 ticks from spawn 20.
				moleUntil = tick + 16 - Math.min(6, spawned / 4);
				spawned++;
			}
		}

		@Override
		public void click(double mx, double my, int button) {
			for (int c = 0; c < 9; c++) {
				int cx = 55 + (c % 3) * 55, cy = 30 + (c / 3) * 50;
				// Only the lit cell scores. Clicking an empty cell costs nothing, and the hit
				// light is cleared so it cannot be scored twice.
				if (inside(mx, my, cx, cy, cx + 40, cy + 40) && c == mole) {
					hits++;
					mole = -1;
					beep(2);
				}
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (int c = 0; c < 9; c++) {
				int cx = 55 + (c % 3) * 55, cy = 30 + (c / 3) * 50;
				box(g, cx, cy, cx + 40, cy + 40, c == mole ? YELLOW : 0xFF303038);
			}
			text(g, f, "HITS " + hits + "  (12 of 20)", 130, 12, WHITE);
		}
	}

	static class Slots extends ArcadeGame {
		static final String[] SYM = {"7", "BAR", "♦", "♥", "$"};
		static final int[] COL = {0xFFE02020, 0xFF202020, 0xFF2060E0, 0xFFE03060, 0xFF20A040};
		/**
		 * Symbol index shown on each reel's centre line.
		 */
		final int[] reel = new int[3];
		/**
		 * Number of reels already stopped. Reels are stopped left to right, and only reels at or
		 * past this index keep spinning.
		 */
		int stopped;

		Slots() {
			for (int i = 0; i < 3; i++) {
				reel[i] = rnd.nextInt(SYM.length);
			}
		}

		@Override
		public String title() {
			return "LUCKY 7";
		}

		@Override
		public String help() {
			return "SPACE / CLICK STOPS A REEL - THREE ALIKE WINS";
		}

		@Override
		protected void update() {
			for (int i = stopped; i < 3; i++) {
				// Reel 0 advances every 4 ticks and reels 1 and 2 every 3 ticks, because
				// `Math.min(i, 1)` is 0 only for the first reel.
				if (tick % (4 - Math.min(i, 1)) == 0) {
					reel[i] = (reel[i] + 1) % SYM.length;
				}
			}
		}

		void stop() {
			if (rnd.nextFloat() < 0.2f) {
				reel[stopped] = (reel[stopped] + 1) % SYM.length; // sometimes slips one symbol further
			}
			beep(stopped);
			// The outcome is judged once the third reel stops; only three equal symbol indices
			// win.
			if (++stopped == 3) {
				end(reel[0] == reel[1] && reel[1] == reel[2]);
			}
		}

		@Override
		public void click(double mx, double my, int button) {
			stop();
		}

		@Override
		public void key(int key) {
			if (action(key)) {
				stop();
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (int i = 0; i < 3; i++) {
				int rx = 30 + i * 70, ry = 45;
				box(g, rx, ry, rx + 60, ry + 80, i < stopped ? 0xFFF8F4E8 : 0xFFE0DCD0);
				for (int k = -1; k <= 1; k++) {
					// Draws the symbol above and below the centre line as well; `floorMod` wraps
					// index -1 to the last symbol.
					int s = Math.floorMod(reel[i] + k, SYM.length);
					// Neighbour symbols keep their RGB but take alpha 0x60, so they show faded.
					int color = k == 0 ? COL[s] : (COL[s] & 0x00FFFFFF) | 0x60000000;
					g.pose().pushMatrix();
					g.pose().translate(rx + 30, ry + 40 + k * 26);
					g.pose().scale(k == 0 ? 2.2f : 1.5f, k == 0 ? 2.2f : 1.5f);
					g.text(f, SYM[s], -f.width(SYM[s]) / 2, -4, color, false);
					g.pose().popMatrix();
				}
			}
			// The red bar marks the centre line that decides the result.
			box(g, 22, 84, 238, 86, 0xFFFF3030);
		}
	}

	// ================================================================ SNAKE

	static class Snake extends ArcadeGame {
		/**
		 * Grid is 20x14 cells of 12 pixels, drawn from offset (10, 16).
		 */
		static final int GW = 20, GH = 14, C = 12, OX = 10, OY = 16;
		/**
		 * Snake cells as {x, y}, with the head first and the tail last.
		 */
		final ArrayDeque<int[]> body = new ArrayDeque<>();
		/**
		 * Direction changes are buffered in `nextX`/`nextY` and applied only at the next move, so
		 * several key presses between moves cannot turn the snake back into itself.
		 */
		int dirX = 1, dirY, nextX = 1, nextY, foodX, foodY, eaten;

		Snake() {
			for (int i = 0; i < 3; i++) {
				// Builds x = 4, 5, 6 on row 7 with `addFirst`, so the head is (6, 7) and the snake
				// faces right.
				body.addFirst(new int[] {4 + i, 7});
			}
			food();
		}

		void food() {
			// Retries random cells until one is off the body. Ten eats at most make a 13-cell
			// body, so free cells always remain.
			do {
				foodX = rnd.nextInt(GW);
				foodY = rnd.nextInt(GH);
			} while (occupied(foodX, foodY));
		}

		boolean occupied(int x, int y) {
			for (int[] p : body) {
				if (p[0] == x && p[1] == y) {
					return true;
				}
			}
			return false;
		}

		@Override
		public String title() {
			return "SNAKE";
		}

		@Override
		public String help() {
			return "ARROWS / WASD - EAT 10";
		}

		@Override
		public void key(int key) {
			int x = dx(key), y = dy(key);
			// Only perpendicular turns are accepted, checked against the current direction, so a
			// reversal key is ignored.
			if (x != 0 && dirX == 0) {
				nextX = x;
				nextY = 0;
			} else if (y != 0 && dirY == 0) {
				nextX = 0;
				nextY = y;
			}
		}

		@Override
		protected void update() {
			// Moves every 5 ticks at first, one tick faster per three eaten, down to every 2
			// ticks. For example, eaten 6 gives a move every 3 ticks.
			if (tick % Math.max(2, 5 - eaten / 3) != 0) {
				return;
			}
			dirX = nextX;
			dirY = nextY;
			int[] head = body.peekFirst();
			int hx = head[0] + dirX, hy = head[1] + dirY;
			// Leaving the grid or hitting any body cell loses. The tail is still in `body` at this
			// point, so moving into the cell the tail is about to leave also counts as a
			// collision.
			if (hx < 0 || hy < 0 || hx >= GW || hy >= GH || occupied(hx, hy)) {
				end(false);
				return;
			}
			body.addFirst(new int[] {hx, hy});
			if (hx == foodX && hy == foodY) {
				beep(1);
				if (++eaten >= 10) {
					end(true);
				} else {
					food();
				}
			} else {
				// Without food the tail is dropped, so the length stays the same; eating skips
				// this step and the snake grows by one.
				body.pollLast();
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			box(g, OX - 2, OY - 2, OX + GW * C + 2, OY + GH * C + 2, 0xFF1A3A1A);
			box(g, OX, OY, OX + GW * C, OY + GH * C, 0xFF050A05);
			box(g, OX + foodX * C + 3, OY + foodY * C + 3, OX + foodX * C + C - 3, OY + foodY * C + C - 3, RED);
			boolean first = true;
			for (int[] p : body) {
				box(g, OX + p[0] * C + 1, OY + p[1] * C + 1, OX + p[0] * C + C - 1, OY + p[1] * C + C - 1,
						first ? 0xFFA0FF60 : 0xFF40C040);
				first = false;
			}
			text(g, f, "EATEN " + eaten + "/10", 130, OY - 12, WHITE);
		}
	}

	// ================================================================ PONG

	static class Pong extends ArcadeGame {
		/**
		 * `py` is the player paddle centre, `cy` the computer paddle centre, (`bx`, `by`) the ball
		 * and (`vx`, `vy`) its velocity per tick.
		 */
		double py = 95, cy = 95, bx = 130, by = 95, vx = 2.6, vy = 1.2;
		int me, cpu;
		/**
		 * Last key direction, consumed by one update so a key press moves the paddle 5 pixels
		 * once.
		 */
		int keyDir;

		@Override
		public String title() {
			return "PONG";
		}

		@Override
		public String help() {
			return "MOUSE OR W/S - FIRST TO 3";
		}

		@Override
		public void key(int key) {
			keyDir = dy(key);
		}

		@Override
		protected void update() {
			if (keyDir != 0) {
				py += keyDir * 5;
				keyDir = 0;
			} else {
				// Without a key press the paddle eases 35% of the way toward the mouse y each
				// tick.
				py += (my - py) * 0.35;
			}
			py = Math.max(20, Math.min(170, py));
			// The computer paddle follows the ball y at a capped speed: 2.1 pixels per tick plus
			// 0.2 per point scored by either side.
			cy += Math.max(-(2.1 + (me + cpu) * 0.2), Math.min(2.1 + (me + cpu) * 0.2, by - cy));

			bx += vx;
			by += vy;
			if (by < 4 || by > 186) {
				vy = -vy;
			}
			// The velocity sign check keeps the ball from bouncing twice on one paddle. Each
			// player return speeds it up by 6%, and the hit offset from the paddle centre bends
			// vy.
			if (bx < 18 && Math.abs(by - py) < 20 && vx < 0) {
				vx = -vx * 1.06;
				vy += (by - py) * 0.08;
				beep(1);
			}
			if (bx > 242 && Math.abs(by - cy) < 20 && vx > 0) {
				vx = -vx * 1.04;
				vy += (by - cy) * 0.06;
				beep(2);
			}
			// A ball past the left edge scores for the computer, past the right edge for the
			// player. After a point the ball restarts from the centre toward the side that
			// conceded.
			if (bx < 0 || bx > 260) {
				boolean cpuScored = bx < 0;
				if (cpuScored) {
					cpu++;
				} else {
					me++;
				}
				beep(3);
				if (me >= 3 || cpu >= 3) {
					end(me >= 3);
					return;
				}
				bx = 130;
				by = 95;
				vx = cpuScored ? -2.6 : 2.6;
				vy = rnd.nextDouble() * 2 - 1;
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (int y = 0; y < 190; y += 12) {
				box(g, 129, y, 131, y + 6, 0xFF404040);
			}
			box(g, 10, py - 18, 14, py + 18, WHITE);
			box(g, 246, cy - 18, 250, cy + 18, WHITE);
			box(g, bx - 3, by - 3, bx + 3, by + 3, WHITE);
			text(g, f, me + "   " + cpu, 130, 6, WHITE);
		}
	}

	static class Breakout extends ArcadeGame {
		/**
		 * Eight columns by three rows of bricks; index i sits at column i%8 and row i/8.
		 */
		final boolean[] bricks = new boolean[24];
		double px = 130, bx = 130, by = 160, vx = 1.8, vy = -2.4;
		int lives = 3;
		/**
		 * Bricks still standing; reaching zero wins.
		 */
		int left = 24;
		int keyDir;

		Breakout() {
			Arrays.fill(bricks, true);
		}

		@Override
		public String title() {
			return "BRICK BREAKER";
		}

		@Override
		public String help() {
			return "MOUSE OR A/D - CLEAR THE WALL, 3 BALLS";
		}

		@Override
		public void key(int key) {
			keyDir = dx(key);
		}

		@Override
		protected void update() {
			if (keyDir != 0) {
				px += keyDir * 8;
				keyDir = 0;
			} else {
				px += (mx - px) * 0.4;
			}
			px = Math.max(22, Math.min(238, px));
			bx += vx;
			by += vy;
			if (bx < 3 || bx > 257) {
				vx = -vx;
			}
			if (by < 3) {
				vy = -vy;
			}
			// The paddle catches the ball only in the 174 to 180 band and only while it falls. The
			// new vx depends on where it hit: 10 pixels right of centre gives vx 1.2.
			if (by > 174 && by < 180 && Math.abs(bx - px) < 22 && vy > 0) {
				vy = -Math.abs(vy);
				vx = (bx - px) * 0.12;
				beep(1);
			}
			for (int i = 0; i < 24; i++) {
				if (bricks[i]) {
					int x0 = 10 + (i % 8) * 30, y0 = 20 + (i / 8) * 14;
					// At most one brick breaks per tick because of the `break`, and the ball
					// always bounces vertically off it.
					if (inside(bx, by, x0, y0, x0 + 28, y0 + 12)) {
						bricks[i] = false;
						vy = -vy;
						beep(2);
						if (--left == 0) {
							end(true);
							return;
						}
						break;
					}
				}
			}
			if (by > 190) {
				beep(3);
				if (--lives == 0) {
					end(false);
					return;
				}
				// A lost ball relaunches from the paddle x. Its upward speed grows by 0.03 per
				// brick already cleared, so with 10 cleared vy is -2.7.
				bx = px;
				by = 160;
				vx = 1.8;
				vy = -2.4 - (24 - left) * 0.03;
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			int[] rows = {0xFFE04040, 0xFFE0A040, 0xFF40C0E0};
			for (int i = 0; i < 24; i++) {
				if (bricks[i]) {
					int x0 = 10 + (i % 8) * 30, y0 = 20 + (i / 8) * 14;
					box(g, x0, y0, x0 + 28, y0 + 12, rows[i / 8]);
				}
			}
			box(g, px - 22, 176, px + 22, 180, WHITE);
			box(g, bx - 3, by - 3, bx + 3, by + 3, YELLOW);
			text(g, f, "BALLS " + lives, 130, 6, GREY);
		}
	}

	static class Flap extends ArcadeGame {
		/**
		 * Bird height and vertical speed; a flap sets the speed to -3.6, which moves the bird
		 * upward.
		 */
		double y = 95, v;
		/**
		 * Pipes stored as {x, gapTop, passedFlag}; the gap is 58 pixels tall.
		 */
		final List<double[]> pipes = new ArrayList<>();
		int passed;

		@Override
		public String title() {
			return "FLAP";
		}

		@Override
		public String help() {
			return "SPACE / CLICK TO FLAP - THROUGH 8 GAPS";
		}

		void flap() {
			v = -3.6;
			beep(0);
		}

		@Override
		public void click(double mx, double my, int b) {
			flap();
		}

		@Override
		public void key(int key) {
			if (action(key) || dy(key) < 0) {
				flap();
			}
		}

		@Override
		protected void update() {
			// Gravity and pipes wait 20 ticks so the player can get ready.
			if (tick < 20) {
				return;
			}
			v += 0.3;
			y += v;
			if (tick % 70 == 0) {
				pipes.add(new double[] {270, 40 + rnd.nextInt(90), 0});
			}
			for (double[] p : pipes) {
				p[0] -= 2.2;
				// A pipe counts as passed once its x drops below 50, left of the bird's 54 to 66
				// span. The flag keeps it from being counted twice.
				if (p[2] == 0 && p[0] < 50) {
					p[2] = 1;
					if (++passed >= 8) {
						end(true);
						return;
					}
					beep(1);
				}
				// While the pipe overlaps the bird's columns, any part of the bird's 10-pixel
				// height outside the gap is a crash.
				if (p[0] < 66 && p[0] + 20 > 54 && (y - 5 < p[1] || y + 5 > p[1] + 58)) {
					end(false);
					return;
				}
			}
			pipes.removeIf(p -> p[0] < -30);
			if (y < 0 || y > 190) {
				end(false);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (double[] p : pipes) {
				box(g, p[0], 0, p[0] + 20, p[1], 0xFF30A030);
				box(g, p[0], p[1] + 58, p[0] + 20, 190, 0xFF30A030);
			}
			box(g, 54, y - 5, 66, y + 5, YELLOW);
			box(g, 63, y - 3, 66, y - 1, 0xFF000000);
			text(g, f, passed + "/8", 130, 6, WHITE);
		}
	}

	static class Invaders extends ArcadeGame {
		/**
		 * Falling enemies as {x, y, speed}.
		 */
		final List<double[]> enemies = new ArrayList<>();
		/**
		 * Player shots as {x, y}.
		 */
		final List<double[]> shots = new ArrayList<>();
		double px = 130;
		int killed, landed;
		int cooldown;
		int keyDir;

		@Override
		public String title() {
			return "SPACE DEFENSE";
		}

		@Override
		public String help() {
			return "MOUSE OR A/D, CLICK / SPACE TO SHOOT - 15 DOWN";
		}

		void shoot() {
			if (cooldown > 0) {
				return;
			}
			// A cooldown of 7 ticks between shots, counted down in update.
			cooldown = 7;
			shots.add(new double[] {px, 170});
			beep(2);
		}

		@Override
		public void click(double mx, double my, int b) {
			shoot();
		}

		@Override
		public void key(int key) {
			if (action(key)) {
				shoot();
			}
			keyDir = dx(key);
		}

		@Override
		protected void update() {
			if (cooldown > 0) {
				cooldown--;
			}
			if (keyDir != 0) {
				px += keyDir * 9;
				keyDir = 0;
			} else {
				px += (mx - px) * 0.4;
			}
			px = Math.max(10, Math.min(250, px));
			// Spawns every 34 ticks, one tick sooner per kill, down to every 14. Fall speed also
			// rises by 0.03 per kill.
			if (tick % Math.max(14, 34 - killed) == 0) {
				enemies.add(new double[] {12 + rnd.nextInt(236), -10, 0.5 + rnd.nextDouble() * 0.5 + killed * 0.03});
			}
			for (double[] s : shots) {
				s[1] -= 5;
			}
			for (double[] e : enemies) {
				e[1] += e[2];
				for (double[] s : shots) {
					if (Math.abs(s[0] - e[0]) < 9 && Math.abs(s[1] - e[1]) < 8) {
						// Hit enemies and used shots are moved to out-of-range y values (999 and
						// -99), so the `removeIf` calls below drop them. This avoids changing the
						// lists while looping over them.
						e[1] = 999;
						s[1] = -99;
						killed++;
						beep(1);
					}
				}
				// The upper bound skips enemies already hit this tick, so a hit is never also
				// counted as a landing.
				if (e[1] > 178 && e[1] < 900) {
					e[1] = 999;
					landed++;
					beep(3);
				}
			}
			enemies.removeIf(e -> e[1] > 900);
			shots.removeIf(s -> s[1] < -10);
			if (killed >= 15) {
				end(true);
			} else if (landed >= 3) {
				end(false);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (double[] e : enemies) {
				box(g, e[0] - 8, e[1] - 5, e[0] + 8, e[1] + 5, 0xFF60FF60);
				box(g, e[0] - 5, e[1] + 5, e[0] - 3, e[1] + 8, 0xFF60FF60);
				box(g, e[0] + 3, e[1] + 5, e[0] + 5, e[1] + 8, 0xFF60FF60);
			}
			for (double[] s : shots) {
				box(g, s[0] - 1, s[1] - 4, s[0] + 1, s[1] + 4, RED);
			}
			box(g, px - 10, 178, px + 10, 184, WHITE);
			box(g, px - 2, 173, px + 2, 178, WHITE);
			text(g, f, "DOWN " + killed + "/15   LANDED " + landed + "/3", 130, 4, GREY);
		}
	}

	static class Memory extends ArcadeGame {
		/**
		 * Six symbols, each appearing on exactly two of the twelve cards.
		 */
		static final String[] SYM = {"♠", "♥", "♦", "♣", "★", "☺"};
		static final int[] COL = {WHITE, 0xFFFF4060, 0xFF40A0FF, 0xFF60E060, YELLOW, 0xFFFF80FF};
		final int[] cards = new int[12];
		final boolean[] open = new boolean[12];
		/**
		 * `first` is the first face-up card of a turn. `second` is a mismatched second card that
		 * stays shown until tick `hideAt`, and -1 means none.
		 */
		int first = -1, second = -1, hideAt;
		int mistakes;
		int pairs;

		Memory() {
			List<Integer> l = new ArrayList<>();
			for (int i = 0; i < 12; i++) {
				l.add(i / 2);
			}
			// The shuffle uses its own `Random`, seeded from `rnd`, so the deal follows the game's
			// random sequence.
			Collections.shuffle(l, new Random(rnd.nextLong()));
			for (int i = 0; i < 12; i++) {
				cards[i] = l.get(i);
			}
		}

		@Override
		public String title() {
			return "MEMORY";
		}

		@Override
		public String help() {
			return "FIND THE 6 PAIRS - 8 MISTAKES ALLOWED";
		}

		@Override
		protected void update() {
			// Once the 18-tick look at a mismatch is over, both cards are turned face down again.
			if (second >= 0 && tick >= hideAt) {
				open[first] = open[second] = false;
				first = second = -1;
			}
		}

		@Override
		public void click(double mx, double my, int button) {
			// Clicks are ignored while a mismatched pair is still showing.
			if (second >= 0) {
				return;
			}
			for (int i = 0; i < 12; i++) {
				int cx = 28 + (i % 4) * 52, cy = 22 + (i / 4) * 54;
				if (inside(mx, my, cx, cy, cx + 46, cy + 48) && !open[i]) {
					open[i] = true;
					beep(i);
					if (first < 0) {
						first = i;
					} else if (cards[first] == cards[i]) {
						first = -1;
						if (++pairs >= 6) {
							end(true);
						}
					} else {
						second = i;
						hideAt = tick + 18;
						// The strict greater-than check means the ninth mismatch ends the game.
						if (++mistakes > 8) {
							end(false);
						}
					}
					return;
				}
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (int i = 0; i < 12; i++) {
				int cx = 28 + (i % 4) * 52, cy = 22 + (i / 4) * 54;
				box(g, cx, cy, cx + 46, cy + 48, open[i] ? 0xFF202838 : 0xFF6040A0);
				if (open[i]) {
					g.pose().pushMatrix();
					g.pose().translate(cx + 23, cy + 24);
					g.pose().scale(2.5f, 2.5f);
					g.text(f, SYM[cards[i]], -f.width(SYM[cards[i]]) / 2, -4, COL[cards[i]], false);
					g.pose().popMatrix();
				}
			}
			text(g, f, "PAIRS " + pairs + "/6   MISTAKES " + mistakes + "/8", 130, 6, GREY);
		}
	}

	static class Dodge extends ArcadeGame {
		/**
		 * Falling blocks as {x, y, speed}, each 16 pixels wide and 14 tall.
		 */
		final List<double[]> blocks = new ArrayList<>();
		double px = 130;
		int keyDir;

		@Override
		public String title() {
			return "DODGE";
		}

		@Override
		public String help() {
			return "MOUSE OR A/D - SURVIVE 20 SECONDS";
		}

		@Override
		public void key(int key) {
			keyDir = dx(key);
		}

		@Override
		protected void update() {
			if (keyDir != 0) {
				px += keyDir * 10;
				keyDir = 0;
			} else {
				px += (mx - px) * 0.35;
			}
			px = Math.max(6, Math.min(254, px));
			// Spawns every 12 ticks at first, one tick sooner every 60 ticks, down to every 4.
			// Block speed also grows by 1 per 300 ticks.
			if (tick % Math.max(4, 12 - tick / 60) == 0) {
				blocks.add(new double[] {rnd.nextInt(244), -14, 1.6 + rnd.nextDouble() * 1.4 + tick / 300.0});
			}
			for (double[] b : blocks) {
				b[1] += b[2];
				// Collision compares the block against the player's 12x10 box, which sits at y 176
				// to 186.
				if (b[1] + 14 > 176 && b[1] < 186 && px + 6 > b[0] && px - 6 < b[0] + 16) {
					end(false);
					return;
				}
			}
			blocks.removeIf(b -> b[1] > 190);
			// Surviving 400 ticks wins; render shows this as 20 seconds by dividing the remaining
			// ticks by 20.
			if (tick >= 400) {
				end(true);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (double[] b : blocks) {
				box(g, b[0], b[1], b[0] + 16, b[1] + 14, 0xFFE06020);
			}
			box(g, px - 6, 176, px + 6, 186, 0xFF40E0FF);
			text(g, f, String.format("%.1f s", Math.max(0, (400 - tick) / 20.0)), 130, 6, WHITE);
		}
	}

	static class Crossing extends ArcadeGame {
		static final int C = 20, COLS = 13, ROWS = 9;
		/**
		 * Per-row car offset and signed speed; rows 0 and ROWS-1 are grass and keep zero values.
		 */
		final double[] offset = new double[ROWS];
		final double[] speed = new double[ROWS];
		int x = 6, y = 8, crossed;

		Crossing() {
			for (int r = 1; r < ROWS - 1; r++) {
				// Even rows drive right and odd rows left, at 0.6 to 1.8 pixels per tick.
				speed[r] = (0.6 + rnd.nextDouble() * 1.2) * (r % 2 == 0 ? 1 : -1);
				offset[r] = rnd.nextDouble() * 260;
			}
		}

		@Override
		public String title() {
			return "CROSSING";
		}

		@Override
		public String help() {
			return "ARROWS / WASD - CROSS 3 TIMES";
		}

		boolean car(int row, double px) {
			if (row <= 0 || row >= ROWS - 1) {
				return false;
			}
			for (int k = 0; k < 3; k++) {
				// Three cars per row, 95 pixels apart, wrapping over a 300-pixel cycle shifted by
				// -40 so cars enter from off screen. For example, offset 250 puts cars at x 210, 5
				// and 60.
				double cx = Math.floorMod((int) (offset[row] + k * 95), 300) - 40;
				// The player box is inset 3 pixels on each side before the overlap test against
				// the 34-pixel car.
				if (px + C - 3 > cx && px + 3 < cx + 34) {
					return true;
				}
			}
			return false;
		}

		@Override
		public void key(int key) {
			// Position is clamped to the grid. Reaching row 0 counts a crossing and sends the
			// player back to the bottom row.
			x = Math.max(0, Math.min(COLS - 1, x + dx(key)));
			y = Math.max(0, Math.min(ROWS - 1, y + dy(key)));
			if (dx(key) != 0 || dy(key) != 0) {
				beep(0);
			}
			if (y == 0) {
				if (++crossed >= 3) {
					end(true);
				} else {
					beep(1);
					y = ROWS - 1;
				}
			}
		}

		@Override
		protected void update() {
			for (int r = 1; r < ROWS - 1; r++) {
				// Traffic speeds up by 30% per crossing already made.
				offset[r] += speed[r] * (1 + crossed * 0.3);
			}
			// Collision is checked only in update, so a step into a car is caught on the next
			// tick.
			if (car(y, x * C)) {
				end(false);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (int r = 0; r < ROWS; r++) {
				box(g, 0, 5 + r * C, COLS * C, 5 + r * C + C, r == 0 || r == ROWS - 1 ? 0xFF205020 : 0xFF303034);
				if (r > 0 && r < ROWS - 1) {
					for (int k = 0; k < 3; k++) {
						double cx = Math.floorMod((int) (offset[r] + k * 95), 300) - 40;
						box(g, cx, 5 + r * C + 3, cx + 34, 5 + r * C + C - 3, r % 2 == 0 ? 0xFFE04040 : 0xFF4080E0);
					}
				}
			}
			box(g, x * C + 4, 5 + y * C + 4, x * C + C - 4, 5 + y * C + C - 4, 0xFF60FF60);
			text(g, f, crossed + "/3", 240, 8, WHITE);
		}
	}

	static class Beat extends ArcadeGame {
		/**
		 * Key codes for lanes 0 to 3, left to right.
		 */
		static final int[] KEYS = {GLFW.GLFW_KEY_D, GLFW.GLFW_KEY_F, GLFW.GLFW_KEY_J, GLFW.GLFW_KEY_K};
		/**
		 * Notes as {lane, y}; y is set to 999 to mark a note for removal.
		 */
		final List<double[]> notes = new ArrayList<>();
		int spawned, hit, missed;

		@Override
		public String title() {
			return "BEAT";
		}

		@Override
		public String help() {
			return "D F J K (OR CLICK THE LANE) ON THE LINE - 18 OF 24";
		}

		@Override
		protected void update() {
			// A note spawns every 14 ticks until 24 have appeared. The game ends, needing 18 hits,
			// once all have spawned and the list is empty.
			if (spawned < 24 && tick % 14 == 0) {
				notes.add(new double[] {rnd.nextInt(4), -10});
				spawned++;
			}
			for (double[] n : notes) {
				n[1] += 2.4;
				// A note past y 170 unhit counts as a miss.
				if (n[1] > 170 && n[1] < 900) {
					n[1] = 999;
					missed++;
					beep(3);
				}
			}
			notes.removeIf(n -> n[1] > 900);
			if (spawned >= 24 && notes.isEmpty()) {
				end(hit >= 18);
			}
		}

		void lane(int l) {
			for (double[] n : notes) {
				// The first note in the lane within 14 pixels of the line at y 150 is hit, so the
				// window is 137 to 163.
				if ((int) n[0] == l && Math.abs(n[1] - 150) < 14) {
					n[1] = 999;
					hit++;
					beep(l);
					return;
				}
			}
			missed++; // nothing to hit there
		}

		@Override
		public void key(int key) {
			for (int i = 0; i < 4; i++) {
				if (KEYS[i] == key) {
					lane(i);
				}
			}
		}

		@Override
		public void click(double mx, double my, int b) {
			// Lanes are 40 pixels wide starting at x 50, so x 130 maps to lane 2. The range check
			// rejects clicks outside the four lanes.
			int l = (int) ((mx - 50) / 40);
			if (l >= 0 && l < 4) {
				lane(l);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			int[] cols = {0xFFFF4060, 0xFF40FF80, 0xFF40A0FF, 0xFFFFD040};
			String[] names = {"D", "F", "J", "K"};
			for (int i = 0; i < 4; i++) {
				box(g, 50 + i * 40, 0, 50 + i * 40 + 36, 190, 0xFF101018);
				text(g, f, names[i], 68 + i * 40, 176, GREY);
			}
			box(g, 50, 148, 210, 152, WHITE);
			for (double[] n : notes) {
				box(g, 50 + n[0] * 40 + 2, n[1] - 5, 50 + n[0] * 40 + 34, n[1] + 5, cols[(int) n[0]]);
			}
			text(g, f, "HIT " + hit + "   MISS " + missed, 30, 6, GREY);
		}
	}

	static class Target extends ArcadeGame {
		double tx, ty, r = 12;
		int hits;
		int spawnAt;

		Target() {
			place();
		}

		void place() {
			tx = 20 + rnd.nextInt(220);
			ty = 25 + rnd.nextInt(140);
			// The target radius shrinks 0.35 per hit, from 12 down to a floor of 6, which is
			// reached after about 17 hits.
			r = Math.max(6, 12 - hits * 0.35);
			spawnAt = tick;
		}

		@Override
		public String title() {
			return "TARGET";
		}

		@Override
		public String help() {
			return "CLICK THE TARGETS - 15 IN 25 SECONDS";
		}

		@Override
		protected void update() {
			// An unhit target moves after 40 ticks.
			if (tick - spawnAt > 40) {
				place();
			}
			// At tick 500, shown as 25 seconds, the game ends with a win only if 15 hits were
			// made.
			if (tick >= 500) {
				end(hits >= 15);
			}
		}

		@Override
		public void click(double mx, double my, int button) {
			// The hit test is a circle of radius r: it compares squared distance with r*r,
			// avoiding a square root.
			if ((mx - tx) * (mx - tx) + (my - ty) * (my - ty) <= r * r) {
				beep(1);
				if (++hits >= 15) {
					end(true);
				} else {
					place();
				}
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			box(g, tx - r, ty - r, tx + r, ty + r, RED);
			box(g, tx - r * 0.6, ty - r * 0.6, tx + r * 0.6, ty + r * 0.6, WHITE);
			box(g, tx - r * 0.25, ty - r * 0.25, tx + r * 0.25, ty + r * 0.25, RED);
			text(g, f, hits + "/15   " + Math.max(0, (500 - tick) / 20) + " s", 130, 6, WHITE);
		}
	}

	// ====================================================================== MAZE

	static class Maze extends ArcadeGame {
		/**
		 * Maze of 13x9 cells, 18 pixels each, drawn at (13, 12). The start is cell (0, 0) and the
		 * exit the opposite corner.
		 */
		static final int MW = 13, MH = 9, C = 18, OX = 13, OY = 12;
		/**
		 * `right[x][y]` true means an opening between (x, y) and (x+1, y).
		 */
		final boolean[][] right = new boolean[MW][MH];
		/**
		 * `down[x][y]` true means an opening between (x, y) and (x, y+1).
		 */
		final boolean[][] down = new boolean[MW][MH];
		int px, py;

		/**
		 * Carves the maze with a depth-first walk. The top cell moves to a random unvisited
		 * neighbour, opening the wall between them; a cell with no unvisited neighbours is popped.
		 * Every cell is connected to the grid, so all get visited, and each is reached through
		 * exactly one opening, giving a single path between any two cells.
		 */
		Maze() {
			boolean[][] seen = new boolean[MW][MH];
			ArrayDeque<int[]> stack = new ArrayDeque<>();
			stack.push(new int[] {0, 0});
			seen[0][0] = true;
			while (!stack.isEmpty()) {
				int[] c = stack.peek();
				List<int[]> nb = new ArrayList<>();
				int[][] d = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
				for (int[] v : d) {
					int nx = c[0] + v[0], ny = c[1] + v[1];
					if (nx >= 0 && ny >= 0 && nx < MW && ny < MH && !seen[nx][ny]) {
						nb.add(new int[] {nx, ny});
					}
				}
				if (nb.isEmpty()) {
					stack.pop();
					continue;
				}
				int[] n = nb.get(rnd.nextInt(nb.size()));
				// A move along x opens the `right` wall of the left cell of the pair, and a move
				// along y opens the `down` wall of the upper cell.
				if (n[0] != c[0]) {
					right[Math.min(n[0], c[0])][c[1]] = true;
				} else {
					down[c[0]][Math.min(n[1], c[1])] = true;
				}
				seen[n[0]][n[1]] = true;
				stack.push(n);
			}
		}

		@Override
		public String title() {
			return "MAZE RUN";
		}

		@Override
		public String help() {
			return "ARROWS / WASD - REACH THE EXIT IN 45 SECONDS";
		}

		@Override
		public void key(int key) {
			int x = dx(key), y = dy(key);
			// Each move first checks the grid edge and then the opening, in the same order, so the
			// arrays are never indexed out of range. Only the first matching direction applies.
			if (x == 1 && px < MW - 1 && right[px][py]) {
				px++;
			} else if (x == -1 && px > 0 && right[px - 1][py]) {
				px--;
			} else if (y == 1 && py < MH - 1 && down[px][py]) {
				py++;
			} else if (y == -1 && py > 0 && down[px][py - 1]) {
				py--;
			}
			if (px == MW - 1 && py == MH - 1) {
				end(true);
			}
		}

		@Override
		protected void update() {
			// 900 ticks, shown as 45 seconds, is the time limit.
			if (tick >= 900) {
				end(false);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			box(g, OX, OY, OX + MW * C, OY + MH * C, 0xFF0A0A20);
			int wall = 0xFF4060FF;
			box(g, OX - 1, OY - 1, OX + MW * C + 1, OY, wall);
			box(g, OX - 1, OY + MH * C, OX + MW * C + 1, OY + MH * C + 1, wall);
			box(g, OX - 1, OY, OX, OY + MH * C, wall);
			box(g, OX + MW * C, OY, OX + MW * C + 1, OY + MH * C, wall);
			for (int x = 0; x < MW; x++) {
				for (int y = 0; y < MH; y++) {
					// A wall is drawn wherever there is no opening. The last column and last row
					// are skipped because the outer border already covers them.
					if (!right[x][y] && x < MW - 1) {
						box(g, OX + (x + 1) * C - 1, OY + y * C, OX + (x + 1) * C + 1, OY + (y + 1) * C + 1, wall);
					}
					if (!down[x][y] && y < MH - 1) {
						box(g, OX + x * C, OY + (y + 1) * C - 1, OX + (x + 1) * C + 1, OY + (y + 1) * C + 1, wall);
					}
				}
			}
			// Exit marker over the bottom-right cell, at (13 + 12*18, 12 + 8*18) = (229, 156),
			// inset a little.
			box(g, 233, 160, 243, 170, GREEN);
			box(g, OX + px * C + 4, OY + py * C + 4, OX + px * C + C - 4, OY + py * C + C - 4, YELLOW);
			text(g, f, Math.max(0, (900 - tick) / 20) + " s", 130, 2, WHITE);
		}
	}

	// ================================================================ QUICK MATH

	static class QuickMath extends ArcadeGame {
		int a, b;
		int answer;
		int correct;
		int wrong;
		int askedAt;
		char op;
		final int[] choices = new int[3];

		QuickMath() {
			ask();
		}

		void ask() {
			int kind = rnd.nextInt(3);
			// Multiplication uses operands 2 to 10; addition and subtraction use a from 2 to 41
			// and b from 2 to 31, so subtraction answers can be negative.
			a = 2 + rnd.nextInt(kind == 2 ? 9 : 40);
			b = 2 + rnd.nextInt(kind == 2 ? 9 : 30);
			op = kind == 0 ? '+' : kind == 1 ? '-' : 'x';
			answer = kind == 0 ? a + b : kind == 1 ? a - b : a * b;
			int slot = rnd.nextInt(3);
			for (int i = 0; i < 3; i++) {
				// Distractors differ from the answer by 1 to 9 in either direction, so none can
				// equal it.
				choices[i] = i == slot ? answer : answer + (rnd.nextInt(9) + 1) * (rnd.nextBoolean() ? 1 : -1);
			}
			// If both distractors came out equal, one is moved 11 further. That makes its offset 2
			// to 20 from the answer and different from the other.
			if (choices[(slot + 1) % 3] == choices[(slot + 2) % 3]) {
				choices[(slot + 2) % 3] += 11;
			}
			askedAt = tick;
		}

		@Override
		public String title() {
			return "QUICK MATH";
		}

		@Override
		public String help() {
			return "CLICK THE RIGHT ANSWER (1 2 3) - 8 RIGHT, 2 WRONG ENDS IT";
		}

		void pick(int i) {
			if (choices[i] == answer) {
				beep(1);
				if (++correct >= 8) {
					end(true);
					return;
				}
			} else {
				beep(3);
				if (++wrong >= 2) {
					end(false);
					return;
				}
			}
			// Reached only when the game goes on, and each answer brings a new question with a
			// fresh 110-tick timer.
			ask();
		}

		@Override
		protected void update() {
			// Letting 110 ticks pass counts as a wrong answer.
			if (tick - askedAt > 110) {
				beep(3);
				if (++wrong >= 2) {
					end(false);
				} else {
					ask();
				}
			}
		}

		@Override
		public void click(double mx, double my, int b) {
			for (int i = 0; i < 3; i++) {
				if (inside(mx, my, 20 + i * 76, 110, 88 + i * 76, 150)) {
					pick(i);
				}
			}
		}

		@Override
		public void key(int key) {
			if (key >= GLFW.GLFW_KEY_1 && key <= GLFW.GLFW_KEY_3) {
				// GLFW key codes 1 to 3 are consecutive, so the subtraction gives choice index 0
				// to 2.
				pick(key - GLFW.GLFW_KEY_1);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			g.pose().pushMatrix();
			g.pose().translate(130, 55);
			g.pose().scale(2.5f, 2.5f);
			String q = a + " " + op + " " + b + " = ?";
			g.text(f, q, -f.width(q) / 2, -4, WHITE, false);
			g.pose().popMatrix();
			for (int i = 0; i < 3; i++) {
				box(g, 20 + i * 76, 110, 88 + i * 76, 150, 0xFF203060);
				text(g, f, (i + 1) + ":  " + choices[i], 54 + i * 76, 126, YELLOW);
			}
			// The bar shrinks with the time left on the current question.
			box(g, 20, 165, 20 + 220 * Math.max(0, 1 - (tick - askedAt) / 110.0), 170, GREEN);
			text(g, f, "RIGHT " + correct + "/8   WRONG " + wrong + "/2", 130, 8, GREY);
		}
	}

	// ================================================================ TYPING

	static class Typing extends ArcadeGame {
		static final String[] WORDS = {"EXIT", "ALMOND", "WATER", "HUB", "SMILER", "LEVEL", "NOCLIP", "HOUND", "LIGHTS",
				"HUMMING", "CARPET", "WALLPAPER", "ENTITY", "ESCAPE", "CORRIDOR", "FLUORESCENT", "ARCADE", "TICKET",
				"JACKPOT", "PARTY"};
		String word;
		int typed;
		int done;
		int timeouts;
		int askedAt;

		Typing() {
			next();
		}

		void next() {
			word = WORDS[rnd.nextInt(WORDS.length)];
			typed = 0;
			askedAt = tick;
		}

		@Override
		public String title() {
			return "TYPE RACER";
		}

		@Override
		public String help() {
			return "TYPE THE WORD - 5 WORDS, 2 TOO SLOW ENDS IT";
		}

		@Override
		protected void update() {
			// The time allowed grows with word length: 60 ticks plus 12 per letter, so "EXIT" gets
			// 108 ticks.
			if (tick - askedAt > 60 + word.length() * 12) {
				beep(3);
				if (++timeouts >= 2) {
					end(false);
				} else {
					next();
				}
			}
		}

		@Override
		public void type(char c) {
			// Input is upper-cased before comparing, since all words are upper case. `typed` is
			// the index of the next letter expected.
			if (Character.toUpperCase(c) == word.charAt(typed)) {
				beep(typed);
				if (++typed == word.length()) {
					if (++done >= 5) {
						end(true);
					} else {
						next();
					}
				}
			} else {
				typed = 0; // wrong key clears the word
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			g.pose().pushMatrix();
			g.pose().translate(130, 75);
			g.pose().scale(3, 3);
			int w = f.width(word);
			g.text(f, word.substring(0, typed), -w / 2, -4, GREEN, false);
			// The untyped part is drawn right after the typed prefix's width, so the word reads as
			// one string in two colours.
			g.text(f, word.substring(typed), -w / 2 + f.width(word.substring(0, typed)), -4, WHITE, false);
			g.pose().popMatrix();
			double left = 1 - (tick - askedAt) / (60.0 + word.length() * 12);
			box(g, 30, 130, 30 + 200 * Math.max(0, left), 136, left > 0.3 ? GREEN : RED);
			text(g, f, "WORDS " + done + "/5   TOO SLOW " + timeouts + "/2", 130, 8, GREY);
		}
	}

	// ================================================================ STACKER

	static class Stacker extends ArcadeGame {
		static final int COLS = 11, C = 14, OX = 53;
		/**
		 * Rows settled so far, bottom first; a row's width never grows as the stack rises.
		 */
		final List<int[]> rows = new ArrayList<>(); // x offset, width
		/**
		 * The moving row starts at column `pos` and covers `width` columns.
		 */
		int pos, width = 5;
		int dir = 1;

		@Override
		public String title() {
			return "STACKER";
		}

		@Override
		public String help() {
			return "SPACE / CLICK STOPS THE ROW - STACK 10";
		}

		@Override
		protected void update() {
			// The row moves every 6 ticks at first, one tick faster per two settled rows, down to
			// every 2.
			if (tick % Math.max(2, 6 - rows.size() / 2) != 0) {
				return;
			}
			pos += dir;
			if (pos + width > COLS || pos < 0) {
				dir = -dir;
				// On overshoot the row turns and steps back twice, ending one cell inside the
				// opposite way. With width 5, pos 7 would reach column 12 of 11, so it becomes pos
				// 5.
				pos += 2 * dir;
			}
		}

		void drop() {
			int start = pos, w = width;
			if (!rows.isEmpty()) {
				int[] below = rows.get(rows.size() - 1);
				// Only the overlap with the row below is kept. A row at 5 width 5 over one at 3
				// width 5 keeps columns 5 to 7, so the width becomes 3. No overlap loses.
				int a = Math.max(start, below[0]);
				int b = Math.min(start + w, below[0] + below[1]);
				start = a;
				w = b - a;
			}
			if (w <= 0) {
				end(false);
				return;
			}
			rows.add(new int[] {start, w});
			width = w;
			beep(rows.size());
			if (rows.size() >= 10) {
				end(true);
			}
		}

		@Override
		public void click(double mx, double my, int b) {
			drop();
		}

		@Override
		public void key(int key) {
			if (action(key)) {
				drop();
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (int i = 0; i < rows.size(); i++) {
				int[] r = rows.get(i);
				int y = 178 - (i + 1) * C;
				box(g, OX + r[0] * C + 1, y + 1, OX + (r[0] + r[1]) * C - 1, y + C - 1, 0xFF40C0FF);
			}
			int y = 178 - (rows.size() + 1) * C;
			box(g, OX + pos * C + 1, y + 1, OX + (pos + width) * C - 1, y + C - 1, YELLOW);
			box(g, OX, 178, OX + COLS * C, 180, GREY);
			box(g, OX, 178 - 10 * C, OX + COLS * C, 178 - 10 * C + 1, GREEN);
			text(g, f, rows.size() + "/10", 130, 6, WHITE);
		}
	}

	// ================================================================ LIGHTS OUT

	static class LightsOut extends ArcadeGame {
		/**
		 * `on[x][y]` holds the 4x4 lights, indexed by column and then row.
		 */
		final boolean[][] on = new boolean[4][4];
		int moves;

		LightsOut() {
			for (int i = 0; i < 6; i++) {
				toggle(rnd.nextInt(4), rnd.nextInt(4)); // random presses keep it solvable
			}
			// The random presses can cancel each other out; one more press makes sure the board
			// starts with some light on.
			if (solved()) {
				toggle(1, 1);
			}
		}

		void toggle(int x, int y) {
			// Flips the pressed cell and its four orthogonal neighbours; cells outside the grid
			// are skipped.
			int[][] d = {{0, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1}};
			for (int[] v : d) {
				if (x + v[0] >= 0 && x + v[0] < 4 && y + v[1] >= 0 && y + v[1] < 4) {
					on[x + v[0]][y + v[1]] = !on[x + v[0]][y + v[1]];
				}
			}
		}

		boolean solved() {
			for (boolean[] c : on) {
				for (boolean b : c) {
					if (b) {
						return false;
					}
				}
			}
			return true;
		}

		@Override
		public String title() {
			return "LIGHTS OUT";
		}

		@Override
		public String help() {
			return "A CLICK FLIPS A LIGHT AND ITS NEIGHBOURS - ALL OFF IN 20";
		}

		@Override
		protected void update() {
		}

		@Override
		public void click(double mx, double my, int b) {
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					if (inside(mx, my, 70 + i * 32, 25 + j * 32, 100 + i * 32, 55 + j * 32)) {
						toggle(i, j);
						beep(i + j);
						moves++;
						if (solved()) {
							end(true);
						} else if (moves >= 20) {
							end(false);
						}
					}
				}
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					box(g, 70 + i * 32, 25 + j * 32, 100 + i * 32, 55 + j * 32, on[i][j] ? YELLOW : 0xFF202030);
				}
			}
			text(g, f, "MOVES " + moves + "/20", 130, 8, GREY);
		}
	}

	// ================================================================ MINES

	static class Mines extends ArcadeGame {
		/**
		 * Field of 7x5 cells, 26 pixels each, at (39, 30), with six mines.
		 */
		static final int MW = 7, MH = 5, C = 26, OX = 39, OY = 30;
		final boolean[][] mine = new boolean[MW][MH];
		final boolean[][] shown = new boolean[MW][MH];
		final boolean[][] flag = new boolean[MW][MH];
		boolean placed;
		/**
		 * Safe cells still hidden. The game is won when this reaches zero.
		 */
		int left = MW * MH - 6;

		/**
		 * Mines are placed on the first click, outside the 3x3 block around it. That leaves at
		 * least 26 eligible cells, so the placement loop always finds six.
		 */
		void place(int sx, int sy) {
			int n = 0;
			while (n < 6) {
				int x = rnd.nextInt(MW), y = rnd.nextInt(MH);
				if (!mine[x][y] && (Math.abs(x - sx) > 1 || Math.abs(y - sy) > 1)) {
					mine[x][y] = true;
					n++;
				}
			}
			placed = true;
		}

		int count(int x, int y) {
			int n = 0;
			for (int i = -1; i <= 1; i++) {
				for (int j = -1; j <= 1; j++) {
					if (x + i >= 0 && x + i < MW && y + j >= 0 && y + j < MH && mine[x + i][y + j]) {
						n++;
					}
				}
			}
			return n;
		}

		void reveal(int x, int y) {
			// Stops at the edge, at cells already shown and at flagged cells, which keeps the
			// recursion finite.
			if (x < 0 || y < 0 || x >= MW || y >= MH || shown[x][y] || flag[x][y]) {
				return;
			}
			shown[x][y] = true;
			left--;
			// A cell with no neighbouring mines opens all eight neighbours in turn, flooding the
			// empty region and its numbered border.
			if (count(x, y) == 0) {
				for (int i = -1; i <= 1; i++) {
					for (int j = -1; j <= 1; j++) {
						reveal(x + i, y + j);
					}
				}
			}
		}

		@Override
		public String title() {
			return "MINES";
		}

		@Override
		public String help() {
			return "CLICK TO OPEN, RIGHT CLICK TO FLAG - 6 MINES";
		}

		@Override
		protected void update() {
		}

		@Override
		public void click(double px, double py, int b) {
			// Truncation rounds toward zero, so clicks up to one cell left of or above the field
			// would map to cell 0. The explicit `px < OX` and `py < OY` checks reject them.
			int x = (int) ((px - OX) / C), y = (int) ((py - OY) / C);
			if (px < OX || py < OY || x >= MW || y >= MH) {
				return;
			}
			// Button 1 toggles a flag, and an already opened cell always ends up unflagged.
			if (b == 1) {
				flag[x][y] = !flag[x][y] && !shown[x][y];
				return;
			}
			if (!placed) {
				place(x, y); // first click is always safe
			}
			if (flag[x][y]) {
				return;
			}
			if (mine[x][y]) {
				shown[x][y] = true;
				end(false);
				return;
			}
			reveal(x, y);
			beep(1);
			if (left == 0) {
				end(true);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			int[] nc = {0, 0xFF4080FF, 0xFF40C040, RED, 0xFFA040FF, 0xFFFF8020, 0xFF20C0C0};
			for (int x = 0; x < MW; x++) {
				for (int y = 0; y < MH; y++) {
					int cx = OX + x * C, cy = OY + y * C;
					box(g, cx + 1, cy + 1, cx + C - 1, cy + C - 1, shown[x][y] ? 0xFF1A1A22 : 0xFF50505C);
					if (shown[x][y] && mine[x][y]) {
						box(g, cx + 8, cy + 8, cx + C - 8, cy + C - 8, RED);
					} else if (shown[x][y] && count(x, y) > 0) {
						text(g, f, String.valueOf(count(x, y)), cx + 13, cy + 9, nc[count(x, y)]);
					} else if (flag[x][y]) {
						box(g, cx + 10, cy + 6, cx + 16, cy + 14, 0xFFFF6030);
					}
				}
			}
			text(g, f, "SAFE LEFT " + left, 130, OY - 20, GREY);
		}
	}

	// ================================================================ CATCH

	static class Catch extends ArcadeGame {
		/**
		 * Falling items as {x, y, isBomb}, where 1 marks a bomb.
		 */
		final List<double[]> items = new ArrayList<>();
		double px = 130;
		int dropped, caught;
		int keyDir;

		@Override
		public String title() {
			return "COIN CATCH";
		}

		@Override
		public String help() {
			return "MOUSE OR A/D - CATCH 14 OF 20 COINS, NEVER A BOMB";
		}

		@Override
		public void key(int key) {
			keyDir = dx(key);
		}

		@Override
		protected void update() {
			if (keyDir != 0) {
				px += keyDir * 10;
				keyDir = 0;
			} else {
				px += (mx - px) * 0.4;
			}
			px = Math.max(16, Math.min(244, px));
			if (tick % 18 == 0 && dropped < 20) {
				// One drop in five on average is a bomb. Bombs don't count toward the 20 coins, so
				// they lengthen the game.
				boolean bomb = rnd.nextInt(5) == 0;
				items.add(new double[] {10 + rnd.nextInt(240), -8, bomb ? 1 : 0});
				if (!bomb) {
					dropped++;
				}
			}
			for (double[] it : items) {
				// Falling speed grows by 0.06 per coin dropped so far.
				it[1] += 2.2 + dropped * 0.06;
				// Catching requires the item in the 170 to 182 band and within 18 pixels of the
				// basket centre. A caught bomb loses at once; a caught coin is marked with y 999
				// for removal.
				if (it[1] > 170 && it[1] < 182 && Math.abs(it[0] - px) < 18) {
					if (it[2] == 1) {
						end(false);
						return;
					}
					caught++;
					beep(1);
					it[1] = 999;
				}
			}
			items.removeIf(it -> it[1] > 190);
			// The game ends only after all 20 coins have been released and none is still falling;
			// bombs still in the air don't hold it up.
			if (dropped >= 20 && items.stream().noneMatch(it -> it[2] == 0)) {
				end(caught >= 14);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (double[] it : items) {
				box(g, it[0] - 5, it[1] - 5, it[0] + 5, it[1] + 5, it[2] == 1 ? 0xFF303030 : YELLOW);
			}
			box(g, px - 16, 178, px + 16, 184, 0xFF8A5A2A);
			text(g, f, "COINS " + caught + "/14 (" + dropped + "/20)", 130, 6, WHITE);
		}
	}

	// ================================================================ HIGHWAY

	static class Highway extends ArcadeGame {
		/**
		 * Cars as {lane, y}, each 28 pixels long.
		 */
		final List<double[]> cars = new ArrayList<>();
		int lane = 1;

		@Override
		public String title() {
			return "HIGHWAY";
		}

		@Override
		public String help() {
			return "A/D, ARROWS OR CLICK LEFT/RIGHT - 25 SECONDS";
		}

		@Override
		public void key(int key) {
			lane = Math.max(0, Math.min(2, lane + dx(key)));
		}

		@Override
		public void click(double mx, double my, int b) {
			// A click left of the centre x 130 moves one lane left; anywhere else moves one lane
			// right.
			lane = Math.max(0, Math.min(2, lane + (mx < 130 ? -1 : 1)));
		}

		@Override
		protected void update() {
			// Spawns every 30 ticks at first, one tick sooner every 30 ticks, down to every 12.
			// Car speed grows from 3 by 1 per 150 ticks.
			if (tick % Math.max(12, 30 - tick / 30) == 0) {
				cars.add(new double[] {rnd.nextInt(3), -30});
			}
			for (double[] c : cars) {
				c[1] += 3 + tick / 150.0;
				// The player occupies y 150 to 178, and any car in the same lane overlapping that
				// band loses.
				if ((int) c[0] == lane && c[1] + 28 > 150 && c[1] < 180) {
					end(false);
					return;
				}
			}
			cars.removeIf(c -> c[1] > 190);
			if (tick >= 500) {
				end(true);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			box(g, 70, 0, 190, 190, 0xFF28282C);
			// The dividers' start shifts by tick*4 modulo 20, so the dashes appear to scroll.
			for (int y = -20 + (tick * 4) % 20; y < 190; y += 20) { // lane dividers
				box(g, 109, y, 111, y + 10, 0xFFE0E0E0);
				box(g, 149, y, 151, y + 10, 0xFFE0E0E0);
			}
			for (double[] c : cars) {
				box(g, 78 + c[0] * 40, c[1], 102 + c[0] * 40, c[1] + 28, 0xFFE04040);
			}
			box(g, 78 + lane * 40, 150, 102 + lane * 40, 178, 0xFF40A0FF);
			text(g, f, Math.max(0, (500 - tick) / 20) + " s", 35, 8, WHITE);
		}
	}

	// ================================================================ CODE BREAKER

	static class CodeBreaker extends ArcadeGame {
		/**
		 * Six peg colours; a code and each guess are four indices into this array, and repeats are
		 * allowed.
		 */
		static final int[] COL = {0xFFE04040, 0xFF40C040, 0xFF4080FF, YELLOW, 0xFFE040E0, WHITE};
		final int[] code = new int[4];
		final List<int[]> guesses = new ArrayList<>();
		/**
		 * Feedback for each guess as {black, white}, parallel to `guesses`.
		 */
		final List<int[]> marks = new ArrayList<>();
		/**
		 * Colours picked for the guess being built; a fourth pick submits the guess.
		 */
		final List<Integer> current = new ArrayList<>();

		CodeBreaker() {
			for (int i = 0; i < 4; i++) {
				code[i] = rnd.nextInt(6);
			}
		}

		@Override
		public String title() {
			return "CODE BREAKER";
		}

		@Override
		public String help() {
			return "CLICK 4 COLOURS - BLACK: RIGHT PLACE, WHITE: RIGHT COLOUR";
		}

		@Override
		protected void update() {
		}

		@Override
		public void click(double mx, double my, int b) {
			for (int c = 0; c < 6; c++) {
				if (inside(mx, my, 200, 20 + c * 26, 222, 42 + c * 26)) {
					current.add(c);
					beep(c);
					if (current.size() == 4) {
						submit();
					}
				}
			}
			// The UNDO area removes the last picked colour, and does nothing when no colour is
			// picked.
			if (inside(mx, my, 196, 180, 230, 190) && !current.isEmpty()) {
				current.remove(current.size() - 1);
			}
		}

		void submit() {
			int[] gs = current.stream().mapToInt(Integer::intValue).toArray();
			current.clear();
			int black = 0, white = 0;
			// Per-colour counts of the code and guess pegs that were not exact matches.
			int[] ca = new int[6], ga = new int[6];
			for (int i = 0; i < 4; i++) {
				if (gs[i] == code[i]) {
					black++;
				} else {
					ca[code[i]]++;
					ga[gs[i]]++;
				}
			}
			for (int c = 0; c < 6; c++) {
				// White is the per-colour minimum of those counts. For code 0,1,2,3 and guess
				// 1,0,2,5, black is 1 (position 2), and colours 0 and 1 each give one white, so
				// white is 2.
				white += Math.min(ca[c], ga[c]);
			}
			guesses.add(gs);
			marks.add(new int[] {black, white});
			// Eight guesses are allowed.
			if (black == 4) {
				end(true);
			} else if (guesses.size() >= 8) {
				end(false);
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (int r = 0; r < 8; r++) {
				int y = 12 + r * 21;
				box(g, 20, y, 170, y + 18, 0xFF181820);
				int[] gs = r < guesses.size() ? guesses.get(r) : null;
				for (int i = 0; i < 4; i++) {
					// Rows above the guess count show submitted guesses, the next row shows the
					// current picks, and the rest stay empty.
					int col = gs != null ? COL[gs[i]]
							: (r == guesses.size() && i < current.size() ? COL[current.get(i)] : 0xFF303038);
					box(g, 26 + i * 24, y + 3, 40 + i * 24, y + 15, col);
				}
				if (gs != null) {
					int[] m = marks.get(r);
					for (int i = 0; i < 4; i++) {
						// Four feedback pegs: black ones first, then white, with the rest empty.
						box(g, 128 + i * 9, y + 6, 134 + i * 9, y + 12,
								i < m[0] ? 0xFF000000 : (i < m[0] + m[1] ? WHITE : 0xFF303038));
					}
				}
			}
			for (int c = 0; c < 6; c++) {
				box(g, 200, 20 + c * 26, 222, 42 + c * 26, COL[c]);
			}
			text(g, f, "UNDO", 213, 181, GREY);
		}
	}

	// ================================================================ SHELL GAME

	static class Shells extends ArcadeGame {
		/**
		 * `cupAt[c]` is the slot (0 to 2, left to right) where cup c currently stands. The ball
		 * stays with cup `ball`, so only slots change.
		 */
		final int[] cupAt = {0, 1, 2};
		int ball;
		int round;
		int swaps;
		/**
		 * The two cups being swapped, or -1 between swaps.
		 */
		int swapA = -1, swapB = -1;
		int swapStart;
		boolean showing = true;
		boolean choosing;

		Shells() {
			ball = rnd.nextInt(3);
		}

		@Override
		public String title() {
			return "SHELL GAME";
		}

		@Override
		public String help() {
			return "WATCH THE CUP WITH THE BALL, THEN CLICK IT - 3 ROUNDS";
		}

		int speed() {
			// Swap length is 14 ticks in round 0, 10 in round 1 and 6 in round 2.
			return Math.max(5, 14 - round * 4);
		}

		@Override
		protected void update() {
			if (showing) {
				// The ball is shown for the first 40 ticks; click sets `tick` back to 0 at each
				// new round, which restarts this wait.
				if (tick > 40) {
					showing = false;
					swaps = 0;
					swapStart = tick;
				}
				return;
			}
			if (choosing) {
				return;
			}
			if (swapA < 0) {
				// Rounds use 5, 8 and 11 swaps before the player picks.
				if (swaps >= 5 + round * 3) {
					choosing = true;
					return;
				}
				swapA = rnd.nextInt(3);
				// The second cup is always different from the first: an offset of 1 or 2 modulo 3.
				swapB = (swapA + 1 + rnd.nextInt(2)) % 3;
				swapStart = tick;
			} else if (tick - swapStart >= speed()) {
				// The slots are exchanged only when the animation finishes, so `cupX` can
				// interpolate between the old slots until then.
				int t = cupAt[swapA];
				cupAt[swapA] = cupAt[swapB];
				cupAt[swapB] = t;
				swapA = swapB = -1;
				beep(++swaps);
			}
		}

		double cupX(int cup) {
			// Slot x centres are 50, 130 and 210. A cup in a swap moves linearly toward the other
			// cup's slot over `speed()` ticks.
			double x = 50 + cupAt[cup] * 80;
			if (cup == swapA || cup == swapB) {
				int other = cup == swapA ? swapB : swapA;
				double p = Math.min(1, (tick - (double) swapStart) / speed());
				x += (50 + cupAt[other] * 80 - x) * p;
			}
			return x;
		}

		@Override
		public void click(double mx, double my, int b) {
			if (!choosing) {
				return;
			}
			for (int c = 0; c < 3; c++) {
				// Hit boxes follow the drawn cup positions; clicking a cup other than the one
				// holding the ball loses.
				if (inside(mx, my, cupX(c) - 25, 70, cupX(c) + 25, 130)) {
					if (c != ball) {
						end(false);
						return;
					}
					beep(1);
					if (++round >= 3) {
						end(true);
						return;
					}
					choosing = false;
					showing = true;
					tick = 0;
				}
			}
		}

		@Override
		public void render(GuiGraphicsExtractor g, Font f) {
			for (int c = 0; c < 3; c++) {
				double x = cupX(c);
				// The ball's cup is lifted while it is shown and after the game is over.
				boolean lift = (showing || done) && c == ball;
				box(g, x - 25, lift ? 50 : 80, x + 25, lift ? 100 : 130, 0xFFC03030);
				box(g, x - 18, lift ? 44 : 74, x + 18, lift ? 50 : 80, 0xFFE05050);
				if (lift) {
					box(g, x - 6, 120, x + 6, 132, WHITE);
				}
			}
			box(g, 20, 132, 240, 136, 0xFF503020);
			text(g, f, choosing ? "WHERE IS THE BALL?" : (showing ? "WATCH..." : ""), 130, 20, WHITE);
			text(g, f, "ROUND " + Math.min(round + 1, 3) + "/3", 130, 160, GREY);
		}
	}
}
