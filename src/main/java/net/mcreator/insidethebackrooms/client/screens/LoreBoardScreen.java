package net.mcreator.insidethebackrooms.client.screens;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.LoreNotes;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.client.LoreClient;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * The pinboard: shows the pinned lore notes on a corkboard that can be panned and zoomed, with threads
 * between the pins and a tape over the first note of each chapter. Clicking a note opens it.
 *
 * The screen keeps a map index → tick the pin was set; notes already pinned when it opens start landed.
 */
public class LoreBoardScreen extends Screen {
    private static final Identifier YARN = LoreClient.tex("yarn");
    private static final Identifier SHADOW = LoreClient.tex("shadow");
    private static final Identifier PLATE = LoreClient.tex("plate");

    /** Texture sizes in pixels, and the board's own size in board units. */
    private static final int BOARD_TW = 2048, BOARD_TH = 1325;
    private static final int YARN_W = 256, YARN_H = 20;
    private static final float W = 3400, H = 2200, PIN = 46, TAPE_H = 46;
    private static final float MAX_ZOOM = 6f;

    private final BlockPos pos;

    /** index → tick the pin was set. */
    private final Map<Integer, Integer> up = new TreeMap<>();
    /** Zoom factor over the fitted size (1 = whole board). */
    private float zoom = 1;
    /** Board point at the centre of the screen. Starts at the middle of the board. */
    private float viewX = W / 2, viewY = H / 2;
    private int age;
    private boolean pressed, dragged;
    private double pressX, pressY;
    private final float[] glow = new float[2];

    public LoreBoardScreen(BlockPos pos) {
        super(Component.translatable("gui.insidethebackrooms.lore.board"));
        this.pos = pos;
        // A tick of -100 lies well before age 0, so notes already pinned count as landed and skip
        // the arrival animation and both sounds.
        for (int i : LoreClient.PINNED) up.put(i, -100);
    }

    /** Notes pinned while the screen is open are scheduled to land one after another. */
    public void stateChanged() {
        int fresh = 0;
        for (int i : LoreClient.PINNED) if (!up.containsKey(i)) fresh++;
        // Spreads the newly pinned notes over about 120 ticks, but never faster than every 2 ticks
        // or slower than every 5. With 10 fresh notes, 120/10 = 12, which clamps to 5, so they
        // land at age+6, +11, +16 and so on. With 100 fresh notes the step clamps to 2. Math.max
        // keeps a call with nothing fresh from dividing by zero.
        int step = Mth.clamp(120 / Math.max(1, fresh), 2, 5);
        int k = 0;
        // Only indices missing from the map are scheduled, so calling this again never reschedules
        // a note that has already landed or is still waiting.
        for (int i : LoreClient.PINNED) if (!up.containsKey(i)) up.put(i, age + 6 + step * k++);
    }

    public boolean isPauseScreen() {
        return false;
    }

    public void tick() {
        age++;
        for (var e : up.entrySet()) {
            if (e.getValue() == age) ClientState.play("lore.pin", 0.9F);
            LoreNotes.Note n = LoreNotes.get(e.getKey());
            // The thread sound plays two ticks after the pin sound, and only for key notes,
            // because only key notes start a thick thread.
            if (e.getValue() + 2 == age && n != null && n.key()) ClientState.play("lore.thread", 0.6F);
        }
    }

    // ----- the view over the cork -----

    /** Screen pixels per board pixel, including zoom. */
    private float scale() {
        // Zoom 1 fits the whole board into 98.5% of the tighter screen dimension, leaving a thin
        // margin.
        return Math.min(width * 0.985F / W, height * 0.985F / H) * zoom;
    }

    /** The visible part of the board stays inside it; zoomed out, the view stays centred on it. */
    private void clampView() {
        float sc = scale();
        float hw = (width / 2f) / sc, hh = (height / 2f) / sc;
        // When half the visible width is at least half the board (zoomed out), the view is pinned
        // to the board centre. Otherwise the centre is clamped so no screen edge passes the board
        // edge.
        viewX = hw >= W / 2 ? W / 2 : Mth.clamp(viewX, hw, W - hw);
        viewY = hh >= H / 2 ? H / 2 : Mth.clamp(viewY, hh, H - hh);
    }

