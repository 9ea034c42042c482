package net.mcreator.insidethebackrooms.client.arcade;

import net.mcreator.insidethebackrooms.client.ClientState;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.RandomSource;

/**
 * An arcade mini-game. The whole game lives in a fixed reference space of {@link #W} × {@link #H}
 * pixels and draws itself with the vanilla GUI renderer; {@link ArcadeGameScreen} scales that space
 * to fit the viewport, so every game works unchanged at any resolution.
 *
 * <p>Concrete games extend this class and implement {@link #title()}, {@link #help()}, {@link #update()}
 * and {@link #render(GuiGraphicsExtractor, Font)}; clicks, keys and typed characters arrive in the
 * reference space through the optional {@code click}/{@code key}/{@code type} hooks.
 */
public abstract class ArcadeGame {

    /** Width of the reference drawing space, in arcade pixels. */
    public static final int W = 260;
    /** Height of the reference drawing space, in arcade pixels. */
    public static final int H = 190;

    /** Randomness for game motion. */
    protected final RandomSource rnd = RandomSource.create();

    /** Ticks since the game started (advanced by {@link #step()}). */
    protected int tick;

    /** Set once the round has been decided (win or game-over); the host then reports the result. */
    boolean done;

    /** The result, valid once {@link #done} is set. */
    boolean won;

    /** Pointer position in reference space, refreshed each frame before {@link #render}. */
    protected double mx;
    protected double my;

    /* ---------------------------------------------------------------- metadata */

    public abstract String title();

    public abstract String help();

    /* ---------------------------------------------------------------- lifecycle */

    /** Advance the simulation by one tick. */
    protected abstract void update();

    /** Draw the current frame into {@code g} (the host has already pushed the scale transform). */
    public abstract void render(GuiGraphicsExtractor g, Font font);

    /* ---------------------------------------------------------------- input */

    /** A mouse press at reference-space ({@code x},{@code y}). */
    public void click(double x, double y, int button) {}

    /** A key press (key code). */
    public void key(int key) {}

    /** A typed character. */
    public void type(char c) {}

    /* ---------------------------------------------------------------- host hooks */

    /** Called by {@link ArcadeGameScreen#tick()} once per tick. */
    final void step() {
        // The counter is advanced before update(), so the first update() already sees tick == 1.
        tick++;
        update();
    }

    /** Mark the round decided (idempotent). */
    protected void end(boolean win) {
        // Only the first decision sticks, so a later end(false) from the host's onClose cannot
        // overwrite a win.
        if (!done) {
            done = true;
            won = win;
        }
    }

    /** One of the short {@code arcade.beepN} tones — indices wrap, so any int is valid. */
    protected static void beep(int n) {
        // floorMod keeps the suffix in 0..3 even for negative n, where % would give a negative
        // index; for example beep(-1) plays arcade.beep3 and beep(5) plays arcade.beep1.
        ClientState.play("arcade.beep" + Math.floorMod(n, 4), 0.8f);
    }

    /* ---------------------------------------------------------------- helpers */

    /** Centre a string on {@code cx} at {@code y}. */
    protected static void text(GuiGraphicsExtractor g, Font font, String s, int cx, int y, int color) {
        // Integer halving of the width puts odd-width strings half a pixel left of centre.
        g.text(font, s, cx - font.width(s) / 2, y, color, false);
    }

    /** A filled rectangle in reference space (rounded to pixels). */
    protected static void box(GuiGraphicsExtractor g, double x0, double y0, double x1, double y1, int color) {
        // Each corner is rounded on its own, so the drawn size can differ by a pixel from x1 - x0.
        g.fill((int) Math.round(x0), (int) Math.round(y0), (int) Math.round(x1), (int) Math.round(y1), color);
    }

    /** {@code true} when reference-space point (x,y) lies inside the rect. */
    protected static boolean inside(double x, double y, double x0, double y0, double x1, double y1) {
        // Half-open bounds: a point on x1 or y1 is outside, so two rects sharing an edge never
        // both claim the same point.
        return x >= x0 && x < x1 && y >= y0 && y < y1;
    }

    /** WASD / arrow direction → unit step in x ({@code -1, 0, 1}). */
    protected static int dx(int key) {
        return switch (key) {
            // These are GLFW key codes: 65/68 are the letter keys, 262/263 the right/left arrows.
            case 65, 263 -> -1; // A / LEFT
            case 68, 262 -> 1;  // D / RIGHT
            default -> 0;
        };
    }

    /** WASD / arrow direction → unit step in y ({@code -1, 0, 1}); screen-y increases downward. */
    protected static int dy(int key) {
        return switch (key) {
            // 87/83 are W/S, 265/264 the up/down arrows; negative means up because screen y grows
            // downward.
            case 87, 265 -> -1; // W / UP
            case 83, 264 -> 1;  // S / DOWN
            default -> 0;
        };
    }

    /** {@code true} for keys that act as a generic "action" (space / enter). */
    protected static boolean action(int key) {
        // 32 is space and 257 is enter in GLFW key codes.
        return key == 32 || key == 257;
    }
}
