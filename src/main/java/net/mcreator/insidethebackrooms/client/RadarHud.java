package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.world.terrain.StaircaseShape;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;

/**
 * Radar HUD — a compass whose pip points toward the current quest target.
 * Cues arrive as "dim|x|z|key"; a malformed cue clears the radar. Nothing
 * renders unless the player is in the cue's dimension, nor while the rules
 * are being watched.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class RadarHud {
    private RadarHud() {}

    /** Dimension id of the current cue; empty when there is none. */
    private static String dimension = "";
    private static double tx, tz;
    private static String key = "";
    private static final int R = 25;

    public static void cue(String data) {
        String[] p = data.split("\\|");
        // Any cue without exactly four fields, including an empty string, clears the radar by
        // emptying the dimension.
        if (p.length != 4) { dimension = ""; return; }
        dimension = p[0];
        // A non-numeric coordinate throws after the dimension has already been replaced, leaving
        // the new dimension with the old target.
        tx = Double.parseDouble(p[1]);
        tz = Double.parseDouble(p[2]);
        key = p[3];
    }

    private static void disc(GuiGraphicsExtractor g, int cx, int cy, int r, int color) {
        for (int row = -r; row <= r; row++) {
            // The 0.25 rounds each row's half-width so the disc edge looks round; for r = 25 and
            // row 0 the half-width is 25.
            int half = (int) Math.floor(Math.sqrt(r * r - row * row + 0.25));
            g.fill(cx - half, cy + row, cx + half + 1, cy + row + 1, color);
        }
    }

    private static void ring(GuiGraphicsExtractor g, int cx, int cy, double r, int color) {
        // About one dot per pixel of circumference (2π ≈ 6.3), with at least 24 dots so small
        // rings stay closed.
        int n = (int) Math.max(24, r * 6.3);
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / n;
            int x = cx + (int) Math.round(Math.sin(a) * r);
            int y = cy + (int) Math.round(Math.cos(a) * r);
            g.fill(x, y, x + 1, y + 1, color);
        }
    }

    @SubscribeEvent
    public static void onRender(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || mc.gui.hud.isHidden()) return;
        // The cue is matched against the full dimension id, so a target is never shown in another
        // dimension.
        if (dimension.isEmpty() || !dimension.equals(mc.level.dimension().identifier().toString())) return;
        if (RulesClient.isWatching()) return;
        GuiGraphicsExtractor g = event.getGuiGraphics();
        int cx = g.guiWidth() - 10 - R, cy = 10 + R + 20;

        // Dark backing disc, face, outer ring and half-scale ring.
        disc(g, cx, cy, R + 1, 0x60000000);
        disc(g, cx, cy, R, 0xA0080808);
        ring(g, cx, cy, R, 0x90E8E8E8);
        ring(g, cx, cy, R / 2.0, 0x30E8E8E8);
        // Forward tick at the top and the player dot in the centre.
        g.fill(cx, cy - R + 2, cx + 1, cy - R + 6, 0xC0E8E8E8);
        g.fill(cx - 1, cy - 1, cx + 2, cy + 2, 0xFFF0F0F0);

        // Vector to the target, turned into the player's view frame.
        double dx = tx - mc.player.getX();
        double dz = tz - mc.player.getZ();
        double dist = Math.hypot(dx, dz);
        float yaw = (float) Math.toRadians(mc.player.getYRot());
        // Projects the world offset onto the facing direction using Minecraft's yaw convention,
        // where facing is (-sin yaw, cos yaw).
        double fwd = dx * -Mth.sin(yaw) + dz * Mth.cos(yaw);
        double side = dx * -Mth.cos(yaw) + dz * -Mth.sin(yaw);

        // At 60 blocks the pip sits at about 63% of the 21 px radius (13 px); it nears the rim
        // only at a few hundred blocks.
        double rr = (R - 4) * (1 - Math.exp(-dist / 60.0)); // dot hugs the rim far away
        int bx = cx, by = cy;
        // Within half a block the direction is unstable, so the pip stays on the centre dot.
        if (dist > 0.5) {
            bx = cx + (int) Math.round(side / dist * rr);
            by = cy - (int) Math.round(fwd / dist * rr);
        }
        // The target itself: a pulsing glow around a solid pip.
        long t = Util.getMillis();
        // Alpha swings between 20 and 220; after subtracting 60 and clamping, the glow alpha goes
        // from 0 to 160 and stays in range for the shift.
        int breathe = (int) (120 + 100 * Math.sin(t / 220.0));
        g.fill(bx - 3, by - 3, bx + 4, by + 4, (Math.max(0, breathe - 60) << 24) | 0xE8D36A);
        g.fill(bx - 2, by - 2, bx + 3, by + 3, 0xFFE8D36A);
        g.fill(bx - 1, by - 1, bx + 2, by + 2, 0xFFFFF4C0);

        Component name = Component.translatable("radar.insidethebackrooms." + key);
        // The stair target shows the current floor from the player's height instead of a distance.
        Component far = key.equals("stair_top")
                ? Component.translatable("radar.insidethebackrooms.floor",
                        StaircaseShape.floorAt(mc.player.getY()))
                : Component.translatable("radar.insidethebackrooms.distance", (int) Math.round(dist));
        int y = cy + R + 4;
        for (Component c : new Component[]{name, far}) {
            int w = mc.font.width(c);
            // Labels are centred under the radar but pushed left so they never run past 6 px from
            // the right edge.
            g.text(mc.font, c, Math.min(cx - w / 2, g.guiWidth() - 6 - w), y,
                    c == name ? 0xFFE8D36A : 0xFFB8B8B8, true);
            y += 10;
        }
    }
}