    private float boardX(double mx) {
        return viewX + (float) (mx - width / 2.0) / scale();
    }

    private float boardY(double my) {
        return viewY + (float) (my - height / 2.0) / scale();
    }

    private boolean landed(int index) {
        Integer at = up.get(index);
        return at != null && age >= at;
    }

    /** Where the pin sits: on the note's rotated axis, near its top edge. Used by both the thread and the
     *  pin head, so they line up. */
    private static float[] pin(LoreNotes.Note n) {
        double a = Math.toRadians(n.rot());
        float l = n.h() / 2f - 14f;
        return new float[]{n.x() + (float) Math.sin(a) * l, n.y() - (float) Math.cos(a) * l};
    }

    @Nullable
    private LoreNotes.Note noteAt(double mx, double my) {
        float bx = boardX(mx), by = boardY(my);
        // The TreeMap iterates keys in ascending order, so where notes overlap, the one with the
        // highest index is picked. That matches the draw order, in which the highest index ends up
        // on top.
        LoreNotes.Note hit = null; // the last hit wins: entries ascend by index
        for (int i : up.keySet()) {
            LoreNotes.Note n = LoreNotes.get(i);
            if (n == null || !landed(i)) continue;
            // Rotates the cursor offset by the negative of the note's angle, bringing it into the
            // note's unrotated frame so a plain half-width and half-height box test works.
            double a = Math.toRadians(-n.rot());
            double dx = bx - n.x(), dy = by - n.y();
            double lx = dx * Math.cos(a) - dy * Math.sin(a);
            double ly = dx * Math.sin(a) + dy * Math.cos(a);
            if (Math.abs(lx) <= n.w() / 2 && Math.abs(ly) <= n.h() / 2) hit = n;
        }
        return hit;
    }

    // ----- rendering -----

    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
        g.fillGradient(0, 0, width, height, 0xF4060504, 0xFA020202);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
        super.extractRenderState(g, mouseX, mouseY, partial);
        clampView();
        LoreClient.frame();
        float sc = scale();
        float time = age + partial;
        // While the cursor is over a tag (the pin tag only when the pocket has something), no note is hovered.
        int[] back = tagRect(0), pinTag = tagRect(1);
        boolean overTag = inside(back, mouseX, mouseY) || pocket() > 0 && inside(pinTag, mouseX, mouseY);
        // No note counts as hovered during a drag, so the hover lift and tooltip do not flicker
        // while panning.
        LoreNotes.Note over = pressed && dragged || overTag ? null : noteAt(mouseX, mouseY);

        g.pose().pushMatrix();
        g.pose().translate(width / 2f, height / 2f);
        g.pose().scale(sc, sc);
        g.pose().translate(-viewX, -viewY);
        g.blit(RenderPipelines.GUI_TEXTURED, LoreClient.board(), 0, 0, 0, 0, (int) W, (int) H, BOARD_TW, BOARD_TH, BOARD_TW, BOARD_TH, -1);

        // Only notes near the view are drawn.
        float x0 = viewX - width / 2f / sc - 200, x1 = viewX + width / 2f / sc + 200;
        float y0 = viewY - height / 2f / sc - 200, y1 = viewY + height / 2f / sc + 200;
        double pixels = sc * minecraft.getWindow().getGuiScale();
        List<LoreNotes.Note> shown = new ArrayList<>();
        for (var e : up.entrySet()) {
            LoreNotes.Note n = LoreNotes.get(e.getKey());
            // A note enters the list 4 ticks before its landing tick, which gives the 4-tick
            // arrival ease below. Threads and heads still wait for landed().
            if (n == null || time < e.getValue() - 4) continue;
            shown.add(n);
            // Notes outside the view plus a 200-unit margin still go into the shown list so their
            // threads are drawn. Only the sheet is skipped. The hovered note is drawn last,
            // further down.
            if (n.x() < x0 || n.x() > x1 || n.y() < y0 || n.y() > y1 || n == over) continue;
            note(g, n, Mth.clamp((time - (e.getValue() - 4)) / 4F, 0, 1), 0, pixels);
        }

