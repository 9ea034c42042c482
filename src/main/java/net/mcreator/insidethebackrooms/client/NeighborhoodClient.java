package net.mcreator.insidethebackrooms.client;

import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.Mth;
import net.minecraft.world.clock.ClockNetworkState;

/**
 * Client side of the Neighborhood:
 *
 * - Local day/night cycle: the server sends the cycle anchor over the "nb"
 *   cue, and the day time is applied to the level clock every client tick.
 * - Screen overlays while riding, selected with the "hide" cue.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class NeighborhoodClient {
    /**
     * In ticks: the first day lasts 3600, then each cycle is a 1200 night followed by a 2400 day.
     */
    private static final int FIRST_DAY = 3600, DAY = 2400, NIGHT = 1200;
    /** Game time anchoring the local cycle, Long.MIN_VALUE when inactive. */
    private static long cycleStart = Long.MIN_VALUE;
    /** Overlay while riding: 0 none, 1 slats, any other value the hood view. */
    public static int hide;
    /** When not negative, the day time is held at this value instead of following the cycle. */
    public static long forcedTime = -1L;

    private NeighborhoodClient() {
    }

    public static void cue(String cue, int value) {
        Minecraft mc = Minecraft.getInstance();
        switch (cue) {
            // Anchored in the past by value ticks, so a client joining mid-cycle picks up the
            // current phase; a negative value stops the cycle.
            case "nb" -> cycleStart = value >= 0 && mc.level != null
                    ? mc.level.getGameTime() - value
                    : Long.MIN_VALUE;
            case "hide" -> hide = value;
        }
    }

    /** Day time of the neighborhood cycle for t game ticks since anchor. */
    static long dayTime(long t) {
        if (t < FIRST_DAY)
            return Math.round(23300.0 + t / (double) FIRST_DAY * 12900.0) % 24000;
        // Every cycle after the first day begins with night, for example t=3600 gives c=0, which
        // is dusk at 12200.
        long c = (t - FIRST_DAY) % (DAY + NIGHT);
        if (c < NIGHT) {
            double q = c / (double) NIGHT;
            // sunset 0.12, night 0.76, sunrise 0.12
            double dt = q < 0.12 ? 12200.0 + q / 0.12 * 1800.0 // dusk
                    : q < 0.88 ? 14000.0 + (q - 0.12) / 0.76 * 8200.0 // night
                    : 22200.0 + (q - 0.88) / 0.12 * 1100.0; // sunrise to morning light
            return Math.round(dt) % 24000;
        }
        double p = (c - NIGHT) / (double) DAY;
        // The day goes over the same 23300 to 36200 range as the first day, just faster.
        return Math.round(23300.0 + p * 12900.0) % 24000;
    }

    @SubscribeEvent
    public static void onTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) {
            hide = 0;
            return;
        }
        if (BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.THE_NEIGHBORHOOD) {
            // Leaving the Neighborhood drops the anchor, so a new "nb" cue is needed after coming
            // back.
            cycleStart = Long.MIN_VALUE;
            return;
        }
        // A held time takes precedence over the cycle while it is not negative.
        if (forcedTime >= 0)
            setDayTime(mc, forcedTime);
        else if (cycleStart != Long.MIN_VALUE)
            setDayTime(mc, dayTime(mc.level.getGameTime() - cycleStart));
    }

    private static void setDayTime(Minecraft mc, long dayTime) {
        mc.level.dimensionType().defaultClock().ifPresent(clock -> mc.level.clockManager().handleUpdates(
                mc.level.getGameTime(), Map.of(clock, new ClockNetworkState(dayTime, 0f, 1f))));
    }

    @SubscribeEvent
    public static void onRender(RenderGuiEvent.Post event) {
        if (hide == 0)
            return;
        Minecraft mc = Minecraft.getInstance();
        // The overlay is cleared as soon as the player is not riding, so it needs a fresh "hide"
        // cue next time.
        if (mc.player == null || !mc.player.isPassenger()) {
            hide = 0;
            return;
        }
        GuiGraphicsExtractor g = event.getGuiGraphics();
        int w = g.guiWidth(), h = g.guiHeight();
        if (hide == 1) {
            // Horizontal slats across the whole screen, each with a darker lower edge.
            int slat = Math.max(6, h / 26);
            for (int y = 0; y < h; y += slat) {
                int gap = Math.max(2, slat / 4);
                g.fill(0, y, w, y + slat - gap, 0xF5140C08);
                g.fill(0, y + slat - gap - 1, w, y + slat - gap, 0xC03A2A1C);
            }
            // dark frame on both sides and a bar down the middle
            int frame = w / 9;
            g.fill(0, 0, frame, h, 0xFF100A06);
            g.fill(w - frame, 0, w, h, 0xFF100A06);
            g.fill(w / 2 - 3, 0, w / 2 + 3, h, 0xFF0C0805);
        } else {
            // Dark band over the upper part of the screen.
            int top = (int) (h * 0.42);
            g.fill(0, 0, w, top, 0xF2100C0A);
            // jagged lower edge of the band
            for (int x = 0; x < w; x += Math.max(8, w / 16))
                g.fill(x, top - 6, x + Math.max(4, w / 40), top + 2, 0xFF1A1410);
            g.fill(0, top + 2, w, top + 5, 0x90100C0A);
            g.fill(0, (int) (h * 0.9), w, h, 0xE0080604); // dark strip at the bottom
        }
        // Darkening gradient along the top edge.
        for (int i = 0; i < 6; i++) {
            // Alpha runs from 120 down to 20 in steps, each band shorter than the one before, so
            // the top edge is darkest.
            int a = (int) Mth.lerp(i / 6.0f, 120, 0);
            int col = a << 24;
            g.fill(0, 0, w, h / 18 * (6 - i) / 6, col);
        }
    }
}