        // Threads under the pin heads: a thin one from each non-key note to the note before it, and a
        // thick one from each key note to the previous key note.
        LoreNotes.Note prev = null, key = null;
        List<float[]> main = new ArrayList<>();
        for (LoreNotes.Note n : shown) {
            if (!landed(n.index())) continue;
            // A thin thread links to the previous landed note whatever its kind, so the note after
            // a key note hangs from that key.
            if (!n.key() && prev != null) {
                thread(g, pin(prev), pin(n), 5, 0xFFD6CCCC);
            }
            if (n.key()) {
                // Key-to-key threads are collected and drawn after every thin thread, so the thick
                // thread always lies on top.
                if (key != null) main.add(new float[]{pin(key)[0], pin(key)[1], pin(n)[0], pin(n)[1]});
                key = n;
            }
            prev = n;
        }
        for (float[] m : main) thread(g, new float[]{m[0], m[1]}, new float[]{m[2], m[3]}, 9, 0xFFFFFFFF);

        for (LoreNotes.Note n : shown) if (landed(n.index()) && n != over) pinHead(g, n, 1);

        // One chapter tape above the first landed note of each chapter, tilted by an angle fixed per chapter.
        boolean[] named = new boolean[7];
        for (LoreNotes.Note n : shown) {
            if (!landed(n.index()) || n.chapter() < 0 || n.chapter() >= named.length || named[n.chapter()]) continue;
            named[n.chapter()] = true;
            Identifier tex = LoreClient.tex("tape_" + n.chapter() + "_" + LoreClient.lang());
            int[] ts = LoreClient.size(tex);
            // Tape height is fixed at TAPE_H, and the width follows the texture's aspect ratio. A
            // 400x100 texture gives a width of 184.
            int tw = Math.round(TAPE_H * ts[0] / (float) ts[1]), thh = Math.round(TAPE_H);
            // Keeps the tape at least 84 units inside the left and right edges of the board.
            float tx = Mth.clamp(n.x() - tw / 2f, 84, W - 84 - tw), ty = n.y() - n.h() / 2f - thh - 6;
            g.pose().pushMatrix();
            g.pose().translate(tx + tw / 2f, ty + thh / 2f);
            // (chapter*37 % 7) - 3 gives a fixed tilt between -3 and 3 degrees for each chapter.
            // Chapter 1 gives 37%7=2, which is -1 degree.
            g.pose().rotate((float) Math.toRadians((n.chapter() * 37 % 7) - 3));
            // A dark copy offset by (3,4) serves as the tape's shadow, drawn before the tape
            // itself.
            g.blit(RenderPipelines.GUI_TEXTURED, tex, -tw / 2 + 3, -thh / 2 + 4, 0, 0, tw, thh, ts[0], ts[1], ts[0], ts[1], 0x50000000);
            g.blit(RenderPipelines.GUI_TEXTURED, tex, -tw / 2, -thh / 2, 0, 0, tw, thh, ts[0], ts[1], ts[0], ts[1], -1);
            g.pose().popMatrix();
        }

        // The hovered note last, lifted above the rest.
        if (over != null) {
            note(g, over, 1, 1, pixels);
            pinHead(g, over, 1.12F);
        }

        g.pose().popMatrix();
        hud(g, mouseX, mouseY, over, shown.size(), time);
    }

    /** One note on the cork: its shadow, then the sheet. */
    private void note(GuiGraphicsExtractor g, LoreNotes.Note n, float arrive, float lift, double pixels) {
        // The full texture only when the note is large on screen; otherwise, or if it is missing, the sheet.
        Identifier tex = n.w() * pixels < 290 && n.h() * pixels < 290 ? null : LoreClient.full(n.id(), false);
        if (tex == null) tex = LoreClient.sheet(n.id(), true);
        int[] ts = LoreClient.size(tex);
        int w = Math.round(n.w()), h = Math.round(n.h());
        // Arriving notes start larger, turned and transparent, then settle.
        float ease = 1 - (1 - arrive) * (1 - arrive);
        float k = (1.6F - 0.6F * ease) * (1 + lift * 0.07F);
        int alpha = Math.round(ease * 255);
        g.pose().pushMatrix();
        g.pose().translate(n.x(), n.y());
        g.pose().rotate((float) Math.toRadians(n.rot() + (1 - ease) * 8));
        int sw = Math.round(w * 1.6F), sh = Math.round(h * 1.6F);
        // The shadow moves further out while the note is lifted or still arriving, so it looks
        // like it sits higher above the cork.
        float far = 1 + lift * 1.6F + (1 - ease) * 6;
        g.blit(RenderPipelines.GUI_TEXTURED, SHADOW, -sw / 2 + Math.round(4 * far), -sh / 2 + Math.round(7 * far), 0, 0, sw, sh, 96, 96, 96, 96, (Math.round(alpha * 0.85F) << 24) | 0x00FFFFFF);
        g.pose().scale(k, k);
        // Notes that are almost fully transparent are skipped. The shadow is still drawn.
        if (alpha > 3) {
            g.blit(RenderPipelines.GUI_TEXTURED, tex, -w / 2, -h / 2, 0, 0, w, h, ts[0], ts[1], ts[0], ts[1], (alpha << 24) | 0x00FFFFFF);
        }
        g.pose().popMatrix();
    }

    /** The pin glyph, drawn over a note's head. */
    private void pinHead(GuiGraphicsExtractor g, LoreNotes.Note n, float k) {
        float[] p = pin(n);
        int s = Math.round(PIN * k);
        g.blit(RenderPipelines.GUI_TEXTURED, LoreClient.tex("pin_" + n.pin()),
                Math.round(p[0] - s * 0.458F), Math.round(p[1] - s * 0.4375F), 0, 0, s, s, 96, 96, 96, 96, -1);
    }

    /** Draws yarn between two points by tiling the yarn texture along the line. */
    private void thread(GuiGraphicsExtractor g, float[] a, float[] b, float thick, int color) {
        float dx = b[0] - a[0], dy = b[1] - a[1];
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        // Threads shorter than 2 units are not drawn. This also keeps atan2 away from a
        // zero-length line.
        if (len < 2) return;
        float k = thick / YARN_H;
        // The length is taken in unscaled texture units, since the pose is scaled by k afterwards.
        // A 100-unit line of thickness 5 gives k=0.25 and l=400, which is one full tile and one
        // 144-wide tile.
        int l = Math.round(len / k);
        for (int pass = 0; pass < 2; pass++) { // shadow first, thread over it
            g.pose().pushMatrix();
            g.pose().translate(a[0] + (pass == 0 ? 3 : 0), a[1] + (pass == 0 ? 5 : 0));
            g.pose().rotate((float) Math.atan2(dy, dx));
            g.pose().scale(k, k);
            for (int x = 0; x < l; x += YARN_W) {
                // The last tile is cut short so the yarn ends exactly at the second pin.
                int w = Math.min(YARN_W, l - x);
                g.blit(RenderPipelines.GUI_TEXTURED, YARN, x, -YARN_H / 2, 0, 0, w, YARN_H, w, YARN_H, YARN_W, YARN_H, pass == 0 ? 0x66000000 : color);
            }
            g.pose().popMatrix();
        }
    }

    // ----- the tags at the bottom of the screen: back, and the pocket of loose pins -----

    private int tagH() {
        return Mth.clamp(Math.round(height * 0.075F), 16, 36);
    }

    private int[] tagRect(int i) {
        int h = tagH(), w = h * 4, gap = Math.max(6, h / 3);
        // Tag 0 is at the right edge and tag 1 is one tag-plus-gap to its left. Both sit a small
        // margin above the bottom.
        return new int[]{width - (w + gap) * (i + 1), height - h - Math.max(5, h / 4), w, h};
    }

    private static boolean inside(int[] r, double mx, double my) {
        return mx >= r[0] && mx < r[0] + r[2] && my >= r[1] && my < r[1] + r[3];
    }

    private int pocket() {
        int n = 0;
        for (int i : LoreClient.FOUND) if (!LoreClient.PINNED.contains(i)) n++;
        return n;
    }

    /** A label on a paper plate with a drop shadow. */
    private void plate(GuiGraphicsExtractor g, int x, int y, Component text, int color) {
        int w = font.width(text) + 14;
        g.fill(x + 2, y + 2, x + w + 2, y + 17, 0x70000000);
        g.blit(RenderPipelines.GUI_TEXTURED, PLATE, x, y, 0, 0, w, 15, 360, 48, 360, 48, -1);
        g.text(font, text, x + 7, y + 4, color, false);
    }

    private void hud(GuiGraphicsExtractor g, int mouseX, int mouseY, @Nullable LoreNotes.Note over, int shown, float time) {
        // Counters at the bottom left.
        int keys = 0;
        for (int i : up.keySet()) {
            LoreNotes.Note n = LoreNotes.get(i);
            if (n != null && n.key() && landed(i)) keys++;
        }
        int pinned = 0;
        for (int i : up.keySet()) if (landed(i)) pinned++;
        Component count = Component.translatable("gui.insidethebackrooms.lore.count", pinned, LoreNotes.ALL.size());
        Component thr = Component.translatable("gui.insidethebackrooms.lore.thread", keys, LoreNotes.KEYS);
        int y = height - 21, gap = 20;
        plate(g, 6, y, count, 0xFF2A2420);
        plate(g, 6 + font.width(count) + gap, y, thr, keys >= LoreNotes.KEYS ? 0xFF9A1410 : 0xFF2A2420);
        if (shown == 0 && pocket() == 0) {
            Component empty = Component.translatable("gui.insidethebackrooms.lore.empty");
            plate(g, (width - font.width(empty) - 14) / 2, height / 2 - 8, empty, 0xFF2A2420);
        }

        // The two tags: Back, and the pin tag while there are unpinned notes. A hovered tag straightens,
        // brightens and grows slightly; the pin tag bobs while not hovered.
        int pocket = pocket();
        for (int i = 0; i < 2; i++) {
            if (i == 1 && pocket == 0) {
                // Resets the glow so the pin tag starts unhovered when it appears again.
                glow[i] = 0;
                continue;
            }
            int[] r = tagRect(i);
            boolean on = inside(r, mouseX, mouseY);
            // glow eases 30% toward the hover state each frame. Because it runs per frame, the
            // speed depends on frame rate.
            glow[i] += ((on ? 1 : 0) - glow[i]) * 0.3F;
            Identifier tex = LoreClient.tex("tag_" + (i == 0 ? "back" : "pin") + "_" + LoreClient.lang());
            int[] ts = LoreClient.size(tex);
            int shade = Math.round(208 + 47 * glow[i]);
            float nudge = i == 1 ? (float) Math.sin(time * 0.16F) * 1.2F * (1 - glow[i]) : 0;
            g.pose().pushMatrix();
            g.pose().translate(r[0] + r[2] / 2f, r[1] + r[3] / 2f + nudge);
            g.pose().rotate((float) Math.toRadians((i == 0 ? 1.2F : -1.6F) * (1 - glow[i])));
            float k = 1 + glow[i] * 0.06F;
            g.pose().scale(k, k);
            g.fill(-r[2] / 2 + 3, -r[3] / 2 + 4, r[2] / 2 + 2, r[3] / 2 + 3, 0x50000000);
            g.blit(RenderPipelines.GUI_TEXTURED, tex, -r[2] / 2, -r[3] / 2, 0, 0, r[2], r[3], ts[0], ts[1], ts[0], ts[1], 0xFF000000 | shade << 16 | shade << 8 | shade);
            g.pose().popMatrix();
            if (i == 1) {
                // The number of unpinned notes, above the pin tag.
                Component c = Component.translatable("gui.insidethebackrooms.lore.pocket", pocket);
                g.text(font, c, r[0] + (r[2] - font.width(c)) / 2, r[1] - 11, 0xFFE8D8A0, true);
            }
        }

        // The hint fades in while zoomed out and no note is hovered.
        if (zoom <= 1.01F && over == null) {
            Component hint = Component.translatable("gui.insidethebackrooms.lore.hint");
            // The hint stays hidden for 10 ticks after opening, then fades up to alpha 150 over 20
            // ticks.
            int a = Math.round(Mth.clamp((age - 10) / 20F, 0, 1) * 150);
            if (a > 8) {
                g.text(font, hint, (width - font.width(hint)) / 2, 5, (a << 24) | 0xE0D8C8, true);
            }
        }

        // Tooltip for the hovered note: its name, and its chapter or the key label.
        if (over != null) {
            Component name = Component.translatable("lore.insidethebackrooms.note." + over.id());
            Component sub = over.key()
                    ? Component.translatable("gui.insidethebackrooms.lore.key")
                    : Component.translatable("lore.insidethebackrooms.chapter." + over.chapter());
            int w = Math.max(font.width(name), font.width(sub)) + 10;
            int x = Mth.clamp(mouseX + 12, 2, width - w - 2);
            int yy = Mth.clamp(mouseY - 30, 2, height - 28);
            g.fill(x, yy, x + w, yy + 25, 0xE0100C0A);
            g.fill(x, yy, x + 2, yy + 25, over.key() ? 0xFFB01818 : 0xFF8A8478);
            g.text(font, name, x + 6, yy + 4, 0xFFF0E8D0, false);
            g.text(font, sub, x + 6, yy + 14, over.key() ? 0xFFD8483C : 0xFF9A9486, false);
        }
    }

    // ----- input: drag to pan, click a note to open it -----

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mx = event.x(), my = event.y();
        if (event.button() == 0) {
            // The tags take the click first.
            if (inside(tagRect(0), mx, my)) { onClose(); return true; }
            if (pocket() > 0 && inside(tagRect(1), mx, my)) { pinAll(); return true; }
            pressed = true;
            dragged = false;
            pressX = mx;
            pressY = my;
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        if (pressed && event.button() == 0) {
            // A drag only starts after more than 3 pixels of Manhattan distance, so a slightly
            // shaky click still opens a note.
            if (Math.abs(event.x() - pressX) + Math.abs(event.y() - pressY) > 3) dragged = true;
            if (dragged) {
                // Dividing by the scale turns screen pixels into board units, so the board follows
                // the cursor at any zoom.
                viewX -= (float) dx / scale();
                viewY -= (float) dy / scale();
                clampView();
            }
            return true;
        }
        return super.mouseDragged(event, dx, dy);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        if (pressed && event.button() == 0) {
            pressed = false;
            // A release only counts as a click when no drag has started.
            if (!dragged) {
                LoreNotes.Note n = noteAt(event.x(), event.y());
                if (n != null) minecraft.gui.setScreen(new LoreNoteScreen(n, pos, false, this));
            }
            return true;
        }
        return super.mouseReleased(event);
    }

    public boolean mouseScrolled(double mx, double my, double scrollX, double scrollY) {
        float bx = boardX(mx), by = boardY(my); // the point under the cursor stays under it
        // Each scroll notch multiplies the zoom by 1.22, clamped between the whole-board fit and
        // MAX_ZOOM.
        zoom = Mth.clamp(zoom * (float) Math.pow(1.22, scrollY), 1, MAX_ZOOM);
        // Shifts the view by how far the board point under the cursor moved, keeping it fixed.
        // clampView may still move it at the board edges.
        viewX += bx - boardX(mx);
        viewY += by - boardY(my);
        clampView();
        return true;
    }

    private void pinAll() {
        // Only asks the server. The local pinned set is changed elsewhere, and stateChanged then
        // schedules the new notes.
        ClientPacketDistributor.sendToServer(new ItbNetwork.Action("lore_pin", pos, ""));
        ClientState.play("item.paper", 0.8F);
    }

    @Override
    public void onClose() {
        ClientState.play("item.paper", 0.6F);
        LoreClient.release();
        super.onClose();
    }

    // ----- test rig -----

    /** Test commands: "pin", "zoom <z> [x y]", "note <id>". */
    public void test(String what) {
        // "zoom" and "note" need their arguments. A missing argument throws an
        // ArrayIndexOutOfBoundsException, and a non-number throws a NumberFormatException.
        String[] a = what.trim().split("\\s+");
        switch (a[0]) {
            case "pin" -> pinAll();
            case "zoom" -> {
                zoom = Mth.clamp(Float.parseFloat(a[1]), 1, MAX_ZOOM);
                // The view is only set when both x and y are given. It is clamped afterwards like
                // any pan.
                if (a.length > 3) {
                    viewX = Float.parseFloat(a[2]);
                    viewY = Float.parseFloat(a[3]);
                }
                clampView();
            }
            case "note" -> {
                LoreNotes.Note n = LoreNotes.get(a[1]);
                if (n != null) minecraft.gui.setScreen(new LoreNoteScreen(n, pos, false, this));
            }
        }
    }
}
